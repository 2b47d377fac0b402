/*
 * Holds typed references to the edit-profile layout under a LinearLayout root: the toolbar, back
 * button, first and last name fields, and the update and cancel buttons. inflate creates the tree
 * unattached, adds it to the parent on request, and passes it to bind. bind needs all six views
 * and throws, naming the first id it misses.
 */
package com.jalrizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrizo.android.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button update;

  /**
   * This is reached only through bind, once every lookup has returned a view.
   */
  private FragmentEditProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button cancel, @NonNull EditText firstName, @NonNull EditText lastName,
      @NonNull Toolbar toolbar, @NonNull Button update) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.firstName = firstName;
    this.lastName = lastName;
    this.toolbar = toolbar;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment, so the root gets no layout params from its
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // A true attachToParent calls addView on parent, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout with back and cancel but no firstName breaks with id equal to
    // R.id.firstName, and the message names id/firstName.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.firstName;
      // The found view is cast to EditText on assignment, so any other view type at this id throws
      // ClassCastException.
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root and throws otherwise.
      return new FragmentEditProfileBinding((LinearLayout) rootView, back, cancel, firstName,
          lastName, toolbar, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
