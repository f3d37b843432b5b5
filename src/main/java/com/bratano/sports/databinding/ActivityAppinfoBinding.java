/*
 * Binds the activity_appinfo layout to typed fields: a ScrollView root and the info_text TextView,
 * both found once when the binding is built. inflate builds the view tree and passes it to bind,
 * which calls the private constructor.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class ActivityAppinfoBinding implements ViewBinding {
  @NonNull private final ScrollView rootView;
  @NonNull public final TextView infoText;

  private ActivityAppinfoBinding(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a ScrollView.
    this.rootView = (ScrollView) rootView;
    infoText = Views.find(rootView, R.id.info_text);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into LayoutParams; the
    // caller attaches the returned root to a container.
    return bind(inflater.inflate(R.layout.activity_appinfo, null, false));
  }

  @NonNull
  public static ActivityAppinfoBinding bind(@NonNull View rootView) {
    return new ActivityAppinfoBinding(rootView);
  }
}
