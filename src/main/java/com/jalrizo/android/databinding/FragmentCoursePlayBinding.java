/*
 * Holds typed references to the course player layout: the toolbar and back button, a progress bar,
 * the VideoEnabledWebView, and the two RelativeLayouts nonVideoLayout and videoLayout. inflate
 * creates the tree unattached, adds it to the parent only on request, and calls bind. bind finds
 * the six views in order and throws for the first id it cannot find.
 */
package com.jalrizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrizo.android.R;
import com.jalrizo.android.dashboard.VideoEnabledWebView;

public final class FragmentCoursePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final VideoEnabledWebView webView;

  /**
   * nonVideoLayout and videoLayout fit the types that VideoEnabledWebChromeClient's constructor
   * takes for its non-video view and its video ViewGroup.
   */
  private FragmentCoursePlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout nonVideoLayout, @NonNull ProgressBar progressbar,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout videoLayout,
      @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.nonVideoLayout = nonVideoLayout;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, which runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_course_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursePlayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps id set to the lookup in progress. For example, a layout without
    // progressbar passes back and nonVideoLayout, breaks with id equal to R.id.progressbar, and
    // the message names id/progressbar.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      // The assignment casts the found view, so the layout must declare VideoEnabledWebView at
      // this id. A plain WebView here throws ClassCastException.
      VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw.
      return new FragmentCoursePlayBinding((LinearLayout) rootView, back, nonVideoLayout,
          progressbar, toolbar, videoLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
