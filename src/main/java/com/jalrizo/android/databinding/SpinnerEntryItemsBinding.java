/*
 * Wraps the spinner_entry_items layout, whose root is itself a TextView, and exposes it as text1.
 * Inflation ends in bind, which does the only checks.
 */
package com.jalrizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrizo.android.R;

public final class SpinnerEntryItemsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same view object as rootView, exposed publicly under the name text1.
   */
  @NonNull
  public final TextView text1;

  private SpinnerEntryItemsBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerEntryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerEntryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_entry_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerEntryItemsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so text1 is the root cast rather than a child lookup. A root that
    // is not a TextView throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new SpinnerEntryItemsBinding((TextView) rootView, text1);
  }
}
