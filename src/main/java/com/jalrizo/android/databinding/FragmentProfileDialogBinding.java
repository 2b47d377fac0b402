/*
 * Holds typed references to the views of the fragment_profile_dialog layout: a LinearLayout root,
 * a Button and a TextView. Both inflate overloads create the layout and pass its root to bind.
 * bind looks up each child by id and either returns a complete binding or throws, naming the first
 * id it could not find. getRoot hands that same root to whoever displays it.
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

public final class FragmentProfileDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView tvmsg;

  private FragmentProfileDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView tvmsg) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.tvmsg = tvmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only afterwards, and only on request. With attachToParent
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_profile_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out to the single throw below, while id still holds
    // the id that failed. The method returns only when every lookup succeeds.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tvmsg;
      TextView tvmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvmsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException.
      return new FragmentProfileDialogBinding((LinearLayout) rootView, cancel, tvmsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
