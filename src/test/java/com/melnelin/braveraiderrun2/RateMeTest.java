/*
 * Drives RateMe through a real game over and seeds its own "RateMe" preferences before launch,
 * which sets how many launches it sees.
 */
package com.melnelin.braveraiderrun2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Random;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 16: at a game over the rate dialog shows from the third launch on, until rated. */
public class RateMeTest extends GameTestBase {
    @Test
    public void rateDialogOnTheThirdLaunchOpensTheStoreOnce() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("RateMe", 0);
        // RateMe's constructor adds one at launch, which makes the count 3, the launch count at
        // which the prompt is allowed.
        prefs.edit().putInt("launchcount", 2).commit();
        GameManager.m_Random = new Random(3);
        startRun();
        playToCrash();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The Rate button sets dontshowagain and starts an ACTION_VIEW intent for this package's
        // store page.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(0.1);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.melnelin.braveraiderrun2", store.getDataString());
        assertTrue(prefs.getBoolean("dontshowagain", false));

        tap(340, 160); // Play again
        tap(240, 500);
        advance(2.3);
        playToCrash();
        // The latest dialog is still the old one, so no new prompt was built at the second game
        // over.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noRateDialogOnTheFirstLaunch() {
        GameManager.m_Random = new Random(3);
        startRun();
        playToCrash();
        // With no stored count this launch makes the count 1, which is below the threshold.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
