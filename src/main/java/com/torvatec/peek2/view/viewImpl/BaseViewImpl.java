/*
 * Contract for a view that exposes a Context, a FragmentManager, and a method taking a Runnable.
 */
package com.torvatec.peek2.view.viewImpl;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public interface BaseViewImpl {
    void runOnMainThread(Runnable runnable);

    Context getContext();

    FragmentManager getMyFragmentManager();
}
