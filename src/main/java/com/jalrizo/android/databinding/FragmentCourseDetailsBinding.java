/*
 * Holds typed references to the course details layout's views under a LinearLayout root: the name;
 * the date, score, status and total-time texts; and the launch and exit buttons. inflate builds
 * the view tree unattached, optionally adds it to the parent, and passes it to bind. bind checks
 * all eight ids in order and fails on the first one that is absent.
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

public final class FragmentCourseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final Button exitCourse;

  @NonNull
  public final Button launchCourse;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView scoreValue;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView totalTimeValue;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentCourseDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView dateValue,
      @NonNull Button exitCourse, @NonNull Button launchCourse, @NonNull TextView name,
      @NonNull TextView scoreValue, @NonNull TextView statusValue, @NonNull TextView totalTime,
      @NonNull TextView totalTimeValue) {
    this.rootView = rootView;
    this.dateValue = dateValue;
    this.exitCourse = exitCourse;
    this.launchCourse = launchCourse;
    this.name = name;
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
  public static FragmentCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false). With no parent, the root gets no layout
    // params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_details, parent, false);
    // When attachToParent is true the caller must pass a parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so the labeled break leaves id naming the
    // absent view. Calling bind on a root that is not a ViewGroup finds nothing and fails on
    // dateValue.
    missingId: {
      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.exitCourse;
      Button exitCourse = ViewBindings.findChildViewById(rootView, id);
      if (exitCourse == null) {
        break missingId;
      }

      id = R.id.launchCourse;
      Button launchCourse = ViewBindings.findChildViewById(rootView, id);
      if (launchCourse == null) {
        break missingId;
      }

      id = R.id.name;
      // If two children carry this id, the view in the earliest child subtree is taken.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      return new FragmentCourseDetailsBinding((LinearLayout) rootView, dateValue, exitCourse,
          launchCourse, name, scoreValue, statusValue, totalTime, totalTimeValue);
    }
    // getResourceName gives the package:type/entry form, so a missing totalTime produces a message
    // ending in id/totalTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
