/*
 * Gives typed references to the views of the picture_player layout so callers need no lookups of
 * their own. Both inflate overloads end in bind, which finds each required child in a fixed order
 * and throws on the first one absent, so a returned binding never holds a null field. The root
 * RelativeLayout is reachable through getRoot and through containerPicturePlayer. Fields are
 * final, so views swapped into the hierarchy later are not reflected.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PicturePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout containerPicturePlayer;

  @NonNull
  public final LinearLayout llContainerQuexianShow;

  @NonNull
  public final PhotoView photoViewPic;

  @NonNull
  public final LinearLayout picShowBottomContainer;

  @NonNull
  public final RecyclerView rcyQuexianDetailShow;

  @NonNull
  public final RelativeLayout scrollQuexianContainer;

  @NonNull
  public final TextView tvTitlePicQuexian;

  /**
   * Private so every instance passes through bind's checks.
   */
  private PicturePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerPicturePlayer, @NonNull LinearLayout llContainerQuexianShow,
      @NonNull PhotoView photoViewPic, @NonNull LinearLayout picShowBottomContainer,
      @NonNull RecyclerView rcyQuexianDetailShow, @NonNull RelativeLayout scrollQuexianContainer,
      @NonNull TextView tvTitlePicQuexian) {
    this.rootView = rootView;
    this.containerPicturePlayer = containerPicturePlayer;
    this.llContainerQuexianShow = llContainerQuexianShow;
    this.photoViewPic = photoViewPic;
    this.picShowBottomContainer = picShowBottomContainer;
    this.rcyQuexianDetailShow = rcyQuexianDetailShow;
    this.scrollQuexianContainer = scrollQuexianContainer;
    this.tvTitlePicQuexian = tvTitlePicQuexian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root that need a container's LayoutParams are not
   * applied.
   */
  @NonNull
  public static PicturePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; passing false makes the inflater return
    // the inflated root rather than the parent, and attaching happens below.
    View root = inflater.inflate(R.layout.picture_player, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePlayerBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when every child exists.
    RelativeLayout containerPicturePlayer = (RelativeLayout) rootView;

    // Reassigned before each lookup so that, after a break, it still holds the id that was
    // missing.
    int id;
    // For example, if only tv_title_picQuexian is absent, the five earlier lookups succeed and the
    // message names that id.
    missingId: {
      id = R.id.ll_container_quexianShow;
      // Searches below the root, and the result is cast to the assigned type, so a view with this
      // id but another class throws ClassCastException.
      LinearLayout llContainerQuexianShow = ViewBindings.findChildViewById(rootView, id);
      if (llContainerQuexianShow == null) {
        break missingId;
      }

      id = R.id.photoView_pic;
      PhotoView photoViewPic = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPic == null) {
        break missingId;
      }

      id = R.id.pic_show_bottom_container;
      LinearLayout picShowBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (picShowBottomContainer == null) {
        break missingId;
      }

      id = R.id.rcy_quexianDetailShow;
      RecyclerView rcyQuexianDetailShow = ViewBindings.findChildViewById(rootView, id);
      if (rcyQuexianDetailShow == null) {
        break missingId;
      }

      id = R.id.scrollQuexianContainer;
      RelativeLayout scrollQuexianContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollQuexianContainer == null) {
        break missingId;
      }

      id = R.id.tv_title_picQuexian;
      TextView tvTitlePicQuexian = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePicQuexian == null) {
        break missingId;
      }

      return new PicturePlayerBinding((RelativeLayout) rootView, containerPicturePlayer,
          llContainerQuexianShow, photoViewPic, picShowBottomContainer, rcyQuexianDetailShow,
          scrollQuexianContainer, tvTitlePicQuexian);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
