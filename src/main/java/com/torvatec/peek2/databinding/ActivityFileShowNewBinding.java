/*
 * Builds typed references to the views of the activity_file_show_new layout, so callers use fields
 * instead of repeated id lookups. A caller either inflates the layout through an inflate method,
 * which passes the new tree to bind, or hands an already inflated tree to bind directly. bind
 * finds each required child in a fixed order and wraps four of them in their own binding classes.
 * It creates the immutable instance only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find.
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
 * All fields are final and set once by the private constructor, so an instance stays tied to the
 * tree it was bound to; inflating the layout again needs a new binding.
 */
public final class ActivityFileShowNewBinding implements ViewBinding {
  /**
   * Same object as activityPicShowNew, because bind passes the one root view for both; it is
   * private and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind stores the root view itself here, so whatever is done to this view
   * is done to the whole layout root.
   */
  @NonNull
  public final RelativeLayout activityPicShowNew;

  /**
   * A nested binding rather than a raw view, built by BatteryLayoutBinding.bind on the child with
   * id battery_layout, so its view references come from that subtree.
   */
  @NonNull
  public final BatteryLayoutBinding batteryLayout;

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
   * Like batteryLayout, a nested binding made from a found child; containerVideoPlayer and
   * ffContainerCenterShow below are built the same way.
   */
  @NonNull
  public final PicturePlayerBinding containerPicturePlayer;

  @NonNull
  public final VideoPlayerBinding containerVideoPlayer;

  @NonNull
  public final WindowPictureQuexianShowInvideoBinding ffContainerCenterShow;

  @NonNull
  public final FrameLayout flBottomMenuContain;

  @NonNull
  public final ImageView imgCancleXQuexianPicList;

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
   * Private so that instances come only from bind, which has already checked that each argument
   * was found; the constructor stores the references without checking them again.
   */
  private ActivityFileShowNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPicShowNew, @NonNull BatteryLayoutBinding batteryLayout,
      @NonNull CompositeImageText citDeleteFind, @NonNull CompositeImageText citFileAllChoose,
      @NonNull CompositeImageText citFileCopy, @NonNull CompositeImageText citFileDelete,
      @NonNull CompositeImageText citFileEditCancel,
      @NonNull CompositeImageText compositeImgTvPicEdit,
      @NonNull CompositeImageText compositeImgTvPicGoBack,
      @NonNull FrameLayout containPicAndVideo, @NonNull RelativeLayout containPicFileList,
      @NonNull FrameLayout containerPicSearch,
      @NonNull PicturePlayerBinding containerPicturePlayer,
      @NonNull VideoPlayerBinding containerVideoPlayer,
      @NonNull WindowPictureQuexianShowInvideoBinding ffContainerCenterShow,
      @NonNull FrameLayout flBottomMenuContain, @NonNull ImageView imgCancleXQuexianPicList,
      @NonNull LinearLayout llFileEdit, @NonNull LinearLayout llTopContainer,
      @NonNull RecyclerView recyclerViewPic, @NonNull RecyclerView recyclerViewQueXianPic,
      @NonNull RelativeLayout rlContainerQueXianPic,
      @NonNull RelativeLayout rlFileEditNormal, @NonNull ImageView searchBtn,
      @NonNull EditText searchEdit, @NonNull TextView tvFileActivtyDiskSize,
      @NonNull TextView tvTitleQuexianPicList) {
    this.rootView = rootView;
    this.activityPicShowNew = activityPicShowNew;
    this.batteryLayout = batteryLayout;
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
    this.containerPicturePlayer = containerPicturePlayer;
    this.containerVideoPlayer = containerVideoPlayer;
    this.ffContainerCenterShow = ffContainerCenterShow;
    this.flBottomMenuContain = flBottomMenuContain;
    this.imgCancleXQuexianPicList = imgCancleXQuexianPicList;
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
   * Returns the same RelativeLayout that bind received and cast, never a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attachment, so the returned root gets no
   * layout params from a parent and the caller must attach it.
   */
  @NonNull
  public static ActivityFileShowNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileShowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent only
    // supplies matching layout params, and attaching is done by hand below, so the inflater
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_file_show_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id still throws even though the view has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Expects a tree whose root is the layout's RelativeLayout; a root of any other type throws
   * ClassCastException at the first cast, before any lookup. Lookups stop at the first absent id,
   * so only that one id is reported even when several are missing.
   */
  @NonNull
  public static ActivityFileShowNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view leaves the block with that id.
    int id;
    // A labeled block used as a jump target: every failed lookup breaks out to the throw that
    // follows it, and only the success path returns from inside.
    missingId: {
      RelativeLayout activityPicShowNew = (RelativeLayout) rootView;

      id = R.id.battery_layout;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id.
      View batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }
      // Wraps the found child in its own binding class; the raw View is not kept in a field.
      BatteryLayoutBinding binding_batteryLayout = BatteryLayoutBinding.bind(batteryLayout);

      id = R.id.citDeleteFind;
      // The generic return type is inferred from the declared variable type, so a view with this
      // id that is not a CompositeImageText throws ClassCastException here instead of yielding
      // null.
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

      id = R.id.container_picturePlayer;
      View containerPicturePlayer = ViewBindings.findChildViewById(rootView, id);
      if (containerPicturePlayer == null) {
        break missingId;
      }
      // The sub-binding is created only after its container is found, so a missing
      // container_picturePlayer is reported by that id rather than by an id inside it.
      PicturePlayerBinding binding_containerPicturePlayer = PicturePlayerBinding.bind(containerPicturePlayer);

      id = R.id.container_video_player;
      View containerVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (containerVideoPlayer == null) {
        break missingId;
      }
      VideoPlayerBinding binding_containerVideoPlayer = VideoPlayerBinding.bind(containerVideoPlayer);

      id = R.id.ff_container_centerShow;
      View ffContainerCenterShow = ViewBindings.findChildViewById(rootView, id);
      if (ffContainerCenterShow == null) {
        break missingId;
      }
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

      // Reached only when all 26 lookups have succeeded; rootView is cast again for the private
      // root field and is the same object passed as activityPicShowNew.
      return new ActivityFileShowNewBinding((RelativeLayout) rootView, activityPicShowNew,
          binding_batteryLayout, citDeleteFind, citFileAllChoose, citFileCopy, citFileDelete,
          citFileEditCancel, compositeImgTvPicEdit, compositeImgTvPicGoBack, containPicAndVideo,
          containPicFileList, containerPicSearch, binding_containerPicturePlayer,
          binding_containerVideoPlayer, binding_ffContainerCenterShow, flBottomMenuContain,
          imgCancleXQuexianPicList, llFileEdit, llTopContainer, recyclerViewPic,
          recyclerViewQueXianPic, rlContainerQueXianPic, rlFileEditNormal, searchBtn, searchEdit,
          tvFileActivtyDiskSize, tvTitleQuexianPicList);
    }
    // Turns the integer id left by the failing lookup into its full resource name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks a required id fails at bind time rather than later, when
    // the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
