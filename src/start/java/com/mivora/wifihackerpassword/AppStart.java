/*
 * Drives one loop: build the activity an intent names, print its visible text tree, let the main
 * looper run ten virtual seconds, then take the next intent the app started; a screen that starts
 * nothing ends the walk.
 */
package com.mivora.wifihackerpassword;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start, with Robolectric as its host: opens the launcher activity that the manifest
 * names, runs the main looper, opens each activity that the app starts and prints each screen's
 * class and the texts it shows. Run it with `mvn test -Dtest=AppStart`; a plain `mvn test` leaves
 * it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent starts the chain; if none is declared this is null and
        // the loop never runs.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (next != null) {
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume and makes its window
            // visible, so the decor view holds the laid-out screen.
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            // Ten virtual seconds let delayed work such as the splash timer's 3000 ms fire before
            // asking what was started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            // Takes the oldest started intent not yet taken; null ends the walk.
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is hidden, so a hidden branch is pruned
        // whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        // Depth-first in child order, so texts print top-down as the layout nests them.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
