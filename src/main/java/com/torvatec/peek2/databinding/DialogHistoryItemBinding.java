/*
 * Binds one row of the dialog_history_item layout, collecting a checkbox, a header LinearLayout
 * and six TextViews under a RelativeLayout root into final fields. inflate creates the row and
 * passes its root to bind, which looks the children up in order. bind throws a
 * NullPointerException naming the first id it cannot find. rlBg is not searched for at all: it is
 * the root itself, so rlBg and getRoot() refer to one object.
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

public final class DialogHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final LinearLayout llHead1;

  /**
   * Same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvGpsData;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWellSeId;

  @NonNull
  public final TextView tvname;

  private DialogHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull LinearLayout llHead1, @NonNull RelativeLayout rlBg, @NonNull TextView tvGpsData,
      @NonNull TextView tvOperator, @NonNull TextView tvRecordTime, @NonNull TextView tvTime,
      @NonNull TextView tvWellSeId, @NonNull TextView tvname) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.llHead1 = llHead1;
    this.rlBg = rlBg;
    this.tvGpsData = tvGpsData;
    this.tvOperator = tvOperator;
    this.tvRecordTime = tvRecordTime;
    this.tvTime = tvTime;
    this.tvWellSeId = tvWellSeId;
    this.tvname = tvname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent, when given, only supplies layout parameters.
    // A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If cb_check and tvname were both absent, the failure would name cb_check, since it is
      // checked first and later lookups never run.
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.llHead1;
      LinearLayout llHead1 = ViewBindings.findChildViewById(rootView, id);
      if (llHead1 == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a RelativeLayout therefore
      // throws ClassCastException here, even if later children such as tvGpsData are also missing.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.tvGpsData;
      TextView tvGpsData = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsData == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWellSeId;
      TextView tvWellSeId = ViewBindings.findChildViewById(rootView, id);
      if (tvWellSeId == null) {
        break missingId;
      }

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail once rlBg has been
      // assigned.
      return new DialogHistoryItemBinding((RelativeLayout) rootView, cbCheck, llHead1, rlBg,
          tvGpsData, tvOperator, tvRecordTime, tvTime, tvWellSeId, tvname);
    }
    // id names the lookup that failed, for example "com.torvatec.peek2:id/cb_check" when the checkbox
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
