/*
 * Drives the main screen through the Contacts, Info, Social media and Settings pages and checks
 * what each page shows and which intents it starts. The row and text helpers read RecyclerView
 * rows once their view holders exist. The Info test also checks that the text still loads after
 * the server stops. The settings test runs the language change end to end: confirmation dialog,
 * process exit, cleared press releases, restart alarm, and German category names on a fresh main
 * screen.
 */
package com.garnotix.skodamediaservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnotix.skodamediaservices.domain.dto.PressReleaseDto;
import com.garnotix.skodamediaservices.page.contact.ContactFragment;
import com.garnotix.skodamediaservices.page.info.InfoFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.page.settings.SettingsFragment;
import com.garnotix.skodamediaservices.page.socialmedia.SocialMediaFragment;
import com.garnotix.skodamediaservices.util.SystemUtils;
import com.shawnlin.numberpicker.NumberPicker;

import io.realm.Realm;

import java.io.File;
import java.security.Permission;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ContactInfoSettingsTest extends AppTest {

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a position that is
     * not laid out, and waits until the holder appears before reading its itemView.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the row
     * lacks it.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void contactsAreGroupedUnderOrderedCategoriesAndOpenMailAndDialer() {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.txt_contacts));
        waitFor(() -> page(main) instanceof ContactFragment);
        RecyclerView contacts = (RecyclerView) page(main).getView().findViewById(android.R.id.list);
        // Five rows are two category headers and three contacts: header, contact, header, contact,
        // contact, which is what the title and name checks below read.
        waitFor(() -> contacts.getAdapter().getItemCount() == 5);
        assertEquals("Management", text(row(contacts, 0), R.id.txt_title));
        assertEquals("Petr Svoboda", text(row(contacts, 1), R.id.txt_name));
        assertEquals("Press office", text(row(contacts, 2), R.id.txt_title));
        assertEquals("Eva Dvořáková", text(row(contacts, 3), R.id.txt_name));
        assertEquals("Jana Nováková", text(row(contacts, 4), R.id.txt_name));

        tap(row(contacts, 4).findViewById(R.id.email_layout));
        // The mail tap starts a chooser, so the mailto intent is the one wrapped in EXTRA_INTENT.
        // getNextStartedActivity consumes that entry, so the next call returns the dial intent.
        Intent mail = (Intent) shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getScheme());
        assertEquals("jana@newsroom.example", mail.getData().getSchemeSpecificPart());
        tap(row(contacts, 4).findViewById(R.id.phone_layout));
        // The dialer intent is started directly, not through a chooser, so it is read without
        // unwrapping.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+420 100 200 300", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void infoShowsServerTextWithStylesheetAndTheCachedTextOffline() throws Exception {
        MainActivity main = openMain();
        File css = new File(main.getFilesDir(), "styles.css");
        // Waits for the stylesheet file before opening Info, because the body check below expects
        // CSS text (font-family) next to the server text.
        waitFor(css::exists);
        // The held latch keeps the server from answering, so the progress and empty views are read
        // in their loading state.
        CountDownLatch held = server.hold();
        tap(main.findViewById(R.id.txt_info));
        waitFor(() -> page(main) instanceof InfoFragment);
        // While the text loads, the progress shows and the empty view does not.
        int progress = page(main).getView().findViewById(android.R.id.progress).getVisibility();
        int empty = page(main).getView().findViewById(android.R.id.empty).getVisibility();
        // Released before the assertions so that a failing visibility check cannot leave the
        // server held for the rest of the test.
        held.countDown();
        assertEquals(View.VISIBLE, progress);
        assertEquals(View.GONE, empty);
        WebView web = (WebView) page(main).getView().findViewById(R.id.web_view);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String body = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(body.contains("Media services of the company.") && body.contains("font-family"));
        tap(page(main).getView().findViewById(R.id.btn_share));
        // Share also goes through a chooser; the link text sits on the wrapped intent.
        Intent share = (Intent) shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://newsroom.example/public/?lang=en", share.getStringExtra(Intent.EXTRA_TEXT));

        // Leaves Info so the second tap opens a fresh page. Inside stopServer it can only get the
        // text from what was stored during the first visit.
        main.onBackPressed();
        stopServer(() -> {
            tap(main.findViewById(R.id.txt_info));
            waitFor(() -> page(main) instanceof InfoFragment);
            WebView offline = (WebView) page(main).getView().findViewById(R.id.web_view);
            waitFor(() -> shadowOf(offline).getLastLoadDataWithBaseURL() != null
                    && shadowOf(offline).getLastLoadDataWithBaseURL().data.contains("Media services of the company."));
        });
    }

    @Test
    public void socialMediaCardsShowTheirLogosAndOpenTheirLinks() {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.txt_social_media));
        waitFor(() -> page(main) instanceof SocialMediaFragment);
        RecyclerView cards = (RecyclerView) page(main).getView().findViewById(android.R.id.list);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        for (int position = 0; position < 2; position++) {
            ImageView logo = (ImageView) row(cards, position).findViewById(R.id.img_social_media_icon);
            // The logo must be a PictureDrawable drawn on a software layer. Hardware-accelerated
            // canvases on older Android versions do not draw Pictures.
            waitFor(() -> logo.getDrawable() instanceof PictureDrawable
                    && logo.getLayerType() == View.LAYER_TYPE_SOFTWARE);
        }
        tap(row(cards, 1));
        // A card opens its link with a plain intent carrying the URL as data, with no chooser.
        assertEquals("https://photos.example/stream", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void settingsSaveNotificationsAtOnceAndLanguageAfterConfirmation() throws Exception {
        MainActivity main = openMain();
        RecyclerView home = (RecyclerView) main.findViewById(android.R.id.list);
        // Waits for all 20 home items so that press releases are stored before settings change.
        // The isEmpty check after the language switch then proves they were deleted.
        waitFor(() -> home.getAdapter().getItemCount() == 20);
        tap(main.findViewById(R.id.txt_settings));
        waitFor(() -> page(main) instanceof SettingsFragment);
        Fragment settings = page(main);
        NumberPicker language = (NumberPicker) settings.getView().findViewById(R.id.number_picker_language);
        assertEquals("English", language.getDisplayedValues()[language.getValue()]);
        turn((NumberPicker) settings.getView().findViewById(R.id.number_picker_notifications), 1);
        // The default passed is true, so reading false shows a value was actually written by the
        // picker turn alone, with no dialog.
        assertEquals(false, PreferenceManager.getDefaultSharedPreferences(main).getBoolean("notifications", true));

        // Turning the language picker saves nothing yet. Leaving the page raises the confirmation
        // dialog read next.
        turn(language, 1);
        main.onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The app ends its process once the language is saved; the test stops it there.
        SecurityManager previous = System.getSecurityManager();
        // System.exit asks the installed SecurityManager through checkExit, so throwing there
        // turns the app's exit into a SecurityException out of performClick.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
        } catch (SecurityException expected) {
            // the process end
        } finally {
            // Restored whether the click exits, returns normally or fails, so later tests run
            // without this manager.
            System.setSecurityManager(previous);
        }
        // Picker position 1 from English maps to the code "de".
        assertEquals("de", SystemUtils.getPreferenceLanguageCode(main));
        assertTrue(Realm.getDefaultInstance().where(PressReleaseDto.class).findAll().isEmpty());
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        // The restart is a scheduled alarm whose PendingIntent targets MainActivity. The shadow's
        // saved intent exposes that target.
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // The restarted screen must show exactly two categories with German titles, loaded after
        // the stored press releases were cleared.
        MainActivity restarted = openMain();
        android.widget.LinearLayout categories = (android.widget.LinearLayout) restarted.findViewById(R.id.layout_press_releases_placeholder);
        waitFor(() -> categories.getChildCount() == 2
                && "Unternehmen".contentEquals(((TextView) categories.getChildAt(0)).getText()));
    }
}
