/*
 * Binds the dialog_rename_rule layout under a RelativeLayout root. It holds eight CheckBoxes, the
 * rgRenameRule LinearLayout, and four TextViews: cancel, confirm, tvFileroll and the title. The
 * inflate overloads build the tree and delegate to bind, which checks all thirteen ids in field
 * order. bind returns a binding only when every id resolves, and otherwise throws a
 * NullPointerException naming the first missing id. The class only exposes references and reads or
 * changes no checked state.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class DialogRenameRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each rb field is typed CheckBox, so the view under its id must be a CheckBox or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox rbTaskDiameter;

  @NonNull
  public final CheckBox rbTaskDirection;

  @NonNull
  public final CheckBox rbTaskId;

  @NonNull
  public final CheckBox rbTaskMat;

  @NonNull
  public final CheckBox rbTaskName;

  @NonNull
  public final CheckBox rbTaskPlace;

  @NonNull
  public final CheckBox rbTaskSort;

  @NonNull
  public final CheckBox rbWellId;

  /**
   * Typed LinearLayout, not a RadioGroup. Nothing here makes the eight CheckBoxes exclusive, so
   * each one keeps its own checked state.
   */
  @NonNull
  public final LinearLayout rgRenameRule;

  @NonNull
  public final TextView tv2BtnCancelRule;

  @NonNull
  public final TextView tv2BtnSureRule;

  @NonNull
  public final TextView tvFileroll;

  @NonNull
  public final TextView tvRemindTitle;

  /**
   * Private, so the only path to an instance is bind, after all thirteen views were found.
   */
  private DialogRenameRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox rbTaskDiameter, @NonNull CheckBox rbTaskDirection,
      @NonNull CheckBox rbTaskId, @NonNull CheckBox rbTaskMat, @NonNull CheckBox rbTaskName,
      @NonNull CheckBox rbTaskPlace, @NonNull CheckBox rbTaskSort, @NonNull CheckBox rbWellId,
      @NonNull LinearLayout rgRenameRule, @NonNull TextView tv2BtnCancelRule,
      @NonNull TextView tv2BtnSureRule, @NonNull TextView tvFileroll,
      @NonNull TextView tvRemindTitle) {
    this.rootView = rootView;
    this.rbTaskDiameter = rbTaskDiameter;
    this.rbTaskDirection = rbTaskDirection;
    this.rbTaskId = rbTaskId;
    this.rbTaskMat = rbTaskMat;
    this.rbTaskName = rbTaskName;
    this.rbTaskPlace = rbTaskPlace;
    this.rbTaskSort = rbTaskSort;
    this.rbWellId = rbWellId;
    this.rgRenameRule = rgRenameRule;
    this.tv2BtnCancelRule = tv2BtnCancelRule;
    this.tv2BtnSureRule = tv2BtnSureRule;
    this.tvFileroll = tvFileroll;
    this.tvRemindTitle = tvRemindTitle;
  }

  /**
   * Returns the RelativeLayout that bind cast, so callers get the root without a further cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static DialogRenameRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can build matching layout params;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_rename_rule, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogRenameRuleBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    // The return at the block's end is its only normal exit. Each break jumps past it to the
    // throw, carrying the id of the failed lookup.
    missingId: {
      id = R.id.rb_taskDiameter;
      CheckBox rbTaskDiameter = ViewBindings.findChildViewById(rootView, id);
      if (rbTaskDiameter == null) {
        break missingId;
      }

      id = R.id.rb_taskDirection;
      CheckBox rbTaskDirection = ViewBindings.findChildViewById(rootView, id);
      if (rbTaskDirection == null) {
        break missingId;
      }

      id = R.id.rb_taskId;
      CheckBox rbTaskId = ViewBindings.findChildViewById(rootView, id);
      if (rbTaskId == null) {
        break missingId;
      }

      // Example: if rb_taskMat is missing, the rb_taskDiameter, rb_taskDirection and rb_taskId
      // lookups succeed. id equals R.id.rb_taskMat at the break, the nine later lookups are
      // skipped, and the message names rb_taskMat.
      id = R.id.rb_taskMat;
      CheckBox rbTaskMat = ViewBindings.findChildViewById(rootView, id);
      if (rbTaskMat == null) {
        break missingId;
      }

      id = R.id.rb_taskName;
      CheckBox rbTaskName = ViewBindings.findChildViewById(rootView, id);
      if (rbTaskName == null) {
        break missingId;
      }

      id = R.id.rb_taskPlace;
      CheckBox rbTaskPlace = ViewBindings.findChildViewById(rootView, id);
      if (rbTaskPlace == null) {
        break missingId;
      }

      id = R.id.rb_taskSort;
      CheckBox rbTaskSort = ViewBindings.findChildViewById(rootView, id);
      if (rbTaskSort == null) {
        break missingId;
      }

      id = R.id.rb_wellId;
      CheckBox rbWellId = ViewBindings.findChildViewById(rootView, id);
      if (rbWellId == null) {
        break missingId;
      }

      id = R.id.rg_renameRule;
      LinearLayout rgRenameRule = ViewBindings.findChildViewById(rootView, id);
      if (rgRenameRule == null) {
        break missingId;
      }

      // The two buttons are plain TextViews; bind only checks that they exist and attaches no
      // click handling.
      id = R.id.tv2Btn_cancelRule;
      TextView tv2BtnCancelRule = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnCancelRule == null) {
        break missingId;
      }

      id = R.id.tv2Btn_sureRule;
      TextView tv2BtnSureRule = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSureRule == null) {
        break missingId;
      }

      id = R.id.tv_fileroll;
      TextView tvFileroll = ViewBindings.findChildViewById(rootView, id);
      if (tvFileroll == null) {
        break missingId;
      }

      id = R.id.tv_remindTitle;
      TextView tvRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTitle == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException after all
      // thirteen lookups passed.
      return new DialogRenameRuleBinding((RelativeLayout) rootView, rbTaskDiameter, rbTaskDirection,
          rbTaskId, rbTaskMat, rbTaskName, rbTaskPlace, rbTaskSort, rbWellId, rgRenameRule,
          tv2BtnCancelRule, tv2BtnSureRule, tvFileroll, tvRemindTitle);
    }
    // getResourceName gives a readable package:type/entry name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
