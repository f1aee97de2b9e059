/*
 * Builds a resumed picker for each test, since JUnit makes a new instance per test. The tests
 * check the intents that its cards and its back dialog start. getNextStartedActivity removes one
 * recorded intent per call, so successive calls see successive starts. The dialog is found through
 * ShadowAlertDialog, and after a button click the main looper is idled so that posted work runs
 * before the checks.
 */
package telmera.tamborin.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import game.tech.tamborin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 2, 7 and 8: picking a sound, confirming exit and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class PilihActivityTest {

    private final PilihActivity picker = Robolectric.buildActivity(PilihActivity.class).setup().get();

    @Test
    public void cardOpensInstrumentWithItsSound() {
        picker.findViewById(R.id.telmera1).performClick();
        Intent first = shadowOf(picker).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());
        // The extra "suara" holds the card's number as a string.
        assertEquals("1", first.getStringExtra("suara"));

        picker.findViewById(R.id.telmera3).performClick();
        // The first intent was already taken, so this call returns the one from the card 3 click,
        // with "3".
        assertEquals("3", shadowOf(picker).getNextStartedActivity().getStringExtra("suara"));
    }

    @Test
    public void backAsksBeforeLeavingAndNoStays() {
        picker.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The text is read from a view with id tv_message inside the dialog, not from the standard
        // message.
        TextView message = dialog.findViewById(R.id.tv_message);
        assertEquals(picker.getString(R.string.text_confirm_signout), message.getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(picker.isFinishing());
        // Null means the negative button started nothing.
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void yesOpensExitScreenThatLeavesTheApp() {
        picker.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent exit = shadowOf(picker).getNextStartedActivity();
        assertEquals(InterestialLogout.class.getName(), exit.getComponent().getClassName());

        InterestialLogout exitScreen = Robolectric.buildActivity(InterestialLogout.class, exit).setup().get();
        // The exit screen built from that intent is finishing right after setup, so it closes
        // itself as it starts.
        assertTrue(exitScreen.isFinishing());
    }
}
