/*
 * Binds the fragment_fads_web layout, whose root view is itself a WebView. inflate builds the tree
 * with no parent and passes it to bind, and the constructor casts the root and looks up web_view
 * beneath it.
 */
package com.bratano.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bratano.sports.R;

public final class FragmentFadsWebBinding implements ViewBinding {
  @NonNull private final WebView rootView;
  @NonNull public final WebView webView;

  private FragmentFadsWebBinding(@NonNull View rootView) {
    this.rootView = (WebView) rootView;
    // findViewById also checks the root's own ID, so web_view may be the very same WebView as
    // rootView when the root carries that ID.
    webView = Views.find(rootView, R.id.web_view);
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFadsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_fads_web, null, false));
  }

  @NonNull
  public static FragmentFadsWebBinding bind(@NonNull View rootView) {
    return new FragmentFadsWebBinding(rootView);
  }
}
