/*
 * Holds the views of the record_bantou_preview_both layout so callers can reach them without their
 * own id lookups. The inflate methods build the view tree from that layout and pass its root to
 * bind. bind looks up twenty-four child views by id and keeps them in public final fields next to
 * the root. bind is the only caller of the private constructor, so a binding either has every
 * field set or is never created. The first id that is not found stops the lookups and raises a
 * NullPointerException naming that id, and the root must be a RelativeLayout because bind casts it
 * without a check.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class RecordBantouPreviewBothBinding implements ViewBinding {
  /**
   * The same View object that bind received, narrowed to RelativeLayout by the cast in bind.
   * getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * There are seven edtAll inputs and five edtSimple inputs, all EditText, each found by the id of
   * the same name. None of them can be null in a built binding, because bind refuses to construct
   * one while any lookup fails.
   */
  @NonNull
  public final EditText edtAllFive;

  @NonNull
  public final EditText edtAllFour;

  @NonNull
  public final EditText edtAllOne;

  @NonNull
  public final EditText edtAllSeven;

  @NonNull
  public final EditText edtAllSix;

  @NonNull
  public final EditText edtAllThree;

  @NonNull
  public final EditText edtAllTwo;

  @NonNull
  public final EditText edtSimpleFive;

  @NonNull
  public final EditText edtSimpleFour;

  @NonNull
  public final EditText edtSimpleOne;

  @NonNull
  public final EditText edtSimpleThree;

  @NonNull
  public final EditText edtSimpleTwo;

  /**
   * Both containers are RelativeLayouts found by ids written with underscores,
   * rl_bottom_btnContainer and rl_containerTopNoAdd, which are mapped here to camel-case field
   * names.
   */
  @NonNull
  public final RelativeLayout rlBottomBtnContainer;

  @NonNull
  public final RelativeLayout rlContainerTopNoAdd;

  /**
   * There are six Switch toggles. Two use underscore ids (sw_noShowHeadPage, sw_noShowSimplePage)
   * and four use ids spelled exactly like their fields.
   */
  @NonNull
  public final Switch swNoShowHeadPage;

  @NonNull
  public final Switch swNoShowSimplePage;

  @NonNull
  public final Switch swShowLabelAllShow;

  @NonNull
  public final Switch swShowLabelHeadShow;

  @NonNull
  public final Switch swUglyRowAllShow;

  @NonNull
  public final Switch swUglyRowHeadShow;

  /**
   * There are four TextViews. The three tv2Btn ones come from ids such as tv2Btn_cancel, so the
   * field name drops the underscore.
   */
  @NonNull
  public final TextView tv2BtnCancel;

  @NonNull
  public final TextView tv2BtnReInputProjectInfo;

  @NonNull
  public final TextView tv2BtnSure;

  @NonNull
  public final TextView tvTitleNoAdd;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null. It just copies the
   * twenty-five references into their fields.
   */
  private RecordBantouPreviewBothBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtAllFive, @NonNull EditText edtAllFour, @NonNull EditText edtAllOne,
      @NonNull EditText edtAllSeven, @NonNull EditText edtAllSix, @NonNull EditText edtAllThree,
      @NonNull EditText edtAllTwo, @NonNull EditText edtSimpleFive, @NonNull EditText edtSimpleFour,
      @NonNull EditText edtSimpleOne, @NonNull EditText edtSimpleThree,
      @NonNull EditText edtSimpleTwo, @NonNull RelativeLayout rlBottomBtnContainer,
      @NonNull RelativeLayout rlContainerTopNoAdd, @NonNull Switch swNoShowHeadPage,
      @NonNull Switch swNoShowSimplePage, @NonNull Switch swShowLabelAllShow,
      @NonNull Switch swShowLabelHeadShow, @NonNull Switch swUglyRowAllShow,
      @NonNull Switch swUglyRowHeadShow, @NonNull TextView tv2BtnCancel,
      @NonNull TextView tv2BtnReInputProjectInfo, @NonNull TextView tv2BtnSure,
      @NonNull TextView tvTitleNoAdd) {
    this.rootView = rootView;
    this.edtAllFive = edtAllFive;
    this.edtAllFour = edtAllFour;
    this.edtAllOne = edtAllOne;
    this.edtAllSeven = edtAllSeven;
    this.edtAllSix = edtAllSix;
    this.edtAllThree = edtAllThree;
    this.edtAllTwo = edtAllTwo;
    this.edtSimpleFive = edtSimpleFive;
    this.edtSimpleFour = edtSimpleFour;
    this.edtSimpleOne = edtSimpleOne;
    this.edtSimpleThree = edtSimpleThree;
    this.edtSimpleTwo = edtSimpleTwo;
    this.rlBottomBtnContainer = rlBottomBtnContainer;
    this.rlContainerTopNoAdd = rlContainerTopNoAdd;
    this.swNoShowHeadPage = swNoShowHeadPage;
    this.swNoShowSimplePage = swNoShowSimplePage;
    this.swShowLabelAllShow = swShowLabelAllShow;
    this.swShowLabelHeadShow = swShowLabelHeadShow;
    this.swUglyRowAllShow = swUglyRowAllShow;
    this.swUglyRowHeadShow = swUglyRowHeadShow;
    this.tv2BtnCancel = tv2BtnCancel;
    this.tv2BtnReInputProjectInfo = tv2BtnReInputProjectInfo;
    this.tv2BtnSure = tv2BtnSure;
    this.tvTitleNoAdd = tvTitleNoAdd;
  }

  /**
   * Returns the root that was given to bind, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the new root stays
   * detached and gets no parent-derived layout params.
   */
  @NonNull
  public static RecordBantouPreviewBothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBantouPreviewBothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params for
    // the root, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.record_bantou_preview_both, parent, false);
    // If attachToParent is true, parent must be non-null; with a null parent this line throws
    // before bind runs. The root is added before binding, so a missing child still leaves the
    // inflated view attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBantouPreviewBothBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return. Control then
    // falls to the exception code with id still holding the lookup that failed. Lookups run top to
    // bottom, so when several views are absent only the first one in this order is reported.
    missingId: {
      id = R.id.edtAllFive;
      EditText edtAllFive = ViewBindings.findChildViewById(rootView, id);
      if (edtAllFive == null) {
        break missingId;
      }

      id = R.id.edtAllFour;
      EditText edtAllFour = ViewBindings.findChildViewById(rootView, id);
      if (edtAllFour == null) {
        break missingId;
      }

      id = R.id.edtAllOne;
      EditText edtAllOne = ViewBindings.findChildViewById(rootView, id);
      if (edtAllOne == null) {
        break missingId;
      }

      id = R.id.edtAllSeven;
      EditText edtAllSeven = ViewBindings.findChildViewById(rootView, id);
      if (edtAllSeven == null) {
        break missingId;
      }

      id = R.id.edtAllSix;
      EditText edtAllSix = ViewBindings.findChildViewById(rootView, id);
      if (edtAllSix == null) {
        break missingId;
      }

      id = R.id.edtAllThree;
      EditText edtAllThree = ViewBindings.findChildViewById(rootView, id);
      if (edtAllThree == null) {
        break missingId;
      }

      id = R.id.edtAllTwo;
      EditText edtAllTwo = ViewBindings.findChildViewById(rootView, id);
      if (edtAllTwo == null) {
        break missingId;
      }

      id = R.id.edtSimpleFive;
      EditText edtSimpleFive = ViewBindings.findChildViewById(rootView, id);
      if (edtSimpleFive == null) {
        break missingId;
      }

      id = R.id.edtSimpleFour;
      EditText edtSimpleFour = ViewBindings.findChildViewById(rootView, id);
      if (edtSimpleFour == null) {
        break missingId;
      }

      id = R.id.edtSimpleOne;
      EditText edtSimpleOne = ViewBindings.findChildViewById(rootView, id);
      if (edtSimpleOne == null) {
        break missingId;
      }

      id = R.id.edtSimpleThree;
      EditText edtSimpleThree = ViewBindings.findChildViewById(rootView, id);
      if (edtSimpleThree == null) {
        break missingId;
      }

      id = R.id.edtSimpleTwo;
      EditText edtSimpleTwo = ViewBindings.findChildViewById(rootView, id);
      if (edtSimpleTwo == null) {
        break missingId;
      }

      // Keep the R.id name in step with the layout file. A renamed id there makes this line fail
      // to compile, not fail at run time.
      id = R.id.rl_bottom_btnContainer;
      RelativeLayout rlBottomBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBtnContainer == null) {
        break missingId;
      }

      id = R.id.rl_containerTopNoAdd;
      RelativeLayout rlContainerTopNoAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerTopNoAdd == null) {
        break missingId;
      }

      id = R.id.sw_noShowHeadPage;
      Switch swNoShowHeadPage = ViewBindings.findChildViewById(rootView, id);
      if (swNoShowHeadPage == null) {
        break missingId;
      }

      id = R.id.sw_noShowSimplePage;
      Switch swNoShowSimplePage = ViewBindings.findChildViewById(rootView, id);
      if (swNoShowSimplePage == null) {
        break missingId;
      }

      id = R.id.swShowLabelAllShow;
      Switch swShowLabelAllShow = ViewBindings.findChildViewById(rootView, id);
      if (swShowLabelAllShow == null) {
        break missingId;
      }

      id = R.id.swShowLabelHeadShow;
      Switch swShowLabelHeadShow = ViewBindings.findChildViewById(rootView, id);
      if (swShowLabelHeadShow == null) {
        break missingId;
      }

      id = R.id.swUglyRowAllShow;
      Switch swUglyRowAllShow = ViewBindings.findChildViewById(rootView, id);
      if (swUglyRowAllShow == null) {
        break missingId;
      }

      id = R.id.swUglyRowHeadShow;
      Switch swUglyRowHeadShow = ViewBindings.findChildViewById(rootView, id);
      if (swUglyRowHeadShow == null) {
        break missingId;
      }

      id = R.id.tv2Btn_cancel;
      TextView tv2BtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnCancel == null) {
        break missingId;
      }

      id = R.id.tv2Btn_reInputProjectInfo;
      TextView tv2BtnReInputProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnReInputProjectInfo == null) {
        break missingId;
      }

      id = R.id.tv2Btn_sure;
      TextView tv2BtnSure = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnSure == null) {
        break missingId;
      }

      id = R.id.tv_titleNoAdd;
      TextView tvTitleNoAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout, even when
      // all twenty-four children were found.
      return new RecordBantouPreviewBothBinding((RelativeLayout) rootView, edtAllFive, edtAllFour,
          edtAllOne, edtAllSeven, edtAllSix, edtAllThree, edtAllTwo, edtSimpleFive, edtSimpleFour,
          edtSimpleOne, edtSimpleThree, edtSimpleTwo, rlBottomBtnContainer, rlContainerTopNoAdd,
          swNoShowHeadPage, swNoShowSimplePage, swShowLabelAllShow, swShowLabelHeadShow,
          swUglyRowAllShow, swUglyRowHeadShow, tv2BtnCancel, tv2BtnReInputProjectInfo, tv2BtnSure,
          tvTitleNoAdd);
    }
    // The numeric id becomes its resource name. For example, if edtAllOne is the first absent
    // view, id equals R.id.edtAllOne and the message ends with a name in package:type/entry form,
    // ending in id/edtAllOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
