/*
 * Shows a settings screen with two wheel pickers, one for the app language and one for
 * notifications, and passes each pick to the presenter. Notification picks are saved at once,
 * while a language pick is only held by the presenter until the user leaves the screen. On back
 * press, a changed language raises a confirm dialog. Confirming saves the language, empties stored
 * articles and related tables, and restarts the app; cancelling passes the back press on to the
 * activity. The backPress flag records that leaving is allowed and stays set once true.
 */
package com.garnotix.skodamediaservices.page.settings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.shawnlin.numberpicker.NumberPicker;

import nucleus.factory.RequiresPresenter;

/**
 * Settings fragment view
 */
@RequiresPresenter(SettingsPresenter.class)
public class SettingsFragment extends BaseFragment<SettingsPresenter> implements ISettingsView {

    public static final String TAG = SettingsFragment.class.getName();

    @BindView(R.id.number_picker_language)
    NumberPicker numberPickerLanguage;

    @BindView(R.id.number_picker_notifications)
    NumberPicker numberPickerNotifications;

    /**
     * False until leaving is approved, either because the language is unchanged or because the
     * dialog was answered; it is never reset afterwards.
     */
    private boolean backPress;


    public SettingsFragment() {
        super(R.string.nav_settings);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.showBackArrow();
        // The current positions are read before the pickers are set up, so the wheels open on the
        // stored language and notification choice.
        initSettingsPickers(getPresenter().getActualLanguagePosition(), getPresenter().getNotificationPosition());
    }

    private void initSettingsPickers(int actualLang, int actualNotifi) {
        String[] languageArray = getPresenter().getLanguagesArray();
        String[] notificationArray = getPresenter().getNotificationArray();
        numberPickerLanguage.setMinValue(0);
        // Picker values run from 0 to length - 1, so each value is a direct index into the
        // displayed array and into the presenter's ordered lists.
        numberPickerLanguage.setMaxValue(languageArray.length - 1);
        numberPickerLanguage.setDisplayedValues(languageArray);
        numberPickerLanguage.setOnValueChangedListener((picker, oldVal, newVal) -> getPresenter().setNewLanguage(newVal));

        numberPickerNotifications.setMinValue(0);
        numberPickerNotifications.setMaxValue(notificationArray.length - 1);
        numberPickerNotifications.setDisplayedValues(notificationArray);
        numberPickerNotifications.setOnValueChangedListener((picker, oldVal, newVal) -> getPresenter().saveNotification(newVal));

        // A stored position past the end of the array skips setValue, leaving the picker on
        // whatever value it already holds.
        if (numberPickerLanguage != null && actualLang < languageArray.length) {
            numberPickerLanguage.setValue(actualLang);
        }

        if (numberPickerNotifications != null && actualNotifi < notificationArray.length) {
            numberPickerNotifications.setValue(actualNotifi);
        }
    }

    /**
     * Create dialog if user change selected language
     */
    public void removeDataDialog() {
        new MaterialDialog.Builder(getActivity())
                .content(R.string.dialog_remove_all_content_text)
                .positiveText(R.string.dialog_remove_ok)
                .negativeText(R.string.dialog_remove_cancel)
                .positiveColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null))
                .onPositive((dialog, which) -> {
                    // Marking the back press as allowed goes before the restart starts.
                    backPress = true;
                    changeLanguage();
                })
                .onNegative((dialog, which) -> {
                    // With the flag now set, a later onBackPressed call on this fragment returns
                    // true instead of showing the dialog again.
                    backPress = true;
                    back();
                })
                .show();
    }

    @Override
    public String getToolbarTitle() {
        return getResources().getString(R.string.nav_settings);
    }

    /**
     * Returns whether the back press may proceed. If the language changed, the first call shows
     * the dialog and returns false. If it did not change, the call returns true. Every call after
     * the flag is set returns true.
     */
    public boolean onBackPressed() {
        if (!backPress) {
            if (getPresenter().isChangeLanguage()) {
                removeDataDialog();
            } else {
                backPress = true;
            }
        }

        return backPress;
    }

    /**
     * Pass back press to the activity
     */
    public void back() {
        getActivity().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Save new language and change application language
     */
    private void changeLanguage() {
        getPresenter().saveLanguage();
        Intent mStartActivity = new Intent(getActivity(), MainActivity.class);
        // Request code for the pending intent. FLAG_CANCEL_CURRENT drops any earlier intent with
        // the same code, so repeated restarts leave a single scheduled launch.
        int mPendingIntentId = 123456;
        PendingIntent mPendingIntent = PendingIntent.getActivity(getActivity(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        // MainActivity is scheduled 100 ms ahead by wall-clock time before the process exits, so
        // the app comes back up with the saved language. The alarm has to be set before exit, or
        // nothing relaunches.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        System.exit(0);
    }

}
