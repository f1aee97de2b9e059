/*
 * Plays one percussion sample on a shake or on touching a button, chosen by the starting Intent's
 * "suara" extra, while a banner ad and an interstitial ad load. loadSound turns the choice string
 * into a raw sample and reveals one of four buttons. OnShake and the touch listeners then play the
 * single soundId held by the current SoundPool. The pool is released in onPause and rebuilt in
 * onResume, so soundId is only valid for the pool made by the latest loadSound call. Shake
 * detection is created in onCreate, started in onResume, stopped in onStop and destroyed in
 * onDestroy.
 */
package telmera.tamborin.music;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.github.tbouron.shakedetector.library.ShakeDetector;

import game.tech.tamborin.R;

public class MainActivity extends AppCompatActivity {


    private Button button1,button2,button3,button4;
    private Intent intent;
    private String soundChoice;
    SoundPool soundPool;
    /**
     * Id returned by the latest SoundPool.load. It has meaning only inside the pool that returned
     * it, so it is replaced each time loadSound builds a new pool.
     */
    int soundId;
    private Animation buttonAnimation;
    InterstitialAd interstitialAd;

    /**
     * Releases the previous SoundPool, if any, and creates a fresh one on every call. Values
     * other than "1" to "4" load nothing and reveal no button.
     */
    protected void loadSound()
    {
        if(soundPool!=null) soundPool.release();
        // At most five streams play at once, so quick repeated hits can overlap instead of cutting
        // each other off. The last argument is the sample-rate converter quality, left at 0.
        soundPool=new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        if(soundChoice.equals("1"))
        {
            soundId = soundPool.load(this, R.raw.maracas, 1);
            button1.setVisibility(View.VISIBLE);
        }

        else if(soundChoice.equals("2"))
        {
            soundId=soundPool.load(this,R.raw.kacrakan,1);
            button2.setVisibility(View.VISIBLE);
        }

        else if(soundChoice.equals("3"))
        {
            soundId=soundPool.load(this,R.raw.casaba,1);
            button3.setVisibility(View.VISIBLE);
        }

        else if(soundChoice.equals("4"))
        {
            // Choice "4" loads the same kacrakan sample as choice "2" but reveals button4 instead
            // of button2.
            soundId=soundPool.load(this,R.raw.kacrakan,1);
            button4.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Shown only when the interstitial has loaded. Otherwise back just closes this screen.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.button);
        // The SDK is initialized with the app id before the banner and the interstitial below are
        // requested.
        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_MAIN_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequestOn = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestOn);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });

        // soundChoice is read with equals() in loadSound and OnShake without a null check, so the
        // starting Intent must carry "suara".
        intent=getIntent();
        soundChoice=intent.getStringExtra("suara");
        button1=findViewById(R.id.telmera1);
        button2=findViewById(R.id.telmera2);
        button3=findViewById(R.id.telmera3);
        button4=findViewById(R.id.telmera4);
        // On first launch onResume follows onCreate and calls loadSound again, which releases the
        // pool built here and loads the sample a second time.
        loadSound();
        // The listener only receives shakes between ShakeDetector.start in onResume and stop in
        // onStop.
        ShakeDetector.create(this, new ShakeDetector.OnShakeListener() {
            @Override
            public void OnShake() {
                // Matches soundChoice in the same order as loadSound, so a shake animates the
                // button that loadSound revealed and plays the sample it loaded.
                if(soundChoice.equals("1"))
                {
                    button1.startAnimation(buttonAnimation);
                    // Volume 1 on both channels, priority 0, loop 0 so the sample plays once per
                    // hit, rate 1 so it plays at its own speed and pitch.
                    soundPool.play(soundId,1,1,0,0,1);

                }
                else if(soundChoice.equals("2"))
                {
                    button2.startAnimation(buttonAnimation);
                    soundPool.play(soundId,1,1,0,0,1);
                }
                else if(soundChoice.equals("3"))
                {
                    button3.startAnimation(buttonAnimation);
                    soundPool.play(soundId,1,1,0,0,1);
                }
                else if(soundChoice.equals("4"))
                {
                    button4.startAnimation(buttonAnimation);
                    soundPool.play(soundId,1,1,0,0,1);
                }
            }
        });





        button1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A hit plays only on ACTION_DOWN, so moving or lifting the finger does not replay
                // the sample. Returning true for every event consumes the whole gesture, so the
                // button's own click handling never runs.
                if(event==null||event.getAction()==MotionEvent.ACTION_DOWN)
                {
                    button1.startAnimation(buttonAnimation);
                    soundPool.play(soundId,1,1,0,0,1);
                }
                return true;
            }
        });

        // Like button1, this plays the shared soundId. Whichever button is touched, the sound is
        // the one loadSound picked.
        button2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event==null||event.getAction()==MotionEvent.ACTION_DOWN)
                {
                    button2.startAnimation(buttonAnimation);
                    soundPool.play(soundId,1,1,0,0,1);
                }
                return true;
            }
        });

        button3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event==null||event.getAction()==MotionEvent.ACTION_DOWN)
                {
                    button3.startAnimation(buttonAnimation);
                    soundPool.play(soundId,1,1,0,0,1);
                }
                return true;
            }
        });

        button4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event==null||event.getAction()==MotionEvent.ACTION_DOWN)
                {
                    button4.startAnimation(buttonAnimation);
                    soundPool.play(soundId,1,1,0,0,1);
                }
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the detector created in onCreate. It is not re-created if this screen comes back
        // without a new onCreate.
        ShakeDetector.destroy();
    }
    @Override
    public void onPause() {
        super.onPause();

        // release the SoundPool; it is created again in onResume
        soundPool.release();

    }

    @Override
    public void onResume() {
        super.onResume();
        ShakeDetector.start();
        loadSound();
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Shake listening stops while the screen is hidden and is turned on again in onResume.
        ShakeDetector.stop();
    }

}
