/*
 * Robolectric tests of push handling that call NotificationTokenService and NotificationService
 * directly, as the push host would, and read posted notifications from the shadow
 * NotificationManager. The token test checks that a refreshed token is stored in DataPreferences
 * and reaches the server with the language "en". The message tests check several things: a push
 * fetches its article into Realm and posts a notification whose intent opens that article. Each
 * notification carries its own article id, and nothing is posted once the "notifications"
 * preference is false.
 */
package com.garnotix.skodamediaservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garnotix.skodamediaservices.db.preferences.DataPreferences;
import com.garnotix.skodamediaservices.domain.dto.StoryDto;
import com.garnotix.skodamediaservices.fcm.NotificationService;
import com.garnotix.skodamediaservices.fcm.NotificationTokenService;
import com.garnotix.skodamediaservices.page.article.ArticleFragment;
import com.garnotix.skodamediaservices.page.articleDetail.ArticleDetailFragment;
import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PushTest extends AppTest {

    /**
     * Only the id and type vary between pushes; the fixed body lets a test match the notification
     * text "A new story".
     */
    private static RemoteMessage push(String id, String type) {
        Map<String, String> data = new HashMap<>();
        data.put("internal_id", id);
        data.put("article_type", type);
        data.put("title", "News");
        data.put("body", "A new story");
        return new RemoteMessage(data);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void newTokenIsRegisteredWithTheLanguageAndStored() {
        Robolectric.buildService(NotificationTokenService.class).create().get().onTokenRefresh();
        // FirebaseInstanceId keeps one token per process, so this is the token the service has
        // just handled.
        String token = FirebaseInstanceId.getInstance().getToken();
        DataPreferences preferences = new DataPreferences(RuntimeEnvironment.getApplication());
        // The token reaches the preference asynchronously, hence the wait. By then the server's
        // list must hold it in the form "token lang".
        waitFor(() -> token.equals(preferences.getString("notification_token")));
        assertTrue(server.getTokens().contains(token + " en"));
    }

    @Test
    public void pushFetchesTheStoryAndItsNotificationOpensIt() {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        service.onMessageReceived(push("303", "story"));
        waitFor(() -> shadowOf(notifications()).getAllNotifications().size() == 1);
        // The query gives null when the story was not stored, so this checks that the push fetched
        // article 303 before notifying.
        assertTrue(Realm.getDefaultInstance().where(StoryDto.class).equalTo("id", 303L).findFirst() != null);
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("A new story", shadowOf(notification).getContentText().toString());

        // getSavedIntent recovers the intent inside the notification's PendingIntent, so starting
        // MainActivity with it stands in for a tap on the notification.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, open).setup();
        MainActivity main = controller.get();
        waitFor(() -> page(main) instanceof ArticleDetailFragment);
        waitFor(() -> "Story 3".contentEquals(((TextView) page(main).getView().findViewById(R.id.txt_title)).getText()));

        // Back on the home page, a recreation keeps it.
        main.onBackPressed();
        waitFor(() -> page(main) instanceof ArticleFragment);
        // recreate reuses the launching intent, which still names the story. The immediate check
        // therefore shows that the detail page is not opened a second time.
        controller.recreate();
        assertTrue(page(controller.get()) instanceof ArticleFragment);
    }

    @Test
    public void eachNotificationOpensItsOwnArticleAndNoneShowWhileTurnedOff() {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        service.onMessageReceived(push("101", "press_release"));
        service.onMessageReceived(push("102", "press_release"));
        waitFor(() -> shadowOf(notifications()).getAllNotifications().size() == 2);
        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        long first = shadowOf(shown.get(0).contentIntent).getSavedIntent().getLongExtra("extra_article_id", 0);
        long second = shadowOf(shown.get(1).contentIntent).getSavedIntent().getLongExtra("extra_article_id", 0);
        // The order of the two notifications is not fixed, so their ids are summed: 101 + 102 =
        // 203, while a repeated id would give 202 or 204.
        assertEquals(203, first + second);

        new DataPreferences(RuntimeEnvironment.getApplication()).saveBoolean("notifications", false);
        service.onMessageReceived(push("103", "press_release"));
        // There is no event to wait for when nothing should appear, so the test runs for a fixed
        // second before counting.
        runFor(1000);
        assertEquals(2, shadowOf(notifications()).getAllNotifications().size());
    }
}
