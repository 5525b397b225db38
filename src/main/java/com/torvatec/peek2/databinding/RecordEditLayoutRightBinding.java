/*
 * Holds typed references to the views of the record_edit_layout_right layout, so callers can read
 * and change them without looking each one up. A binding can only be obtained through the static
 * factories. inflate builds the view tree from the layout and hands its root to bind, while bind
 * also accepts a tree built elsewhere. Lookup is all or nothing: bind either finds all 23 required
 * child views and returns a binding, or it throws on the first one that is absent. Every reference
 * is final, so a binding stays tied to the one tree it was built from.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.MySpinner;

/**
 * Implementing ViewBinding lets generic code reach the tree through getRoot without knowing which
 * layout it came from.
 */
public final class RecordEditLayoutRightBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout. If the layout's outer element is of
   * another type, bind fails with a ClassCastException before it returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name follows its layout id, with underscores dropped and camel case applied. For
   * example, edt_pipeRadius becomes edtPipeRadius, while ids already in camel case, such as
   * edtSewerId and endWell, stay as they are.
   */
  @NonNull
  public final EditText edtInspector;

  @NonNull
  public final EditText edtPipeRadius;

  @NonNull
  public final EditText edtPlaceImportance;

  @NonNull
  public final EditText edtSewerId;

  @NonNull
  public final EditText edtSoidInfluence;

  @NonNull
  public final EditText edtTaskDirection;

  @NonNull
  public final EditText edtTaskNum;

  @NonNull
  public final EditText edtTaskPlace;

  @NonNull
  public final EditText endWell;

  /**
   * The two LinearLayout children are bound as plain containers, so callers can reach them
   * directly, for instance to change their visibility as a group.
   */
  @NonNull
  public final LinearLayout llPlaceImportanceContain;

  @NonNull
  public final LinearLayout llSewerIdContain;

  /**
   * MySpinner is the app's own spinner class. bind only checks that a view with this id exists and
   * does no setup on it.
   */
  @NonNull
  public final MySpinner mSpPipeRadius;

  @NonNull
  public final MySpinner mSpPlaceImportance;

  @NonNull
  public final MySpinner mSpTaskDerection;

  @NonNull
  public final MySpinner mSpTaskPlace;

  @NonNull
  public final MySpinner mspSoidInfluence;

  @NonNull
  public final EditText pipeLength;

  /**
   * The six Switch fields are looked up after every EditText and MySpinner in bind, so a missing
   * switch is reported only if every earlier view was found.
   */
  @NonNull
  public final Switch swEndWell;

  @NonNull
  public final Switch swInspector;

  @NonNull
  public final Switch swPipeRadius;

  @NonNull
  public final Switch swTaskDirection;

  @NonNull
  public final Switch swTaskNum;

  @NonNull
  public final Switch swTaskPlace;

  /**
   * The constructor is private, so every binding comes from bind, which has already checked that
   * each argument is non-null. The constructor itself only stores the references.
   */
  private RecordEditLayoutRightBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInspector,
      @NonNull EditText edtPipeRadius, @NonNull EditText edtPlaceImportance,
      @NonNull EditText edtSewerId, @NonNull EditText edtSoidInfluence,
      @NonNull EditText edtTaskDirection, @NonNull EditText edtTaskNum,
      @NonNull EditText edtTaskPlace, @NonNull EditText endWell,
      @NonNull LinearLayout llPlaceImportanceContain, @NonNull LinearLayout llSewerIdContain,
      @NonNull MySpinner mSpPipeRadius, @NonNull MySpinner mSpPlaceImportance,
      @NonNull MySpinner mSpTaskDerection, @NonNull MySpinner mSpTaskPlace,
      @NonNull MySpinner mspSoidInfluence, @NonNull EditText pipeLength, @NonNull Switch swEndWell,
      @NonNull Switch swInspector, @NonNull Switch swPipeRadius, @NonNull Switch swTaskDirection,
      @NonNull Switch swTaskNum, @NonNull Switch swTaskPlace) {
    this.rootView = rootView;
    this.edtInspector = edtInspector;
    this.edtPipeRadius = edtPipeRadius;
    this.edtPlaceImportance = edtPlaceImportance;
    this.edtSewerId = edtSewerId;
    this.edtSoidInfluence = edtSoidInfluence;
    this.edtTaskDirection = edtTaskDirection;
    this.edtTaskNum = edtTaskNum;
    this.edtTaskPlace = edtTaskPlace;
    this.endWell = endWell;
    this.llPlaceImportanceContain = llPlaceImportanceContain;
    this.llSewerIdContain = llSewerIdContain;
    this.mSpPipeRadius = mSpPipeRadius;
    this.mSpPlaceImportance = mSpPlaceImportance;
    this.mSpTaskDerection = mSpTaskDerection;
    this.mSpTaskPlace = mSpTaskPlace;
    this.mspSoidInfluence = mspSoidInfluence;
    this.pipeLength = pipeLength;
    this.swEndWell = swEndWell;
    this.swInspector = swInspector;
    this.swPipeRadius = swPipeRadius;
    this.swTaskDirection = swTaskDirection;
    this.swTaskNum = swTaskNum;
    this.swTaskPlace = swTaskPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, not a copy and not a child.
    return rootView;
  }

  /**
   * Because no parent is given, the inflater has no container to build LayoutParams from, so the
   * layout_ attributes on the root element are not applied until the caller adds the view to a
   * parent.
   */
  @NonNull
  public static RecordEditLayoutRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordEditLayoutRightBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can create LayoutParams of the parent's type, but always
    // passes false for attaching. Attaching is then done below, so bind runs on the root view
    // itself in both cases.
    View root = inflater.inflate(R.layout.record_edit_layout_right, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordEditLayoutRightBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup. After a break it
    // therefore still holds the id of the view that was not found.
    int id;
    // Breaking out of this block skips the return and falls through to the error path below. This
    // avoids a separate failure branch after each lookup.
    missingId: {
      id = R.id.edt_inspector;
      // findChildViewById searches only the root's descendants and returns null when no view has
      // the id.
      EditText edtInspector = ViewBindings.findChildViewById(rootView, id);
      if (edtInspector == null) {
        break missingId;
      }

      id = R.id.edt_pipeRadius;
      EditText edtPipeRadius = ViewBindings.findChildViewById(rootView, id);
      if (edtPipeRadius == null) {
        break missingId;
      }

      id = R.id.edt_placeImportance;
      EditText edtPlaceImportance = ViewBindings.findChildViewById(rootView, id);
      if (edtPlaceImportance == null) {
        break missingId;
      }

      id = R.id.edtSewerId;
      EditText edtSewerId = ViewBindings.findChildViewById(rootView, id);
      if (edtSewerId == null) {
        break missingId;
      }

      id = R.id.edt_soidInfluence;
      EditText edtSoidInfluence = ViewBindings.findChildViewById(rootView, id);
      if (edtSoidInfluence == null) {
        break missingId;
      }

      id = R.id.edt_taskDirection;
      EditText edtTaskDirection = ViewBindings.findChildViewById(rootView, id);
      if (edtTaskDirection == null) {
        break missingId;
      }

      id = R.id.edt_taskNum;
      EditText edtTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (edtTaskNum == null) {
        break missingId;
      }

      id = R.id.edt_taskPlace;
      EditText edtTaskPlace = ViewBindings.findChildViewById(rootView, id);
      if (edtTaskPlace == null) {
        break missingId;
      }

      // For example, if every view above is present but endWell is missing, the loop breaks here
      // with id equal to R.id.endWell. The later ids, such as llPlaceImportanceContain and the
      // switches, are never checked.
      id = R.id.endWell;
      EditText endWell = ViewBindings.findChildViewById(rootView, id);
      if (endWell == null) {
        break missingId;
      }

      id = R.id.llPlaceImportanceContain;
      LinearLayout llPlaceImportanceContain = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceImportanceContain == null) {
        break missingId;
      }

      id = R.id.llSewerIdContain;
      LinearLayout llSewerIdContain = ViewBindings.findChildViewById(rootView, id);
      if (llSewerIdContain == null) {
        break missingId;
      }

      id = R.id.mSp_pipeRadius;
      MySpinner mSpPipeRadius = ViewBindings.findChildViewById(rootView, id);
      if (mSpPipeRadius == null) {
        break missingId;
      }

      id = R.id.mSp_placeImportance;
      MySpinner mSpPlaceImportance = ViewBindings.findChildViewById(rootView, id);
      if (mSpPlaceImportance == null) {
        break missingId;
      }

      id = R.id.mSp_taskDerection;
      MySpinner mSpTaskDerection = ViewBindings.findChildViewById(rootView, id);
      if (mSpTaskDerection == null) {
        break missingId;
      }

      id = R.id.mSp_taskPlace;
      MySpinner mSpTaskPlace = ViewBindings.findChildViewById(rootView, id);
      if (mSpTaskPlace == null) {
        break missingId;
      }

      id = R.id.msp_soidInfluence;
      MySpinner mspSoidInfluence = ViewBindings.findChildViewById(rootView, id);
      if (mspSoidInfluence == null) {
        break missingId;
      }

      id = R.id.pipeLength;
      EditText pipeLength = ViewBindings.findChildViewById(rootView, id);
      if (pipeLength == null) {
        break missingId;
      }

      id = R.id.sw_endWell;
      Switch swEndWell = ViewBindings.findChildViewById(rootView, id);
      if (swEndWell == null) {
        break missingId;
      }

      id = R.id.sw_inspector;
      Switch swInspector = ViewBindings.findChildViewById(rootView, id);
      if (swInspector == null) {
        break missingId;
      }

      id = R.id.sw_pipeRadius;
      Switch swPipeRadius = ViewBindings.findChildViewById(rootView, id);
      if (swPipeRadius == null) {
        break missingId;
      }

      id = R.id.sw_taskDirection;
      Switch swTaskDirection = ViewBindings.findChildViewById(rootView, id);
      if (swTaskDirection == null) {
        break missingId;
      }

      id = R.id.sw_taskNum;
      Switch swTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (swTaskNum == null) {
        break missingId;
      }

      id = R.id.sw_taskPlace;
      Switch swTaskPlace = ViewBindings.findChildViewById(rootView, id);
      if (swTaskPlace == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, which is why each argument can be passed to the
      // @NonNull constructor parameters without further checks.
      return new RecordEditLayoutRightBinding((LinearLayout) rootView, edtInspector, edtPipeRadius,
          edtPlaceImportance, edtSewerId, edtSoidInfluence, edtTaskDirection, edtTaskNum,
          edtTaskPlace, endWell, llPlaceImportanceContain, llSewerIdContain, mSpPipeRadius,
          mSpPlaceImportance, mSpTaskDerection, mSpTaskPlace, mspSoidInfluence, pipeLength,
          swEndWell, swInspector, swPipeRadius, swTaskDirection, swTaskNum, swTaskPlace);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, raised at bind time instead of at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
