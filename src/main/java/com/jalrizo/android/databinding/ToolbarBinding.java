/*
 * Wraps the toolbar layout: a LinearLayout root holding a ConstraintLayout and three ImageViews,
 * each exposed as a public final field. inflate builds the view tree and hands it to bind. bind
 * finds every child by id and only then constructs the binding, so a returned binding never holds
 * a null child.
 */
package com.jalrizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrizo.android.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView drawerIcin;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView logo;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraint,
      @NonNull ImageView drawerIcin, @NonNull ImageView imageView2, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.drawerIcin = drawerIcin;
    this.imageView2 = imageView2;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding by hand keeps the parent's layout params while deferring
    // attachment. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource id.
    int id;
    // Any lookup that returns null breaks out of this labeled block with id still holding that
    // child's resource id. That skips the constructor and falls through to the error below.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.drawer_icin;
      ImageView drawerIcin = ViewBindings.findChildViewById(rootView, id);
      if (drawerIcin == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new ToolbarBinding((LinearLayout) rootView, constraint, drawerIcin, imageView2, logo);
    }
    // Turns the numeric id into its resource name, of the form package:id/drawer_icin for that
    // child, so the exception message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
