/*
 * A Robolectric test of app launch: SplashActivity must start MainActivity and finish.
 * MainActivity, built from that same intent, must show two category entries with "Company" first,
 * 20 list rows and the toolbar logo, without logging REST traffic.
 */
package com.garnotix.skodamediaservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnotix.skodamediaservices.page.main.MainActivity;
import com.garnotix.skodamediaservices.page.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsMainScreenWithServerContent() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        LinearLayout categories = (LinearLayout) main.findViewById(R.id.layout_press_releases_placeholder);
        RecyclerView list = (RecyclerView) main.findViewById(android.R.id.list);
        waitFor(() -> categories.getChildCount() == 2 && list.getAdapter().getItemCount() == 20);
        assertEquals("Company", ((TextView) categories.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_toolbar_logo).getVisibility());
        // By default the REST client logs no request or response.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("<-- 200")));
    }
}
