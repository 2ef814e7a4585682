/*
 * View contract that lets the splash presenter open the next activity by class.
 */
package com.garnotix.skodamediaservices.page.splash;

import android.app.Activity;

public interface ISplashView  {

    void startNextActivity(Class<? extends Activity> activity);

}
