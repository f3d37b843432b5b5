/*
 * Binds wallet_dialog: a LinearLayout root with a dismiss text, a record button, a withdrawals
 * TextView, the current wallet text, a FamiliarRecyclerView list and a withdraw button. The
 * constructor resolves each through Views.find, and inflate hands a parentless tree to bind.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import com.bratano.sports.R;

public final class WalletDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView dialogDismiss;
  @NonNull public final TextView recordButton;
  /**
   * Typed TextView, so the view under withdrawals_layout must be a TextView or subclass, or the
   * assignment throws ClassCastException.
   */
  @NonNull public final TextView withdrawalsLayout;
  @NonNull public final TextView currentWallet;
  @NonNull public final FamiliarRecyclerView recyclerView;
  @NonNull public final TextView withdrawButton;

  private WalletDialogBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    dialogDismiss = Views.find(rootView, R.id.dialog_dismiss);
    recordButton = Views.find(rootView, R.id.record_button);
    withdrawalsLayout = Views.find(rootView, R.id.withdrawals_layout);
    currentWallet = Views.find(rootView, R.id.current_wallet);
    // FragmentMeBinding also uses recycler_view, but there it is found under that fragment's root;
    // here the search stays within this dialog's tree.
    recyclerView = Views.find(rootView, R.id.recycler_view);
    withdrawButton = Views.find(rootView, R.id.withdraw_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wallet_dialog, null, false));
  }

  @NonNull
  public static WalletDialogBinding bind(@NonNull View rootView) {
    return new WalletDialogBinding(rootView);
  }
}
