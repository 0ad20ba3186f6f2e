/*
 * Stand-in for the support library's activity base class, which the code knows only by its
 * obfuscated name and which no served package holds. It hands on to the framework: a(Toolbar)
 * makes the toolbar the framework action bar.
 */
package android.support.v7.a;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class u extends Activity {

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
