/*
 * Click handler that only dismisses the dialog it was built with; the password dialog's cancel
 * button uses it.
 */
package com.mivora.wifihackerpassword.app;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements android.view.View.OnClickListener {

    final HackingPrankActivity activity;
    final Dialog dialog;

    DismissDialogListener(HackingPrankActivity a, Dialog d)
    {
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
