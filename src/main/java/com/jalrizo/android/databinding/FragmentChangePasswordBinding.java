/*
 * Holds typed references to the views of the change-password layout, whose root is a LinearLayout.
 * inflate builds the layout without attaching it, adds it to the parent only when asked, and hands
 * the root to bind. bind looks up the seven required views by id in a fixed order. It either
 * builds the binding or throws, naming the first id it could not find.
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

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button changePassword;

  @NonNull
  public final EditText confirmPass;

  @NonNull
  public final EditText newPass;

  @NonNull
  public final EditText oldPass;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so every instance comes from bind and each field is known to be
   * non-null.
   */
  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button cancel, @NonNull Button changePassword, @NonNull EditText confirmPass,
      @NonNull EditText newPass, @NonNull EditText oldPass, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.cancel = cancel;
    this.changePassword = changePassword;
    this.confirmPass = confirmPass;
    this.newPass = newPass;
    this.oldPass = oldPass;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout params. Attaching is
    // done by addView, so a true attachToParent requires a parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the missing view. The
    // lookup searches only the root's children and their subtrees, never the root itself.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel;
      // For example, if the layout lacks cancel: back is found, id becomes R.id.cancel, the lookup
      // returns null, and the break leads to a message ending in id/cancel.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.changePassword;
      Button changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.confirmPass;
      EditText confirmPass = ViewBindings.findChildViewById(rootView, id);
      if (confirmPass == null) {
        break missingId;
      }

      id = R.id.newPass;
      EditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.oldPass;
      EditText oldPass = ViewBindings.findChildViewById(rootView, id);
      if (oldPass == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, back, cancel,
          changePassword, confirmPass, newPass, oldPass, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
