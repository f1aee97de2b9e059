/*
 * Drives MainActivity under Robolectric by clicking a card of a resumed picker and then building
 * the instrument from the intent that click started. Each test checks playback through the pool's
 * shadow. The accelerometer is added to the shadow sensor manager before the instrument is built,
 * and shake events are sent straight to the listeners registered there. The controller is kept in
 * a field, so every test must open a screen for @After to destroy.
 */
package telmera.tamborin.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import game.tech.tamborin.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSoundPool;

/** Jobs 3 to 6: the instrument screen, opened from a card of the picker. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Card N of the picker is index N-1. The instrument screen uses the same ids for its buttons,
     * one per sound.
     */
    private final int[] telmeraIds = {R.id.telmera1, R.id.telmera2, R.id.telmera3, R.id.telmera4};
    /**
     * Sensors added to this shadow, and events sent through it, reach whatever registered with the
     * application's sensor manager.
     */
    private final ShadowSensorManager sensors = shadowOf((SensorManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    /**
     * Set only by open; closeInstrument destroys it after each test.
     */
    private ActivityController<MainActivity> instrument;

    /** Clicks card N of the picker and opens the screen it asks for, with an accelerometer. */
    private ActivityController<MainActivity> openInstrument(int card) {
        // setup brings the picker to a resumed, visible state before the click.
        PilihActivity picker = Robolectric.buildActivity(PilihActivity.class).setup().get();
        picker.findViewById(telmeraIds[card - 1]).performClick();
        // Added after the picker is built but before the instrument is, so the sensor exists by
        // the time MainActivity is created.
        sensors.addSensor(accelerometer);
        // Robolectric only records started activities, so the recorded intent, which carries the
        // card's extra, is used to build the instrument here.
        return open(shadowOf(picker).getNextStartedActivity());
    }

    private ActivityController<MainActivity> open(Intent intent) {
        instrument = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return instrument;
    }

    /** Ends the screen as the app does, so that the shake detector lets go of this test's sensors. */
    @After
    public void closeInstrument() {
        instrument.destroy();
    }

    /**
     * Sends one event at (10, 10), with the down time and event time both set to now and no meta
     * state.
     */
    private static void touch(View button, int action) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** Counts the plays of the sample at its own speed, rate 1. */
    private static int plays(MainActivity main, int sample) {
        int plays = 0;
        // Playbacks are keyed by raw resource id, so the sample must be an R.raw id. The loop
        // reads main.soundPool at call time, so it counts plays on the current pool only.
        for (ShadowSoundPool.Playback playback : shadowOf(main.soundPool).getResourcePlaybacks(sample)) {
            if (playback.rate == 1f) {
                plays++;
            }
        }
        return plays;
    }

    @Test
    public void touchDownPlaysTheChosenSampleOnce() {
        MainActivity main = openInstrument(3).get();
        View button = main.findViewById(R.id.telmera3);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.telmera2).getVisibility());

        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        // A down followed by an up gives exactly one play of casaba (card 3), so the up adds none.
        assertEquals(1, plays(main, R.raw.casaba));
        assertNotNull(button.getAnimation());
    }

    @Test
    public void unknownSoundShowsNoButton() {
        // Built directly with a "5" extra, beyond the four cards, and with no accelerometer added.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("suara", "5");
        MainActivity main = open(intent).get();
        for (int id : telmeraIds) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void shakePlaysTheChosenSample() {
        MainActivity main = openInstrument(1).get();
        // The detector asks for a swing back and forth on every axis, three times.
        for (int i = 0; i < 8; i++) {
            // For i from 0 to 7 this gives +20, -20 and so on: eight samples with seven reversals,
            // stamped 0, 300, up to 2100.
            float a = i % 2 == 0 ? 20f : -20f;
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {a, a, a})
                    .setTimestamp(i * 300L).build());
        }
        // Only at least one play is required, not an exact count.
        assertTrue(plays(main, R.raw.maracas) > 0);
        assertNotNull(main.findViewById(R.id.telmera1).getAnimation());
    }

    @Test
    public void playsAgainAfterPauseAndResume() {
        openInstrument(2);
        MainActivity main = instrument.get();
        // Kept from before the pause, so the test can show that resume leaves a different pool in
        // the field.
        SoundPool released = main.soundPool;
        instrument.pause().resume();

        touch(main.findViewById(R.id.telmera2), MotionEvent.ACTION_DOWN);
        assertNotSame(released, main.soundPool);
        // The touch after resume plays kacrakan once on the new pool.
        assertEquals(1, plays(main, R.raw.kacrakan));
    }

    @Test
    public void backClosesTheInstrument() {
        MainActivity main = openInstrument(4).get();
        main.onBackPressed();
        // Back on card 4's screen finishes the activity.
        assertTrue(main.isFinishing());
    }
}
