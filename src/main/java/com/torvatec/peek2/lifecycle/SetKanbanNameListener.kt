/*
 * Handles the kanban name dialog. Confirm stores the entered name, or kanbanBaseName when empty,
 * on the application and then calls addRecordBanTou. Cancel does nothing.
 */
package com.torvatec.peek2.lifecycle

import android.text.TextUtils
import com.torvatec.peek2.common.BaseApplication
import com.torvatec.peek2.view.fragments.DialogEdtNormalFragment

class SetKanbanNameListener(private val kanbanBaseName: String, private val lifecycle: CameraControlLifecycle) : DialogEdtNormalFragment.OnEdtDialogItemClickListener {

    override fun next_step(msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            BaseApplication.context().setKanbanName(msg)
        } else {
            BaseApplication.context().setKanbanName(kanbanBaseName)
        }
        lifecycle.addRecordBanTou()
    }

    /**
     * Left empty, so addRecordBanTou is not called and no name is stored.
     */
    override fun cancel() {

    }
}
