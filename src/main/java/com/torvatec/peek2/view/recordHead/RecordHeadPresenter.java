/*
 * Manages the saved task-head records (RecordTaskInfo) behind a list and an edit form. A
 * TaskListAdapter reports row picks, and the presenter fills the form through RecordHeadViewImpl.
 * Records are stored through an xUtils DbUtils table. Every database write is submitted to
 * BaseApplication.MAIN_EXECUTOR and then followed by getDbData, which reloads and sorts the
 * records, clears the selection and posts list and form updates through runOnMainThread. The list
 * field (the last full database read) and position (an index into the adapter's current list, -1
 * for none) are shared by selection, search, export and delete. Export writes the chosen records
 * as JSON with renamed keys into .gcxl files, and import reads such files back as new records.
 */
package com.torvatec.peek2.view.recordHead;

import android.text.TextUtils;
import android.util.Log;

import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.model.RecordTaskInfo;
import com.torvatec.peek2.utils.BantouComparator;
import com.torvatec.peek2.utils.DbHelper;
import com.torvatec.peek2.utils.FileCopier;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.LogUtil;
import com.torvatec.peek2.utils.TimeUtil;
import com.torvatec.peek2.utils.TxtFileUtils;
import com.torvatec.peek2.view.adapter.TaskListAdapter;
import com.torvatec.peek2.view.dialog.RemindDialog;
import com.torvatec.peek2.view.fragments.DialogNormalFragment;
import com.torvatec.peek2.view.fragments.OnDialogFragmentClickListener;
import com.torvatec.peek2.view.fragments.RemindImportListDialog;
import com.google.gson.Gson;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordHeadPresenter implements RecordHeadPresentImpl {
    private TaskListAdapter adapter;
    private RecordHeadViewImpl headView;
    private String TAG = "RecordHeadPresenter";
    /**
     * Taken from DbHelper in initDbUtils before the first load is submitted; every read, save,
     * update and delete here goes through it.
     */
    private DbUtils dbUtils;
    /**
     * Index into adapter.getAllList() of the picked row, or -1 for none. getDbData sets it back to
     * -1 on every successful reload, so a pick is lost after each write.
     */
    private int position = -1;
    /**
     * Set when a row is picked and not reset anywhere in this class; export uses it to name the
     * file after the picked row.
     */
    private boolean isChangeItem = false;
    /**
     * Result of the last findAll, sorted by BantouComparator. Search filters a copy of it, so it
     * always holds every record, and export-all reads it.
     */
    private List<RecordTaskInfo> list;
    /**
     * Id of the record last sent for update; getDbData(2) uses it to pick that row again after the
     * reload.
     */
    private int mId;
    private Gson mGson = new Gson();
    private String fileName;
    /**
     * Kept as a field so the delete callback and importFileDataInfo can dismiss the list dialog
     * once they finish.
     */
    private RemindImportListDialog remindImportListDialog;

    public RecordHeadPresenter(TaskListAdapter adapter, RecordHeadViewImpl headView) {
        this.headView = headView;
        this.adapter = adapter;
        // A pick stores the index, reposts the form with that record and scrolls to it.
        // initRecyData does not read isChangeItem, so setting the flag after renewList changes
        // nothing on screen.
        adapter.setOnDataChooseListener(new TaskListAdapter.OnDataChooseListener() {
            @Override
            public void setData(int position) {
                RecordHeadPresenter.this.position = position;
                renewList(RecordHeadPresenter.this.position);
                isChangeItem = true;
            }
        });
        // The first load (model 0) runs on the executor, so the adapter stays empty until it
        // finishes and no row is picked afterwards.
        initDbUtils();
    }

    private void initDbUtils() {
        dbUtils = DbHelper.getDbUtils();
        BaseApplication.MAIN_EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                getDbData(0);
            }
        });
    }


    /**
     * Both steps run on the main thread because they touch the form and the list view; the form
     * reads the record at the position already stored by the caller.
     */
    private void renewList(int position) {
        headView.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                initRecyData();
                headView.scrollToPosition(position);
            }
        });
    }

    /**
     * The move is left to the adapter; the presenter learns the new row only if the adapter calls
     * the OnDataChooseListener set in the constructor.
     */
    @Override
    public void startItem() {
        adapter.chooseFirstItem();
    }

    @Override
    public void endItem() {
        adapter.chooseEndItem();
    }

    @Override
    public void lastItem() {
        adapter.chooseLastItem();
    }

    @Override
    public void nextItem() {
        adapter.chooseNextItem();
    }

    @Override
    public void addItem(RecordTaskInfo taskInfo) {
        // Always stores a new record; the current pick is ignored.
        saveDataToDbUtils(taskInfo, true);
    }

    /**
     * 保存或者修改 传true保存 传false修改
     *
     * @param taskInfo
     * @param isNewData
     */
    private void saveDataToDbUtils(final RecordTaskInfo taskInfo, final boolean isNewData) {
        // The diameter is checked only when it is present. A blank diameter passes and the record
        // is saved without it.
        if (taskInfo != null && !TextUtils.isEmpty(taskInfo.getTask_diameter())) {
            /**
             * 使用正则表达式判断管径格式是否正常
             */
            Pattern pattern = Pattern.compile("[1-9][0-9]+[*][0-9]+");
            // Patterns need at least two digits with no leading zero, and an optional "*" or
            // upper-case "X" followed by digits. For example "300", "300*200" and "300X200" pass,
            // while "9", "0300" and "300x200" fail.
            Pattern pattern1 = Pattern.compile("[1-9][0-9]+");
            Pattern pattern2 = Pattern.compile("[1-9][0-9]+[X][0-9]+");
            Matcher matcher = pattern.matcher(taskInfo.getTask_diameter());
            Matcher matcher1 = pattern1.matcher(taskInfo.getTask_diameter());
            Matcher matcher2 = pattern2.matcher(taskInfo.getTask_diameter());
            boolean b = matcher.matches();
            boolean b1 = matcher1.matches();
            boolean b2 = matcher2.matches();
            // A diameter that fails all three patterns shows a toast and returns before anything
            // is queued, so neither the database nor the list changes.
            if (!b && !b1 && !b2) {
                if (!TextUtils.isEmpty(taskInfo.getTask_diameter())) {
                    BaseApplication.toast(headView.getContext().getString(R.string.illegelPipeDiameter));
                    return;
                }
            }
        }
        Log.d(TAG, "saveDataToDbUtils: 0");
        // The write and the following reload run on the executor; results reach the UI only
        // through getDbData and toast, which post to the main thread.
        BaseApplication.MAIN_EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                // Records for which RecordTaskInfo.isEmpty is true are not written; a toast is
                // shown instead.
                if (!taskInfo.isEmpty()) {
                    try {
                        if (isNewData) {
                            Log.d(TAG, "run: save");
                            dbUtils.save(taskInfo);
                            // Model 1 picks row 0 after sorting, so the new record is picked only
                            // if BantouComparator puts it first.
                            getDbData(1);
                        } else {
                            dbUtils.update(taskInfo);
                            // Model 2 looks the row up again by mId, because the sort after the
                            // reload may move the updated record.
                            getDbData(2);
                        }
                    } catch (DbException e) {
                        // A failed write is only logged, and no reload follows, so the list keeps
                        // showing the old data.
                        Log.e(TAG, "run: 数据保存失败：" + e.toString());
                        LogUtil.error("数据库保存失败：" + e);
                        e.printStackTrace();
                    }
                } else {
                    toast(headView.getContext().getString(R.string.dataNullAlarm));
                }
            }
        });

    }

    @Override
    public void changeItem(RecordTaskInfo taskInfo) {
        // An update needs a picked row that still exists in the adapter's current list; otherwise
        // only a toast is shown.
        if (position != -1 && adapter != null && adapter.getAllList() != null && position < adapter.getAllList().size()) {
            // The picked record's id is copied into taskInfo so that dbUtils.update targets that
            // row rather than a new one.
            mId = adapter.getAllList().get(position).getId();
            taskInfo.setId(mId);
            saveDataToDbUtils(taskInfo, false);
        } else {
            toast(headView.getContext().getString(R.string.chooseItemAlarm));
        }
    }

    @Override
    public void deleteItem() {
        // Nothing happens without a pick apart from the toast; the confirm dialog is only built
        // for a picked row.
        if (position < 0) {
            toast(headView.getContext().getString(R.string.chooseItemAlarm));
            return;
        } else {
            if (headView == null || headView.getContext() == null) {
                return;
            }
            final DialogNormalFragment dialog = DialogNormalFragment.getInstance(headView.getContext().getString(R.string.remind), headView.getContext().getString(R.string.delete_item), headView.getContext().getString(R.string.sure), headView.getContext().getString(R.string.cancel), true);
            dialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
                @Override
                public void sure() {
                    BaseApplication.MAIN_EXECUTOR.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The checks are repeated on the executor because the list or the
                                // pick may change between showing the dialog and confirming it.
                                if (position >= 0 && adapter != null && adapter.getAllList() != null && position < adapter.getAllList().size()) {
                                    dbUtils.delete(adapter.getAllList().get(position));
                                }
                                // The reload runs even when no row matched, so the pick is cleared
                                // either way.
                                getDbData(0);
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void cancel() {

                }
            });
            FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), dialog, "RemindChooseDialog");
        }

    }

    @Override
    public void deleteAllItem() {
        BaseApplication.MAIN_EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // All records are removed without a confirm dialog.
                    dbUtils.deleteAll(RecordTaskInfo.class);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // The reload is outside the try, so the list is refreshed even if deleteAll threw.
                getDbData(0);
            }
        });
    }

    @Override
    public void commite(RecordTaskInfo taskInfo) {
        // Decides how the form is left: an empty record asks whether to leave without saving, an
        // unpicked form asks whether to add it, and a picked row is updated directly.
        String title = headView.getContext().getString(R.string.remind);

        /**
         * 使用正则表达式判断管径格式是否正常
         */
        if (taskInfo != null && !TextUtils.isEmpty(taskInfo.getTask_diameter())) {
            Pattern pattern = Pattern.compile("[1-9][0-9]+[*][0-9]+");
            Pattern pattern1 = Pattern.compile("[1-9][0-9]+");
            Pattern pattern2 = Pattern.compile("[1-9][0-9]+[X][0-9]+");
            Matcher matcher = pattern.matcher(taskInfo.getTask_diameter());
            Matcher matcher1 = pattern1.matcher(taskInfo.getTask_diameter());
            Matcher matcher2 = pattern2.matcher(taskInfo.getTask_diameter());
            boolean b = matcher.matches();
            boolean b1 = matcher1.matches();
            boolean b2 = matcher2.matches();
            if (!b && !b1 && !b2) {
                if (!TextUtils.isEmpty(taskInfo.getTask_diameter())) {
                    BaseApplication.toast(headView.getContext().getString(R.string.illegelPipeDiameter));
                    return;
                }
            }
        }

        // The empty check runs before the pick check, so an empty form never reaches a save or
        // update.
        if (taskInfo.isEmpty()) {
            showEmptyHeadRemindDialog(title, headView.getContext().getString(R.string.emptyProjectInfo));
        } else if (position == -1) {
            showAddHeadRemindDialog(title, headView.getContext().getString(R.string.AddRecordHeadBeforeExit), taskInfo);
        } else {
            // headView.commit gets the record as soon as the update is queued, not after it is
            // written. If the pick is out of range, changeItem only shows a toast and the commit
            // still happens.
            changeItem(taskInfo);
            headView.commit(taskInfo);
        }
    }

    /**
     * Sure updates the picked record and commits; cancel commits the unchanged record without
     * writing. Both paths close the dialog themselves.
     */
    private void showChangeHeadRemindDialog(String title, String msg, RecordTaskInfo taskInfo) {
        final RecordTaskInfo fTaskInfo = taskInfo;
        final DialogNormalFragment remindChooseDialog = DialogNormalFragment.getInstance(title, msg, headView.getContext().getString(R.string.sure),
                headView.getContext().getString(R.string.cancel), false);
        remindChooseDialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
            @Override
            public void sure() {
                changeItem(fTaskInfo);
                headView.commit(fTaskInfo);
                remindChooseDialog.dismiss();
            }

            @Override
            public void cancel() {
                headView.commit(fTaskInfo);
                remindChooseDialog.dismiss();
            }
        });
    }

    /**
     * Sure saves the form as a new record and commits at once. Cancel commits without saving.
     * Either way the view gets the form's record.
     */
    private void showAddHeadRemindDialog(String title, String msg, RecordTaskInfo taskInfo) {
        final RecordTaskInfo fTaskInfo = taskInfo;
        final DialogNormalFragment remindChooseDialog = DialogNormalFragment.getInstance(title, msg, headView.getContext().getString(R.string.sure),
                headView.getContext().getString(R.string.cancel), false);
        remindChooseDialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
            @Override
            public void sure() {
                saveDataToDbUtils(fTaskInfo, true);
                headView.commit(fTaskInfo);
                remindChooseDialog.dismiss();
            }

            @Override
            public void cancel() {
                headView.commit(fTaskInfo);
                remindChooseDialog.dismiss();
            }
        });
        FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), remindChooseDialog, "RemindChooseDialog");
    }

    /**
     * Sure commits null, so the view gets no record. Cancel only closes the dialog, leaving the
     * user in the form.
     */
    private void showEmptyHeadRemindDialog(String title, String msg) {
        final DialogNormalFragment remindChooseDialog = DialogNormalFragment.getInstance(title, msg, headView.getContext().getString(R.string.sure), headView.getContext().getString(R.string.cancel), false);
        remindChooseDialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
            @Override
            public void sure() {
                headView.commit(null);
                remindChooseDialog.dismiss();
            }

            @Override
            public void cancel() {
                remindChooseDialog.dismiss();
            }
        });
        FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), remindChooseDialog, "RemindChooseDialog");
    }

    /**
     * Chooses what the form shows: a blank record when nothing is picked or the adapter list is
     * empty, otherwise the picked record.
     */
    @Override
    public void initRecyData() {
        RecordTaskInfo info = null;
        if (position < 0) {
            info = new RecordTaskInfo();
        }
        if (adapter != null) {
            // This checks adapter.getAllList(), which may hold a filtered search result, rather
            // than list. A null list also gives a blank record.
            if (list == null || adapter.getAllList().size() == 0) {
                info = new RecordTaskInfo();
            } else if (position >= 0 && position < adapter.getAllList().size()) {
                info = adapter.getAllList().get(position);
            }
        }
        headView.initEdtData(info);
    }

    /**
     * model picks the row after the reload: 0 picks nothing, 1 picks the first sorted row and 2
     * picks the row whose id is mId. Any other value acts like 0.
     */
    @Override
    public void getDbData(final int model) {
        try {
            list = dbUtils.findAll(RecordTaskInfo.class);
            // The pick is cleared before the UI is updated, so the initRecyData call below shows a
            // blank form.
            this.position = -1;
            if (list != null && list.size() > 0) {
                if (this.list != null) {
                    BantouComparator com = new BantouComparator();
                    Collections.sort(this.list, com);
                }
                // Adapter and form changes are posted to the main thread because this method runs
                // on the executor.
                headView.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setList(RecordHeadPresenter.this.list);
                        initRecyData();

                        switch (model) {
                            case 1:
                                adapter.setChooseByPosition(0);
                                break;
                            case 2:
                                adapter.setChooseByTaskId(mId);
                                break;
                        }
                    }
                });
            } else {
                // With no records the adapter gets an empty list but initRecyData is not called,
                // so the form keeps what it showed before.
                headView.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setList(new ArrayList<RecordTaskInfo>());
                    }
                });
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the toast to the main thread so it can be called from executor tasks.
     */
    private void toast(final String msg) {
        headView.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                BaseApplication.toast(msg);
            }
        });
    }

    @Override
    public void ItemContextImport() {
        // Import and export use the same folder, so files written by ItemContextExport appear
        // here.
        String wholePath = FileUtil.getFileSavePath() + PathInterface.Bantou_PATH_NAME;
        List<String> filesAllName = TxtFileUtils.getFilesAllName(wholePath);
        List<String> nameList = new ArrayList<>();
        if (filesAllName != null && filesAllName.size() > 0) {
            for (String name : filesAllName) {
                // The name only has to contain ".gcxl" somewhere, not end with it.
                if (name.contains(".gcxl")) {
                    nameList.add(name);
                }
            }
        }
        if (nameList.size() > 0) {
            remindImportListDialog = RemindImportListDialog.getInstance(headView.getContext().getString(R.string.leadIn),
                    headView.getContext().getString(R.string.delete), nameList);
            remindImportListDialog.setOnRemindimportlistDialogListener(new RemindImportListDialog.onRemindimportlistDialogListener() {
                @Override
                public void onDeleteBtnText(final String fileName, boolean isItemSelect) {
                    if (isItemSelect) {
                        if (headView == null || headView.getContext() == null) {
                            return;
                        }
                        String title = headView.getContext().getString(R.string.remind);
                        String msg = headView.getContext().getString(R.string.delete_item);
                        final DialogNormalFragment dialog = DialogNormalFragment.getInstance(title, msg, headView.getContext().getString(R.string.delete),
                                headView.getContext().getString(R.string.cancel), true);
                        dialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
                            @Override
                            public void sure() {
                                String wholePath = FileUtil.getFileSavePath() + PathInterface.Bantou_PATH_NAME;
                                TxtFileUtils.deletefile(fileName, wholePath);
                                remindImportListDialog.dismiss();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), dialog, "RemindChooseDialog");

                    } else {
                        toast(headView.getContext().getString(R.string.chooseItemAlarm));
                    }
                }

                @Override
                public void onImportBtnText(final String fileName, boolean isItemSelect) {
                    // Reading and saving happen in importFileDataInfo, which also closes this
                    // dialog once it succeeds.
                    if (isItemSelect) {
                        importFileDataInfo(fileName);
                    } else {
                        toast(headView.getContext().getString(R.string.chooseItemAlarm));
                    }
                }
            });
            FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), remindImportListDialog, "remindImportListDialog");
        } else {
            toast(headView.getContext().getString(R.string.noLeadInData));
        }
    }

    @Override
    public void ItemContextExport(final boolean isALl) {
        try {
            // list is the full database read, so a search filter does not limit an export of all
            // records.
            List<RecordTaskInfo> mList = list;
            if (!isALl) {
                mList = adapter.getChooseItemList();
            }
            if (mList != null && mList.size() > 0) {
                DialogNormalFragment dialog = DialogNormalFragment.getInstance(headView.getContext().getString(R.string.remind),
                        headView.getContext().getString(R.string.isLeadOut), headView.getContext().getString(R.string.leadOut),
                        headView.getContext().getString(R.string.cancel), true);
                dialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
                    @Override
                    public void sure() {
                        String wholePath = FileUtil.getFileSavePath() + PathInterface.Bantou_PATH_NAME;
                        String jsonStr;
                        String timeNum = TimeUtil.getTimeNum();

                        // The records are read again at confirmation time, so changes to the
                        // choice made while the dialog was open are used.
                        List<RecordTaskInfo> mList = list;
                        if (!isALl) {
                            mList = adapter.getChooseItemList();
                        }

                        // The eight renamed keys are the ones importFileDataInfo reads back.
                        // Changing a name on either side breaks importing files written here.
                        jsonStr = mGson.toJson(mList).replaceAll("task_id", "task_num")
                                .replaceAll("task_start", "task_wellStart")
                                .replaceAll("task_end", "task_wellEnd")
                                .replaceAll("task_sort", "task_pipeKind")
                                .replaceAll("task_guancai", "task_meterials")
                                .replaceAll("task_diameter", "task_pipeRadius")
                                .replaceAll("task_computer", "task_unit")
                                .replaceAll("task_people", "task_inspector");
                        // position indexes the adapter list, so the chosen row is read from there
                        // and names the file only when it is among the exported records. Otherwise
                        // the first record names the file.
                        List<RecordTaskInfo> allList = adapter.getAllList();
                        if (isChangeItem && position >= 0 && allList != null && position < allList.size()
                                && mList.contains(allList.get(position))) {
                            fileName = allList.get(position).getTask_name();
                        } else {
                            fileName = mList.get(0).getTask_name();
                        }
                        // The folder is created before saving so that the first export also works.
                        TxtFileUtils.makeRootDirectory(wholePath);
                        // The name is the task name, then TimeUtil.getTimeNum(), then ".gcxl". For
                        // example, a task named "North" gives "North" + timeNum + ".gcxl" inside
                        // the import folder.
                        String leadOutFilePath = wholePath + fileName + timeNum + ".gcxl";
                        TxtFileUtils.saveFile(jsonStr, leadOutFilePath);
                        FileUtil.updateSystemLibFile(leadOutFilePath);
                        String path = FileCopier.getFullPathFromTreeUri();
                        // The message shows how many records were written and the folder, built
                        // from the tree URI path plus the import folder name.
                        RemindDialog remindDialog = RemindDialog.getInstance(String.format(headView.getContext().getString(R.string.leadOutRemind), String.valueOf(mList.size()), path + PathInterface.Bantou_PATH_NAME), headView.getContext().getString(R.string.remind));
                        FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), remindDialog, "RemindChooseDialog");

                    }

                    @Override
                    public void cancel() {
                    }
                });
                FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), dialog, "RemindChooseDialog");
            } else {
                if (isALl) {
                    toast(headView.getContext().getString(R.string.noleadOutData));
                } else {
                    toast(headView.getContext().getString(R.string.chooseItemAlarm));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置adapter 显示模式 单选、多选
     *
     * @param isChooseMore
     */
    @Override
    public void setEditModel(boolean isChooseMore) {
        adapter.setmIsChooseMore(isChooseMore);
    }

    /**
     * 全选/单选
     *
     * @param isChooseAll
     */
    @Override
    public void setChooseAll(boolean isChooseAll) {
        adapter.itemChooseAll(isChooseAll);
    }

    /**
     * 删除选中项
     */
    @Override
    public void deleteChooseItem() {
        // Deleting needs at least one chosen row; otherwise only the toast is shown.
        if (adapter.getChooseItemList().size() == 0) {
            toast(headView.getContext().getString(R.string.chooseItemAlarm));
            return;
        } else {
            if (headView == null || headView.getContext() == null) {
                return;
            }
            final DialogNormalFragment dialog = DialogNormalFragment.getInstance(headView.getContext().getString(R.string.remind), headView.getContext().getString(R.string.delete_item), headView.getContext().getString(R.string.sure), headView.getContext().getString(R.string.cancel), true);
            dialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
                @Override
                public void sure() {
                    BaseApplication.MAIN_EXECUTOR.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The choice is read again on the executor, at confirmation time.
                                List<RecordTaskInfo> chooseItemList = adapter.getChooseItemList();
                                for (int i = 0; i < chooseItemList.size(); i++) {
                                    // If one delete throws, the remaining deletes and the reload
                                    // are skipped, because getDbData is inside the same try.
                                    dbUtils.delete(chooseItemList.get(i));
                                }
                                getDbData(0);
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void cancel() {

                }
            });
            FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), dialog, "RemindChooseDialog");
        }
    }

    @Override
    public void serarchFile(String content) {
        // An empty query restores the full list. A non-empty one keeps each record whose Gson JSON
        // contains the text. That JSON has field names as well as values, so the query can match a
        // field name.
        if (TextUtils.isEmpty(content)) {
            adapter.setList(list);
        } else {
            List<RecordTaskInfo> returnList = new ArrayList<>();
            for (int i = 0; list != null && i < list.size(); i++) {
                RecordTaskInfo info = list.get(i);
                if (mGson.toJson(info).contains(content)) {
                    returnList.add(info);
                }
            }
            // list itself is not changed, so clearing the query later brings back every record.
            adapter.setList(returnList);
        }
    }

    /**
     * 导入文件
     *
     * @param fileName
     */
    private void importFileDataInfo(String fileName) {
        // Imports a .gcxl file written by export: each object must have all sixteen export keys,
        // or getString throws JSONException and the loop stops. Nothing is queued for saving
        // until every object has been read.
        List<RecordTaskInfo> returnList = null;
        String fullPath = FileUtil.getFileSavePath() + PathInterface.Bantou_PATH_NAME;
        // Reads the chosen file's text from the same folder that export writes to.
        String content = TxtFileUtils.getFile(fileName, fullPath);
        try {
            // The records already stored are loaded first, so the adapter can show the old and
            // imported records together straight away.
            returnList = dbUtils.findAll(RecordTaskInfo.class);
            if (returnList == null) {
                returnList = new ArrayList<>();
            }
            if (returnList != null) {
                JSONArray jsonArray = new JSONArray(content);
                List<RecordTaskInfo> parsedList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    RecordTaskInfo newInfo = new RecordTaskInfo();
                    // Each export key maps back to its original field: task_num to task_id,
                    // task_wellStart to task_start, task_pipeKind to task_sort, and so on for all
                    // eight renamed keys.
                    newInfo.setTask_id(jsonObject.getString("task_num"));
                    newInfo.setTask_name(jsonObject.getString("task_name"));
                    newInfo.setTask_place(jsonObject.getString("task_place"));
                    newInfo.setTask_start(jsonObject.getString("task_wellStart"));
                    newInfo.setTask_end(jsonObject.getString("task_wellEnd"));
                    newInfo.setTask_direction(jsonObject.getString("task_direction"));
                    newInfo.setTask_sort(jsonObject.getString("task_pipeKind"));
                    newInfo.setTask_guancai(jsonObject.getString("task_meterials"));
                    newInfo.setTask_diameter(jsonObject.getString("task_pipeRadius"));
                    newInfo.setTask_computer(jsonObject.getString("task_unit"));
                    newInfo.setTask_people(jsonObject.getString("task_inspector"));
                    newInfo.setPlaceImportance(jsonObject.getString("placeImportance"));
                    newInfo.setSoilInfluence(jsonObject.getString("soilInfluence"));
                    newInfo.setPipeLength(jsonObject.getString("pipeLength"));
                    newInfo.setStartWellDepth(jsonObject.getString("startWellDepth"));
                    newInfo.setEndWellDepth(jsonObject.getString("endWellDepth"));
                    parsedList.add(newInfo);
                }
                for (RecordTaskInfo newInfo : parsedList) {
                    // Each save is its own executor task with its own diameter and empty checks,
                    // followed by a getDbData(1) reload. A record refused there is still in
                    // returnList and shows until the next reload replaces the adapter list.
                    saveDataToDbUtils(newInfo, true);
                    returnList.add(newInfo);
                }
                // The combined list is shown at once, before the queued saves finish; the later
                // reloads replace it with the sorted database contents.
                adapter.setList(returnList);
                // This assigns the method parameter, which hides the field, so the field stays as
                // it was. The dialog shows blanks where a file name would go.
                fileName = "          ";
                // The count is jsonArray.length(), which includes every object in the file, even
                // ones the save step later refuses.
                RemindDialog remindDialog = RemindDialog.getInstance(String.format(headView.getContext().getString(R.string.leadInRemind),
                        String.valueOf(jsonArray.length()), fileName + "\n\t\t\t\t\t\t\t"), headView.getContext().getString(R.string.remind));
                FragmentUtil.showDialogFragment(headView.getMyFragmentManager(), remindDialog, "remindDialog");
                remindImportListDialog.dismiss();
            }
        } catch (JSONException | DbException e) {
            e.printStackTrace();
            toast(headView.getContext().getString(R.string.noLeadInData));
        }
    }
}
