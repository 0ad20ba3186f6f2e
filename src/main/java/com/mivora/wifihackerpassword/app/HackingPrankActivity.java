/*
 * Drives the prank screen. onCreate shows a progress bar, loads a banner and an interstitial ad,
 * and generates a random password. It then starts a 40-second animation that grows the text view's
 * maxLines to 40, while ScrollDownTimer keeps scrolling to the bottom. ProgressHideTimer hides the
 * bar after four seconds, and ResultAnimationListener swaps the scroll view for the result layout
 * when the animation ends. The show-password button either shows the interstitial or a dialog with
 * the password. Several fields are package-visible because those timers and listeners read them.
 */
package com.mivora.wifihackerpassword.app;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mivora.wifihackerpassword.R;
import com.mivora.wifihackerpassword.util.AdsHelper;

import java.util.Random;

public class HackingPrankActivity extends AppCompatActivity implements android.view.View.OnClickListener {

    LinearLayout resultLayout;
    private Button showPasswordButton;
    private TextView hackingText;
    private Toolbar toolbar;
    ScrollView scrollView;
    private int clickCount = 0;

    private InterstitialAd interstitialAd;

    String password;
    ProgressBar progressBar;

    private void generatePassword()
    {

        // 70 characters: 26 lowercase, 26 uppercase, 10 digits and 8 symbols. Each draw picks one
        // uniformly by index.
        char[] chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890#@/\\()-_".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        // onClick and HackingAdListener.onAdClosed read this field. onCreate fills it before the
        // button can be tapped.
        password = sb.toString();

        Log.d("HackingPrankActivity", "generated password : " + password);
    }


    /**
     * Each call builds a new interstitialAd and replaces the field. HackingAdListener calls this
     * again after onAdClosed() and on some errors.
     */
    final void loadAds()
    {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId( AdsHelper.decode("@&<&xx<xw(<48872f#09+910#19V090#212f7#") );
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd( adRequest );
        interstitialAd.setAdListener(new HackingAdListener(this));
    }

    public void showPasswordDialog(String password) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_wifi_password_layout);
        TextView dialogMessage = (TextView)dialog.findViewById(R.id.txt_dialog_message);
        // String.format fills the resource's placeholder with the password passed in, not with the
        // field.
        dialogMessage.setText(String.format(getString(R.string.dialog_message_wifi_hacked), password));
        Button copyButton = (Button)dialog.findViewById(R.id.btn_copy_to_clipboard);
        Button cancelButton = (Button)dialog.findViewById(R.id.btn_cancel);

        // Both listeners receive the dialog so that either button can close it.
        copyButton.setOnClickListener(new CopyPasswordListener(this, password, dialog));
        cancelButton.setOnClickListener(new DismissDialogListener(this, dialog));

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {

            case R.id.btn_show_password:

                // While interstitialAd.isLoaded() holds, clicks alternate: an even clickCount goes to
                // interstitialAd.show() and an odd one shows the dialog. HackingAdListener.onAdClosed()
                // also shows the dialog.
                // Otherwise every click shows it.
                if(interstitialAd != null && interstitialAd.isLoaded()) {

                    if((clickCount % 2) == 0)
                    {
                        interstitialAd.show();
                    }
                    else
                    {
                        showPasswordDialog( password );
                    }
                }
                else
                {
                    showPasswordDialog( password );
                }

                // Counted on every tap, including taps made while no ad was loaded, so the parity
                // depends on all earlier taps. For example, after three taps with no ad, the next
                // tap on a loaded ad has clickCount 3 and shows the dialog.
                clickCount++;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hacking_prank);

        resultLayout = (LinearLayout)findViewById(R.id.layout_result_hacking);
        showPasswordButton = (Button)findViewById(R.id.btn_show_password);
        showPasswordButton.setOnClickListener(this);

        scrollView = (ScrollView) findViewById(R.id.scrollview);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar_hacking);
        // Shown and raised above the other views until ProgressHideTimer's onFinish sets it to
        // GONE.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.bringToFront();

        //load ad
        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.layout_adview);
        AdsHelper.loadBanner(this, adLayout);
        loadAds();

        //generate the random password
        generatePassword();

        //progressHider
        new ProgressHideTimer(this, 4000, 1000).start();

        toolbar = (Toolbar) findViewById(R.id.app_bar);
        try {
            // Any Throwable from setSupportActionBar is printed and swallowed, so the screen still
            // builds.
            setSupportActionBar(toolbar);
        }
        catch(Throwable th) {
            th.printStackTrace();
        }

        // Get the text view
        hackingText = (TextView) findViewById(R.id.txt_hacking_prank);

        // Initialize the animation. When this animation is finished, the app
        // will show the result layout.
        ObjectAnimator hackingAnimator = ObjectAnimator.ofInt(hackingText, "maxLines", 40);
        // With one target value, ofInt starts from the text view's current maxLines, so the
        // visible text grows toward 40 lines over 40000 ms.
        hackingAnimator.setDuration(40000);
        hackingAnimator.addListener(new ResultAnimationListener(this) );

        // Start the animation
        hackingAnimator.start();

        // Same 40000 ms span as the animation; every 1000 ms tick scrolls to the bottom so the
        // newest revealed lines stay in view.
        new ScrollDownTimer(this, 40000, 1000).start();
    }
}
