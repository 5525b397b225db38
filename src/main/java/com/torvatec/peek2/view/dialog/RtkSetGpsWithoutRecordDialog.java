/*
 * Shows a dialog that saves the currently locked RTK position as a TaskRmemberInfo row, tagged
 * with a task name and a start value that the user types or picks. The two editable spinners offer
 * earlier entries loaded through BiaoZhuDBUtil under tags 6 and 7. Confirming stores both entries
 * back under the same tags, so they appear as suggestions next time. It then builds the record
 * from the RtkRecordUtil singleton and saves it with DbHelper. doAfterCreateDialog reads binding,
 * so getRootView must have run before it.
 */
package com.torvatec.peek2.view.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogRtkSetpositionNorecordingBinding;
import com.torvatec.peek2.model.BZInfo;
import com.torvatec.peek2.model.TaskRmemberInfo;
import com.torvatec.peek2.utils.BiaoZhuDBUtil;
import com.torvatec.peek2.utils.DbHelper;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.utils.TimeUtil;
import com.torvatec.peek2.utils.rtk.GpsParseUtil;
import com.torvatec.peek2.utils.rtk.RtkRecordUtil;
import com.torvatec.peek2.view.adapter.TextSpinnerAdapter;
import com.torvatec.peek2.view.view.EditSpinner;
import com.lidroid.xutils.exception.DbException;

import java.util.Locale;

public class RtkSetGpsWithoutRecordDialog extends BaseVbDialogFragment2 implements View.OnClickListener {
    /**
     * Bound to binding.edtValueGpsFyName in doAfterCreateDialog; its text becomes the saved task
     * name and a tag 6 suggestion.
     */
    EditSpinner edtValueRtkTaskName;//井名
    /**
     * Bound to binding.edtValueGpsLat; its text becomes task_start and a tag 7 suggestion.
     */
    EditSpinner edtValueRtkWellStart;
    /**
     * Bound to binding.edtValueGpsLon and only used to display the locked position text.
     */
    TextView tvValueGpsData;//gps 原始数据 84
    private DialogRtkSetpositionNorecordingBinding binding;
    private BiaoZhuDBUtil mBiaoZhuUtil;
    private TextSpinnerAdapter text1Adapter, text2Adapter;

    @Override
    protected View getRootView() {
        binding = DialogRtkSetpositionNorecordingBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doAfterCreateDialog() {
        edtValueRtkTaskName = binding.edtValueGpsFyName;
        edtValueRtkWellStart = binding.edtValueGpsLat;
        tvValueGpsData = binding.edtValueGpsLon;

        binding.tv2btnRtkRemCancel.setOnClickListener(this);
        binding.tv2btnRtkRemSure.setOnClickListener(this);
        binding.img2btnCancel.setOnClickListener(this);

        //初始化选择框
        mBiaoZhuUtil = new BiaoZhuDBUtil();
        text1Adapter = new TextSpinnerAdapter(getContext());
        edtValueRtkTaskName.setAdapter(text1Adapter);
        // Suggestion lists are read once, at creation, so values added on confirm show up only the
        // next time the dialog is opened.
        text1Adapter.setStrings(mBiaoZhuUtil.getRowDataString(6));
        text2Adapter = new TextSpinnerAdapter(getContext());
        edtValueRtkWellStart.setAdapter(text2Adapter);
        text2Adapter.setStrings(mBiaoZhuUtil.getRowDataString(7));

        //设置预选数据
        edtValueRtkTaskName.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a suggestion copies it into the edit text and closes the popup; freely
                // typed text is accepted as well.
                edtValueRtkTaskName.setText(text1Adapter.getString(position));
                edtValueRtkTaskName.dismissPop();
            }
        });
        edtValueRtkWellStart.setOnItemSelectedListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                edtValueRtkWellStart.setText(text2Adapter.getString(position));
                edtValueRtkWellStart.dismissPop();
            }
        });
        //设置GPS定位数据
        if (!GpsParseUtil.is84Format()) {
            tvValueGpsData.setText(String.format(Locale.getDefault(), "%s,%s,%.3f(%s)",
                    RtkRecordUtil.getInstance().getmLockLat(),
                    RtkRecordUtil.getInstance().getmLockLon(),
                    RtkRecordUtil.getInstance().getmAlt(),
                    RtkRecordUtil.getInstance().getmLockGpsQuality()
            ));
        } else {
            tvValueGpsData.setText(String.format(Locale.getDefault(), "%s,%s,%s(%s)",
                    RtkRecordUtil.getInstance().getmLockLat(),
                    RtkRecordUtil.getInstance().getmLockLon(),
                    RtkRecordUtil.getInstance().getmAlt(),
                    RtkRecordUtil.getInstance().getmLockGpsQuality()
            ));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel and the close image both dismiss without writing anything.
        if (id == R.id.tv2btnRtkRemCancel || id == R.id.img2btnCancel) {
                dismiss();
        } else if (id == R.id.tv2btnRtkRemSure) {
                //保存数据到 DB
                if (TextUtils.isEmpty(edtValueRtkTaskName.getText().toString()) || TextUtils.isEmpty(edtValueRtkWellStart.getText().toString())) {
                    BaseApplication.toast(getString(R.string.inputIllegal));
                    return;
                }

                // Both entries are stored as suggestions before the position row is saved, so they
                // persist even if the later save fails.
                mBiaoZhuUtil.add(new BZInfo(0, edtValueRtkTaskName.getText().toString(), System.currentTimeMillis(), 6), null);
                mBiaoZhuUtil.add(new BZInfo(0, edtValueRtkWellStart.getText().toString(), System.currentTimeMillis(), 7), null);


                TaskRmemberInfo info = new TaskRmemberInfo();

                info.setTask_name(edtValueRtkTaskName.getText().toString());
                double lon = RtkRecordUtil.getInstance().getmLockLon();
                double lat = RtkRecordUtil.getInstance().getmLockLat();
                // These decimal locked values stay in place for "float" and for any other format
                // setting except "dms".
                info.setmLat(lat);
                info.setmLon(lon);

                String locateFormat = SharePreferenceUtils.getLocateFormat();
                if ("float".equals(locateFormat)) {
                    info.setmLat(lat);
                    info.setmLon(lon);
                } else if ("dms".equals(locateFormat)) {
                    // In "dms" mode the string forms are parsed as doubles and replace the decimal
                    // values; if parsing throws, the trace is printed and the decimal values set
                    // above are kept.
                    try {
                        //度分秒
                        double latitudeDMS = Double.valueOf(RtkRecordUtil.getInstance().getLatStr());
                        double longitudeDMS = Double.valueOf(RtkRecordUtil.getInstance().getLonStr());
                        info.setmLat(latitudeDMS);
                        info.setmLon(longitudeDMS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                info.setmAlt(RtkRecordUtil.getInstance().getmAlt());

                info.setQuality(RtkRecordUtil.getInstance().getmLockGpsQuality());

                // The timestamp is taken at confirm time, not when the position was locked.
                info.setTime(TimeUtil.getTimeAll());

                // The trimmed text gets one trailing space, e.g. "  A1 " is stored as "A1 ".
                info.setTask_start(edtValueRtkWellStart.getText().toString().trim() + " ");

                try {
                    // On DbException the success toast is skipped, the error is shown and the
                    // dialog stays open.
                    DbHelper.getDbUtils().save(info);
                    BaseApplication.toast(getString(R.string.rememberPlaceSuccess));
                } catch (DbException e) {
                    e.printStackTrace();
                    BaseApplication.toast(e.toString());
                    return;
                }

                // Reached only after a successful save.
                dismiss();
        }
    }

    @Override
    protected float setHeightScale() {
        return -1;
    }

    @Override
    protected float setWidthScale() {
        return 0.5f;
    }

    @Override
    protected void doOnDismiss() {

    }

}
