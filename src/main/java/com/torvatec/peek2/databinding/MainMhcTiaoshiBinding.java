/*
 * Binds the main_mhc_tiaoshi layout. inflate creates the ConstraintLayout tree and passes it to
 * bind. bind finds a Switch and two TextViews by resource ID and throws NullPointerException
 * naming the first one not found. Once built, the binding only holds references and does no
 * further lookups, so its public fields stay tied to the views of that one inflated tree.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class MainMhcTiaoshiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as android.widget.Switch, so the layout must declare a Switch or a subclass of it under
   * swTiaoShi; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch swTiaoShi;

  @NonNull
  public final TextView tv2BtnFatigued;

  @NonNull
  public final TextView tvDebugTestState;

  private MainMhcTiaoshiBinding(@NonNull ConstraintLayout rootView, @NonNull Switch swTiaoShi,
      @NonNull TextView tv2BtnFatigued, @NonNull TextView tvDebugTestState) {
    this.rootView = rootView;
    this.swTiaoShi = swTiaoShi;
    this.tv2BtnFatigued = tv2BtnFatigued;
    this.tvDebugTestState = tvDebugTestState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMhcTiaoshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMhcTiaoshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that the returned view is the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.main_mhc_tiaoshi, parent, false);
    // When this flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMhcTiaoshiBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.swTiaoShi;
      // The lookups run in the order swTiaoShi, tv2BtnFatigued, tvDebugTestState; if both
      // TextViews are missing, only tv2BtnFatigued is reported.
      Switch swTiaoShi = ViewBindings.findChildViewById(rootView, id);
      if (swTiaoShi == null) {
        break missingId;
      }

      id = R.id.tv2BtnFatigued;
      TextView tv2BtnFatigued = ViewBindings.findChildViewById(rootView, id);
      if (tv2BtnFatigued == null) {
        break missingId;
      }

      id = R.id.tvDebugTestState;
      TextView tvDebugTestState = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugTestState == null) {
        break missingId;
      }

      // All three lookups succeeded; a root of any type other than ConstraintLayout still fails
      // here with ClassCastException.
      return new MainMhcTiaoshiBinding((ConstraintLayout) rootView, swTiaoShi, tv2BtnFatigued,
          tvDebugTestState);
    }
    // id holds the ID whose lookup broke out of the block, and its resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
