package com.torvatec.peek2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.peek2.R;

/**
 * Holds the views of R.layout.popuewindow_editor. The constructor is private, so every instance
 * comes from bind with the EditText already found.
 */
public final class PopuewindowEditorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText popupwindowEditor;

    private PopuewindowEditorBinding(@NonNull LinearLayout rootView,
                                     @NonNull EditText popupwindowEditor) {
        this.rootView = rootView;
        this.popupwindowEditor = popupwindowEditor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource.
     *
     * @param inflater The layout inflater used to inflate the view.
     */
    @NonNull
    public static PopuewindowEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws {@link NullPointerException} if {@code parent} is {@code null} and {@code attachToParent} is {@code true}.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @param parent   Optional view to be the parent of the generated hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent view. If false, {@code parent} is only used to create the correct subclass of LayoutParams for the root view in the XML.
     */
    @NonNull
    public static PopuewindowEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root get LayoutParams of the parent's type. Attaching is never
        // left to the inflater; it happens below with addView.
        View root = inflater.inflate(R.layout.popuewindow_editor, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an already inflated view hierarchy. Throws {@link NullPointerException} if a required view is missing.
     *
     * @param rootView rootView of the inflated view hierarchy.
     */
    @NonNull
    public static PopuewindowEditorBinding bind(@NonNull View rootView) {
        int id;
        // A break means the lookup failed, and id still holds that view's ID for the error message
        // below.
        missingId:
        {
            id = R.id.popupwindow_editor;
            EditText popupwindowEditor = ViewBindings.findChildViewById(rootView, id);
            if (popupwindowEditor == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new PopuewindowEditorBinding((LinearLayout) rootView, popupwindowEditor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
