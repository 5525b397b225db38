/*
 * Handles the rename dialog shown before saving. Confirm and cancel both build a destination path
 * through CameraControlLifecycle.getDesPath and then either start recording or take a capture
 * through the static playerHelper, which must be non-null. Recording also uses the kanban state
 * set earlier by the kanban listeners and re-enables the overlay.
 */
package com.torvatec.peek2.lifecycle

import android.text.TextUtils
import com.torvatec.peek2.view.fragments.DialogEdtNormalFragment

class ResetFileNameListener(private val oldName: String, private val lifecycle: CameraControlLifecycle, private val isRecord: Boolean) : DialogEdtNormalFragment.OnEdtDialogItemClickListener {
    override fun next_step(msg: String) {
        val path: String
        // An empty or unchanged entry falls back to oldName. With oldName "b", input "" or "b"
        // uses "b" and input "a" uses "a".
        path = if (!TextUtils.isEmpty(msg) && msg != oldName) {
            lifecycle.getDesPath(msg, isRecord)
        } else {
            lifecycle.getDesPath(oldName, isRecord)
        }
        if (isRecord) {
            // Passes along isAddNewRecordKanBan and kanbanPathDes as set by KanbanChooseListener,
            // so a new kanban is recorded with a null path.
            CameraControlLifecycle.playerHelper!!.record(path, lifecycle.isAddNewRecordKanBan, lifecycle.kanbanPathDes)
            // The flag is set only after recording has started, followed by setZiFuDieJia with the
            // lifecycle's current arrays.
            lifecycle.mIsCanShowBantou = true
            lifecycle.setZiFuDieJia(lifecycle.mHeadArrays, lifecycle.mNormalArrays)
        } else {
            CameraControlLifecycle.playerHelper!!.capture(path)
        }
    }

    override fun cancel() {
        val path: String
        // Cancel still saves, keeping the original name.
        path = lifecycle.getDesPath(oldName, isRecord)
        if (isRecord) {
            CameraControlLifecycle.playerHelper!!.record(path, lifecycle.isAddNewRecordKanBan, lifecycle.kanbanPathDes)
            lifecycle.mIsCanShowBantou = true
            lifecycle.setZiFuDieJia(lifecycle.mHeadArrays, lifecycle.mNormalArrays)
        } else {
            CameraControlLifecycle.playerHelper!!.capture(path)
        }
    }

}
