package com.torvatec.peek2.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class FragmentUtil {

    /**
     * Shows the dialog unless it is already shown. The state loss is allowed, so a dialog asked
     * for from a callback after the screen was stopped is still shown when it comes back.
     */
    public static void showDialogFragment(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
        if (fragmentManager == null || dialogFragment.isAdded()) {
            return;
        }
        fragmentManager.beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss();
    }
}
