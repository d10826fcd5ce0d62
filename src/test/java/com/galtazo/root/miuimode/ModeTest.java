/*
 * Robolectric tests that start the launcher activity Mode and follow its root check into Options.
 * The static helpers launch and openOptions are shared with NoRootTest and OptionsTest, so every
 * test there starts from the same path. openOptions only succeeds when stubs/su is reachable.
 */
package com.galtazo.root.miuimode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModeTest {

    /** Starts the manifest's launcher activity as a phone's launcher would. */
    static Mode launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galtazo.root.miuimode");
        // Fails early if the manifest's launcher entry stops pointing at Mode; a missing launch
        // intent would instead fail with a NullPointerException here.
        assertEquals(Mode.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so views can be looked up right away.
        return Robolectric.buildActivity(Mode.class, intent).setup().get();
    }

    /** Passes the root check through stubs/su and starts the Options that Mode asks for. */
    static Options openOptions() {
        Mode mode = launch();
        mode.findViewById(R.id.checkBtn).performClick();
        // Returns null if Mode started nothing, which would make the next line throw.
        Intent next = shadowOf(mode).getNextStartedActivity();
        assertEquals(Options.class.getName(), next.getComponent().getClassName());
        // Options is built from the exact intent Mode sent, so it receives whatever Mode put in
        // it.
        return Robolectric.buildActivity(Options.class, next).setup().get();
    }

    @Test
    public void launchShowsMarqueeTitleAndCheckButton() {
        Mode mode = launch();
        // A TextView's marquee scrolls only while it is selected.
        assertTrue(mode.findViewById(R.id.title).isSelected());
        assertEquals(View.VISIBLE, mode.findViewById(R.id.checkBtn).getVisibility());
    }

    @Test
    public void rootCheckOpensOptions() {
        assertTrue(openOptions().findViewById(R.id.secondtitle).isSelected());
    }
}
