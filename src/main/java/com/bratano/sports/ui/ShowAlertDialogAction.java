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
    final SplashConfigTask outer;

    ShowAlertDialogAction(SplashConfigTask $outer) {
        super(1);
        this.outer = $outer;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        NetTractEventObject.INSTANCE.tractEventMap(NetEventType.START_PAGE.getValue(), MapsKt.mapOf(TuplesKt.to("start", "启动页")));
        SplashActivity.getDialog(this.outer.coroutine.action.outer.holder.this$0).dismiss();
        SplashActivity activity = this.outer.coroutine.action.outer.holder.this$0;
        String string = activity.getString(com.galmera.clibrary.R.string.text_yes);
        String string2 = activity.getString(com.galmera.clibrary.R.string.text_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(it);
        // Back press cannot close it, and outside taps are blocked below, so only the buttons
        // dismiss it.
        builder.setCancelable(false);
        builder.setPositiveButton(string, new ConfirmDialogClickListener());
        builder.setNegativeButton(string2, CancelDialogClickListener.INSTANCE);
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
