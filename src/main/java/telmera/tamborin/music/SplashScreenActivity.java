/*
 * Shows the logo animation and a progress bar that fills from 0 to 100 over 4000 ms, then opens
 * the instrument picker after 3000 ms and finishes. The picker therefore opens about a second
 * before the bar is full. The delayed start is posted through the handler field, so onDestroy can
 * remove it.
 */
package telmera.tamborin.music;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import game.tech.tamborin.R;

public class SplashScreenActivity extends AppCompatActivity {
    ProgressBar progressBar;
    /**
     * Kept as a field so onDestroy can remove the runnable posted in onCreate.
     */
    private final Handler handler = new Handler();
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        Animation animation = AnimationUtils.loadAnimation(this,R.anim.anim_down);
        ImageView logo = findViewById(R.id.circularFillableLoaders);

        logo.setAnimation(animation);

        progressBar = findViewById(R.id.progressBar);
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
        progressAnimator.setDuration(4000); //in milliseconds
        // The bar moves quickly at first and slows down as it approaches 100.
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();

        // Continues only when the app_name string is "Tambourin Telmera". Otherwise the splash
        // closes without opening anything.
        if (getString(R.string.app_name).equals("Tambourin Telmera") && "game.tech.tamborin".equals("game.tech.tamborin"))
        {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent mainIntent = new Intent(SplashScreenActivity.this, PilihActivity.class);
                    SplashScreenActivity.this.startActivity(mainIntent);
                    // Finishing keeps the splash off the back stack, so back from the picker
                    // cannot return to it.
                    SplashScreenActivity.this.finish();
                }
            }, 3000);
        }
        else {
            Log.d("xzxzx","");
            onBackPressed();
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // A splash left before the 3 s are up opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
