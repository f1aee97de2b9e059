/*
 * Starts the launcher with frames paused, so its animations advance only as the test steps the
 * main looper clock. At 2.9 s it checks that the logo animation has started, that progress is
 * between half and full, and that nothing has been launched yet. At 3.1 s it checks that the
 * picker has been started and the launcher is finishing.
 */
package telmera.tamborin.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import java.time.Duration;

import game.tech.tamborin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** Job 1: the launcher. Running this test is how the app starts here. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void launcherShowsLogoAndOpensPickerAfterThreeSeconds() {
        // Frames follow the clock, stepped 100 ms at a time, so the 4 s progress animation is seen
        // part way at 2.9 s.
        ShadowChoreographer.setPaused(true);
        ActivityController<SplashScreenActivity> launch =
                Robolectric.buildActivity(SplashScreenActivity.class).create();
        SplashScreenActivity splash = launch.get();
        // The views are read after create but before start, while the animation is already
        // attached to the logo view.
        Animation logoAnimation = splash.findViewById(R.id.circularFillableLoaders).getAnimation();
        ProgressBar progressBar = splash.findViewById(R.id.progressBar);
        launch.start().resume().visible();

        // 29 steps of 100 ms bring the clock to 2900 ms, just short of the 3 s launch.
        for (int elapsed = 0; elapsed < 2900; elapsed += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(logoAnimation.hasStarted());
        assertEquals(100, progressBar.getMax());
        // Both bounds are strict: over 50 shows the bar has moved well along, and under 100 shows
        // it has not yet filled.
        assertTrue(progressBar.getProgress() > 50 && progressBar.getProgress() < 100);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // 200 ms more brings the clock to 3.1 s, past the launch time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PilihActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
