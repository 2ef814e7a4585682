package com.garnotix.skodamediaservices.page.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garnotix.skodamediaservices.R;
import com.garnotix.skodamediaservices.base.BaseActivity;

import nucleus.factory.RequiresPresenter;

/**
 * Launcher: shows the splash until the presenter names the next activity, then leaves the back
 * stack.
 */
@RequiresPresenter(SplashPresenter.class)
public class SplashActivity extends BaseActivity<SplashPresenter> implements ISplashView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void startNextActivity(Class<? extends Activity> activity) {
        // The presenter calls from its timer thread.
        runOnUiThread(() -> {
            // The activity is the context, so the next activity joins the current task.
            startActivity(new Intent(this, activity));
            // Finishing removes the splash, so Back from the next activity does not return to it.
            finish();
        });
    }
}
