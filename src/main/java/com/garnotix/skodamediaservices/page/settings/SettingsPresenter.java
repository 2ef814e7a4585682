/*
 * Holds the settings screen's data: the language options from a shared ordered map, the
 * notification options from resources, and the current and picked language keys. Picker indexes
 * map back to language keys through the map's insertion order. Notification choices are written to
 * preferences at once. A language pick only replaces newLangKey until saveLanguage stores it and
 * empties the article, category, contact, model and gallery tables.
 */
package com.garnotix.skodamediaservices.page.settings;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.Constants;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.dao.BoardOfManagementDao;
import com.garnotix.skodamediaservices.db.dao.CategoryDao;
import com.garnotix.skodamediaservices.db.dao.ContactCategoryDao;
import com.garnotix.skodamediaservices.db.dao.ContactDao;
import com.garnotix.skodamediaservices.db.dao.GalleryCategoryDao;
import com.garnotix.skodamediaservices.db.dao.ModelDao;
import com.garnotix.skodamediaservices.db.preferences.DataPreferences;
import com.garnotix.skodamediaservices.domain.dto.FeaturedArticleDto;
import com.garnotix.skodamediaservices.domain.dto.PressReleaseDto;
import com.garnotix.skodamediaservices.domain.dto.StoryDto;
import com.garnotix.skodamediaservices.util.SystemUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Settings presenter for communicate with View logic
 */
public class SettingsPresenter extends BasePresenter<ISettingsView> {


    public static final String TAG = SettingsPresenter.class.getName();

    @Inject
    ArticlesDao articlesDao;

    @Inject
    CategoryDao categoryDao;

    @Inject
    ContactDao contactDao;

    @Inject
    BoardOfManagementDao boardOfManagementDao;

    @Inject
    ContactCategoryDao contactCategoryDao;

    @Inject
    ModelDao modelDao;

    @Inject
    GalleryCategoryDao galleryCategoryDao;

    @Inject
    DataPreferences dataPreferences;

    @Inject
    Application app;

    /**
     * Ordered map from language key to display name; its key order and value order define the
     * picker positions.
     */
    private LinkedHashMap<String, String> languageMap;

    private String[] languageArray;

    private String[] notificationArray;

    /**
     * The language in use when the presenter was created; saveLanguage does not update it.
     */
    private String actualLangKey;

    /**
     * Null until the user turns the language picker.
     */
    private String newLangKey;

    private boolean actualNotificationStat;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Injection has to come first, because the lines below read app and dataPreferences.
        App.getAppComponent().inject(this);
        languageMap = Constants.SUPPORTED_LANGUAGES_MAP;
        // The values keep the map's insertion order, so display name i belongs to the i-th key.
        languageArray = languageMap.values().toArray(new String[languageMap.values().size()]);
        actualLangKey = ((App) app).getLanguage();
        actualNotificationStat = dataPreferences.getBoolean("notifications");
        notificationArray = app.getResources().getStringArray(R.array.notification_options);
    }

    @Override
    protected void onTakeView(ISettingsView iSettingsView) {
        super.onTakeView(iSettingsView);
    }


    /**
     * Get actual Languages Array
     */
    public String[] getLanguagesArray() {
        return languageArray;
    }


    /**
     * Get Notification Array
     */
    public String[] getNotificationArray() {
        return notificationArray;
    }


    /**
     * Set from picker new language
     */
    public void setNewLanguage(int newVal) {
        List<String> list = new ArrayList<>(languageMap.keySet());
        // Index i picks the i-th key in insertion order; with keys a, b, c, a value of 1 selects
        // b. An index outside the map throws, which the picker's 0 to length - 1 range prevents.
        newLangKey = list.get(newVal);
    }

    /**
     * Save new language in Shared Preference and remove all articles and category related data
     */
    public void saveLanguage() {
        PreferenceManager.getDefaultSharedPreferences(app).getString("notification_token", null);
        SystemUtils.setPreferenceLanguageCode(app, newLangKey);
        clearDatabase();
    }

    /**
     * Save new notification state in Shared Preference
     */
    public void saveNotification(int pos) {
        // Position 0 means notifications on and any other position means off;
        // getNotificationPosition maps back the same way.
        dataPreferences.saveBoolean("notifications", (pos == 0));
    }

    /**
     * @return true if user change selected language, else false
     */
    public boolean isChangeLanguage() {
        // Returns false until a non-empty key different from the starting one is picked; choosing
        // the original language again also gives false.
        if (!TextUtils.isEmpty(newLangKey) && !newLangKey.equals(actualLangKey)) {
            return true;
        }
        return false;
    }

    /**
     * Get actual language position
     */
    public int getActualLanguagePosition() {
        // Falls back to 0 when no current key is known or the map lacks it. Otherwise the key is
        // turned into its display name, which is then found among the values. Two keys that share
        // one name therefore both resolve to the first key's position.
        int pos = 0;
        if (actualLangKey != null && languageMap.containsKey(actualLangKey)) {
            String langName = languageMap.get(actualLangKey);
            List<String> list = new ArrayList<>(languageMap.values());
            pos = list.indexOf(langName);
        }
        return pos;
    }

    /**
     * Clear all article and category related data
     */
    private void clearDatabase() {
        // The three article types share one DAO and are cleared one class at a time.
        articlesDao.clearDatabase(StoryDto.class);
        articlesDao.clearDatabase(PressReleaseDto.class);
        articlesDao.clearDatabase(FeaturedArticleDto.class);
        boardOfManagementDao.clearDatabase();
        contactCategoryDao.clearDatabase();
        categoryDao.clearDatabase();
        contactDao.clearDatabase();
        modelDao.clearDatabase();
        galleryCategoryDao.clearDatabase();
    }

    /**
     * Get actual Notification position
     */
    public int getNotificationPosition() {
        Log.d(TAG, "getNotificationPosition: " + (actualNotificationStat ? 0 : 1));
        return (actualNotificationStat) ? 0 : 1;
    }
}
