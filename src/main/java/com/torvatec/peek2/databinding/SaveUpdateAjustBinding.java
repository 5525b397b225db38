/*
 * Gives typed access to four views of the save_update_ajust layout under a RelativeLayout root: a
 * plain View fengexianl and three TextViews. Either inflate overload ends in bind, which resolves
 * each view by ID in order. The binding is constructed only after all four are found; a missing
 * one raises a NullPointerException carrying that ID's resource name.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class SaveUpdateAjustBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so only View members are available on it, and any View subclass under
   * that ID satisfies bind.
   */
  @NonNull
  public final View fengexianl;

  @NonNull
  public final TextView setSaveUpdate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTitleSetSave;

  private SaveUpdateAjustBinding(@NonNull RelativeLayout rootView, @NonNull View fengexianl,
      @NonNull TextView setSaveUpdate, @NonNull TextView title, @NonNull TextView tvTitleSetSave) {
    this.rootView = rootView;
    this.fengexianl = fengexianl;
    this.setSaveUpdate = setSaveUpdate;
    this.title = title;
    this.tvTitleSetSave = tvTitleSetSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveUpdateAjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because attaching is done with addView
   * after inflation.
   */
  @NonNull
  public static SaveUpdateAjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_update_ajust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveUpdateAjustBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fengexianl;
      View fengexianl = ViewBindings.findChildViewById(rootView, id);
      if (fengexianl == null) {
        break missingId;
      }

      id = R.id.set_save_update;
      TextView setSaveUpdate = ViewBindings.findChildViewById(rootView, id);
      if (setSaveUpdate == null) {
        break missingId;
      }

      // R.id.title is the same constant that ScreenLightAjustBinding looks up. Each lookup
      // searches only under its own rootView, so the two layouts do not interfere.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitleSetSave;
      TextView tvTitleSetSave = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetSave == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. rootView must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new SaveUpdateAjustBinding((RelativeLayout) rootView, fengexianl, setSaveUpdate, title,
          tvTitleSetSave);
    }
    // id holds the first ID whose lookup returned null, because each break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
