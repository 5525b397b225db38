/*
 * Methods the presenter calls on its screen: context, the main thread, list scrolling, form
 * filling and committing a task, and dialog hosting.
 */
package com.torvatec.peek2.view.recordHead;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.torvatec.peek2.model.RecordTaskInfo;

/**
 * The record-head screen as RecordHeadPresenter drives it.
 */
public interface RecordHeadViewImpl {
    Context getContext();

    void runOnMainThread(Runnable runnable);

    void scrollToPosition(int position);

    void initEdtData(RecordTaskInfo recordTaskInfo);

    void commit(RecordTaskInfo recordTaskInfo);

    FragmentManager getMyFragmentManager();
}
