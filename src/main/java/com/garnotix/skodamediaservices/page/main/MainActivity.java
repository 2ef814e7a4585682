/*
 * Hosts the app's main screen: a toolbar, a drawer that opens from the end edge with two
 * expandable submenus, and one fragment container where every page is shown. onCreate binds views,
 * reports a screen view to analytics, sets up the drawer and the fixed company submenu, and, on a
 * fresh start, pushes the article list as the root back-stack entry. It may then stack an article
 * detail page on top when launched from a push notification. Drawer clicks go through
 * replaceFragment or replaceFragmentWithTag, which close the drawer, can trim the back stack down
 * to its root and then reuse or create a page. The presenter fills the press-release submenu
 * through showCategories, and onBackPressed walks the same back stack back toward the root and
 * finishes the activity there.
 */
package com.garnotix.skodamediaservices.page.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.Constants;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseActivity;
import com.garnotix.skodamediaservices.domain.dto.CategoryDto;
import com.garnotix.skodamediaservices.page.article.ArticleFragment;
import com.garnotix.skodamediaservices.page.articleCategory.ArticleCategoryFragment;
import com.garnotix.skodamediaservices.page.articleDetail.ArticleDetailFragment;
import com.garnotix.skodamediaservices.page.boardofmanagement.BoardOfManagementFragment;
import com.garnotix.skodamediaservices.page.company.DatePickerFragment;
import com.garnotix.skodamediaservices.page.contact.ContactFragment;
import com.garnotix.skodamediaservices.page.gallerycategory.GalleryCategoryFragment;
import com.garnotix.skodamediaservices.page.info.InfoFragment;
import com.garnotix.skodamediaservices.page.models.ModelsFragment;
import com.garnotix.skodamediaservices.page.readLater.ReadLaterFragment;
import com.garnotix.skodamediaservices.page.settings.SettingsFragment;
import com.garnotix.skodamediaservices.page.socialmedia.SocialMediaFragment;
import com.garnotix.skodamediaservices.page.story.StoryFragment;

import java.util.List;
import java.util.Map;

import nucleus.factory.RequiresPresenter;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@RequiresPresenter(MainPresenter.class)
public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {

    /**
     * Used only as the log tag in onBackPressed.
     */
    public static final String TAG = MainActivity.class.getName();

    /**
     * Serves both as the analytics screen name and as the "screenName" argument handed to the root
     * article page.
     */
    public static final String MAIN_PAGE_NAME = "Main";

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.img_toolbar_logo)
    ImageView toolbarLogo;

    @BindView(R.id.txt_toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.nav_view)
    LinearLayout navigationView;

    @BindView(R.id.img_menu_button)
    ImageView menuButtonView;

    @BindView(R.id.layout_press_releases_placeholder)
    LinearLayout pressReleasesPlaceholderLayout;

    @BindView(R.id.layout_company_placeholder)
    LinearLayout companyPlaceHolder;

    /**
     * Set in onCreate and reused by onBackPressed, so back handling depends on onCreate having
     * completed.
     */
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);

        App application = (App) getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName(MAIN_PAGE_NAME);
        // The hit carries the app language as custom dimension 3; the same hit is sent again in
        // onBackPressed when the user returns to the root page.
        mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(3,
                ((App) getApplication()).getLanguage()).build());

        initToolbar();

        // Only the end-side drawer is unlocked, and every open and close call in this class uses
        // the END gravity to match.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
        // A transparent scrim means the content behind an open drawer is not dimmed.
        drawer.setScrimColor(ContextCompat.getColor(this, android.R.color.transparent));
        // The listener keeps the menu button icon in step with the drawer when it is opened or
        // closed by a swipe rather than by clickOnMenuButton.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                menuButtonView.setImageResource(R.drawable.ic_close);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                menuButtonView.setImageResource(R.drawable.ic_menu);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // Both submenus start collapsed; clickOnMenuItem toggles them later.
        pressReleasesPlaceholderLayout.setVisibility(View.GONE);
        companyPlaceHolder.setVisibility(View.GONE);
        // The company submenu has fixed entries and is built once here; the press-release submenu
        // waits for showCategories.
        createCompanyMenu();

        // After recreation the fragment manager restores the existing pages, so adding the root
        // again would duplicate it.
        if (savedInstanceState == null) {

            Bundle bundle = new Bundle();
            bundle.putString("screenName", MAIN_PAGE_NAME);
            // Passing true while the stack is empty pops nothing, so this ArticleFragment becomes
            // the single root entry; onBackPressed finishes the activity when only that entry is
            // left.
            replaceFragment(ArticleFragment.class.getName(), bundle, true);
        }

        //if main activity opened from push notification; after recreation the restored stack
        //already holds its page
        if (savedInstanceState == null && getIntent() != null && getIntent().getExtras() != null) {

            Bundle bundle = getIntent().getExtras();
            // The notification extras are passed on unchanged, with "screenName" added, as the
            // detail page's arguments.
            final boolean isOpenedFromPushNotification = bundle.getBoolean("from_notification", false);
            if (isOpenedFromPushNotification) {
                String articleType = bundle.getString("article_type");
                if (!TextUtils.isEmpty(articleType)) {
                    bundle.putString("screenName", "Article");
                    // Only these two article types open a detail page; any other non-empty type
                    // leaves the root article list showing.
                    if (articleType.equals("press_release") ||
                            articleType.equals("story")) {
                        // Passing false keeps the root entry, so the detail page is stacked above
                        // the article list and back returns to it.
                        replaceFragment(ArticleDetailFragment.class.getName(), bundle, false);
                    }
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font settings to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // Turning off the default up arrow leaves the toolbar's own logo, title and menu
            // button in charge of the bar's look.
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);
        }
    }

    public void showTitle(String title) {
        toolbarTitle.setText(title);
        // A null title shows the logo instead; any non-null title, even an empty one, hides the
        // logo and shows the text view.
        toolbarLogo.setVisibility(title == null ? View.VISIBLE : View.GONE);
        toolbarTitle.setVisibility(title != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the page stack untouched.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            // A single entry is the root page added in onCreate, so back leaves the activity
            // instead of popping it to an empty container.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // With two entries the pop below lands on the root page, so the main screen view
                // is reported again, as in onCreate.
                if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
                    mTracker.setScreenName(MAIN_PAGE_NAME);
                    mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(3,
                            ((App) getApplication()).getLanguage()).build());
                }

                FragmentManager fragmentManager = getSupportFragmentManager();
                List<Fragment> fragments = fragmentManager.getFragments();
                if (fragments != null) {
                    // a visible settings fragment that does not report the back press as done keeps the back stack
                    for (Fragment fragment : fragments) {
                        // SettingsFragment.onBackPressed is called only for a settings fragment
                        // that is visible, and a false result returns before the pop and the log
                        // line.
                        if (fragment != null && fragment.isVisible() && fragment instanceof SettingsFragment
                                && !((SettingsFragment) fragment).onBackPressed()) {
                            return;
                        }
                    }
                }
                // The pop is immediate so the back-stack count logged below already reflects it.
                getSupportFragmentManager().popBackStackImmediate();
            } else {
                // An empty back stack is left to the default handling.
                super.onBackPressed();
            }
        }
        Log.d(TAG, "onBackPressed: backStackCount: " + getSupportFragmentManager().getBackStackEntryCount());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The toolbar's home button behaves exactly like the system back button.
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Set onClick bindings
     */
    @OnClick({R.id.txt_press_releases, R.id.txt_stories, R.id.txt_models, R.id.txt_company,
            R.id.txt_gallery, R.id.txt_read_later, R.id.txt_social_media,
            R.id.txt_settings, R.id.txt_contacts, R.id.txt_info})
    public void clickOnMenuItem(View view) {
        // Press releases and company expand or collapse their submenu and never navigate. Every
        // other entry opens its page with the stack trimmed to the root and collapses both
        // submenus.
        switch (view.getId()) {

            case R.id.txt_press_releases:
                // The toggle flips between VISIBLE and GONE, so a second tap on the same entry
                // collapses the submenu again.
                pressReleasesPlaceholderLayout.setVisibility(
                        pressReleasesPlaceholderLayout.getVisibility() == View.VISIBLE
                                ? View.GONE : View.VISIBLE);

                // At most one submenu is open at a time; opening one always collapses the other.
                companyPlaceHolder.setVisibility(View.GONE);
                break;

            case R.id.txt_stories:
                // No arguments are passed, so the page starts with none, and true trims the stack
                // so the new page sits directly above the root.
                replaceFragment(StoryFragment.class.getName(), null, true);
                pressReleasesPlaceholderLayout.setVisibility(View.GONE);
                companyPlaceHolder.setVisibility(View.GONE);
                break;

            case R.id.txt_models:
                replaceFragment(ModelsFragment.class.getName(), null, true);
                pressReleasesPlaceholderLayout.setVisibility(View.GONE);
                companyPlaceHolder.setVisibility(View.GONE);
                break;

            case R.id.txt_company:
                companyPlaceHolder.setVisibility(
                        companyPlaceHolder.getVisibility() == View.VISIBLE
                                ? View.GONE : View.VISIBLE);
                pressReleasesPlaceholderLayout.setVisibility(View.GONE);
                break;

            case R.id.txt_gallery:
                replaceFragment(GalleryCategoryFragment.class.getName(), null, true);
                pressReleasesPlaceholderLayout.setVisibility(View.GONE);
                companyPlaceHolder.setVisibility(View.GONE);
                break;

            case R.id.txt_read_later:
                replaceFragment(ReadLaterFragment.class.getName(), null, true);
                pressReleasesPlaceholderLayout.setVisibility(View.GONE);
                companyPlaceHolder.setVisibility(View.GONE);
                break;

            case R.id.txt_social_media:
                replaceFragment(SocialMediaFragment.class.getName(), null, true);
                pressReleasesPlaceholderLayout.setVisibility(View.GONE);
                companyPlaceHolder.setVisibility(View.GONE);
                break;

            case R.id.txt_settings:
                replaceFragment(SettingsFragment.class.getName(), null, true);
                pressReleasesPlaceholderLayout.setVisibility(View.GONE);
                companyPlaceHolder.setVisibility(View.GONE);
                break;

            case R.id.txt_contacts:
                replaceFragment(ContactFragment.class.getName(), null, true);
                pressReleasesPlaceholderLayout.setVisibility(View.GONE);
                companyPlaceHolder.setVisibility(View.GONE);
                break;

            case R.id.txt_info:
                replaceFragment(InfoFragment.class.getName(), null, true);
                pressReleasesPlaceholderLayout.setVisibility(View.GONE);
                companyPlaceHolder.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showCategories(Map<String, CategoryDto> categories) {
        // Each call rebuilds the submenu from scratch, so repeated results replace the entries
        // instead of adding to them; an empty map leaves the submenu empty.
        pressReleasesPlaceholderLayout.removeAllViews();

        // Entries appear in the map's own iteration order.
        for (Map.Entry<String, CategoryDto> category : categories.entrySet()) {
            TextView pressReleaseItem = (TextView) getLayoutInflater()
                    .inflate(R.layout.nav_header_dynamic_item, null);
            pressReleaseItem.setText(category.getValue().getTitle());
            // The lambda captures its own map entry, so each item opens the category it shows.
            pressReleaseItem.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putLong("category_id", category.getValue().getId());
                // The screen name joins the localized press-releases label and the category title,
                // for example "<label>/<title>".
                bundle.putString("screenName", getString(R.string.nav_press_releases)
                        + "/" + category.getValue().getTitle());
                // The tagged variant is used, so each tap gets the tag returned by the presenter's
                // getUniqueID rather than the class name.
                replaceFragmentWithTag(ArticleCategoryFragment.class.getName(), bundle, true);

            });
            pressReleasesPlaceholderLayout.addView(pressReleaseItem);
        }
    }

    /**
     * Builds four fixed items from one shared item layout. Board of management opens its page
     * directly, and the other three open the date picker with their own type.
     */
    public void createCompanyMenu() {
        companyPlaceHolder.removeAllViews();
        TextView companyItem = (TextView) getLayoutInflater()
                .inflate(R.layout.nav_header_dynamic_item, null);
        companyItem.setText(getString(R.string.nav_board_of_management));
        companyItem.setOnClickListener(view -> {
            // Board of management uses the class-name tag, so tapping it while it is already in
            // the back stack returns to that existing entry.
            replaceFragment(BoardOfManagementFragment.class.getName(), null, true);
        });
        companyPlaceHolder.addView(companyItem);

        TextView financialResultsItem = (TextView) getLayoutInflater()
                .inflate(R.layout.nav_header_dynamic_item, null);
        financialResultsItem.setText(getString(R.string.nav_financial_results));
        financialResultsItem.setOnClickListener(view -> {
            showDatePickerFragment(Constants.DatePickerType.FINANCIAL_RESULTS,
                    R.string.nav_financial_results);
        });
        companyPlaceHolder.addView(financialResultsItem);

        TextView deliveriesItem = (TextView) getLayoutInflater()
                .inflate(R.layout.nav_header_dynamic_item, null);
        deliveriesItem.setText(getString(R.string.nav_deliveries));
        deliveriesItem.setOnClickListener(view -> {
            showDatePickerFragment(Constants.DatePickerType.DELIVERIES,
                    R.string.nav_deliveries);
        });
        companyPlaceHolder.addView(deliveriesItem);

        TextView annualReportsItem = (TextView) getLayoutInflater()
                .inflate(R.layout.nav_header_dynamic_item, null);
        annualReportsItem.setText(getString(R.string.nav_annual_reports));
        annualReportsItem.setOnClickListener(view -> {
            showDatePickerFragment(Constants.DatePickerType.ANNUAL_REPORTS,
                    R.string.nav_annual_reports);
        });
        companyPlaceHolder.addView(annualReportsItem);
    }

    /**
     * The picker receives the data type it should show and the string resource to use as its
     * screen name, and it is stacked above the root with its own tag.
     */
    private void showDatePickerFragment(Constants.DatePickerType datePickerType, int screenResId) {

        Bundle datePickerBundle = new Bundle();
        datePickerBundle.putSerializable("date_picker_type", datePickerType);
        datePickerBundle.putInt("screenResId", screenResId);
        replaceFragmentWithTag(DatePickerFragment.class.getName(), datePickerBundle, true);
    }

    /**
     * Shows the page named by fragmentName in fragment_container, using the class name as both its
     * back-stack entry name and its fragment tag. If an entry with that name is already in the
     * stack, the stack is popped back to it and bundle is ignored. Otherwise a fragment with that
     * tag is reused, or a new one is created with bundle.
     */
    public void replaceFragment(String fragmentName, Bundle bundle, boolean clearFragmentBackStack) {
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Trimming keeps only the bottom entry. For example, a count of 3 queues i = 0 and 1, two
        // pops, leaving the root. A count of 0 or 1 pops nothing.
        if (clearFragmentBackStack) {
            if (fragmentManager.getBackStackEntryCount() > 1) {
                for (int i = 0; i < (fragmentManager.getBackStackEntryCount() - 1); ++i) {
                    fragmentManager.popBackStack();
                }
            }
        }

        // Flags of 0 pop down to the topmost entry with this name but keep that entry, so it
        // becomes current again. The call returns false when no entry has the name.
        boolean fragmentPopped = fragmentManager.
                popBackStackImmediate(fragmentName, 0);

        if (!fragmentPopped) {
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentName);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragment == null) {
                // A new page gets arguments only when the bundle has at least one entry; null or
                // empty leaves it with none.
                fragment = Fragment.instantiate(this, fragmentName);

                if (bundle != null && bundle.size() > 0) {
                    fragment.setArguments(bundle);
                }
                // Only new instances get a back-stack entry. A fragment found by tag without a
                // matching entry is swapped in with no entry, so back will not return to it.
                transaction.addToBackStack(fragmentName);
            }
            // The class name is also used as the fragment tag, which is what findFragmentByTag
            // looks up on the next call.
            transaction.replace(R.id.fragment_container, fragment, fragmentName);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.commit();
        }
    }

    public void replaceFragmentWithTag(String fragmentName, Bundle bundle, boolean clearFragmentBackStack) {
        // The tag is read from the presenter before anything else happens. When it matches no
        // back-stack entry and no fragment tag, a new page is always created and stacked. That is
        // how the same class can appear more than once with different arguments, for example two
        // press-release categories.
        int fragmentTag = getPresenter().getUniqueID();
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        if (clearFragmentBackStack) {
            if (fragmentManager.getBackStackEntryCount() > 1) {
                for (int i = 0; i < (fragmentManager.getBackStackEntryCount() - 1); ++i) {
                    fragmentManager.popBackStack();
                }
            }
        }

        // The same steps as in replaceFragment, except that the lookup, the back-stack name and
        // the fragment tag all use the presenter's ID as a string.
        boolean fragmentPopped = fragmentManager.
                popBackStackImmediate(String.valueOf(fragmentTag), 0);

        if (!fragmentPopped) {
            Fragment fragment = fragmentManager.findFragmentByTag(String.valueOf(fragmentTag));
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragment == null) {
                fragment = Fragment.instantiate(this, fragmentName);

                if (bundle != null && bundle.size() > 0) {
                    fragment.setArguments(bundle);
                }
                transaction.addToBackStack(String.valueOf(fragmentTag));
            }
            transaction.replace(R.id.fragment_container, fragment, String.valueOf(fragmentTag));
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.commit();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // A fixed string pair is stored so outState always holds at least one entry before the
        // superclass adds its own state.
        String workAroundTag = "WORKAROUND_FOR_BUG_19917_KEY";
        String rightValue = "WORKAROUND_FOR_BUG_19917_VALUE";
        outState.putString(workAroundTag, rightValue);

        super.onSaveInstanceState(outState);
    }

    private void showSnackBar(int messageResId) {
        // The snackbar is anchored to the drawer layout, the activity's root view, and shown for
        // the long duration.
        Snackbar.make(drawer, getResources().getString(messageResId), Snackbar.LENGTH_LONG)
                .show();

    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @OnClick(R.id.img_menu_button)
    public void clickOnMenuButton() {
        // Icons are set here as well as in the drawer listener, so the button changes at once and
        // not only when the open or close animation ends.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
            menuButtonView.setImageResource(R.drawable.ic_menu);
        } else {
            drawer.openDrawer(GravityCompat.END);
            menuButtonView.setImageResource(R.drawable.ic_close);
        }
    }
}
