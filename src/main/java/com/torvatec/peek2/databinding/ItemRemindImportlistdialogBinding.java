/*
 * Binds the item_remind_importlistdialog layout. inflate creates the view tree and passes its
 * RelativeLayout root to bind, which finds a LinearLayout container and a TextView by resource ID
 * before building the binding. bind stops at the first null result, so the lookup order decides
 * which ID is reported when both views are missing. Instances come only from bind, so both public
 * fields are always non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

public final class ItemRemindImportlistdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the generic result of findChildViewById to this type, so a view of another class
   * under this ID fails with ClassCastException at that assignment.
   */
  @NonNull
  public final LinearLayout itemRemindImportContainer;

  @NonNull
  public final TextView itemRemindImportFilename;

  private ItemRemindImportlistdialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemRemindImportContainer,
      @NonNull TextView itemRemindImportFilename) {
    this.rootView = rootView;
    this.itemRemindImportContainer = itemRemindImportContainer;
    this.itemRemindImportFilename = itemRemindImportFilename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindImportlistdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindImportlistdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated layout root that bind expects; with true it
    // would return parent instead.
    View root = inflater.inflate(R.layout.item_remind_importlistdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindImportlistdialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    missingId: {
      id = R.id.item_remind_import_container;
      LinearLayout itemRemindImportContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemRemindImportContainer == null) {
        break missingId;
      }

      id = R.id.item_remind_import_filename;
      TextView itemRemindImportFilename = ViewBindings.findChildViewById(rootView, id);
      if (itemRemindImportFilename == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root must also be a RelativeLayout
      // or the cast throws.
      return new ItemRemindImportlistdialogBinding((RelativeLayout) rootView,
          itemRemindImportContainer, itemRemindImportFilename);
    }
    // Example: if item_remind_import_container is missing, id still holds that ID, the filename
    // lookup never runs, and the container's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
