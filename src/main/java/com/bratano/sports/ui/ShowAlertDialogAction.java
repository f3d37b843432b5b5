package com.bratano.sports.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galmera.clibrary.bi.NetEventType;
import com.galmera.clibrary.bi.NetTractEventObject;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes a message, records a start-page event, closes the splash dialog and shows the message in a
 * yes/cancel dialog.
 */
final class ShowAlertDialogAction extends Lambda implements Function1 {
    final SplashConfigTask configTask;

    ShowAlertDialogAction(SplashConfigTask configTask) {
        super(1);
        this.configTask = configTask;
    }

    @Override
    public Object invoke(Object message) {
        invoke((String) message);
        return Unit.INSTANCE;
    }

    public final void invoke(String message) {
        NetTractEventObject.INSTANCE.tractEventMap(NetEventType.START_PAGE.getValue(), MapsKt.mapOf(TuplesKt.to("start", "启动页")));
        SplashActivity.getDialog(this.configTask.coroutine.action.callback.holder.activity).dismiss();
        SplashActivity activity = this.configTask.coroutine.action.callback.holder.activity;
        String yesText = activity.getString(com.galmera.clibrary.R.string.text_yes);
        String cancelText = activity.getString(com.galmera.clibrary.R.string.text_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        // Back press cannot close it, and outside taps are blocked below, so only the buttons
        // dismiss it.
        builder.setCancelable(false);
        builder.setPositiveButton(yesText, new ConfirmDialogClickListener());
        builder.setNegativeButton(cancelText, CancelDialogClickListener.INSTANCE);
        // For an AppCompatActivity, nothing is shown once the activity is finishing, so no window
        // opens on a closing activity.
        if (activity instanceof AppCompatActivity) {
            if (!activity.isFinishing()) {
                builder.show().setCanceledOnTouchOutside(false);
            }
        } else if (((Object) activity instanceof Fragment) && !((Fragment) (Object) activity).isResumed()) {
            builder.show().setCanceledOnTouchOutside(false);
        }
    }
}
