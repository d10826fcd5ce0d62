/*
 * Covers the failed root check. Without su, pressing check must show the error toast and start
 * nothing.
 */
package com.galtazo.root.miuimode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Runs in its own surefire execution, whose PATH holds no su. */
@RunWith(RobolectricTestRunner.class)
public class NoRootTest {

    @Test
    public void rootCheckWithoutSuShowsErrorAndStaysOnMode() {
        Mode mode = ModeTest.launch();
        mode.findViewById(R.id.checkBtn).performClick();
        assertEquals("Have no Root ! E R R O R......", ShadowToast.getTextOfLatestToast());
        // A null next activity means Mode never moved on to Options.
        assertNull(shadowOf(mode).getNextStartedActivity());
    }
}
