/*
 * Exercises the fake hacking screen: a timed run that hides the progress bar, grows and scrolls
 * the text, then shows the result, and a show-password button that alternates with the
 * interstitial ad and opens a dialog to copy or cancel. Each test starts from an activity that
 * open() builds and resumes; time moves only when idle() advances the main looper, and the
 * activity's interstitialAd field is read or swapped by reflection.
 */
package com.mivora.wifihackerpassword.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.mivora.wifihackerpassword.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HackingPrankActivityTest {

    private HackingPrankActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(HackingPrankActivity.class).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Dialog clickShowPassword() {
        activity.findViewById(R.id.btn_show_password).performClick();
        // ShadowDialog keeps the latest dialog shown; if the click showed none, this returns an
        // older one or null.
        return ShadowDialog.getLatestDialog();
    }

    private InterstitialAd interstitial() {
        // Read by name on every call because the activity puts a new ad in this field after one is
        // shown.
        return ReflectionHelpers.getField(activity, "interstitialAd");
    }

    @Test
    public void hackingAnimationEndsOnResult() {
        // Set before open() builds a second activity, so its frame callbacks run only as idle()
        // moves the clock.
        ShadowChoreographer.setPaused(true);
        open();
        View progress = activity.findViewById(R.id.progress_bar_hacking);
        TextView text = (TextView) activity.findViewById(R.id.txt_hacking_prank);
        ScrollView scroll = (ScrollView) activity.findViewById(R.id.scrollview);
        // Robolectric draws no frames, so a smooth scroll would never move.
        scroll.setSmoothScrollingEnabled(false);
        assertEquals(View.VISIBLE, progress.getVisibility());

        idle(4000);
        assertEquals(View.GONE, progress.getVisibility());

        idle(16000);
        // Midway the max lines lie strictly between 1 and 40 and the view has scrolled, so the
        // lines appear step by step.
        assertTrue(text.getMaxLines() > 1 && text.getMaxLines() < 40);
        assertTrue(scroll.getScrollY() > 0);

        idle(25000);
        // By 45 s the text holds all 40 lines and the result layout replaces the scroll view.
        assertEquals(40, text.getMaxLines());
        assertEquals(View.GONE, scroll.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_result_hacking).getVisibility());
    }

    @Test
    public void showPasswordOpensDialogWithPassword() {
        Dialog dialog = clickShowPassword();

        assertTrue(dialog.isShowing());
        // The test reads the package-visible password field directly; it holds 10 characters.
        assertEquals(10, activity.password.length());
        assertEquals("WiFi hacked! The password is: " + activity.password,
                ((TextView) dialog.findViewById(R.id.txt_dialog_message)).getText().toString());
    }

    @Test
    public void clicksAlternateThroughLoadedInterstitial() {
        // Trace: click 1 shows this loaded ad, whose onAdClosed leads to a new ad; click 2 leaves
        // that ad alone; click 3 shows it and replaces it again. Each click still ends with a
        // dialog, three in all.
        InterstitialAd first = interstitial();
        assertTrue(first.isLoaded());

        clickShowPassword();
        InterstitialAd second = interstitial();
        assertNotSame(first, second);

        clickShowPassword();
        assertSame(second, interstitial());

        clickShowPassword();
        assertNotSame(second, interstitial());
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withoutLoadedInterstitialEveryClickShowsDialog() {
        // This ad never had loadAd called, so isLoaded is false; the activity skips it on every
        // click, shows the dialog and never replaces it.
        InterstitialAd unloaded = new InterstitialAd(activity);
        ReflectionHelpers.setField(activity, "interstitialAd", unloaded);

        clickShowPassword();
        clickShowPassword();

        assertSame(unloaded, interstitial());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void copyPutsPasswordOnClipboardAndCloses() {
        Dialog dialog = clickShowPassword();
        dialog.findViewById(R.id.btn_copy_to_clipboard).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.password, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelOnlyCloses() {
        Dialog dialog = clickShowPassword();
        dialog.findViewById(R.id.btn_cancel).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A new clipboard has no clip, so null shows cancel copied nothing.
        assertNull(clipboard.getPrimaryClip());
        assertFalse(dialog.isShowing());
    }
}
