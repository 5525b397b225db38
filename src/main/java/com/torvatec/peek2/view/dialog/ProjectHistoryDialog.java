/*
 * Lists stored TaskRmemberInfo records from the database, filters them by search text, and lets
 * the user select some or all of them. The selection can be deleted from both the database and the
 * list, or exported to an Excel file named by the user. The FindData AsyncTask loads and filters
 * records off the main thread and hands them to mHisAdapter. The adapter holds the selection as
 * list positions, which both delete and export read. getRootView binds the views before
 * doAfterCreateDialog builds the adapter and starts the first load.
 */
package com.torvatec.peek2.view.dialog;

import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogHistoryBinding;
import com.torvatec.peek2.model.TaskRmemberInfo;
import com.torvatec.peek2.model.lightControl.LightContrlLiveData;
import com.torvatec.peek2.utils.DbHelper;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.TimeUtil;
import com.torvatec.peek2.utils.rtk.ExcelUtil;
import com.torvatec.peek2.view.adapter.HistoryDataAdapter;
import com.torvatec.peek2.view.fragments.DialogEdtNormalFragment;
import com.torvatec.peek2.view.fragments.DialogNormalFragment;
import com.torvatec.peek2.view.fragments.OnDialogFragmentClickListener;
import com.torvatec.peek2.view.ui.BaseActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：项目历史记录的弹框
 */
public class ProjectHistoryDialog extends BaseVbDialogFragment2 implements View.OnClickListener {

    TextView tvTitle;
    TextView tv2btnCancel;
    TextView tv2btnDelete;
    TextView tv2btnExcel;
    LinearLayout llEnd;
    LinearLayout llHead1;
    RecyclerView recyDaty;
    CheckBox checkBox;

    private HistoryDataAdapter mHisAdapter;
    private boolean mIsChooseAll;
    EditText edtItemSearch;
    private DialogHistoryBinding binding;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the temporary light-power setting is reapplied each time the
        // dialog returns to the foreground.
        LightContrlLiveData.Companion.setTempLightPower(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with onResume so the light power is restored once the dialog is gone.
        LightContrlLiveData.Companion.reBackLightPower();
    }

    @Override
    protected View getRootView() {
        binding = DialogHistoryBinding.inflate(LayoutInflater.from(getActivity()));
        // initView reads from binding, so binding has to be assigned first.
        initView();
        return binding.getRoot();
    }

    /**
     * 初始化view
     */
    private void initView() {
        tvTitle = binding.tvTitle;
        tv2btnCancel = binding.tv2btnCancel;
        tv2btnDelete = binding.tv2btnDelete;
        tv2btnExcel = binding.tv2btnExcel;
        llEnd = binding.llEnd;
        llHead1 = binding.llHead1;
        recyDaty = binding.recyDaty;
        checkBox = binding.cbCheckAll;
        edtItemSearch = binding.edtItemSearch;
        // Each button routes to onClick, which dispatches by view id.
        binding.tv2btnCancel.setOnClickListener(this);
        binding.tv2btnDelete.setOnClickListener(this);
        binding.tv2btnExcel.setOnClickListener(this);
        binding.img2BtnItemSearch.setOnClickListener(this);
    }

    @Override
    protected void doAfterCreateDialog() {
        // The adapter is created first so that the checkbox listener and the load result both have
        // a target.
        initRecyclerView();
        initData();
        initCheckbox();
    }

    @Override
    protected float setWidthScale() {
        // The small-screen resource flag picks 95% instead of the full scale.
        if (getResources().getBoolean(R.bool.isSmall)) {
            return .95f;
        } else {
            return 1f;
        }
    }

    /**
     * 初始化全选按钮
     */
    private void initCheckbox() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking adds every current position from 0 to size-1, so three items select 0,
                // 1 and 2. Unchecking clears every selection.
                if (isChecked) {
                    List<TaskRmemberInfo> list = mHisAdapter.getList();
                    for (int i = 0; i < list.size(); i++) {
                        mHisAdapter.addChoosePosition(i);
                    }
                } else {
                    mHisAdapter.clearChoosePosition();
                }
            }
        });
    }

    /**
     * 获取历史数据的方法
     */
    private void initData() {
        // With no argument FindData skips filtering and returns every record.
        new FindData().execute();
    }

    /**
     * 初始化列表中的文件信息
     */
    private void initRecyclerView() {
        recyDaty.setLayoutManager(new LinearLayoutManager(getContext()));
        mHisAdapter = new HistoryDataAdapter(getContext());
        recyDaty.setAdapter(mHisAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img2BtnItemSearch) {
            // An empty search text matches every record, because any string contains "", so this
            // also resets the list.
            new FindData().execute(edtItemSearch.getText().toString());
        } else if (id == R.id.tv2btnCancel) {
            dismiss();
        } else if (id == R.id.tv2btnDelete) {
            List<Integer> choosePosition = mHisAdapter.getmChoosePosition();
            if (choosePosition == null || choosePosition.size() == 0) {
                Toast.makeText(getContext(), getString(R.string.pleaseChooseOneItemFirst), Toast.LENGTH_SHORT).show();
            } else {
                // Deletion only runs after the user confirms through sure().
                DialogNormalFragment fragment = DialogNormalFragment.getInstance(getString(R.string.isdeleteChooseFile), "", getString(R.string.delete), false);
                fragment.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
                    @Override
                    public void sure() {
                        deletAllChooseItem();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                FragmentUtil.showDialogFragment(getActivity().getSupportFragmentManager(), fragment, "DialogNormalFragment");
            }
        } else if (id == R.id.tv2btnExcel) {
            // Collects the selected items in list order: positions {2, 0} export item 0 first,
            // then item 2.
            List<TaskRmemberInfo> list = mHisAdapter.getList();
            List<TaskRmemberInfo> cList = new ArrayList<>();
            List<Integer> choosePositions = mHisAdapter.getmChoosePosition();
            if (choosePositions != null && choosePositions.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (choosePositions.contains(i)) {
                        cList.add(list.get(i));
                    }
                }
                // The time-based string is only the default file name, and the user can edit it.
                String timeNum = TimeUtil.getTimeNum();
                DialogEdtNormalFragment fragmentEdt = DialogEdtNormalFragment.getInstance(getString(R.string.pleaseInputOutFileName), timeNum, getString(R.string.sure), getString(R.string.cancel), false);
                fragmentEdt.setOnEdtDialogItemClickListener(new DialogEdtNormalFragment.OnEdtDialogItemClickListener() {
                    @Override
                    public void next_step(String edtString) {
                        try {
                            // Write failures are caught and shown in a toast, so the dialog stays
                            // open.
                            ExcelUtil.writeExcel(getContext(), cList, edtString);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(BaseActivity.TAG, "onViewClicked: write excel failed!!!! error:" + e.toString());
                            Toast.makeText(getContext(), "write excel failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Hides the navigation again after the edit dialog has been used.
                        hideBottomUIMenu();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                FragmentUtil.showDialogFragment(getFragmentManager(), fragmentEdt, "DialogEdtNormalFragment");
            } else {
                Toast.makeText(getContext(), getString(R.string.pleaseChooseOneItemFirst), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 执行删除操作的方法
     */
    private void deletAllChooseItem() {
        List<TaskRmemberInfo> list = mHisAdapter.getList();
        List<Integer> choosePositions = mHisAdapter.getmChoosePosition();
        // Walks backwards so that removing index i does not shift the indexes still to be checked.
        // With {1, 3} selected in five items, index 3 goes first; going forward, the item at 3
        // would slide to 2 and be missed.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (choosePositions.contains(i)) {
                try {
                    DbHelper.getDbUtils().delete(list.get(i));
                } catch (DbException e) {
                    e.printStackTrace();
                    // An item whose database delete failed stays both in the list and in the
                    // selection.
                    continue;
                }
                // The item leaves the list only after the database delete succeeded.
                list.remove(i);
                // The cast to Integer removes the value i, not the element at index i.
                choosePositions.remove((Integer) i);
            }
        }
        // Refreshes once, after all removals.
        mHisAdapter.notifyDataSetChanged();
    }

    /**
     * 关闭底部虚拟按键显示
     */
    @Override
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        View decorView = getDialog().getWindow().getDecorView();
        // Hides navigation right away. The listener then reapplies the full immersive flag set on
        // every system UI visibility change, for example after a swipe brings the bar back.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getDialog().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                getDialog().getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
        });
    }

    /**
     * 查询数据的异步操作
     */
    private class FindData extends AsyncTask<String, Void, List<TaskRmemberInfo>> {

        @Override
        protected List<TaskRmemberInfo> doInBackground(String... strings) {
            // Stays null if the query fails; onPostExecute then leaves the shown list unchanged.
            List<TaskRmemberInfo> findAll = null;
            try {
                findAll = DbHelper.getDbUtils().findAll(TaskRmemberInfo.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
            Gson gson = new Gson();
            // Filters only when a search string was passed and the query returned at least one
            // record.
            if (strings != null && strings.length > 0 && findAll != null && findAll.size() > 0) {
                String string = strings[0];
                List<TaskRmemberInfo> ss = new ArrayList<>();
                for (int i = 0; i < findAll.size(); i++) {
                    TaskRmemberInfo taskRmemberInfo = findAll.get(i);
                    //记录文件路径
                    String recordPath = taskRmemberInfo.getRecordPath();
                    //获取本地文件对象
                    File file = new File(recordPath);
                    //获取文件上次保存的时间
                    String time = "";
                    if (file.exists()) {
                        time = TimeUtil.getTimeDate(file.lastModified());
                    }
                    // The match is a case-sensitive substring test over the record's JSON plus the
                    // file's last-modified time text, so date text can find records too.
                    Boolean contains = (gson.toJson(taskRmemberInfo) + time).contains(string);
                    if (contains) {
                        ss.add(taskRmemberInfo);
                    }
                }
                findAll = ss;
            }
            // Returns the full list when unfiltered and the filtered list otherwise; an empty
            // filtered list clears the display.
            return findAll;
        }

        @Override
        protected void onPostExecute(List<TaskRmemberInfo> findAll) {
            super.onPostExecute(findAll);
            // A null result keeps the previous contents.
            if (findAll != null && mHisAdapter != null) {
                mHisAdapter.setList(findAll);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @Override
    protected void doOnDismiss() {

    }
}
