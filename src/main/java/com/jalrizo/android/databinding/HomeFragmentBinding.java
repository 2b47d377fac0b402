/*
 * Exposes the home_fragment layout's child views as final fields, so screen code reaches them
 * without its own id lookups. Among them are a RecyclerView, an EditText, a Spinner, a ProgressBar
 * and a nested ToolbarBinding. Either inflate overload creates the layout and passes the root to
 * bind. bind resolves every id in declaration order, stops at the first one absent and throws
 * naming it, so a binding it returns never holds a missing view. The toolbar is found as a plain
 * View and then bound in turn by ToolbarBinding.bind.
 */
package com.jalrizo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrizo.android.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final ImageView ivgreyleft;

  @NonNull
  public final ImageView ivgreyright;

  @NonNull
  public final ImageView ivleft;

  @NonNull
  public final ImageView ivright;

  @NonNull
  public final LinearLayout llDropdown;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final EditText search;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView status;

  /**
   * This field is a nested binding rather than a view. It is built from the child view whose id is
   * toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView dropdown, @NonNull ImageView ivgreyleft, @NonNull ImageView ivgreyright,
      @NonNull ImageView ivleft, @NonNull ImageView ivright, @NonNull LinearLayout llDropdown,
      @NonNull TextView name, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCourses,
      @NonNull EditText search, @NonNull Spinner spinner, @NonNull TextView status,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.date = date;
    this.dropdown = dropdown;
    this.ivgreyleft = ivgreyleft;
    this.ivgreyright = ivgreyright;
    this.ivleft = ivleft;
    this.ivright = ivright;
    this.llDropdown = llDropdown;
    this.name = name;
    this.progressBar = progressBar;
    this.rvCourses = rvCourses;
    this.search = search;
    this.spinner = spinner;
    this.status = status;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container. This form suits a
    // caller that places the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached here. inflate(…, true) would return the parent instead
    // of the new view, while bind must receive the inflated root itself. Attaching is therefore a
    // separate addView, done only when asked.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a null result followed by break leaves id naming
    // that view. For example, if status is missing, the lookups for date through spinner have
    // passed, and the exception names the status id.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.ivgreyleft;
      ImageView ivgreyleft = ViewBindings.findChildViewById(rootView, id);
      if (ivgreyleft == null) {
        break missingId;
      }

      id = R.id.ivgreyright;
      ImageView ivgreyright = ViewBindings.findChildViewById(rootView, id);
      if (ivgreyright == null) {
        break missingId;
      }

      id = R.id.ivleft;
      ImageView ivleft = ViewBindings.findChildViewById(rootView, id);
      if (ivleft == null) {
        break missingId;
      }

      id = R.id.ivright;
      ImageView ivright = ViewBindings.findChildViewById(rootView, id);
      if (ivright == null) {
        break missingId;
      }

      id = R.id.llDropdown;
      LinearLayout llDropdown = ViewBindings.findChildViewById(rootView, id);
      if (llDropdown == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs only once the toolbar view has been found. A missing toolbar view
      // is therefore reported above by its own id, and the nested binding, not the raw view, is
      // what gets stored.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new HomeFragmentBinding((LinearLayout) rootView, date, dropdown, ivgreyleft,
          ivgreyright, ivleft, ivright, llDropdown, name, progressBar, rvCourses, search, spinner,
          status, binding_toolbar);
    }
    // This line is reached only through a break, never after a successful return. getResourceName
    // turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
