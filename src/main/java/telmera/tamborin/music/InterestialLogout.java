package telmera.tamborin.music;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import game.tech.tamborin.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Exit screen that shows an interstitial and then leaves the app. A five-second timer bounds how
 * long the user waits for the ad.
 */
public class InterestialLogout extends AppCompatActivity {
    InterstitialAd interstitialAd;
    /**
     * Set on the UI thread once the wait is over, by the timer, by showing the ad or by leaving the
     * screen. After that the listener callback no longer shows the ad.
     */
    private boolean timeUp = false;
    private Timer timer;

    private void requestAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();


        interstitialAd.loadAd(adRequest);
    }



    /**
     * moveTaskToBack(true) sends the whole task to the background, so the user leaves the app
     * instead of returning to the previous screen.
     */
    private void closeAndExit()
    {
        moveTaskToBack(true);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_interstitial);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_LOGOUT_INTERSTITIAL_AD_UNIT_ID");
        requestAd();

        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                // Cancelling the timer and ending the wait here keep the timer's close, which also
                // runs on the UI thread, from closing the screen while the ad is displayed.
                if(!timeUp)
                {
                    timeUp = true;
                    timer.cancel();

                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode){
                // A failed load closes at once instead of waiting out the five seconds.
                closeAndExit();
            }

        });

        timer = new Timer();

        // leave the app if no ad has been shown after five seconds
        timer.schedule(new TimerTask() {
            @Override
            public void run()
            {
                // TimerTask runs on the timer's own thread, so ending the wait and finishing the
                // activity are posted to the UI thread, where the ad listener reads timeUp too.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!timeUp)
                        {
                            timeUp = true;
                            closeAndExit();
                        }
                    }
                });
            }
        }, 5000);

    }

    @Override
    protected void onPause()
    {
        // Leaving the screen ends the wait. When the user returns, onResume either shows the ad or
        // closes.
        timer.cancel();
        timeUp = true;

        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The ad is shown only when it has loaded. Otherwise the screen closes once the wait is
        // over.
        if(interstitialAd.isLoaded())
        {

            interstitialAd.show();
        }
        else if (timeUp)
        {
            closeAndExit();
        }
    }


}
