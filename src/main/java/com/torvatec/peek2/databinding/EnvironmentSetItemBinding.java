/*
 * Binds the environment_set_item layout to two editable fields, three text views and a
 * LinearLayout. The inflate methods inflate the layout and hand its RelativeLayout root to bind.
 * bind finds each child by id and passes them to the private constructor, so every field is
 * non-null and getRoot returns that root. If any child is missing, bind throws a
 * NullPointerException naming the first one not found.
 */
package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class EnvironmentSetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText dialogMax;

  @NonNull
  public final EditText dialogMin;

  @NonNull
  public final TextView dialogName;

  @NonNull
  public final TextView dialogSet;

  @NonNull
  public final TextView dialogUnit;

  @NonNull
  public final LinearLayout environmentDialogTopMenu;

  /**
   * Private, so every instance passes through bind's lookups; the arguments are stored without
   * further checks.
   */
  private EnvironmentSetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText dialogMax, @NonNull EditText dialogMin, @NonNull TextView dialogName,
      @NonNull TextView dialogSet, @NonNull TextView dialogUnit,
      @NonNull LinearLayout environmentDialogTopMenu) {
    this.rootView = rootView;
    this.dialogMax = dialogMax;
    this.dialogMin = dialogMin;
    this.dialogName = dialogName;
    this.dialogSet = dialogSet;
    this.dialogUnit = dialogUnit;
    this.environmentDialogTopMenu = environmentDialogTopMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnvironmentSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnvironmentSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the call returns the layout's root for bind; when
    // attachToParent is true, the root is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.environment_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Matches children by id beneath rootView, so this also works on a view that was inflated
   * elsewhere and holds all six ids.
   */
  @NonNull
  public static EnvironmentSetItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // id is assigned before every lookup so that, on a break, it names the absent view; if
      // dialog_min alone is missing, dialog_max is found, and id is left as R.id.dialog_min.
      id = R.id.dialog_max;
      // The found view is cast to EditText on assignment; a plain TextView under this id would
      // throw ClassCastException, not the missing-view error.
      EditText dialogMax = ViewBindings.findChildViewById(rootView, id);
      if (dialogMax == null) {
        break missingId;
      }

      id = R.id.dialog_min;
      EditText dialogMin = ViewBindings.findChildViewById(rootView, id);
      if (dialogMin == null) {
        break missingId;
      }

      id = R.id.dialog_name;
      TextView dialogName = ViewBindings.findChildViewById(rootView, id);
      if (dialogName == null) {
        break missingId;
      }

      id = R.id.dialog_set;
      TextView dialogSet = ViewBindings.findChildViewById(rootView, id);
      if (dialogSet == null) {
        break missingId;
      }

      id = R.id.dialog_unit;
      TextView dialogUnit = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnit == null) {
        break missingId;
      }

      id = R.id.environment_dialog_topMenu;
      LinearLayout environmentDialogTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (environmentDialogTopMenu == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new EnvironmentSetItemBinding((RelativeLayout) rootView, dialogMax, dialogMin,
          dialogName, dialogSet, dialogUnit, environmentDialogTopMenu);
    }
    // Only a break reaches here; the numeric id becomes a package:type/entry name, so the message
    // identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
