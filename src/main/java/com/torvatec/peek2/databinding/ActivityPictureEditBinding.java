/*
 * Binds the activity_picture_edit layout, whose root is a LinearLayout, to twenty-seven typed
 * fields: twenty-six child views and one nested binding for an included battery layout. bind looks
 * up each id in a fixed order, stops at the first one absent and throws a NullPointerException
 * naming it; otherwise it passes every view to the private constructor. The battery view is not
 * stored itself but handed to BatteryLayoutBinding.bind, so callers reach it through
 * batteryLayout. Both inflate overloads only create the tree and defer to bind.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

/**
 * All fields are final and set once by the private constructor, so the binding keeps the views
 * found at bind time.
 */
public final class ActivityPictureEditBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so bind must receive a LinearLayout root or its final cast throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addTextToImg;

  /**
   * Holds the binding built from the view under R.id.battery_layout, not that view itself.
   */
  @NonNull
  public final BatteryLayoutBinding batteryLayout;

  @NonNull
  public final TextView captureAdd;

  @NonNull
  public final LinearLayout captureBottomContainer;

  @NonNull
  public final TextView captureChange;

  @NonNull
  public final TextView captureDelete;

  @NonNull
  public final LinearLayout captureGuandaohaoContainer;

  @NonNull
  public final ImageView captureImage;

  @NonNull
  public final LinearLayout captureQuexianListContainer;

  @NonNull
  public final RecyclerView captureRecyclerview;

  @NonNull
  public final ImageView cmtDefectClock2;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final ScrollView picEditImgBottomContainer;

  @NonNull
  public final RelativeLayout picEditRightMenuContainer;

  @NonNull
  public final LinearLayout picShowBottomContainer;

  @NonNull
  public final TextView picShowClock;

  @NonNull
  public final TextView picShowDetail;

  @NonNull
  public final TextView picShowDistance;

  @NonNull
  public final TextView picShowGrade;

  @NonNull
  public final TextView picShowGuandaoId;

  @NonNull
  public final TextView picShowLength;

  @NonNull
  public final TextView picShowName;

  @NonNull
  public final TextView picShowStyle;

  /**
   * Declared EditText, so the view under pipe_id must be of that class; a plain TextView there
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final EditText pipeId;

  /**
   * bind casts the view under tv_picEdit_goback to ImageView, so the field type follows the view
   * class found there.
   */
  @NonNull
  public final ImageView tvPicEditGoback;

  @NonNull
  public final TextView tvTitlePicQuexian;

  /**
   * Private, so bind is the only caller; the argument order must match bind's call exactly,
   * because many parameters share a type and a swapped pair would still compile.
   */
  private ActivityPictureEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addTextToImg, @NonNull BatteryLayoutBinding batteryLayout,
      @NonNull TextView captureAdd, @NonNull LinearLayout captureBottomContainer,
      @NonNull TextView captureChange, @NonNull TextView captureDelete,
      @NonNull LinearLayout captureGuandaohaoContainer, @NonNull ImageView captureImage,
      @NonNull LinearLayout captureQuexianListContainer, @NonNull RecyclerView captureRecyclerview,
      @NonNull ImageView cmtDefectClock2, @NonNull ImageView imgClock,
      @NonNull LinearLayout llTopContainer, @NonNull ScrollView picEditImgBottomContainer,
      @NonNull RelativeLayout picEditRightMenuContainer,
      @NonNull LinearLayout picShowBottomContainer, @NonNull TextView picShowClock,
      @NonNull TextView picShowDetail, @NonNull TextView picShowDistance,
      @NonNull TextView picShowGrade, @NonNull TextView picShowGuandaoId,
      @NonNull TextView picShowLength, @NonNull TextView picShowName, @NonNull TextView picShowStyle,
      @NonNull EditText pipeId, @NonNull ImageView tvPicEditGoback,
      @NonNull TextView tvTitlePicQuexian) {
    this.rootView = rootView;
    this.addTextToImg = addTextToImg;
    this.batteryLayout = batteryLayout;
    this.captureAdd = captureAdd;
    this.captureBottomContainer = captureBottomContainer;
    this.captureChange = captureChange;
    this.captureDelete = captureDelete;
    this.captureGuandaohaoContainer = captureGuandaohaoContainer;
    this.captureImage = captureImage;
    this.captureQuexianListContainer = captureQuexianListContainer;
    this.captureRecyclerview = captureRecyclerview;
    this.cmtDefectClock2 = cmtDefectClock2;
    this.imgClock = imgClock;
    this.llTopContainer = llTopContainer;
    this.picEditImgBottomContainer = picEditImgBottomContainer;
    this.picEditRightMenuContainer = picEditRightMenuContainer;
    this.picShowBottomContainer = picShowBottomContainer;
    this.picShowClock = picShowClock;
    this.picShowDetail = picShowDetail;
    this.picShowDistance = picShowDistance;
    this.picShowGrade = picShowGrade;
    this.picShowGuandaoId = picShowGuandaoId;
    this.picShowLength = picShowLength;
    this.picShowName = picShowName;
    this.picShowStyle = picShowStyle;
    this.pipeId = pipeId;
    this.tvPicEditGoback = tvPicEditGoback;
    this.tvTitlePicQuexian = tvTitlePicQuexian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, the class bind cast the root to.
    return rootView;
  }

  @NonNull
  public static ActivityPictureEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the LinearLayout root itself; the explicit addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_picture_edit, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureEditBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, so the exception can name it.
    int id;
    missingId: {
      // First id checked; the order of these blocks decides which id the exception names when
      // several views are missing.
      id = R.id.add_textToImg;
      ImageView addTextToImg = ViewBindings.findChildViewById(rootView, id);
      if (addTextToImg == null) {
        break missingId;
      }

      id = R.id.battery_layout;
      // Looked up as a plain View because the nested binding reads it; a missing battery_layout
      // breaks out before BatteryLayoutBinding.bind is ever called.
      View batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything BatteryLayoutBinding.bind throws comes out
      // before a missing-view error for a later id.
      BatteryLayoutBinding binding_batteryLayout = BatteryLayoutBinding.bind(batteryLayout);

      id = R.id.capture_add;
      TextView captureAdd = ViewBindings.findChildViewById(rootView, id);
      if (captureAdd == null) {
        break missingId;
      }

      id = R.id.capture_bottom_container;
      LinearLayout captureBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureBottomContainer == null) {
        break missingId;
      }

      id = R.id.capture_change;
      TextView captureChange = ViewBindings.findChildViewById(rootView, id);
      if (captureChange == null) {
        break missingId;
      }

      id = R.id.capture_delete;
      TextView captureDelete = ViewBindings.findChildViewById(rootView, id);
      if (captureDelete == null) {
        break missingId;
      }

      id = R.id.capture_guandaohao_container;
      LinearLayout captureGuandaohaoContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureGuandaohaoContainer == null) {
        break missingId;
      }

      id = R.id.capture_image;
      ImageView captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.capture_quexian_list_container;
      LinearLayout captureQuexianListContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureQuexianListContainer == null) {
        break missingId;
      }

      id = R.id.capture_recyclerview;
      // findChildViewById is generic, so this assignment casts; a view of the wrong class under
      // capture_recyclerview throws ClassCastException instead of reaching the break.
      RecyclerView captureRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (captureRecyclerview == null) {
        break missingId;
      }

      id = R.id.cmtDefectClock2;
      ImageView cmtDefectClock2 = ViewBindings.findChildViewById(rootView, id);
      if (cmtDefectClock2 == null) {
        break missingId;
      }

      id = R.id.imgClock;
      ImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.pic_edit_imgBottom_container;
      // Container views are found the same way as leaf views; nothing here checks that the other
      // views actually sit inside them.
      ScrollView picEditImgBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (picEditImgBottomContainer == null) {
        break missingId;
      }

      id = R.id.pic_edit_rightMenu_container;
      RelativeLayout picEditRightMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (picEditRightMenuContainer == null) {
        break missingId;
      }

      id = R.id.pic_show_bottom_container;
      LinearLayout picShowBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (picShowBottomContainer == null) {
        break missingId;
      }

      id = R.id.pic_show_clock;
      TextView picShowClock = ViewBindings.findChildViewById(rootView, id);
      if (picShowClock == null) {
        break missingId;
      }

      id = R.id.pic_show_detail;
      TextView picShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (picShowDetail == null) {
        break missingId;
      }

      id = R.id.pic_show_distance;
      TextView picShowDistance = ViewBindings.findChildViewById(rootView, id);
      if (picShowDistance == null) {
        break missingId;
      }

      id = R.id.pic_show_grade;
      TextView picShowGrade = ViewBindings.findChildViewById(rootView, id);
      if (picShowGrade == null) {
        break missingId;
      }

      id = R.id.pic_show_guandaoId;
      TextView picShowGuandaoId = ViewBindings.findChildViewById(rootView, id);
      if (picShowGuandaoId == null) {
        break missingId;
      }

      id = R.id.pic_show_length;
      TextView picShowLength = ViewBindings.findChildViewById(rootView, id);
      if (picShowLength == null) {
        break missingId;
      }

      id = R.id.pic_show_name;
      TextView picShowName = ViewBindings.findChildViewById(rootView, id);
      if (picShowName == null) {
        break missingId;
      }

      id = R.id.pic_show_style;
      TextView picShowStyle = ViewBindings.findChildViewById(rootView, id);
      if (picShowStyle == null) {
        break missingId;
      }

      id = R.id.pipe_id;
      EditText pipeId = ViewBindings.findChildViewById(rootView, id);
      if (pipeId == null) {
        break missingId;
      }

      id = R.id.tv_picEdit_goback;
      ImageView tvPicEditGoback = ViewBindings.findChildViewById(rootView, id);
      if (tvPicEditGoback == null) {
        break missingId;
      }

      id = R.id.tv_title_picQuexian;
      TextView tvTitlePicQuexian = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePicQuexian == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeed; the root is cast to LinearLayout only
      // now, and the nested binding, not the raw battery view, goes in as the second argument.
      return new ActivityPictureEditBinding((LinearLayout) rootView, addTextToImg,
          binding_batteryLayout, captureAdd, captureBottomContainer, captureChange, captureDelete,
          captureGuandaohaoContainer, captureImage, captureQuexianListContainer, captureRecyclerview,
          cmtDefectClock2, imgClock, llTopContainer, picEditImgBottomContainer,
          picEditRightMenuContainer, picShowBottomContainer, picShowClock, picShowDetail,
          picShowDistance, picShowGrade, picShowGuandaoId, picShowLength, picShowName, picShowStyle,
          pipeId, tvPicEditGoback, tvTitlePicQuexian);
    }
    // Example: if only pic_show_grade is absent, nineteen lookups succeed, id is
    // R.id.pic_show_grade when the block is left, and the seven ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
