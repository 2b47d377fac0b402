/*
 * Holds typed references to the course-play video info layout under a LinearLayout root: the
 * score, status and total-time texts, and the ok and cancel buttons. inflate builds the tree
 * detached, adds it to the parent if asked, and calls bind. bind requires all six views and throws
 * for the first absent id.
 */
package com.jalrizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrizo.android.R;

public final class FragmentCoursePlayVideoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView scoreValue;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView totalTimeValue;

  /**
   * The constructor is private, so a binding exists only after bind has found every view.
   */
  private FragmentCoursePlayVideoInfoBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button ok, @NonNull TextView scoreValue, @NonNull TextView statusValue,
      @NonNull TextView totalTime, @NonNull TextView totalTimeValue) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.scoreValue = scoreValue;
    this.statusValue = statusValue;
    this.totalTime = totalTime;
    this.totalTimeValue = totalTimeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursePlayVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is detached and has no parent, so the root keeps no layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursePlayVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies the root's layout params here. addView attaches the root
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_play_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursePlayVideoInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: cancel, ok, scoreValue, statusValue, totalTime, totalTimeValue.
    // id is set before each, so the break reports the first missing view even when later ones are
    // missing too.
    missingId: {
      id = R.id.cancel;
      // Only the root's children and their subtrees are searched, so a root that itself carries
      // this id does not count.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.scoreValue;
      TextView scoreValue = ViewBindings.findChildViewById(rootView, id);
      if (scoreValue == null) {
        break missingId;
      }

      id = R.id.statusValue;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.totalTimeValue;
      TextView totalTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeValue == null) {
        break missingId;
      }

      return new FragmentCoursePlayVideoInfoBinding((LinearLayout) rootView, cancel, ok, scoreValue,
          statusValue, totalTime, totalTimeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the package:type/entry resource name. For example, when the ok button is
    // absent, the message ends in id/ok.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
