/*
 * Gives typed access to the views of the window_picture_quexian_show_invideo layout: a zoomable
 * PhotoView image, a RecyclerView list, two LinearLayout containers, two labels and an ImageView.
 * The inflate methods create the layout and hand its root to bind, and bind can also be called
 * directly on an existing tree. bind resolves all seven views by ID in declaration order. It
 * either returns a complete binding or throws NullPointerException naming the first missing ID.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import uk.co.senab.photoview.PhotoView;

public final class WindowPictureQuexianShowInvideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancleInVisible;

  @NonNull
  public final PhotoView imgQuexianPicInVideo;

  @NonNull
  public final LinearLayout llBottomQuexianMenu;

  @NonNull
  public final LinearLayout llContainerQuexianShow;

  /**
   * Only the view is bound, and no adapter is set on it here.
   */
  @NonNull
  public final RecyclerView recyPicQuexianShowInVideo;

  @NonNull
  public final TextView tvQuexianShowInvideo;

  @NonNull
  public final TextView tvTitleQuexianDetail;

  private WindowPictureQuexianShowInvideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCancleInVisible, @NonNull PhotoView imgQuexianPicInVideo,
      @NonNull LinearLayout llBottomQuexianMenu, @NonNull LinearLayout llContainerQuexianShow,
      @NonNull RecyclerView recyPicQuexianShowInVideo, @NonNull TextView tvQuexianShowInvideo,
      @NonNull TextView tvTitleQuexianDetail) {
    this.rootView = rootView;
    this.imgCancleInVisible = imgCancleInVisible;
    this.imgQuexianPicInVideo = imgQuexianPicInVideo;
    this.llBottomQuexianMenu = llBottomQuexianMenu;
    this.llContainerQuexianShow = llContainerQuexianShow;
    this.recyPicQuexianShowInVideo = recyPicQuexianShowInVideo;
    this.tvQuexianShowInvideo = tvQuexianShowInvideo;
    this.tvTitleQuexianDetail = tvTitleQuexianDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowPictureQuexianShowInvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPictureQuexianShowInvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only. Attaching happens through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.window_picture_quexian_show_invideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPictureQuexianShowInvideoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.img_cancle_inVisible;
      // The search runs over the root's descendants only. A root that is not a ViewGroup yields
      // null here and fails on this first ID.
      ImageView imgCancleInVisible = ViewBindings.findChildViewById(rootView, id);
      if (imgCancleInVisible == null) {
        break missingId;
      }

      id = R.id.img_quexianPicInVideo;
      // This must be a PhotoView from the uk.co.senab library rather than a plain ImageView. A
      // view of another class with this ID throws ClassCastException on assignment.
      PhotoView imgQuexianPicInVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgQuexianPicInVideo == null) {
        break missingId;
      }

      id = R.id.ll_bottom_quexian_menu;
      LinearLayout llBottomQuexianMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomQuexianMenu == null) {
        break missingId;
      }

      id = R.id.ll_container_quexianShow;
      LinearLayout llContainerQuexianShow = ViewBindings.findChildViewById(rootView, id);
      if (llContainerQuexianShow == null) {
        break missingId;
      }

      id = R.id.recy_picQuexianShowInVideo;
      RecyclerView recyPicQuexianShowInVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyPicQuexianShowInVideo == null) {
        break missingId;
      }

      id = R.id.tv_quexian_show_invideo;
      TextView tvQuexianShowInvideo = ViewBindings.findChildViewById(rootView, id);
      if (tvQuexianShowInvideo == null) {
        break missingId;
      }

      id = R.id.tv_title_QuexianDetail;
      TextView tvTitleQuexianDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuexianDetail == null) {
        break missingId;
      }

      // The root cast runs after all seven lookups, so a ViewGroup root of another class passes
      // them and then throws ClassCastException here.
      return new WindowPictureQuexianShowInvideoBinding((RelativeLayout) rootView,
          imgCancleInVisible, imgQuexianPicInVideo, llBottomQuexianMenu, llContainerQuexianShow,
          recyPicQuexianShowInVideo, tvQuexianShowInvideo, tvTitleQuexianDetail);
    }
    // Only reached by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
