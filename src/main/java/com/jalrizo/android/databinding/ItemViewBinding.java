/*
 * Binds the item_view layout: a LinearLayout holding four TextViews named courseName, dateValue,
 * textView and view. bind looks each one up by id in that order and throws, naming the first id
 * that is missing. Both inflate overloads end in bind, so a binding is only ever handed out with
 * all four views present.
 */
package com.jalrizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrizo.android.R;

public final class ItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView textView;

  /**
   * Despite its name, this field is a TextView, not a plain View. bind finds it under the id view
   * and the constructor requires it to be non-null.
   */
  @NonNull
  public final TextView view;

  private ItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView courseName,
      @NonNull TextView dateValue, @NonNull TextView textView, @NonNull TextView view) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.dateValue = dateValue;
    this.textView = textView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams for the root's layout attributes without
    // receiving the view. Attachment happens only through addView when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded. The cast requires the layout's
      // root to be a LinearLayout.
      return new ItemViewBinding((LinearLayout) rootView, courseName, dateValue, textView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
