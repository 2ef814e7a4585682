/*
 * Turns an incoming Firebase Cloud Messaging data message into a local notification, but only
 * after the referenced article has been fetched from the API and saved. onMessageReceived checks
 * the "notifications" preference and reads the id, type, title and body from the data payload.
 * sendNotification then starts the story or press-release download, which stores the articles and
 * calls showNotification when the response holds at least one. onCreate injects the dependencies
 * before any message arrives. Requests run on a new thread, and their results come back on the
 * main thread.
 */
package com.garnotix.skodamediaservices.fcm;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.db.dao.ArticlesDao;
import com.garnotix.skodamediaservices.db.preferences.DataPreferences;
import com.garnotix.skodamediaservices.interactor.IApiInteractor;
import com.garnotix.skodamediaservices.interactor.dto.PressReleasesResponse;
import com.garnotix.skodamediaservices.interactor.dto.StoriesResponse;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NotificationService extends FirebaseMessagingService {

    private static final String TAG = "NotificationService";

    /**
     * These fields are package-private so that NotificationService_MembersInjector can assign them
     * directly.
     */
    @Inject
    Application app;
    @Inject
    ArticlesDao articlesDao;
    @Inject
    IApiInteractor iApiInteractor;
    @Inject
    DataPreferences dataPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any message is handled, since onMessageReceived and the downloads use
        // the injected fields.
        App.getAppComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // When the preference is off, the message is only logged with the IGNORE marker and then
        // dropped.
        boolean isEnabledNotifications = dataPreferences.getBoolean("notifications");

        Log.d(TAG, "onMessageReceived: " + (isEnabledNotifications ? "" : "IGNORE") + remoteMessage.getData().toString());

        if (isEnabledNotifications) {
            if (remoteMessage.getData() != null) {
                final String idArticle = remoteMessage.getData().get("internal_id");
                final String typeArticle = remoteMessage.getData().get("article_type");
                final String titleNotification = remoteMessage.getData().get("title");
                final String bodyNotification = remoteMessage.getData().get("body");
                // This id is used both as the notification id and as the PendingIntent request
                // code, so separate messages do not replace each other's notification.
                final int uniqueId = ((App) app).getUniqueID();

                sendNotification(bodyNotification, titleNotification, idArticle, typeArticle, uniqueId);
            }
        }
    }

    /**
     * Downloads the article referenced by the received FCM message and then shows a notification for it.
     *
     * @param notificationBody FCM message body received.
     */
    private void sendNotification(final String notificationBody, final String notificationTitle,
                                  final String idArticle, final String typeArticle, final int notificationId) {
        // Without an id or a type, nothing is downloaded or shown. An internal_id that is not
        // numeric makes Long.parseLong throw a NumberFormatException.
        if (TextUtils.isEmpty(idArticle) || TextUtils.isEmpty(typeArticle)) return;

        final List<Long> idArticleList = new ArrayList<>();
        idArticleList.add(Long.parseLong(idArticle));

        // Only "story" and "press_release" are handled; any other type falls through and produces
        // no notification.
        switch (typeArticle) {
            case "story": {
                downloadStoriesFromApi(idArticleList, notificationBody, notificationTitle, idArticle, typeArticle, notificationId);
                break;
            }
            case "press_release": {
                downloadPressReleasesFromApi(idArticleList, notificationBody, notificationTitle, idArticle, typeArticle, notificationId);
                break;
            }
        }
    }

    /**
     * Posts the notification after the article is stored. The content title is always the app name
     * string, and the text is the message body.
     */
    private void showNotification(final String notificationBody, final String notificationTitle,
                                  final String idArticle, final String typeArticle, final int notificationId) {
        Intent intent = new Intent(this, MainActivity.class);
        // The extras carry a flag marking the launch as coming from a notification, plus the
        // article id as a long and its type. CLEAR_TOP brings an existing MainActivity forward
        // instead of stacking a new one.
        intent.putExtra("from_notification", true);
        intent.putExtra("extra_article_id", Long.parseLong(idArticle));
        intent.putExtra("article_type", typeArticle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification id as request code gives every notification its own PendingIntent, so
        // each one opens its own article.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // Uses the device's default notification sound.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(app)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ikona_notifikace)
                .setColor(ContextCompat.getColor(app, R.color.notificationBackground))
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(notificationBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager manager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));

        // From Android O on, a notification needs a channel, so the "news" channel is created
        // here. Creating it again with the same id on later messages is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(
                    "news",
                    "News",
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            notificationBuilder.setChannelId("news");
            manager.createNotificationChannel(channel);
        }

        // Posting under notificationId means a later message with the same id would replace this
        // notification.
        manager.notify(notificationId, notificationBuilder.build());
    }

    private void downloadPressReleasesFromApi(final List<Long> id, final String notificationBody,
                                              final String notificationTitle, final String idArticle,
                                              final String typeArticle, final int notificationId) {
        // Builds a JSON array of the ids, for example [12345]. An empty list would be sent as
        // null, which drops the id filter; sendNotification always passes exactly one id.
        JSONArray idArray = new JSONArray(id);
        if (id.isEmpty()) {
            idArray = null;
        }

        // Requests press releases matching idArray in the app's current language.
        iApiInteractor.getPressReleasesRequest(
                true,
                null,
                ((App) app).getLanguage(),
                null,
                null,
                null,
                null,
                "date_of_publication",
                idArray)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PressReleasesResponse>() {
                    @Override
                    public void call(PressReleasesResponse pressReleasesResponse) {

                        // A notification appears only when the response holds at least one
                        // article; null or empty responses end silently.
                        if (pressReleasesResponse != null) {
                            if (pressReleasesResponse.getArticles() != null) {
                                if (!pressReleasesResponse.getArticles().isEmpty()) {
                                    // Categories are converted before saving, because
                                    // categoriesJson is not stored by Realm.
                                    ConvertUtils.convertCategoriesFromJsonToString(pressReleasesResponse.getArticles());
                                    articlesDao.updateArticles(pressReleasesResponse.getArticles());

                                    showNotification(notificationBody, notificationTitle, idArticle, typeArticle, notificationId);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only printed: no retry and no notification follow.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Follows the same path as downloadPressReleasesFromApi, but calls getStoriesRequest with its
     * own argument list.
     */
    private void downloadStoriesFromApi(final List<Long> id, final String notificationBody,
                                        final String notificationTitle, final String idArticle,
                                        final String typeArticle, final int notificationId) {
        JSONArray idArray = new JSONArray(id);
        if (id.isEmpty()) {
            idArray = null;
        }

        iApiInteractor.getStoriesRequest(
                true,
                ((App) app).getLanguage(),
                null,
                null,
                "date_of_publication",
                null,
                idArray)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StoriesResponse>() {
                    @Override
                    public void call(StoriesResponse storiesResponse) {

                        if (storiesResponse != null) {
                            if (storiesResponse.getArticles() != null) {
                                if (!storiesResponse.getArticles().isEmpty()) {
                                    // As with press releases, the categories must become a string
                                    // before the articles are stored.
                                    ConvertUtils.convertCategoriesFromJsonToString(storiesResponse.getArticles());
                                    articlesDao.updateArticles(storiesResponse.getArticles());

                                    showNotification(notificationBody, notificationTitle, idArticle, typeArticle, notificationId);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
