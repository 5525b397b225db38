/*
 * Resolves the views of the activity_file_show_newf layout into final fields, so callers use typed
 * references instead of looking up ids. Either inflate method creates the tree and forwards it to
 * bind, or a caller passes an existing tree to bind itself. bind checks 25 ids in a fixed order
 * and wraps the ff_container_centerShow child in its own binding class. It returns an instance
 * only if every id was found, and otherwise throws with the name of the first absent one.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;
import com.torvatec.peek2.view.view.CompositeImageText;

/**
 * Every reference is final and assigned once, so a binding describes a single inflated tree; a
 * fresh inflation needs a fresh instance.
 */
public final class ActivityFileShowNewfBinding implements ViewBinding {
  /**
   * Holds the same object as activityPicShowNew, since bind passes one cast root for both
   * arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the layout root itself, not a child looked up by id.
   */
  @NonNull
  public final RelativeLayout activityPicShowNew;

  @NonNull
  public final CompositeImageText citDeleteFind;

  @NonNull
  public final CompositeImageText citFileAllChoose;

  @NonNull
  public final CompositeImageText citFileCopy;

  @NonNull
  public final CompositeImageText citFileDelete;

  @NonNull
  public final CompositeImageText citFileEditCancel;

  @NonNull
  public final CompositeImageText compositeImgTvPicEdit;

  @NonNull
  public final CompositeImageText compositeImgTvPicGoBack;

  @NonNull
  public final FrameLayout containPicAndVideo;

  @NonNull
  public final RelativeLayout containPicFileList;

  @NonNull
  public final FrameLayout containerPicSearch;

  /**
   * The only nested binding here, built by WindowPictureQuexianShowInvideoBinding.bind on the
   * child with id ff_container_centerShow, not a plain View.
   */
  @NonNull
  public final WindowPictureQuexianShowInvideoBinding ffContainerCenterShow;

  @NonNull
  public final FrameLayout flBottomMenuContain;

  @NonNull
  public final ImageView imgCancleXQuexianPicList;

  /**
   * A plain TextView found by id like the others; the binding only holds the reference and sets no
   * text or visibility.
   */
  @NonNull
  public final TextView isShowPicture;

  @NonNull
  public final TextView isShowVideo;

  @NonNull
  public final LinearLayout llFileEdit;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final RecyclerView recyclerViewPic;

  @NonNull
  public final RecyclerView recyclerViewQueXianPic;

  @NonNull
  public final RelativeLayout rlContainerQueXianPic;

  @NonNull
  public final RelativeLayout rlFileEditNormal;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView tvFileActivtyDiskSize;

  @NonNull
  public final TextView tvTitleQuexianPicList;

  /**
   * Reachable only through bind, which makes sure each argument was found before calling; no
   * argument is checked here.
   */
  private ActivityFileShowNewfBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPicShowNew, @NonNull CompositeImageText citDeleteFind,
      @NonNull CompositeImageText citFileAllChoose, @NonNull CompositeImageText citFileCopy,
      @NonNull CompositeImageText citFileDelete, @NonNull CompositeImageText citFileEditCancel,
      @NonNull CompositeImageText compositeImgTvPicEdit,
      @NonNull CompositeImageText compositeImgTvPicGoBack,
      @NonNull FrameLayout containPicAndVideo, @NonNull RelativeLayout containPicFileList,
      @NonNull FrameLayout containerPicSearch,
      @NonNull WindowPictureQuexianShowInvideoBinding ffContainerCenterShow,
      @NonNull FrameLayout flBottomMenuContain, @NonNull ImageView imgCancleXQuexianPicList,
      @NonNull TextView isShowPicture, @NonNull TextView isShowVideo,
      @NonNull LinearLayout llFileEdit, @NonNull LinearLayout llTopContainer,
      @NonNull RecyclerView recyclerViewPic, @NonNull RecyclerView recyclerViewQueXianPic,
      @NonNull RelativeLayout rlContainerQueXianPic,
      @NonNull RelativeLayout rlFileEditNormal, @NonNull ImageView searchBtn,
      @NonNull EditText searchEdit, @NonNull TextView tvFileActivtyDiskSize,
      @NonNull TextView tvTitleQuexianPicList) {
    this.rootView = rootView;
    this.activityPicShowNew = activityPicShowNew;
    this.citDeleteFind = citDeleteFind;
    this.citFileAllChoose = citFileAllChoose;
    this.citFileCopy = citFileCopy;
    this.citFileDelete = citFileDelete;
    this.citFileEditCancel = citFileEditCancel;
    this.compositeImgTvPicEdit = compositeImgTvPicEdit;
    this.compositeImgTvPicGoBack = compositeImgTvPicGoBack;
    this.containPicAndVideo = containPicAndVideo;
    this.containPicFileList = containPicFileList;
    this.containerPicSearch = containerPicSearch;
    this.ffContainerCenterShow = ffContainerCenterShow;
    this.flBottomMenuContain = flBottomMenuContain;
    this.imgCancleXQuexianPicList = imgCancleXQuexianPicList;
    this.isShowPicture = isShowPicture;
    this.isShowVideo = isShowVideo;
    this.llFileEdit = llFileEdit;
    this.llTopContainer = llTopContainer;
    this.recyclerViewPic = recyclerViewPic;
    this.recyclerViewQueXianPic = recyclerViewQueXianPic;
    this.rlContainerQueXianPic = rlContainerQueXianPic;
    this.rlFileEditNormal = rlFileEditNormal;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
    this.tvFileActivtyDiskSize = tvFileActivtyDiskSize;
    this.tvTitleQuexianPicList = tvTitleQuexianPicList;
  }

  /**
   * Gives back the root that bind received, the same instance as activityPicShowNew.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching; the caller decides
   * where the returned root goes.
   */
  @NonNull
  public static ActivityFileShowNewfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileShowNewfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root; the parent, when
    // present, only provides layout params.
    View root = inflater.inflate(R.layout.activity_file_show_newf, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the view may already be in the parent, so a bind failure leaves that view
    // attached.
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root, or the first cast throws ClassCastException before any id is
   * checked. A failing lookup ends the method at once, so later ids are never checked.
   */
  @NonNull
  public static ActivityFileShowNewfBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view leaves the block with that id.
    int id;
    // Jump target for failed lookups: breaking out skips the constructor call and goes straight to
    // the exception below.
    missingId: {
      // Takes the root itself as a field value, so a wrong root type fails here even when every
      // child id is present.
      RelativeLayout activityPicShowNew = (RelativeLayout) rootView;

      id = R.id.citDeleteFind;
      // Searches only below rootView; the result type comes from the assignment, so a view of
      // another class with this id throws ClassCastException rather than returning null.
      CompositeImageText citDeleteFind = ViewBindings.findChildViewById(rootView, id);
      if (citDeleteFind == null) {
        break missingId;
      }

      id = R.id.cit_file_all_choose;
      CompositeImageText citFileAllChoose = ViewBindings.findChildViewById(rootView, id);
      if (citFileAllChoose == null) {
        break missingId;
      }

      id = R.id.cit_file_copy;
      CompositeImageText citFileCopy = ViewBindings.findChildViewById(rootView, id);
      if (citFileCopy == null) {
        break missingId;
      }

      id = R.id.cit_file_delete;
      CompositeImageText citFileDelete = ViewBindings.findChildViewById(rootView, id);
      if (citFileDelete == null) {
        break missingId;
      }

      id = R.id.cit_file_edit_cancel;
      CompositeImageText citFileEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (citFileEditCancel == null) {
        break missingId;
      }

      id = R.id.compositeImgTv_pic_edit;
      CompositeImageText compositeImgTvPicEdit = ViewBindings.findChildViewById(rootView, id);
      if (compositeImgTvPicEdit == null) {
        break missingId;
      }

      id = R.id.compositeImgTv_pic_goBack;
      CompositeImageText compositeImgTvPicGoBack = ViewBindings.findChildViewById(rootView, id);
      if (compositeImgTvPicGoBack == null) {
        break missingId;
      }

      id = R.id.contain_picAndVideo;
      FrameLayout containPicAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (containPicAndVideo == null) {
        break missingId;
      }

      id = R.id.contain_pic_fileList;
      RelativeLayout containPicFileList = ViewBindings.findChildViewById(rootView, id);
      if (containPicFileList == null) {
        break missingId;
      }

      id = R.id.container_pic_search;
      FrameLayout containerPicSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerPicSearch == null) {
        break missingId;
      }

      id = R.id.ff_container_centerShow;
      View ffContainerCenterShow = ViewBindings.findChildViewById(rootView, id);
      if (ffContainerCenterShow == null) {
        break missingId;
      }
      // The found child is wrapped right away, and only the wrapper is passed on; the raw View is
      // dropped.
      WindowPictureQuexianShowInvideoBinding binding_ffContainerCenterShow = WindowPictureQuexianShowInvideoBinding.bind(ffContainerCenterShow);

      id = R.id.flBottomMenuContain;
      FrameLayout flBottomMenuContain = ViewBindings.findChildViewById(rootView, id);
      if (flBottomMenuContain == null) {
        break missingId;
      }

      id = R.id.img_cancleX_quexianPicList;
      ImageView imgCancleXQuexianPicList = ViewBindings.findChildViewById(rootView, id);
      if (imgCancleXQuexianPicList == null) {
        break missingId;
      }

      id = R.id.isShowPicture;
      // Absence of this id follows the same path as any other, with id already set to
      // R.id.isShowPicture for the message.
      TextView isShowPicture = ViewBindings.findChildViewById(rootView, id);
      if (isShowPicture == null) {
        break missingId;
      }

      id = R.id.isShowVideo;
      TextView isShowVideo = ViewBindings.findChildViewById(rootView, id);
      if (isShowVideo == null) {
        break missingId;
      }

      id = R.id.ll_file_edit;
      LinearLayout llFileEdit = ViewBindings.findChildViewById(rootView, id);
      if (llFileEdit == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView_pic;
      RecyclerView recyclerViewPic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPic == null) {
        break missingId;
      }

      id = R.id.recyclerView_queXianPic;
      RecyclerView recyclerViewQueXianPic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQueXianPic == null) {
        break missingId;
      }

      id = R.id.rl_container_queXianPic;
      RelativeLayout rlContainerQueXianPic = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerQueXianPic == null) {
        break missingId;
      }

      id = R.id.rl_file_edit_normal;
      RelativeLayout rlFileEditNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlFileEditNormal == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.tv_fileActivty_diskSize;
      TextView tvFileActivtyDiskSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileActivtyDiskSize == null) {
        break missingId;
      }

      id = R.id.tv_title_QuexianPicList;
      TextView tvTitleQuexianPicList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuexianPicList == null) {
        break missingId;
      }

      // Only reached once all 25 lookups have found their views; rootView is cast again for the
      // private root.
      return new ActivityFileShowNewfBinding((RelativeLayout) rootView, activityPicShowNew,
          citDeleteFind, citFileAllChoose, citFileCopy, citFileDelete, citFileEditCancel,
          compositeImgTvPicEdit, compositeImgTvPicGoBack, containPicAndVideo, containPicFileList,
          containerPicSearch, binding_ffContainerCenterShow, flBottomMenuContain,
          imgCancleXQuexianPicList, isShowPicture, isShowVideo, llFileEdit, llTopContainer,
          recyclerViewPic, recyclerViewQueXianPic, rlContainerQueXianPic, rlFileEditNormal,
          searchBtn, searchEdit, tvFileActivtyDiskSize, tvTitleQuexianPicList);
    }
    // id still holds the value of the lookup that failed, which is converted here to its resource
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks a required view fails as soon as it is bound, not when the
    // field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
