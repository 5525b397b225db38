/*
 * Binds the fields of the record_head_editor layout, a set of EditText and MySpinner views plus
 * one TextView, to final fields of a single object. inflate creates the tree and passes its root
 * to bind. bind resolves the root container by casting and finds every other view by id among the
 * root's descendants. A binding is returned only when all lookups succeed. Otherwise bind stops at
 * the first missing id and throws with that id's resource name, so callers never receive a partly
 * filled binding.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.MySpinner;

/**
 * Exposes the root twice: as getRoot and as the public field dialogRecordEditorContainer. Both
 * refer to the same LinearLayout instance.
 */
public final class RecordHeadEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the same object as rootView. The container id belongs to the root element itself,
   * and findChildViewById only searches below the root, so bind takes this value by casting
   * instead of looking it up.
   */
  @NonNull
  public final LinearLayout dialogRecordEditorContainer;

  /**
   * Each EditText field gets its reference from a lookup by its own layout id. Names follow those
   * ids in camel case; for example, record_task_id_edt becomes recordTaskIdEdt.
   */
  @NonNull
  public final EditText edtEndWellDepth;

  @NonNull
  public final EditText edtPipeLength;

  @NonNull
  public final EditText edtStartWellDepth;

  @NonNull
  public final EditText recordTaskConputerEdt;

  @NonNull
  public final EditText recordTaskDiameterEdt;

  @NonNull
  public final EditText recordTaskDirectionEdt;

  /**
   * Several fields come in pairs, such as recordTaskDirectionEdt with recordTaskDirectionSp, and
   * recordTaskSortEdt with recordTaskSortSp. bind resolves each member of a pair on its own and
   * gives them no link.
   */
  @NonNull
  public final MySpinner recordTaskDirectionSp;

  @NonNull
  public final EditText recordTaskEndEdt;

  @NonNull
  public final EditText recordTaskGuancaiEdt;

  @NonNull
  public final MySpinner recordTaskGuancaiSp;

  @NonNull
  public final EditText recordTaskIdEdt;

  /**
   * The only plain TextView bound here. Every other child field is an EditText or a MySpinner.
   */
  @NonNull
  public final TextView recordTaskIdTv;

  @NonNull
  public final EditText recordTaskNameEdt;

  @NonNull
  public final EditText recordTaskPeopleEdt;

  @NonNull
  public final EditText recordTaskPlaceEdt;

  @NonNull
  public final EditText recordTaskPlaceImportanceEdt;

  @NonNull
  public final MySpinner recordTaskPlaceImportanceMsp;

  @NonNull
  public final EditText recordTaskSoidInfluenceEdt;

  @NonNull
  public final MySpinner recordTaskSoidInfluenceMsp;

  @NonNull
  public final EditText recordTaskSortEdt;

  @NonNull
  public final MySpinner recordTaskSortSp;

  @NonNull
  public final EditText recordTaskStartEdt;

  /**
   * The constructor is private so that every instance comes from bind, which has already confirmed
   * that each argument is non-null. It stores references and performs no lookups.
   */
  private RecordHeadEditorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogRecordEditorContainer, @NonNull EditText edtEndWellDepth,
      @NonNull EditText edtPipeLength, @NonNull EditText edtStartWellDepth,
      @NonNull EditText recordTaskConputerEdt, @NonNull EditText recordTaskDiameterEdt,
      @NonNull EditText recordTaskDirectionEdt, @NonNull MySpinner recordTaskDirectionSp,
      @NonNull EditText recordTaskEndEdt, @NonNull EditText recordTaskGuancaiEdt,
      @NonNull MySpinner recordTaskGuancaiSp, @NonNull EditText recordTaskIdEdt,
      @NonNull TextView recordTaskIdTv, @NonNull EditText recordTaskNameEdt,
      @NonNull EditText recordTaskPeopleEdt, @NonNull EditText recordTaskPlaceEdt,
      @NonNull EditText recordTaskPlaceImportanceEdt,
      @NonNull MySpinner recordTaskPlaceImportanceMsp,
      @NonNull EditText recordTaskSoidInfluenceEdt,
      @NonNull MySpinner recordTaskSoidInfluenceMsp, @NonNull EditText recordTaskSortEdt,
      @NonNull MySpinner recordTaskSortSp, @NonNull EditText recordTaskStartEdt) {
    this.rootView = rootView;
    this.dialogRecordEditorContainer = dialogRecordEditorContainer;
    this.edtEndWellDepth = edtEndWellDepth;
    this.edtPipeLength = edtPipeLength;
    this.edtStartWellDepth = edtStartWellDepth;
    this.recordTaskConputerEdt = recordTaskConputerEdt;
    this.recordTaskDiameterEdt = recordTaskDiameterEdt;
    this.recordTaskDirectionEdt = recordTaskDirectionEdt;
    this.recordTaskDirectionSp = recordTaskDirectionSp;
    this.recordTaskEndEdt = recordTaskEndEdt;
    this.recordTaskGuancaiEdt = recordTaskGuancaiEdt;
    this.recordTaskGuancaiSp = recordTaskGuancaiSp;
    this.recordTaskIdEdt = recordTaskIdEdt;
    this.recordTaskIdTv = recordTaskIdTv;
    this.recordTaskNameEdt = recordTaskNameEdt;
    this.recordTaskPeopleEdt = recordTaskPeopleEdt;
    this.recordTaskPlaceEdt = recordTaskPlaceEdt;
    this.recordTaskPlaceImportanceEdt = recordTaskPlaceImportanceEdt;
    this.recordTaskPlaceImportanceMsp = recordTaskPlaceImportanceMsp;
    this.recordTaskSoidInfluenceEdt = recordTaskSoidInfluenceEdt;
    this.recordTaskSoidInfluenceMsp = recordTaskSoidInfluenceMsp;
    this.recordTaskSortEdt = recordTaskSortEdt;
    this.recordTaskSortSp = recordTaskSortSp;
    this.recordTaskStartEdt = recordTaskStartEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as dialogRecordEditorContainer.
    return rootView;
  }

  @NonNull
  public static RecordHeadEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built from a container, so the caller must supply
    // them when adding the root to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordHeadEditorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so matching LayoutParams are created. Attaching is handled just
    // below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.record_head_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordHeadEditorBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so that, after a break, it still names the lookup that
    // failed.
    int id;
    missingId: {
      // This cast is the first step and is not guarded. If the outer element is not a
      // LinearLayout, bind throws a ClassCastException before any lookup runs.
      LinearLayout dialogRecordEditorContainer = (LinearLayout) rootView;

      // Each step assigns id, searches the root's descendants, and breaks on null. Lookups run in
      // alphabetical order of field name, which sets which missing id gets reported.
      id = R.id.edtEndWellDepth;
      EditText edtEndWellDepth = ViewBindings.findChildViewById(rootView, id);
      if (edtEndWellDepth == null) {
        break missingId;
      }

      id = R.id.edtPipeLength;
      EditText edtPipeLength = ViewBindings.findChildViewById(rootView, id);
      if (edtPipeLength == null) {
        break missingId;
      }

      id = R.id.edtStartWellDepth;
      EditText edtStartWellDepth = ViewBindings.findChildViewById(rootView, id);
      if (edtStartWellDepth == null) {
        break missingId;
      }

      id = R.id.record_task_conputer_edt;
      EditText recordTaskConputerEdt = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskConputerEdt == null) {
        break missingId;
      }

      id = R.id.record_task_diameter_edt;
      EditText recordTaskDiameterEdt = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskDiameterEdt == null) {
        break missingId;
      }

      id = R.id.record_task_direction_edt;
      EditText recordTaskDirectionEdt = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskDirectionEdt == null) {
        break missingId;
      }

      // For example, if record_task_direction_sp is absent but every earlier id is present, the
      // block exits here. The error then names record_task_direction_sp, and record_task_end_edt
      // onward are never checked.
      id = R.id.record_task_direction_sp;
      MySpinner recordTaskDirectionSp = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskDirectionSp == null) {
        break missingId;
      }

      id = R.id.record_task_end_edt;
      EditText recordTaskEndEdt = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskEndEdt == null) {
        break missingId;
      }

      id = R.id.record_task_guancai_edt;
      EditText recordTaskGuancaiEdt = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskGuancaiEdt == null) {
        break missingId;
      }

      id = R.id.record_task_guancai_sp;
      MySpinner recordTaskGuancaiSp = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskGuancaiSp == null) {
        break missingId;
      }

      id = R.id.record_task_id_edt;
      EditText recordTaskIdEdt = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskIdEdt == null) {
        break missingId;
      }

      id = R.id.record_task_id_tv;
      TextView recordTaskIdTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskIdTv == null) {
        break missingId;
      }

      id = R.id.record_task_name_edt;
      EditText recordTaskNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskNameEdt == null) {
        break missingId;
      }

      id = R.id.record_task_people_edt;
      EditText recordTaskPeopleEdt = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskPeopleEdt == null) {
        break missingId;
      }

      id = R.id.record_task_place_edt;
      EditText recordTaskPlaceEdt = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskPlaceEdt == null) {
        break missingId;
      }

      id = R.id.record_task_placeImportance_edt;
      EditText recordTaskPlaceImportanceEdt = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskPlaceImportanceEdt == null) {
        break missingId;
      }

      id = R.id.record_task_placeImportance_msp;
      MySpinner recordTaskPlaceImportanceMsp = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskPlaceImportanceMsp == null) {
        break missingId;
      }

      id = R.id.record_task_soidInfluence_edt;
      EditText recordTaskSoidInfluenceEdt = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskSoidInfluenceEdt == null) {
        break missingId;
      }

      id = R.id.record_task_soidInfluence_msp;
      MySpinner recordTaskSoidInfluenceMsp = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskSoidInfluenceMsp == null) {
        break missingId;
      }

      id = R.id.record_task_sort_edt;
      EditText recordTaskSortEdt = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskSortEdt == null) {
        break missingId;
      }

      id = R.id.record_task_sort_sp;
      MySpinner recordTaskSortSp = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskSortSp == null) {
        break missingId;
      }

      id = R.id.record_task_start_edt;
      EditText recordTaskStartEdt = ViewBindings.findChildViewById(rootView, id);
      if (recordTaskStartEdt == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again and passed alongside
      // dialogRecordEditorContainer, so both constructor arguments are the same object.
      return new RecordHeadEditorBinding((LinearLayout) rootView, dialogRecordEditorContainer,
          edtEndWellDepth, edtPipeLength, edtStartWellDepth, recordTaskConputerEdt,
          recordTaskDiameterEdt, recordTaskDirectionEdt, recordTaskDirectionSp, recordTaskEndEdt,
          recordTaskGuancaiEdt, recordTaskGuancaiSp, recordTaskIdEdt, recordTaskIdTv,
          recordTaskNameEdt, recordTaskPeopleEdt, recordTaskPlaceEdt, recordTaskPlaceImportanceEdt,
          recordTaskPlaceImportanceMsp, recordTaskSoidInfluenceEdt, recordTaskSoidInfluenceMsp,
          recordTaskSortEdt, recordTaskSortSp, recordTaskStartEdt);
    }
    // getResourceName turns the failing numeric id into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time, rather than surfacing
    // later when a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
