/*
 * Click handler for the password dialog's copy button. It copies the password captured at
 * construction to the clipboard through ClipboardHelper, then dismisses the same dialog.
 */
package com.mivora.wifihackerpassword.app;

import android.app.Dialog;
import android.view.View;

import com.mivora.wifihackerpassword.util.ClipboardHelper;

class CopyPasswordListener implements android.view.View.OnClickListener {

    final HackingPrankActivity activity;
    final String password;
    final Dialog dialog;

    CopyPasswordListener(HackingPrankActivity a, String p, Dialog d)
    {
        activity = a;
        password = p;
        dialog = d;
    }

    @Override
    public void onClick(View v) {

        //copy text to clipboard
        ClipboardHelper.copyText(activity, password);
        dialog.dismiss();
    }
}
