/*
 * Binds the record_edit_layout_left layout, which has a LinearLayout root and twenty-two named
 * child views: nine EditTexts, two LinearLayout containers, three MySpinner instances, five
 * Switches and three TextViews. inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind. bind finds each child by id in a fixed order and feeds them all to the
 * private constructor. The first missing id aborts with a NullPointerException that carries its
 * resource name, so a binding never exists with an unset field.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.MySpinner;

public final class RecordEditLayoutLeftBinding implements ViewBinding {
  /**
   * The object bind received, narrowed to LinearLayout. getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine EditText fields come from ids that mix styles: some use underscores
   * (edt_endWellDepth, edt_taskName) and some do not (edtSurvey). Each field name is the
   * camel-case form of its id.
   */
  @NonNull
  public final EditText edtEndWellDepth;

  @NonNull
  public final EditText edtMethodForSingapore;

  @NonNull
  public final EditText edtPipeKind;

  @NonNull
  public final EditText edtPipeMeterials;

  @NonNull
  public final EditText edtStartWell;

  @NonNull
  public final EditText edtStartWellDepth;

  @NonNull
  public final EditText edtSurvey;

  @NonNull
  public final EditText edtTaskName;

  @NonNull
  public final EditText edtTaskUnit;

  @NonNull
  public final LinearLayout llSurveyContain;

  @NonNull
  public final LinearLayout llWellMaishenContain;

  /**
   * The three spinner fields are typed MySpinner. Because findChildViewById returns whatever type
   * the assignment asks for, a view with one of these ids that is not a MySpinner throws
   * ClassCastException in bind.
   */
  @NonNull
  public final MySpinner mSpPipeKind;

  @NonNull
  public final MySpinner mSpPipeMeterials;

  @NonNull
  public final MySpinner mSpTaskName;

  /**
   * The five Switch fields come from ids of the form sw_ plus a name, such as sw_pipeKind, with
   * the underscore removed in the field.
   */
  @NonNull
  public final Switch swPipeKind;

  @NonNull
  public final Switch swPipeMeterials;

  @NonNull
  public final Switch swStartWell;

  @NonNull
  public final Switch swTaskName;

  @NonNull
  public final Switch swTaskUnit;

  @NonNull
  public final TextView tvPipeKindTitle;

  @NonNull
  public final TextView tvPipeMeterrialsTitle;

  @NonNull
  public final TextView tvTaskUnit;

  /**
   * Only bind calls this constructor, once all twenty-two lookups have succeeded, so every
   * argument is non-null.
   */
  private RecordEditLayoutLeftBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtEndWellDepth, @NonNull EditText edtMethodForSingapore,
      @NonNull EditText edtPipeKind, @NonNull EditText edtPipeMeterials,
      @NonNull EditText edtStartWell, @NonNull EditText edtStartWellDepth,
      @NonNull EditText edtSurvey, @NonNull EditText edtTaskName, @NonNull EditText edtTaskUnit,
      @NonNull LinearLayout llSurveyContain, @NonNull LinearLayout llWellMaishenContain,
      @NonNull MySpinner mSpPipeKind, @NonNull MySpinner mSpPipeMeterials,
      @NonNull MySpinner mSpTaskName, @NonNull Switch swPipeKind, @NonNull Switch swPipeMeterials,
      @NonNull Switch swStartWell, @NonNull Switch swTaskName, @NonNull Switch swTaskUnit,
      @NonNull TextView tvPipeKindTitle, @NonNull TextView tvPipeMeterrialsTitle,
      @NonNull TextView tvTaskUnit) {
    this.rootView = rootView;
    this.edtEndWellDepth = edtEndWellDepth;
    this.edtMethodForSingapore = edtMethodForSingapore;
    this.edtPipeKind = edtPipeKind;
    this.edtPipeMeterials = edtPipeMeterials;
    this.edtStartWell = edtStartWell;
    this.edtStartWellDepth = edtStartWellDepth;
    this.edtSurvey = edtSurvey;
    this.edtTaskName = edtTaskName;
    this.edtTaskUnit = edtTaskUnit;
    this.llSurveyContain = llSurveyContain;
    this.llWellMaishenContain = llWellMaishenContain;
    this.mSpPipeKind = mSpPipeKind;
    this.mSpPipeMeterials = mSpPipeMeterials;
    this.mSpTaskName = mSpTaskName;
    this.swPipeKind = swPipeKind;
    this.swPipeMeterials = swPipeMeterials;
    this.swStartWell = swStartWell;
    this.swTaskName = swTaskName;
    this.swTaskUnit = swTaskUnit;
    this.tvPipeKindTitle = tvPipeKindTitle;
    this.tvPipeMeterrialsTitle = tvPipeMeterrialsTitle;
    this.tvTaskUnit = tvTaskUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordEditLayoutLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordEditLayoutLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. A non-null parent only provides layout params for
    // the root; attaching happens on the next lines if asked.
    View root = inflater.inflate(R.layout.record_edit_layout_left, parent, false);
    // Adding happens before bind, so when bind throws, the parent already contains the new view
    // tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordEditLayoutLeftBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each lookup assigns id and then tests the result. A null result breaks out of the block with
    // id naming the view that failed. Lookups go in the listed order, so only the earliest missing
    // view is reported.
    missingId: {
      id = R.id.edt_endWellDepth;
      EditText edtEndWellDepth = ViewBindings.findChildViewById(rootView, id);
      if (edtEndWellDepth == null) {
        break missingId;
      }

      // This id has no underscore, unlike its neighbours edt_endWellDepth and edt_pipeKind. The
      // field names hide that difference, so check the layout file before editing the R.id
      // references.
      id = R.id.edtMethodForSingapore;
      EditText edtMethodForSingapore = ViewBindings.findChildViewById(rootView, id);
      if (edtMethodForSingapore == null) {
        break missingId;
      }

      id = R.id.edt_pipeKind;
      EditText edtPipeKind = ViewBindings.findChildViewById(rootView, id);
      if (edtPipeKind == null) {
        break missingId;
      }

      id = R.id.edt_pipeMeterials;
      EditText edtPipeMeterials = ViewBindings.findChildViewById(rootView, id);
      if (edtPipeMeterials == null) {
        break missingId;
      }

      id = R.id.edt_startWell;
      EditText edtStartWell = ViewBindings.findChildViewById(rootView, id);
      if (edtStartWell == null) {
        break missingId;
      }

      id = R.id.edt_startWellDepth;
      EditText edtStartWellDepth = ViewBindings.findChildViewById(rootView, id);
      if (edtStartWellDepth == null) {
        break missingId;
      }

      id = R.id.edtSurvey;
      EditText edtSurvey = ViewBindings.findChildViewById(rootView, id);
      if (edtSurvey == null) {
        break missingId;
      }

      id = R.id.edt_taskName;
      EditText edtTaskName = ViewBindings.findChildViewById(rootView, id);
      if (edtTaskName == null) {
        break missingId;
      }

      id = R.id.edt_taskUnit;
      EditText edtTaskUnit = ViewBindings.findChildViewById(rootView, id);
      if (edtTaskUnit == null) {
        break missingId;
      }

      id = R.id.llSurveyContain;
      LinearLayout llSurveyContain = ViewBindings.findChildViewById(rootView, id);
      if (llSurveyContain == null) {
        break missingId;
      }

      id = R.id.llWellMaishenContain;
      LinearLayout llWellMaishenContain = ViewBindings.findChildViewById(rootView, id);
      if (llWellMaishenContain == null) {
        break missingId;
      }

      id = R.id.mSp_pipeKind;
      MySpinner mSpPipeKind = ViewBindings.findChildViewById(rootView, id);
      if (mSpPipeKind == null) {
        break missingId;
      }

      id = R.id.mSp_pipeMeterials;
      MySpinner mSpPipeMeterials = ViewBindings.findChildViewById(rootView, id);
      if (mSpPipeMeterials == null) {
        break missingId;
      }

      id = R.id.mSp_taskName;
      MySpinner mSpTaskName = ViewBindings.findChildViewById(rootView, id);
      if (mSpTaskName == null) {
        break missingId;
      }

      id = R.id.sw_pipeKind;
      Switch swPipeKind = ViewBindings.findChildViewById(rootView, id);
      if (swPipeKind == null) {
        break missingId;
      }

      id = R.id.sw_pipeMeterials;
      Switch swPipeMeterials = ViewBindings.findChildViewById(rootView, id);
      if (swPipeMeterials == null) {
        break missingId;
      }

      id = R.id.sw_startWell;
      Switch swStartWell = ViewBindings.findChildViewById(rootView, id);
      if (swStartWell == null) {
        break missingId;
      }

      id = R.id.sw_taskName;
      Switch swTaskName = ViewBindings.findChildViewById(rootView, id);
      if (swTaskName == null) {
        break missingId;
      }

      id = R.id.sw_taskUnit;
      Switch swTaskUnit = ViewBindings.findChildViewById(rootView, id);
      if (swTaskUnit == null) {
        break missingId;
      }

      id = R.id.tvPipeKindTitle;
      TextView tvPipeKindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPipeKindTitle == null) {
        break missingId;
      }

      id = R.id.tvPipeMeterrialsTitle;
      TextView tvPipeMeterrialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPipeMeterrialsTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskUnit;
      TextView tvTaskUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskUnit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even after every child lookup has
      // passed.
      return new RecordEditLayoutLeftBinding((LinearLayout) rootView, edtEndWellDepth,
          edtMethodForSingapore, edtPipeKind, edtPipeMeterials, edtStartWell, edtStartWellDepth,
          edtSurvey, edtTaskName, edtTaskUnit, llSurveyContain, llWellMaishenContain, mSpPipeKind,
          mSpPipeMeterials, mSpTaskName, swPipeKind, swPipeMeterials, swStartWell, swTaskName,
          swTaskUnit, tvPipeKindTitle, tvPipeMeterrialsTitle, tvTaskUnit);
    }
    // The failed numeric id is turned into its package:type/entry name. For example, a layout
    // without mSp_taskName yields a message ending in id/mSp_taskName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
