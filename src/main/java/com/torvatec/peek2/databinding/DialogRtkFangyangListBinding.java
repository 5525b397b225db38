/*
 * Binds the stored-points dialog's layout to typed, final fields. Both inflate overloads inflate
 * R.layout.dialog_rtk_fangyang_list without attaching it, attach the root to parent only when
 * asked, and call bind. bind finds the close icon, the list and the two buttons by id in field
 * order. It returns the binding when all four exist and otherwise throws NullPointerException
 * naming the first missing id. The binding does not configure the views.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

/**
 * Holds the views of R.layout.dialog_rtk_fangyang_list: the list of stored points, the choose and
 * delete buttons and the close icon.
 */
public final class DialogRtkFangyangListBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the given root to LinearLayout, so another top element fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img2btnClose;

  /**
   * No adapter is set here; the dialog's owner must attach one before any point appears in the
   * list.
   */
  @NonNull
  public final RecyclerView recyRtkFyPoint;

  @NonNull
  public final TextView tv2btnChoose;

  @NonNull
  public final TextView tv2btnDeleteRtkPoint;

  private DialogRtkFangyangListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img2btnClose, @NonNull RecyclerView recyRtkFyPoint,
      @NonNull TextView tv2btnChoose, @NonNull TextView tv2btnDeleteRtkPoint) {
    this.rootView = rootView;
    this.img2btnClose = img2btnClose;
    this.recyRtkFyPoint = recyRtkFyPoint;
    this.tv2btnChoose = tv2btnChoose;
    this.tv2btnDeleteRtkPoint = tv2btnDeleteRtkPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRtkFangyangListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRtkFangyangListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the layout root, not parent, comes back for bind; parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_rtk_fangyang_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRtkFangyangListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    missingId: {
      // The first id found missing ends the block; later ids are not checked, so the message names
      // only that one.
      id = R.id.img2btnClose;
      ImageView img2btnClose = ViewBindings.findChildViewById(rootView, id);
      if (img2btnClose == null) {
        break missingId;
      }

      id = R.id.recyRtkFyPoint;
      // The layout must declare a RecyclerView at this id, or this assignment throws
      // ClassCastException.
      RecyclerView recyRtkFyPoint = ViewBindings.findChildViewById(rootView, id);
      if (recyRtkFyPoint == null) {
        break missingId;
      }

      id = R.id.tv2btnChoose;
      TextView tv2btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnChoose == null) {
        break missingId;
      }

      id = R.id.tv2btnDeleteRtkPoint;
      TextView tv2btnDeleteRtkPoint = ViewBindings.findChildViewById(rootView, id);
      if (tv2btnDeleteRtkPoint == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new DialogRtkFangyangListBinding((LinearLayout) rootView, img2btnClose, recyRtkFyPoint,
          tv2btnChoose, tv2btnDeleteRtkPoint);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
