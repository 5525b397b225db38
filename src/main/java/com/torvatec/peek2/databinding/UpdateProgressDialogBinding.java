/*
 * Gives typed access to the views of the update_progress_dialog layout: a RelativeLayout root with
 * a ProgressBar, three TextViews and the plain View fengexian. inflate produces the root and bind
 * finishes the job. bind finds the five children by ID and throws NullPointerException naming the
 * first one absent.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class UpdateProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View fengexian;

  @NonNull
  public final TextView proNum1;

  @NonNull
  public final TextView proNum2;

  /**
   * Assigned from a lookup that casts to android.widget.ProgressBar, so the view under
   * update_progressBar must be that class or a subclass.
   */
  @NonNull
  public final ProgressBar updateProgressBar;

  @NonNull
  public final TextView updatepTitle;

  private UpdateProgressDialogBinding(@NonNull RelativeLayout rootView, @NonNull View fengexian,
      @NonNull TextView proNum1, @NonNull TextView proNum2,
      @NonNull ProgressBar updateProgressBar, @NonNull TextView updatepTitle) {
    this.rootView = rootView;
    this.fengexian = fengexian;
    this.proNum1 = proNum1;
    this.proNum2 = proNum2;
    this.updateProgressBar = updateProgressBar;
    this.updatepTitle = updatepTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.update_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and the first null result breaks out with id naming that view.
    // For example, id is R.id.pro_num2 when only that view is absent.
    missingId: {
      id = R.id.fengexian;
      View fengexian = ViewBindings.findChildViewById(rootView, id);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.pro_num1;
      TextView proNum1 = ViewBindings.findChildViewById(rootView, id);
      if (proNum1 == null) {
        break missingId;
      }

      id = R.id.pro_num2;
      TextView proNum2 = ViewBindings.findChildViewById(rootView, id);
      if (proNum2 == null) {
        break missingId;
      }

      id = R.id.update_progressBar;
      ProgressBar updateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      id = R.id.updatep_title;
      TextView updatepTitle = ViewBindings.findChildViewById(rootView, id);
      if (updatepTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a RelativeLayout.
      return new UpdateProgressDialogBinding((RelativeLayout) rootView, fengexian, proNum1, proNum2,
          updateProgressBar, updatepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
