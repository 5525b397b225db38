/*
 * Holds the four child views of the dialog_biaoji layout, three TextViews and an EditText, under a
 * LinearLayout root. inflate expands the layout and passes the root to bind. bind resolves
 * biaoji_cancel, biaoji_clear, biaoji_editext and biaoji_sure in that fixed order. Only when all
 * four are found does it construct the binding, casting the root last. A miss leaves the labelled
 * block early, and the recorded id is turned into a resource name for the NullPointerException.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class DialogBiaojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView biaojiCancel;

  @NonNull
  public final TextView biaojiClear;

  @NonNull
  public final EditText biaojiEditext;

  @NonNull
  public final TextView biaojiSure;

  private DialogBiaojiBinding(@NonNull LinearLayout rootView, @NonNull TextView biaojiCancel,
      @NonNull TextView biaojiClear, @NonNull EditText biaojiEditext, @NonNull TextView biaojiSure) {
    this.rootView = rootView;
    this.biaojiCancel = biaojiCancel;
    this.biaojiClear = biaojiClear;
    this.biaojiEditext = biaojiEditext;
    this.biaojiSure = biaojiSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiaojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiaojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the parent only provides layout parameters. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_biaoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiaojiBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break always leaves id pointing at the
      // view that was not found.
      id = R.id.biaoji_cancel;
      TextView biaojiCancel = ViewBindings.findChildViewById(rootView, id);
      if (biaojiCancel == null) {
        break missingId;
      }

      id = R.id.biaoji_clear;
      TextView biaojiClear = ViewBindings.findChildViewById(rootView, id);
      if (biaojiClear == null) {
        break missingId;
      }

      id = R.id.biaoji_editext;
      EditText biaojiEditext = ViewBindings.findChildViewById(rootView, id);
      if (biaojiEditext == null) {
        break missingId;
      }

      id = R.id.biaoji_sure;
      TextView biaojiSure = ViewBindings.findChildViewById(rootView, id);
      if (biaojiSure == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views, so no field of the binding is null.
      return new DialogBiaojiBinding((LinearLayout) rootView, biaojiCancel, biaojiClear,
          biaojiEditext, biaojiSure);
    }
    // For example, if biaoji_cancel and biaoji_clear resolve but biaoji_editext does not, id holds
    // R.id.biaoji_editext here. The message then ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
