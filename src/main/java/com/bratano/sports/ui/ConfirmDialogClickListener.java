package com.bratano.sports.ui;

import android.content.DialogInterface;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The null check makes a call without a dialog do nothing.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
