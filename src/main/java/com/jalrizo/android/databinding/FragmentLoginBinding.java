/*
 * Holds typed references to the login layout's ten views under a FrameLayout root: the email and
 * password fields, a save-login checkbox, the sign-in and send buttons, the forgot-password text,
 * the forgotEmail field, a back image, and the LinearLayouts signInLayout and forgotLayout.
 * inflate creates the tree detached, adds it to the parent when asked, and passes it to bind. bind
 * looks the views up in a fixed order and throws, naming the first id it cannot find.
 */
package com.jalrizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrizo.android.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText forgotEmail;

  @NonNull
  public final LinearLayout forgotLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText password;

  @NonNull
  public final CheckBox saveLoginCheckBox;

  @NonNull
  public final Button signIn;

  @NonNull
  public final LinearLayout signInLayout;

  /**
   * The constructor is private. bind is the only caller, after all ten lookups succeed.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView btnForgotPassword,
      @NonNull Button btnSend, @NonNull EditText email, @NonNull EditText forgotEmail,
      @NonNull LinearLayout forgotLayout, @NonNull ImageView ivBack, @NonNull EditText password,
      @NonNull CheckBox saveLoginCheckBox, @NonNull Button signIn,
      @NonNull LinearLayout signInLayout) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnSend = btnSend;
    this.email = email;
    this.forgotEmail = forgotEmail;
    this.forgotLayout = forgotLayout;
    this.ivBack = ivBack;
    this.password = password;
    this.saveLoginCheckBox = saveLoginCheckBox;
    this.signIn = signIn;
    this.signInLayout = signInLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the FrameLayout root gets no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached. Attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the failing id. When several
    // views are missing, only the first in this order is reported. For example, a layout without
    // forgotEmail passes btnForgotPassword, btnSend and email, then fails with a message ending in
    // id/forgotEmail.
    missingId: {
      id = R.id.btnForgotPassword;
      // btnForgotPassword is typed as a TextView, so a Button at this id would also pass, since
      // Button extends TextView.
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgotEmail;
      EditText forgotEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotEmail == null) {
        break missingId;
      }

      id = R.id.forgotLayout;
      LinearLayout forgotLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The view at this id must be a CheckBox or a subclass of it, or the assignment throws
      // ClassCastException.
      id = R.id.saveLoginCheckBox;
      CheckBox saveLoginCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveLoginCheckBox == null) {
        break missingId;
      }

      id = R.id.signIn;
      Button signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.signInLayout;
      LinearLayout signInLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInLayout == null) {
        break missingId;
      }

      // Here the root must be a FrameLayout, unlike the LinearLayout roots of the other bindings.
      return new FragmentLoginBinding((FrameLayout) rootView, btnForgotPassword, btnSend, email,
          forgotEmail, forgotLayout, ivBack, password, saveLoginCheckBox, signIn, signInLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
