/*
 * Binds the dialog_report_data layout under a RelativeLayout root. It holds an ImageView, a
 * RecyclerView, an inner RelativeLayout, and three TextViews for cancel, confirm and title. Both
 * inflate overloads end in bind, which checks the six ids in field order. bind builds the binding
 * only when each id resolves, and otherwise throws a NullPointerException naming the first missing
 * one.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class DialogReportDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img2BtnCancelDialog;

  /**
   * bind only locates this RecyclerView. No adapter or layout manager is set here, so it lists
   * nothing until a caller provides them.
   */
  @NonNull
  public final RecyclerView recyReportData;

  @NonNull
  public final RelativeLayout rlContainBtn;

  @NonNull
  public final TextView tvCancelReportData;

  @NonNull
  public final TextView tvSureReportData;

  @NonNull
  public final TextView tvTitleReport;

  private DialogReportDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img2BtnCancelDialog, @NonNull RecyclerView recyReportData,
      @NonNull RelativeLayout rlContainBtn, @NonNull TextView tvCancelReportData,
      @NonNull TextView tvSureReportData, @NonNull TextView tvTitleReport) {
    this.rootView = rootView;
    this.img2BtnCancelDialog = img2BtnCancelDialog;
    this.recyReportData = recyReportData;
    this.rlContainBtn = rlContainBtn;
    this.tvCancelReportData = tvCancelReportData;
    this.tvSureReportData = tvSureReportData;
    this.tvTitleReport = tvTitleReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_report_data, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing child throws only after the root was added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogReportDataBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    // Each break leaves with id naming the failed lookup and skips the constructor. Example: if
    // rl_containBtn is missing, the first two lookups succeed and the exception names
    // rl_containBtn.
    missingId: {
      id = R.id.img2Btn_cancelDialog;
      ImageView img2BtnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (img2BtnCancelDialog == null) {
        break missingId;
      }

      id = R.id.recy_reportData;
      RecyclerView recyReportData = ViewBindings.findChildViewById(rootView, id);
      if (recyReportData == null) {
        break missingId;
      }

      id = R.id.rl_containBtn;
      RelativeLayout rlContainBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlContainBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancelReportData;
      TextView tvCancelReportData = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelReportData == null) {
        break missingId;
      }

      id = R.id.tv_sureReportData;
      TextView tvSureReportData = ViewBindings.findChildViewById(rootView, id);
      if (tvSureReportData == null) {
        break missingId;
      }

      id = R.id.tv_titleReport;
      TextView tvTitleReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all six
      // views were found.
      return new DialogReportDataBinding((RelativeLayout) rootView, img2BtnCancelDialog,
          recyReportData, rlContainBtn, tvCancelReportData, tvSureReportData, tvTitleReport);
    }
    // Converts the int id into its package:type/entry resource name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
