/*
 * Turns the record_bantou_input layout into typed references to its views. Both inflate overloads
 * build the views and pass the root to bind. bind looks up each required child by id and wraps six
 * of them in their own binding classes, each of which checks its own children at once. It keeps
 * llBantouEdtContiner and the RecyclerView as plain views and reuses the root itself as
 * rlContainerRBantouMain. The instance holds final references into that one view tree, and bind
 * gives up with a NullPointerException at the first id it cannot find.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class RecordBantouInputBinding implements ViewBinding {
  /**
   * The root, returned by getRoot; bind passes the same cast root for rlContainerRBantouMain, so
   * both fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecordEditLayoutLeftBinding inEditHeadRb;

  @NonNull
  public final RecordEditLayoutRightBinding inEditHeadRbRight;

  /**
   * Held as a bare View with no nested binding, so only View members are reachable through it.
   */
  @NonNull
  public final View llBantouEdtContiner;

  @NonNull
  public final RecordBantouRemindBinding llBmenuContain;

  @NonNull
  public final RecordBantouBottomBinding llContainRecordBMenu;

  /**
   * Its bind casts the included view itself to ConstraintLayout, so the view with id
   * ll_recordListContainer must be a ConstraintLayout or binding fails with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final RecordBantouListContainerBinding llRecordListContainer;

  @NonNull
  public final RecyclerView recycleViewRBantou;

  @NonNull
  public final ConstraintLayout rlContainerRBantouMain;

  @NonNull
  public final RecordBantouHeadBinding rlContainerTopNoAdd;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RecordBantouInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecordEditLayoutLeftBinding inEditHeadRb,
      @NonNull RecordEditLayoutRightBinding inEditHeadRbRight, @NonNull View llBantouEdtContiner,
      @NonNull RecordBantouRemindBinding llBmenuContain,
      @NonNull RecordBantouBottomBinding llContainRecordBMenu,
      @NonNull RecordBantouListContainerBinding llRecordListContainer,
      @NonNull RecyclerView recycleViewRBantou,
      @NonNull ConstraintLayout rlContainerRBantouMain,
      @NonNull RecordBantouHeadBinding rlContainerTopNoAdd) {
    this.rootView = rootView;
    this.inEditHeadRb = inEditHeadRb;
    this.inEditHeadRbRight = inEditHeadRbRight;
    this.llBantouEdtContiner = llBantouEdtContiner;
    this.llBmenuContain = llBmenuContain;
    this.llContainRecordBMenu = llContainRecordBMenu;
    this.llRecordListContainer = llRecordListContainer;
    this.recycleViewRBantou = recycleViewRBantou;
    this.rlContainerRBantouMain = rlContainerRBantouMain;
    this.rlContainerTopNoAdd = rlContainerTopNoAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBantouInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent without adding it; adding happens below, so attachToParent true needs a non-null
    // parent or addView fails.
    View root = inflater.inflate(R.layout.record_bantou_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its resource id into id before testing, so a break leaves id naming the
    // first view not found; success returns from inside the block, so the lines after it run only
    // on failure.
    missingId: {
      id = R.id.inEditHeadRb;
      View inEditHeadRb = ViewBindings.findChildViewById(rootView, id);
      if (inEditHeadRb == null) {
        break missingId;
      }
      // The nested bind runs straight away, so a view missing inside the included layout throws
      // from that bind, naming the nested id, before any later id here is checked.
      RecordEditLayoutLeftBinding binding_inEditHeadRb = RecordEditLayoutLeftBinding.bind(inEditHeadRb);

      id = R.id.inEditHeadRbRight;
      View inEditHeadRbRight = ViewBindings.findChildViewById(rootView, id);
      if (inEditHeadRbRight == null) {
        break missingId;
      }
      RecordEditLayoutRightBinding binding_inEditHeadRbRight = RecordEditLayoutRightBinding.bind(inEditHeadRbRight);

      id = R.id.ll_bantouEdtContiner;
      View llBantouEdtContiner = ViewBindings.findChildViewById(rootView, id);
      if (llBantouEdtContiner == null) {
        break missingId;
      }

      id = R.id.llBmenuContain;
      View llBmenuContain = ViewBindings.findChildViewById(rootView, id);
      if (llBmenuContain == null) {
        break missingId;
      }
      RecordBantouRemindBinding binding_llBmenuContain = RecordBantouRemindBinding.bind(llBmenuContain);

      id = R.id.ll_containRecordBMenu;
      View llContainRecordBMenu = ViewBindings.findChildViewById(rootView, id);
      if (llContainRecordBMenu == null) {
        break missingId;
      }
      RecordBantouBottomBinding binding_llContainRecordBMenu = RecordBantouBottomBinding.bind(llContainRecordBMenu);

      id = R.id.ll_recordListContainer;
      View llRecordListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecordListContainer == null) {
        break missingId;
      }
      RecordBantouListContainerBinding binding_llRecordListContainer = RecordBantouListContainerBinding.bind(llRecordListContainer);

      id = R.id.recycleView_rBantou;
      // The result is typed by the variable it is assigned to, so a view with this id that is not
      // a RecyclerView raises a ClassCastException instead of the null check below.
      RecyclerView recycleViewRBantou = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewRBantou == null) {
        break missingId;
      }

      // No lookup: the root itself is used, and a root that is not a ConstraintLayout fails here
      // before rl_containerTopNoAdd is checked.
      ConstraintLayout rlContainerRBantouMain = (ConstraintLayout) rootView;

      id = R.id.rl_containerTopNoAdd;
      View rlContainerTopNoAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerTopNoAdd == null) {
        break missingId;
      }
      RecordBantouHeadBinding binding_rlContainerTopNoAdd = RecordBantouHeadBinding.bind(rlContainerTopNoAdd);

      return new RecordBantouInputBinding((ConstraintLayout) rootView, binding_inEditHeadRb,
          binding_inEditHeadRbRight, llBantouEdtContiner, binding_llBmenuContain,
          binding_llContainRecordBMenu, binding_llRecordListContainer, recycleViewRBantou,
          rlContainerRBantouMain, binding_rlContainerTopNoAdd);
    }
    // getResourceName gives the full package:type/name form; with inEditHeadRb present and
    // inEditHeadRbRight absent, the message names inEditHeadRbRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
