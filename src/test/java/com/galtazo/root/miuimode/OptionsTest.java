/*
 * Drives the Options screen, reached through ModeTest.openOptions, by checking each mode's radio
 * button and pressing on or off. stubs/su appends each line it receives to the file named by
 * SU_LOG. press clears that file and the toasts, clicks, and reads back what arrived. check
 * repeats this for every radio and compares each result with the expected line and toast at the
 * same index.
 */
package com.galtazo.root.miuimode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    /**
     * The order fixes which entry of the lines and toasts arrays belongs to each button.
     */
    static final int[] RADIOS = {R.id.r1, R.id.r2, R.id.r3, R.id.r4, R.id.r5, R.id.r6};
    /**
     * JUnit builds a new instance per test method, so each test gets its own freshly launched
     * Options.
     */
    final Options options = ModeTest.openOptions();
    /**
     * SU_LOG must be set in the environment and name the same file stubs/su writes to.
     */
    final Path log = Paths.get(System.getenv("SU_LOG"));

    /** Presses the button and returns the lines stubs/su got; a null line or toast means none.
     *  A line that never reaches su hangs the action: the tests that send lines have a timeout. */
    private List<String> press(int button, String toast) throws Exception {
        // Removing the file first means it holds only this press's lines, and a missing file means
        // su received nothing.
        Files.deleteIfExists(log);
        // Without the reset, a toast from an earlier press would be read as this one's.
        ShadowToast.reset();
        options.findViewById(button).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        return Files.exists(log) ? Files.readAllLines(log) : Collections.emptyList();
    }

    private void check(String[] lines, String[] toasts, int button) throws Exception {
        // Index i pairs RADIOS[i] with lines[i] and toasts[i]. For example, i = 2 checks r3, and
        // pressing on then expects "reboot edl" with no toast.
        for (int i = 0; i < RADIOS.length; i++) {
            options.findViewById(RADIOS[i]).performClick();
            List<String> sent = press(button, toasts[i]);
            assertEquals(lines[i] == null ? Collections.emptyList() : List.of(lines[i]), sent);
        }
    }

    @Test(timeout = 60000)
    public void onSendsTheCheckedModesLine() throws Exception {
        // The strings must match exactly, including the double spaces inside the setprop line.
        check(new String[] {"svc usb setFunction mtp", "setprop  sys.usb.config diag,adb", "reboot edl",
                        "reboot recovery", "svc usb setFunction adb", "reboot -p"},
                new String[] {"Media Transfer Protocol  Mode On.....", "HS-USB  Android DIAG  Mode  On.....", null,
                        null, "Android ADB  Mode  On.....", null},
                R.id.onBtn);
    }

    @Test(timeout = 60000)
    public void offRevertsOnlyTheUsbModes() throws Exception {
        // Only r1, r2 and r5 send a line on off; r3, r4 and r6 expect neither a line nor a toast.
        check(new String[] {"svc usb setFunction", "setprop  sys.usb.config  mtp,adb", null, null,
                        "svc usb setFunction", null},
                new String[] {"Media Transfer Protocol  Mode  Off ....", "HS-USB  Android DIAG  Mode  Off ....", null,
                        null, "Android ADB  Mode  OFF.....", null},
                R.id.offBtn);
    }

    @Test
    public void nothingCheckedSendsNothing() throws Exception {
        // In a fresh instance no radio has been clicked yet.
        assertTrue(press(R.id.onBtn, null).isEmpty());
        assertTrue(press(R.id.offBtn, null).isEmpty());
    }

    @Test
    public void aboutOpensTheAboutDialog() {
        Menu menu = new RoboMenu(options);
        // Inflates the menu into the RoboMenu, so findItem can locate the about entry.
        options.onCreateOptionsMenu(menu);
        assertTrue(options.onOptionsItemSelected(menu.findItem(R.id.about)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("About", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString().trim());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith("easily to use Rooted MIUI"));
        ImageView icon = dialog.findViewById(android.R.id.icon);
        // getCreatedFromResId tells which drawable resource the icon was loaded from.
        assertEquals(R.drawable.warning, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
