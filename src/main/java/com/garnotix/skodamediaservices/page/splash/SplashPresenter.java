/*
 * Holds the splash screen for 2.5 seconds, then tells the view to open MainActivity. Each time a
 * view is attached, a fresh Timer is scheduled. Its task runs on the timer's own thread: it sets
 * the target class and starts the restartable registered in onCreate, which switches to the main
 * thread before calling the view. Destroying the presenter cancels any pending timer.
 */
package com.garnotix.skodamediaservices.page.splash;

import android.app.Activity;
import android.os.Bundle;

import com.garnotix.skodamediaservices.App;
import com.garnotix.skodamediaservices.base.BasePresenter;
import com.garnotix.skodamediaservices.page.main.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SplashPresenter extends BasePresenter<ISplashView> {

    public static final String TAG = SplashPresenter.class.getName();

    private final static int REQUEST_REDIRECT = 4;

    private Timer timer;

    private Class<? extends Activity> redirectToActivity;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);

        // observeOn moves delivery to the main thread because start() is reached from the Timer
        // thread, and the view opens an activity.
        restartableFirst(REQUEST_REDIRECT, () -> Observable.just("").observeOn(AndroidSchedulers.mainThread()),
                (view, o) -> view.startNextActivity(redirectToActivity));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer's thread with the presenter.
        if (timer != null) {
            timer.cancel();
        }
    }


    @Override
    protected void onTakeView(ISplashView view) {
        super.onTakeView(view);
        startRedirectTimer();
    }

    private void startRedirectTimer(){
       // Cancelling the old timer first keeps only one redirect pending when a view is attached
       // again.
       if (timer == null){
           timer = new Timer();
       } else  {
           timer.cancel();
           timer = new Timer();
       }
       timer.schedule(new TimerTask() {
           @Override
           public void run() {
               startNextActivity();
           }
       },2500);
    }

    private void startNextActivity(){
        redirectToActivity = MainActivity.class;
        start(REQUEST_REDIRECT);
    }


}
