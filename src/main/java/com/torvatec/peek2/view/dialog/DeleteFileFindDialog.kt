/*
 * Shows the app's folder of deleted files in a full-screen dialog, grouped by subfolder, and lets
 * the user delete items for good or restore them. getFileUtils scans the deleted-files folder on a
 * background thread; each file of the requested type may have a hidden sibling folder, "." plus
 * its base name, holding a JSON metadata file and any associated files. The metadata is parsed
 * into FileDeleteInfo, and initData hands the groups to the adapter on the main thread. Each
 * adapter callback moves or deletes files on a new thread, then calls initData to rebuild the
 * list, which also hides the wait dialog.
 */
package com.torvatec.peek2.view.dialog

import android.app.Dialog
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.torvatec.peek2.ConstantEmum.OutInterface
import com.torvatec.peek2.R
import com.torvatec.peek2.databinding.DialogDeletefileFindBinding
import com.torvatec.peek2.model.FileDeleteInfo
import com.torvatec.peek2.model.FileGroupInfo
import com.torvatec.peek2.utils.DeleteFileUtil
import com.torvatec.peek2.utils.DialogUtils
import com.torvatec.peek2.utils.FileComparator
import com.torvatec.peek2.utils.FileGroupDelComparator
import com.torvatec.peek2.utils.FileMoveUtil
import com.torvatec.peek2.utils.FileUtil
import com.torvatec.peek2.utils.FragmentUtil
import com.torvatec.peek2.utils.StreamUtil
import com.torvatec.peek2.common.BaseVbDialogFragment2
import com.torvatec.peek2.view.fragments.DialogNormalFragment
import com.torvatec.peek2.view.fragments.OnDialogFragmentClickListener
import com.torvatec.peek2.view.ui.adapters.filedelfind.FileDelAdapter
import com.torvatec.peek2.view.ui.adapters.filegrous.SectionedRecyclerViewAdapter
import com.torvatec.peek2.view.ui.adapters.filegrous.SectionedSpanSizeLookup
import com.google.gson.Gson
import java.io.File
import java.util.Collections
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * isPicture picks which file type is listed; listener is told whenever the dialog is dismissed.
 */
class DeleteFileFindDialog(
    val isPicture: Boolean,
    val listener: OnMyDismissListener
) :
    BaseVbDialogFragment2() {

    /**
     * Created in initRecy; callers use ?. so calls made before then do nothing.
     */
    private var adapter: FileDelAdapter? = null
    private var vb: DialogDeletefileFindBinding? = null
    /**
     * Shown before each background delete or restore, and hidden 3000 ms after initData posts new
     * data to the adapter.
     */
    var waitDialog: Dialog? = null
    /**
     * Read on the background thread in initData: true lists pictures (type 1), false lists videos
     * (type 0).
     */
    private val mIsPicture: Boolean = isPicture

    /**
     * Inflates the binding and keeps it in vb, so the later vb?. lookups depend on this having run
     * first.
     */
    override fun getRootView(): ConstraintLayout? {
        vb = DialogDeletefileFindBinding.inflate(LayoutInflater.from(activity))
        return vb?.root
    }

    /**
     * Nothing to clean up here; the dismiss listener is called from dismiss below instead.
     */
    override fun doOnDismiss() {
    }

    /**
     * The order matters: initRecy creates the adapter that initAdapterListener registers on, and
     * initData fills it.
     */
    override fun doAfterCreateDialog() {
        // The wait dialog stays up until the first initData result arrives.
        waitDialog = DialogUtils.showLoadingDialog(context)
        initRecy()
        initAdapterListener()
        initData()
        // Tapping the title image closes the dialog through the overridden dismiss, so listener is
        // notified too.
        vb?.imgTitleDelDialog?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Runs super.dismiss first, then notifies the listener; since listener has a non-null type,
     * the check always passes.
     */
    override fun dismiss() {
        super.dismiss()
        if (listener != null) {
            listener.dismiss()
        }
    }


    /**
     * Wires the four adapter actions; the two delete actions first ask for confirmation, while the
     * two restore actions start at once.
     */
    private fun initAdapterListener() {
        adapter?.notifyDataSetChanged()
        adapter?.setOnDeleteFileListener(object : FileDelAdapter.OnDeleteFileListener {
            override fun deleteFile(file: File?) {
                openRemindDialog(
                    getString(R.string.remind),
                    getString(R.string.sureDelete) + file?.absolutePath,
                    {
                        // Cancelling the confirmation does nothing, so the wait dialog only
                        // appears after the user agrees.
                        waitDialog?.show()
                        // The file work runs on a new thread, and the refresh is delivered on the
                        // main thread.
                        val observable =
                            Observable.create(Observable.OnSubscribe<Void> { v ->
                                val absolutePath = file?.absolutePath
                                val filename = absolutePath!!.substring(
                                    absolutePath.lastIndexOf("/") + 1
                                )
                                // Removes the file together with its hidden metadata folder.
                                deletOneFile(file)
                                // The emitted value is ignored; it only triggers the initData
                                // refresh.
                                v.onNext(null)
                            }).subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                        observable.subscribe { voids ->
                            initData()
                        }
                    })
                    { //Cancel事件
                    }
            }

            // Deletes each file in fileList one after another; dir and fileDeleteInfo play no part
            // in the deletion.
            override fun deleteDir(
                dir: File?,
                fileDeleteInfo: List<FileDeleteInfo>?,
                fileList: List<File>?
            ) {
                openRemindDialog(
                    getString(R.string.remind),
                    getString(R.string.sureDeleteDir),
                    {
                        waitDialog?.show()
                        val observable = Observable.create(Observable.OnSubscribe<Void> { v ->
                            val filename1 = getString(R.string.shiftDelete)
                            // A null fileList deletes nothing but still refreshes the list.
                            fileList?.forEach { fileb ->
                                run {
                                    val absolutePath = fileb.absolutePath
                                    val filename = absolutePath.substring(
                                        absolutePath.lastIndexOf("/") + 1
                                    )
                                    deletOneFile(fileb)
                                }
                            }
                            v.onNext(null)
                        }).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                        observable.subscribe { voids ->
                            initData()
                        }
                    })
                    { //Cancel事件
                    }
            }

            // Moves one file back using its own metadata, then reloads the list.
            override fun restoreFile(file: File?, fileDeleteInfo: FileDeleteInfo?) {
                waitDialog?.show()
                val observable = Observable.create(Observable.OnSubscribe<Void> { v ->
                    val absolutePath = file?.absolutePath
                    val filename = absolutePath?.substring(
                        absolutePath.lastIndexOf("/") + 1
                    )
                    restoreMyFile(file, fileDeleteInfo)
                    v.onNext(null)
                })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                observable.subscribe { voids ->
                    initData()
                }
            }

            // Restores each file in the group, matching it to its metadata by file name alone.
            override fun restoreDir(
                dir: File?,
                fileDeleteInfo: List<FileDeleteInfo>?,
                fileList: List<File>?
            ) {
                waitDialog?.show()
                val observable = Observable.create(Observable.OnSubscribe<Void> { v ->
                    val folderName = getString(R.string.restore)
                    var i = 0
                    fileList?.forEach { fileb ->
                        run {
                            val absolutePath = fileb.absolutePath
                            val filename = absolutePath.substring(
                                absolutePath.lastIndexOf("/") + 1
                            )
                            // The metadata for a file is the entry whose recorded path ends in
                            // the same file name.
                            var bean = fileDeleteInfo?.firstOrNull {
                                it.deleteVideoPath?.substringAfterLast("/") == filename
                            }
                            // When no entry matches, bean is null and restoreMyFile returns
                            // without moving that file.
                            restoreMyFile(fileb, bean)
                            i++
                        }
                    }
                    v.onNext(null)
                }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                observable.subscribe { voids ->
                    initData()
                }
            }
        })
    }

    /**
     * Moves a deleted file back to the folder recorded in deleteVideoPath, moves its associated
     * files back, and then removes the hidden companion folder.
     */
    fun restoreMyFile(
        file: File?,
        fileDeleteInfo: FileDeleteInfo?
    ) {
        // A missing info object or a missing recorded path leaves the file where it is.
        fileDeleteInfo ?: return
        var deleteVideoPath = fileDeleteInfo.deleteVideoPath ?: return
        // Keeps only the folder part; for example, "/s/v/clip.mp4" gives "/s/v".
        val path = deleteVideoPath.substring(0, deleteVideoPath.lastIndexOf("/"))
        FileMoveUtil.moveData(file, File(path), false, true)
        // The File object still holds its old path inside the deleted folder, so the companion
        // folder is worked out from the old location even after the move.
        val absolutePath = file?.absolutePath
        val fileName = absolutePath?.substring(
            absolutePath.lastIndexOf("/") + 1,
            absolutePath.lastIndexOf(".")
        )
        // For "/d/g/clip.mp4" this gives "/d/g/.clip".
        val fileChildName = absolutePath?.substring(
            0, absolutePath.lastIndexOf("/") + 1
        ) + "." + fileName
        val assiFilesName = fileDeleteInfo.assiFilesName
        // Associated files are restored only when names are recorded; in both branches the
        // companion folder is then deleted.
        if (assiFilesName != null && !assiFilesName.isEmpty()) {
            val assiFileDeletePath = fileDeleteInfo.assiFileDeletePath
            var i = 0
            // assiFileDeletePath and assiFilesName are paired by index, so assiFilesName must have
            // at least as many entries as there are paths.
            assiFileDeletePath?.forEach { s ->
                run {
                    // Each associated file is taken from the companion folder by its recorded name
                    // and moved into the folder part of its recorded path.
                    val nowPath = fileChildName + "/" + assiFilesName[i]
                    val nowFile = File(nowPath)
                    FileMoveUtil.moveData(
                        nowFile,
                        File(s.substring(0, s.lastIndexOf("/") + 1)),
                        false,
                        true
                    )
                    i++
                }
            }
            // Deletes whatever is left in the companion folder, including the metadata file.
            DeleteFileUtil.deleteDirectory(fileChildName)
            FileUtil.updateSystemLibFileInOleSystem(fileChildName)
        } else {
            DeleteFileUtil.deleteDirectory(fileChildName)
            FileUtil.updateSystemLibFileInOleSystem(fileChildName)
        }
    }

    /**
     * Shows a yes/no dialog and runs sureRunn or cancelRunn depending on the button pressed;
     * either Runnable may be null.
     */
    fun openRemindDialog(
        title: String,
        content: String,
        sureRunn: Runnable?,
        cancelRunn: Runnable?
    ) {
        // With no context the labels are null and are passed through as they are.
        val sure = context?.getResources()?.getString(R.string.yes)
        val cancel = context?.getResources()?.getString(R.string.no)
        val dialogFragment =
            DialogNormalFragment.getInstance(title, content, sure, cancel, true)
        dialogFragment.setOnDialogFragmentClickListener(object :
            OnDialogFragmentClickListener {
            override fun sure() {
                sureRunn?.run()
            }

            override fun cancel() {
                cancelRunn?.run()
            }
        })
        // Shown through the activity's fragment manager under the tag "remindDialog".
        FragmentUtil.showDialogFragment(
            activity?.supportFragmentManager, dialogFragment, "remindDialog"
        )
    }

    /**
     * Rescans the deleted-files folder off the main thread and replaces the adapter data; this is
     * used both for the first load and after every change.
     */
    fun initData() {
        val observable =
            Observable.create(Observable.OnSubscribe<List<FileGroupInfo>> { v ->
                val fileGroupInfoList = getFileUtils(
                    FileUtil.getFileSavePath() + OutInterface.DELETE_TEMP_PATHNAME,
                    if (mIsPicture) 1 else 0
                )
                // The scan may return null, for example when the folder is missing or empty, and
                // that null is passed to setData.
                v.onNext(fileGroupInfoList)
            }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
        // The wait dialog is hidden 3000 ms after the data is set, posted on a view of the dialog.
        observable
            .subscribe { list ->
                adapter?.setData(list)
                //延迟关闭等待框
                vb?.tvRemindDelDialog?.postDelayed({
                    waitDialog?.dismiss()
                }, 3000)

            }
    }

    companion object {
        /**
         * Returns one FileGroupInfo for each subfolder that holds at least one file of
         * needFileType. It returns null for a null path, a path that is missing or is a file, or a
         * folder that cannot be listed or is empty.
         */
        fun getFileUtils(path: String?, needFileType: Int): List<FileGroupInfo>? {
            path ?: return null
            val file = File(path)
            if (!file.exists() || file.isFile()) return null
            val files = file.listFiles() ?: return null
            if (files.size == 0) return null
            val mFileComparator = FileComparator()
            val mFileGroupInfoList = ArrayList<FileGroupInfo>()
            files.forEach { file ->
                run {
                    // Only subfolders become groups; loose files at the top level are skipped.
                    if (!file.isFile()) {
                        val childFiles: Array<out File>? = file.listFiles()
                        val mAllTypeList = ArrayList<File>()
                        val childFilesMap = HashMap<String, File>()
                        // A subfolder with no children is deleted and reported to the system; one
                        // that cannot be listed (null) is left alone.
                        if (childFiles == null || childFiles.size == 0) {
                            if (childFiles?.size == 0) {
                                file.delete()
                                FileUtil.updateSystemLibFileInOleSystem(file.getAbsolutePath())
                            }
                        } else {
                            childFiles.forEach { it ->
                                run {
                                    if (it.isFile) {
                                        // Files of the wrong type are not listed; folders are
                                        // indexed by name so metadata folders can be found below.
                                        if (justFileType(it) == needFileType) {
                                            mAllTypeList.add(it)
                                        }
                                    } else {
                                        childFilesMap.put(it.getName(), it)
                                    }
                                }
                            }
                        }
                        val fileDeleteInfoList = ArrayList<FileDeleteInfo>()
                        // Starts at the current time and is lowered to the oldest deleteTime
                        // found; for example, with now=1000 and deleteTimes 700 and 900 it ends at
                        // 700.
                        var mCurTime = System.currentTimeMillis()
                        if (mAllTypeList.size > 0) {
                            // Sorted first, so fileDeleteInfoList follows the order of the file
                            // list the adapter indexes both by.
                            Collections.sort(mAllTypeList, mFileComparator)
                            mAllTypeList.forEach { it ->
                                val fileName = it.name
                                // For "clip.mp4", the metadata is searched in the folder ".clip"
                                // for a file named "clip".
                                val childFileFilename =
                                    fileName.substring(0, fileName.lastIndexOf("."))
                                // A file without a companion folder adds no entry, so this list
                                // can be shorter than mAllTypeList.
                                val child: File? = childFilesMap.get("." + childFileFilename)
                                val childFiles = child?.listFiles()
                                childFiles?.forEach { chi ->
                                    if (chi.isFile && chi.name == childFileFilename) {
                                        val json = StreamUtil.readFileContent(chi.absolutePath)
                                        val mBean = Gson().fromJson<FileDeleteInfo>(
                                            json,
                                            FileDeleteInfo::class.java
                                        )
                                        fileDeleteInfoList.add(mBean)
                                        // A null deleteTime keeps the current minimum.
                                        mCurTime =
                                            mCurTime.coerceAtMost(mBean.deleteTime ?: mCurTime)
                                    }
                                }
                            }
                            // fileDeleteInfoList holds entries only for files whose metadata file
                            // was found.
                            val mGroupInfo = FileGroupInfo()
                            mGroupInfo.setFileDir(file.getName())
                            mGroupInfo.setFileList(mAllTypeList)
                            mGroupInfo.setFileDeleteInfoList(fileDeleteInfoList)
                            mGroupInfo.setmMinDelTime(mCurTime)
                            mFileGroupInfoList.add(mGroupInfo)
                        }
                    }
                }
            }
            // Groups are ordered by FileGroupDelComparator before they are returned.
            Collections.sort(mFileGroupInfoList, FileGroupDelComparator())
            return mFileGroupInfoList
        }

        /**
         * Classifies a file by substrings of its name: 0 for video, 1 for picture, 2 for other or
         * no dot, and -1 for null or a file that does not exist.
         */
        private fun justFileType(f: File?): Int {
            if (f != null) {
                if (f.exists()) {
                    val fName = f.name
                    // A name without a dot counts as other.
                    if (!fName.contains(".")) {
                        return 2//其他
                    }
                    // Matching is by contains, not by suffix, and only the listed upper and lower
                    // case forms count.
                    return if (fName.contains(".avi") || fName.contains(".AVI") || fName.contains(".mp4")
                        || fName.contains(".MP4")
                    ) {
                        0
                    } else if (fName.contains(".jpg") || fName.contains(
                            "jpeg"
                        )
                    ) {
                        // Pictures match ".jpg", or "jpeg" anywhere in the name.
                        1
                    } else {
                        2
                    }
                }
            }
            return -1
        }

        /**
         * Deletes a file and its hidden companion folder, and reports both paths to the system
         * library.
         */
        fun deletOneFile(file: File?) {
            val absolutePath = file?.absolutePath
            val fileName = absolutePath?.substring(
                absolutePath.lastIndexOf("/") + 1,
                absolutePath.lastIndexOf(".")
            )
            // For "/d/g/clip.mp4" this gives "/d/g/.clip", the same form that getFileUtils and
            // restoreMyFile use.
            val fileChildName: String =
                absolutePath?.substring(0, absolutePath.lastIndexOf("/") + 1) + "." + fileName
            file?.delete()
            FileUtil.updateSystemLibFileInOleSystem(absolutePath)
            DeleteFileUtil.deleteDirectory(fileChildName)
            FileUtil.updateSystemLibFileInOleSystem(fileChildName)
        }
    }

    /**
     * Three grid columns; SectionedSpanSizeLookup decides the span of each item in the sectioned
     * adapter.
     */
    private fun initRecy() {
        adapter = FileDelAdapter(context)
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.spanSizeLookup =
            SectionedSpanSizeLookup(adapter as SectionedRecyclerViewAdapter<*, *, *>?, layoutManager)
        vb?.recyDelDialog?.layoutManager = layoutManager
        vb?.recyDelDialog?.adapter = adapter
    }

    /**
     * Implemented by the caller to learn that this dialog has closed.
     */
    interface OnMyDismissListener {
        fun dismiss()
    }

    /**
     * Returns 1 for the width scale, the same value as the height scale below.
     */
    override fun setWidthScale(): Float {
        return 1f
    }

    override fun setHeightScale(): Float {
        return 1f
    }



}
