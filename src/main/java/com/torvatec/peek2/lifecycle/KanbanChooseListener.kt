/*
 * Forwards choices from the kanban dialog to CameraControlLifecycle: picking an entry sets the
 * kanban path and calls addRecordBanTou, adding a new one clears that path first, and going back
 * reopens the record kanban.
 */
package com.torvatec.peek2.lifecycle

import com.torvatec.peek2.R
import com.torvatec.peek2.view.fragments.DialogKanbanShowFragment

class KanbanChooseListener(private val lifecycle: CameraControlLifecycle) : DialogKanbanShowFragment.OnKanbanChooseItemListener {

    override fun result(path: String) {
        lifecycle.kanbanPathDes = path
        lifecycle.addRecordBanTou()
    }

    override fun addNewKanban() {
        lifecycle.kanbanPathDes = null
        lifecycle.isAddNewRecordKanBan = true
        // Uses integer division, so a kanbanExistNum of 14 gives 4 and continues to setKanbanName,
        // while 15 gives 5 and shows the limit toast instead.
        if (lifecycle.kanbanExistNum / 3 >= 5) {
            lifecycle.activity.toast(lifecycle.activity.getString(R.string.kanban_shangxian))
        } else {
            lifecycle.setKanbanName()
        }
    }

    override fun goback() {
        lifecycle.openRecordKanBan()
    }
}
