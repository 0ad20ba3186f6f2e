/*
 * Covers start-up navigation and ad wiring across screens: the splash timer's 3000 ms boundary,
 * the menu button, a banner in each screen's ad layout, and the rule that a failed interstitial
 * load builds a new ad only while a network is connected. Screens are read through the next
 * activity each one started, and ad fields through reflection.
 */
package com.mivora.wifihackerpassword.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mivora.wifihackerpassword.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartAndAdsTest {

    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when the activity started nothing; each call takes the intent it returns, so a
        // second call gives the next one or null.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashOpensMenuAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // 2900 ms and then 100 ms more: the menu must not have started at 2900 ms and must have
        // started by 3000 ms, which pins the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextScreen(splash));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MenuActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void menuButtonOpensNetworkList() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

        menu.findViewById(R.id.btn_wifi_hack).performClick();

        assertEquals(MainHackingActivity.class.getName(), nextScreen(menu));
    }

    @Test
    public void screensGetBanner() {
        for (Class<? extends Activity> screen : List.of(
                MenuActivity.class, MainHackingActivity.class, HackingPrankActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            ViewGroup adLayout = activity.findViewById(R.id.layout_adview);
            // Checks only that the banner is there; the AdView is GONE, so nothing is shown.
            assertTrue(adLayout.getChildAt(0) instanceof AdView);
        }
    }

    @Test
    public void failedLoadRebuildsInterstitialOnlyWithNetwork() {
        MainHackingActivity list = Robolectric.buildActivity(MainHackingActivity.class).setup().get();
        HackingPrankActivity prank = Robolectric.buildActivity(HackingPrankActivity.class).setup().get();
        InterstitialAd listAd = ReflectionHelpers.getField(list, "interstitialAd");
        InterstitialAd prankAd = ReflectionHelpers.getField(prank, "interstitialAd");
        assertTrue(listAd.isLoaded() && prankAd.isLoaded());

        // The listeners are new objects given the activity, so the rebuild acts on the activity's
        // interstitialAd field; the failure is called directly because InterstitialAd never
        // reports it.
        new MainAdListener(list).onAdFailedToLoad(2);
        new HackingAdListener(prank).onAdFailedToLoad(2);
        InterstitialAd listAd2 = ReflectionHelpers.getField(list, "interstitialAd");
        InterstitialAd prankAd2 = ReflectionHelpers.getField(prank, "interstitialAd");
        assertNotSame(listAd, listAd2);
        assertNotSame(prankAd, prankAd2);

        ConnectivityManager connectivity = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the listeners leave the field as it was.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new MainAdListener(list).onAdFailedToLoad(2);
        new HackingAdListener(prank).onAdFailedToLoad(2);
        assertSame(listAd2, ReflectionHelpers.getField(list, "interstitialAd"));
        assertSame(prankAd2, ReflectionHelpers.getField(prank, "interstitialAd"));
    }
}
