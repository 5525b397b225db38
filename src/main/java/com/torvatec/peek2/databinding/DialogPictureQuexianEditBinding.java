/*
 * Holds typed references to the 17 child views of the dialog_picture_quexian_edit layout plus its
 * RelativeLayout root, so callers use fields instead of repeated ID lookups. Both inflate methods
 * turn the layout into views and pass the root to bind. bind finds each child by ID and is the
 * only path to an instance. No state is kept beyond these view references, and getRoot returns the
 * root.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.MySpinner;

/**
 * Every public field is non-null once an instance exists, because bind throws before construction
 * if any child is missing.
 */
public final class DialogPictureQuexianEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText captureQuexianClockEdt;

  @NonNull
  public final TextView captureQuexianClockTv;

  /**
   * Typed as a TextView although its name ends in Edt like the EditText fields, so callers get
   * only TextView methods from it.
   */
  @NonNull
  public final TextView captureQuexianDetailEdt;

  @NonNull
  public final TextView captureQuexianDetailTv;

  @NonNull
  public final EditText captureQuexianDistanceEdt;

  @NonNull
  public final MySpinner captureQuexianGradeSp;

  @NonNull
  public final TextView captureQuexianGradeTv;

  @NonNull
  public final EditText captureQuexianLengthEdt;

  @NonNull
  public final TextView captureQuexianLengthTv;

  @NonNull
  public final MySpinner captureQuexianNameSp;

  @NonNull
  public final TextView captureQuexianNameTv;

  @NonNull
  public final MySpinner captureQuexianStyleSp;

  @NonNull
  public final TextView quexianCancel;

  @NonNull
  public final TextView quexianSure;

  @NonNull
  public final TextView tvCaptureQuexianDistanceEdt;

  @NonNull
  public final TextView tvCaptureQuexianStyleSp;

  @NonNull
  public final TextView tvQuexianEditClockShow;

  /**
   * Private, so every instance comes from bind, after each argument was checked for null; it only
   * stores the references.
   */
  private DialogPictureQuexianEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText captureQuexianClockEdt, @NonNull TextView captureQuexianClockTv,
      @NonNull TextView captureQuexianDetailEdt, @NonNull TextView captureQuexianDetailTv,
      @NonNull EditText captureQuexianDistanceEdt, @NonNull MySpinner captureQuexianGradeSp,
      @NonNull TextView captureQuexianGradeTv, @NonNull EditText captureQuexianLengthEdt,
      @NonNull TextView captureQuexianLengthTv, @NonNull MySpinner captureQuexianNameSp,
      @NonNull TextView captureQuexianNameTv, @NonNull MySpinner captureQuexianStyleSp,
      @NonNull TextView quexianCancel, @NonNull TextView quexianSure,
      @NonNull TextView tvCaptureQuexianDistanceEdt, @NonNull TextView tvCaptureQuexianStyleSp,
      @NonNull TextView tvQuexianEditClockShow) {
    this.rootView = rootView;
    this.captureQuexianClockEdt = captureQuexianClockEdt;
    this.captureQuexianClockTv = captureQuexianClockTv;
    this.captureQuexianDetailEdt = captureQuexianDetailEdt;
    this.captureQuexianDetailTv = captureQuexianDetailTv;
    this.captureQuexianDistanceEdt = captureQuexianDistanceEdt;
    this.captureQuexianGradeSp = captureQuexianGradeSp;
    this.captureQuexianGradeTv = captureQuexianGradeTv;
    this.captureQuexianLengthEdt = captureQuexianLengthEdt;
    this.captureQuexianLengthTv = captureQuexianLengthTv;
    this.captureQuexianNameSp = captureQuexianNameSp;
    this.captureQuexianNameTv = captureQuexianNameTv;
    this.captureQuexianStyleSp = captureQuexianStyleSp;
    this.quexianCancel = quexianCancel;
    this.quexianSure = quexianSure;
    this.tvCaptureQuexianDistanceEdt = tvCaptureQuexianDistanceEdt;
    this.tvCaptureQuexianStyleSp = tvCaptureQuexianStyleSp;
    this.tvQuexianEditClockShow = tvQuexianEditClockShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no parent layout params and the
   * caller must place it.
   */
  @NonNull
  public static DialogPictureQuexianEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView
   * below.
   */
  @NonNull
  public static DialogPictureQuexianEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: with true it would return the parent instead of
    // the inflated RelativeLayout, and bind would search and cast the wrong view. A non-null
    // parent still supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_picture_quexian_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child beneath rootView in field order and builds the binding, or throws
   * NullPointerException naming the first missing ID; rootView must be a RelativeLayout.
   */
  @NonNull
  public static DialogPictureQuexianEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block and skips the return, so the code after it runs only
    // on failure, with id still naming the failing view. Example: if only
    // capture_quexian_length_edt is absent, seven lookups succeed and the eighth breaks with id
    // equal to R.id.capture_quexian_length_edt.
    missingId: {
      // id is set before each search so it is correct at the break; findChildViewById looks
      // through the children of rootView rather than matching rootView itself.
      id = R.id.capture_quexian_clock_edt;
      EditText captureQuexianClockEdt = ViewBindings.findChildViewById(rootView, id);
      if (captureQuexianClockEdt == null) {
        break missingId;
      }

      id = R.id.capture_quexian_clock_tv;
      TextView captureQuexianClockTv = ViewBindings.findChildViewById(rootView, id);
      if (captureQuexianClockTv == null) {
        break missingId;
      }

      id = R.id.capture_quexian_detail_edt;
      TextView captureQuexianDetailEdt = ViewBindings.findChildViewById(rootView, id);
      if (captureQuexianDetailEdt == null) {
        break missingId;
      }

      id = R.id.capture_quexian_detail_tv;
      TextView captureQuexianDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (captureQuexianDetailTv == null) {
        break missingId;
      }

      id = R.id.capture_quexian_distance_edt;
      EditText captureQuexianDistanceEdt = ViewBindings.findChildViewById(rootView, id);
      if (captureQuexianDistanceEdt == null) {
        break missingId;
      }

      id = R.id.capture_quexian_grade_sp;
      MySpinner captureQuexianGradeSp = ViewBindings.findChildViewById(rootView, id);
      if (captureQuexianGradeSp == null) {
        break missingId;
      }

      id = R.id.capture_quexian_grade_tv;
      TextView captureQuexianGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (captureQuexianGradeTv == null) {
        break missingId;
      }

      id = R.id.capture_quexian_length_edt;
      EditText captureQuexianLengthEdt = ViewBindings.findChildViewById(rootView, id);
      if (captureQuexianLengthEdt == null) {
        break missingId;
      }

      id = R.id.capture_quexian_length_tv;
      TextView captureQuexianLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (captureQuexianLengthTv == null) {
        break missingId;
      }

      id = R.id.capture_quexian_name_sp;
      MySpinner captureQuexianNameSp = ViewBindings.findChildViewById(rootView, id);
      if (captureQuexianNameSp == null) {
        break missingId;
      }

      id = R.id.capture_quexian_name_tv;
      TextView captureQuexianNameTv = ViewBindings.findChildViewById(rootView, id);
      if (captureQuexianNameTv == null) {
        break missingId;
      }

      id = R.id.capture_quexian_style_sp;
      MySpinner captureQuexianStyleSp = ViewBindings.findChildViewById(rootView, id);
      if (captureQuexianStyleSp == null) {
        break missingId;
      }

      id = R.id.quexian_cancel;
      TextView quexianCancel = ViewBindings.findChildViewById(rootView, id);
      if (quexianCancel == null) {
        break missingId;
      }

      id = R.id.quexian_sure;
      TextView quexianSure = ViewBindings.findChildViewById(rootView, id);
      if (quexianSure == null) {
        break missingId;
      }

      id = R.id.tv_capture_quexian_distance_edt;
      TextView tvCaptureQuexianDistanceEdt = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureQuexianDistanceEdt == null) {
        break missingId;
      }

      id = R.id.tv_capture_quexian_style_sp;
      TextView tvCaptureQuexianStyleSp = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureQuexianStyleSp == null) {
        break missingId;
      }

      id = R.id.tv_quexianEdit_clockShow;
      TextView tvQuexianEditClockShow = ViewBindings.findChildViewById(rootView, id);
      if (tvQuexianEditClockShow == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a RelativeLayout.
      return new DialogPictureQuexianEditBinding((RelativeLayout) rootView, captureQuexianClockEdt,
          captureQuexianClockTv, captureQuexianDetailEdt, captureQuexianDetailTv,
          captureQuexianDistanceEdt, captureQuexianGradeSp, captureQuexianGradeTv,
          captureQuexianLengthEdt, captureQuexianLengthTv, captureQuexianNameSp, captureQuexianNameTv,
          captureQuexianStyleSp, quexianCancel, quexianSure, tvCaptureQuexianDistanceEdt,
          tvCaptureQuexianStyleSp, tvQuexianEditClockShow);
    }
    // Converts the numeric ID to its package:type/entry resource name for the message. The local
    // may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the search stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
