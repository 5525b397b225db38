/*
 * Shows a dialog where the user reviews and edits two blocks of overlay text lines, seven head
 * rows and five simple rows, built from a RecordTaskInfo. Each line has a byte limit chosen from
 * the camera type and the OSD mode. getInstance packs the arguments, getRootView inflates and
 * wires the views, and doAfterCreateDialog sets the limit, Boolean field tags, switches and text
 * watchers before filling the head rows and then the simple rows. Switches either rebuild a block
 * or hide it from the result. Confirming checks every visible field's tag, then after a one-second
 * delay hands both blocks to OnProjectInfoEditListener and dismisses.
 */
package com.torvatec.peek2.view.recordHead;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.RecordBantouPreviewBothBinding;
import com.torvatec.peek2.model.CameraInfoLiveData;
import com.torvatec.peek2.model.RecordTaskInfo;
import com.torvatec.peek2.model.lightControl.LightContrlLiveData;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.ProjectInfoUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.view.dialog.RemindDialog;
import com.torvatec.peek2.view.fragments.DialogNormalFragment;
import com.torvatec.peek2.view.fragments.OnDialogFragmentClickListener;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Handles its own button clicks via onClick; the base class drives the lifecycle through
 * getRootView, doAfterCreateDialog and doOnDismiss.
 */
public class ProjectInfoPreviewBothDialog extends BaseVbDialogFragment2
        implements View.OnClickListener {
    /**
     * Set in getRootView; initView looks every view up through its root, so it must be inflated
     * first.
     */
    private RecordBantouPreviewBothBinding binding;
    /**
     * May stay null, in which case a confirmed edit is discarded but the dialog still dismisses.
     */
    private OnProjectInfoEditListener onProjectInfoEditListener;

    /**
     * Source of both text blocks; read from the "data" argument and passed to ProjectInfoUtil on
     * every rebuild.
     */
    private RecordTaskInfo mRecordTaskInfo;
    /**
     * The "All" and "Head" pairs start from the same argument values but change independently
     * through their own switches.
     */
    private boolean mIsShowLabelAllShow;
    private boolean mIsShowLabelHeadShow;
    private boolean mUglyRowAllShow;
    private boolean mUglyRowHeadShow;
    /**
     * Used only when rebuilding the head rows.
     */
    private boolean mIsShowWellDepth;

    /**
     * Should be called before the user confirms; the listener is read when the delayed commit
     * runs.
     */
    public void setOnProjectInfoEditListener(OnProjectInfoEditListener onProjectInfoEditListener) {
        this.onProjectInfoEditListener = onProjectInfoEditListener;
    }

    /**
     * The head block, top to bottom; edtAllSeven's watcher uses its own 32-byte limit.
     */
    EditText edtAllOne,edtAllTwo,edtAllThree,edtAllFour,edtAllFive,edtAllSix,edtAllSeven;
    /**
     * The simple block, top to bottom.
     */
    EditText edtSimpleOne,edtSimpleTwo,edtSimpleThree,edtSimpleFour,edtSimpleFive;
    /**
     * The "NoShow" switches exclude a whole block from the result; the others change how a block
     * is rebuilt.
     */
    Switch swNoShowHeadPage,swShowLableAllShow,swUglyRowAllShow;
    Switch swNoShowSimplePage,swShowLableHeadShow,swUglyRowHeadShow;
    TextView tvBtnSure,tvBtnCancel;

    /**
     * The label flag goes in with putSerializable but is read back with getBoolean, which works
     * because the Bundle stores it as a Boolean.
     */
    public static ProjectInfoPreviewBothDialog getInstance(RecordTaskInfo recordTaskInfo,boolean isShowLabel,boolean isUglyRowAllShow,boolean isShowWellDepth) {
        ProjectInfoPreviewBothDialog dialog = new ProjectInfoPreviewBothDialog();
        Bundle args = new Bundle();
        args.putSerializable("data",recordTaskInfo);
        args.putSerializable("label",isShowLabel);
        args.putBoolean("autoChangeRow",isUglyRowAllShow);
        args.putBoolean("isShowWellDepth",isShowWellDepth);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * When true, sureCommit skips that block's checks and the listener gets null for it.
     */
    private boolean mIsNoShowHeadPage;
    private boolean mIsNoShowSimplePage;
    /**
     * Per-line byte limit; replaced in doAfterCreateDialog before any watcher or rebuild reads it.
     */
    private int     mOsd_MaxBytes = 44;
    /**
     * The binding must exist before initView runs, so inflation comes first.
     */
    @Override
    protected View getRootView() {
        binding = RecordBantouPreviewBothBinding.inflate(LayoutInflater.from(getActivity()));
        initView();
        return binding.getRoot();
    }

    /**
     * Views are looked up by id through the binding's root; the confirm, cancel and re-input
     * buttons all share onClick.
     */
    private void initView() {
        edtAllOne = binding.getRoot().findViewById(R.id.edtAllOne);
        edtAllTwo = binding.getRoot().findViewById(R.id.edtAllTwo);
        edtAllThree = binding.getRoot().findViewById(R.id.edtAllThree);
        edtAllFour = binding.getRoot().findViewById(R.id.edtAllFour);
        edtAllFive = binding.getRoot().findViewById(R.id.edtAllFive);
        edtAllSix = binding.getRoot().findViewById(R.id.edtAllSix);
        edtAllSeven = binding.getRoot().findViewById(R.id.edtAllSeven);

        edtSimpleOne = binding.getRoot().findViewById(R.id.edtSimpleOne);
        edtSimpleTwo = binding.getRoot().findViewById(R.id.edtSimpleTwo);
        edtSimpleThree = binding.getRoot().findViewById(R.id.edtSimpleThree);
        edtSimpleFour = binding.getRoot().findViewById(R.id.edtSimpleFour);
        edtSimpleFive = binding.getRoot().findViewById(R.id.edtSimpleFive);

        swNoShowHeadPage = binding.getRoot().findViewById(R.id.sw_noShowHeadPage);
        swNoShowSimplePage = binding.getRoot().findViewById(R.id.sw_noShowSimplePage);

        swShowLableAllShow = binding.getRoot().findViewById(R.id.swShowLabelAllShow);
        swUglyRowAllShow = binding.getRoot().findViewById(R.id.swUglyRowAllShow);
        swShowLableHeadShow = binding.getRoot().findViewById(R.id.swShowLabelHeadShow);
        swUglyRowHeadShow = binding.getRoot().findViewById(R.id.swUglyRowHeadShow);

        tvBtnSure = binding.getRoot().findViewById(R.id.tv2Btn_sure);
        tvBtnCancel  = binding.getRoot().findViewById(R.id.tv2Btn_cancel);

        tvBtnSure.setOnClickListener(this::onClick);
        tvBtnCancel.setOnClickListener(this::onClick);

        View view= binding.getRoot().findViewById(R.id.tv2Btn_reInputProjectInfo);
        view.setOnClickListener(this::onClick);
    }

    /**
     * Order matters here: the limit and field visibility are set first, then tags, arguments,
     * switch states, watchers, and finally the text fill, so the watchers see the final limit.
     */
    @Override
    protected void doAfterCreateDialog() {
        // Requires CameraInfoLiveData to already hold a value. Type 0 keeps 44 bytes; types 1 to 3
        // get 64 bytes and hide two head rows and the last simple row.
        if(CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == 0){
            mOsd_MaxBytes = 44;
        }else if(CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == 3 || CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == 1 || CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == 2){
            mOsd_MaxBytes = 64;
            edtAllSeven.setVisibility(View.GONE);
            edtAllSix.setVisibility(View.GONE);
            edtSimpleFive.setVisibility(View.GONE);
        }

        // A non-zero OSD model overrides the camera-type limit with 100 bytes and hides only the
        // last head row.
        if (SharePreferenceUtils.getOsdModel()!=0){
            mOsd_MaxBytes = 100;
            edtAllSeven.setVisibility(View.GONE);
        }

        // Without arguments there is no task to show, so tags, switches and watchers are never set
        // up.
        if (getArguments() == null){
            return;
        }

        // Tags must hold a Boolean before sureCommit or the field-state helpers cast them.
        initEditextTag();

        mRecordTaskInfo = (RecordTaskInfo) getArguments().getSerializable("data");
        // Both label switches start from the single "label" argument, and both row switches from
        // "autoChangeRow".
        mIsShowLabelAllShow = mIsShowLabelHeadShow = getArguments().getBoolean("label");
        mUglyRowAllShow = mUglyRowHeadShow = getArguments().getBoolean("autoChangeRow");
        mIsShowWellDepth = getArguments().getBoolean("isShowWellDepth");

        // Switch states are set before their listeners are attached. The text watchers are
        // attached before any text is filled, so the fill below passes through them.
        initSwitch();
        addEditListener();

        // The simple rows are filled only when the head rows could be built.
        if (resetHeadShow()){
            resetAllShow();
        }

        // When in-dialog editing is turned off, the freshly filled text is committed straight
        // away, without waiting for the user.
        if (!SharePreferenceUtils.getIsShowBtEdit()){
            showOsdAndCloseEditView();
        }

    }

    /**
     * Rebuilds the simple block from the task using the "All" switch flags and the current byte
     * limit.
     */
    private void resetAllShow(){
        String[] values = ProjectInfoUtil.getAllAlwayShowInfo(getContext(),mRecordTaskInfo,mIsShowLabelAllShow,mUglyRowAllShow,mOsd_MaxBytes);
        // A null result leaves the current field text untouched.
        if (values == null){
            return;
        }

        setNormalArraysLimit(values,new EditText[]{edtSimpleOne,edtSimpleTwo,edtSimpleThree,edtSimpleFour,edtSimpleFive});
    }



    /**
     * Rebuilds the head block using the head switch flags and the well-depth flag. It returns
     * false only when ProjectInfoUtil yields null, and then the fields are left as they were.
     */
    private boolean resetHeadShow(){
        String[] values = ProjectInfoUtil.getRowDataFromRecordTask(getContext(),mRecordTaskInfo,mIsShowLabelHeadShow,mIsShowWellDepth,mOsd_MaxBytes,mUglyRowHeadShow);
        if (values == null){
            return false;
        }

        // drop empty rows so the filled ones are packed at the top
        String[] valuesCopy = new String[7];
        // For example, values {"A","","B"} become {"A","B",null,null,null,null,null}; the packed
        // array has exactly one slot per head field.
        int j=0;
        for (int i=0;i<values.length;i++){
            if (!TextUtils.isEmpty(values[i])){
                valuesCopy[j] = values[i];
                j++;
            }

        }
        // Null slots are set on their fields as well, which TextView shows as empty text.
        setHeadArraysLimit(valuesCopy,new EditText[]{edtAllOne,edtAllTwo,edtAllThree,edtAllFour,edtAllFive,edtAllSix,edtAllSeven});
        return true;
    }


    private void setSimpleArray(String[] arrayTarget,List<String> listResource) {
        int resource_index = 0;
        for (int target_index = 0;target_index<arrayTarget.length;target_index++){
            StringBuilder builder = new StringBuilder();
            for (int resource_i=resource_index;resource_i<listResource.size() && getByteNum(builder.toString()) < mOsd_MaxBytes;resource_i++,resource_index++){
                String value = listResource.get(resource_i);
                if (resource_i == 0){
                    builder.append(value).append(" ");
                }else{
                    int resource_value_byteNum = getByteNum(value);
                    if (resource_value_byteNum >= mOsd_MaxBytes){
                        if (!TextUtils.isEmpty( builder.toString().replace(" ",""))){
                            break;
                        }else{
                            builder.append(value).append(" ");
                            resource_index++;
                            break;
                        }
                    }

                    int temp_builder_byteNum = getByteNum(builder.toString()+value);
                    if (temp_builder_byteNum > mOsd_MaxBytes){
                        int builder_byteNum = getByteNum(builder.toString());
                        if (builder_byteNum > mOsd_MaxBytes/2){
                            break;
                        }
                    }
                    builder.append(value).append(" ");
                }
            }
            arrayTarget[target_index] = builder.toString();
        }
    }

    // byte length as encoded for the OSD (GB2312)
    private int getByteNum(String value){
        int num = 0;
        try {
            num = value.getBytes("gb2312").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return num;
    }

    private void setTextAutoChangeRow() {
        setEditAutoChangeRow(edtAllOne, edtAllTwo,false);
        setEditAutoChangeRow(edtAllTwo, edtAllThree,false);
        setEditAutoChangeRow(edtAllThree, edtAllFour,false);
        setEditAutoChangeRow(edtAllFour, edtAllFive,false);
        setEditAutoChangeRow(edtAllFive, edtAllSix,false);
        setEditAutoChangeRow(edtAllSix, edtAllSeven,false);

        setEditAutoChangeRow(edtSimpleOne, edtSimpleTwo,false);
        setEditAutoChangeRow(edtSimpleTwo, edtSimpleThree,false);
        setEditAutoChangeRow(edtSimpleThree, edtSimpleFour,false);
        setEditAutoChangeRow(edtSimpleFour, edtSimpleFive,true);
    }

    // moves the part of edtOne's text that exceeds the line byte limit to the start of edtTwo
    private void setEditAutoChangeRow(EditText edtOne,  EditText edtTwo ,boolean isLastRow) {
        int desByteZFactor = mOsd_MaxBytes;

        String edNeedChangeValue = edtOne.getText().toString();
        if (TextUtils.isEmpty(edNeedChangeValue)){
            return;
        }

        String resultfirst = edNeedChangeValue;
        try {
            if (edNeedChangeValue.getBytes("gb2312").length > desByteZFactor) {
                while(resultfirst.getBytes("gb2312").length > desByteZFactor || resultfirst.endsWith(" ")){
                    resultfirst = resultfirst.substring(0, resultfirst.length() - 1);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (!edNeedChangeValue.equals(resultfirst)){
            if (resultfirst.contains(" ") && resultfirst.lastIndexOf(" ")!=0){
                if (!isLastRow && resultfirst.lastIndexOf(" ")>edNeedChangeValue.length()/2){
                    resultfirst = resultfirst.substring(0,resultfirst.lastIndexOf(" ")+1);
                }else if (isLastRow){
                    resultfirst = resultfirst.substring(0,resultfirst.lastIndexOf(" ")+1);
                }
            }
            String resultEnd = edNeedChangeValue.substring(resultfirst.length(),edNeedChangeValue.length());
            if (edtTwo == null) {
                return;
            }
            edtOne.setText(resultfirst);
            String next_edVal = edtTwo.getText().toString();
            if (!TextUtils.isEmpty(resultEnd.replaceAll(" ",""))){
                edtTwo.setText(resultEnd+" "+next_edVal);
            }else{
                edtTwo.setText(next_edVal);
            }

        }
    }

    /**
     * Every field starts marked valid (true). sureCommit later reads these tags to decide whether
     * a block may be committed.
     */
    private void initEditextTag() {
        edtSimpleOne.setTag(true);
        edtSimpleTwo.setTag(true);
        edtSimpleThree.setTag(true);
        edtSimpleFour.setTag(true);
        edtSimpleFive.setTag(true);

        edtAllOne.setTag(true);
        edtAllTwo.setTag(true);
        edtAllThree.setTag(true);
        edtAllFour.setTag(true);
        edtAllFive.setTag(true);
        edtAllSix.setTag(true);
        edtAllSeven.setTag(true);
    }

    /**
     * Each watcher gets its own field, the line limit, the field below and the field above. The
     * first row has no field above and the last row has no field below.
     */
    private void addEditListener() {
        // Captured once, so a later change to mOsd_MaxBytes does not reach the watchers.
        int lineMax = mOsd_MaxBytes;
        edtAllOne.addTextChangedListener(new MyEditWatch(edtAllOne,null,lineMax,edtAllTwo,null));
        edtAllTwo.addTextChangedListener(new MyEditWatch(edtAllTwo,null,lineMax,edtAllThree,edtAllOne));
        edtAllThree.addTextChangedListener(new MyEditWatch(edtAllThree,null,lineMax,edtAllFour,edtAllTwo));
        edtAllFour.addTextChangedListener(new MyEditWatch(edtAllFour,null,lineMax,edtAllFive,edtAllThree));
        edtAllFive.addTextChangedListener(new MyEditWatch(edtAllFive,null,lineMax,edtAllSix,edtAllFour));
        edtAllSix.addTextChangedListener(new MyEditWatch(edtAllSix,null,lineMax,edtAllSeven,edtAllFive));
        // The last head row is limited to 32 bytes regardless of the mode; sureCommit's 16/32
        // message matches this.
        edtAllSeven.addTextChangedListener(new MyEditWatch(edtAllSeven,null,32 ,null,edtAllSix));

        edtSimpleOne.addTextChangedListener(new MyEditWatch(edtSimpleOne,null,lineMax,edtSimpleTwo,null));
        edtSimpleTwo.addTextChangedListener(new MyEditWatch(edtSimpleTwo,null,lineMax,edtSimpleThree,edtSimpleOne));
        edtSimpleThree.addTextChangedListener(new MyEditWatch(edtSimpleThree,null,lineMax,edtSimpleFour,edtSimpleTwo));
        edtSimpleFour.addTextChangedListener(new MyEditWatch(edtSimpleFour,null,lineMax,edtSimpleFive,edtSimpleThree));
        edtSimpleFive.addTextChangedListener(new MyEditWatch(edtSimpleFive,null,lineMax,null,edtSimpleFour));
    }

    /**
     * Clears every field, then writes the non-empty values in order. An empty value clears the
     * current slot without advancing, so the filled rows end up packed at the top.
     */
    private void setNormalArraysLimit(String[] values,EditText[] edts) {
        for (EditText edt:edts){
            if (edt == null){
                continue;
            }

            edt.setText("");
        }
        // For example, {"A","","B"} sets field 0 to "A", then field 1 to "" and then to "B". The
        // count of non-empty values must not exceed the number of fields.
        int num = 0;
        for (int i=0;i<values.length;i++){
            String value = values[i];
            if (TextUtils.isEmpty(value)){
                edts[num].setText("");
                continue;
            }

            edts[num].setText(value);
            num++;
        }
    }

    /**
     * Writes values[i] to field i one to one, so values may be no longer than edts; resetHeadShow
     * always passes seven slots for seven fields.
     */
    private void setHeadArraysLimit(String[] values,EditText[] edts) {
        for (EditText edt:edts){
            if (edt == null){
                continue;
            }

            edt.setText("");
        }
        for (int i=0;i<values.length;i++){
            String value = values[i];
            edts[i].setText(value);
        }
    }

    /**
     * Both label and row switches rebuild only their own block. The hide switches record the
     * choice and change the block's enabled state.
     */
    private void initSwitch() {
        swShowLableAllShow.setChecked(mIsShowLabelAllShow);
        swUglyRowAllShow.setChecked(mUglyRowAllShow);
        swShowLableHeadShow.setChecked(mIsShowLabelHeadShow);
        swUglyRowHeadShow.setChecked(mUglyRowHeadShow);

        // Hiding the head block disables its fields and makes the commit send null for it.
        swNoShowHeadPage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isNoShow) {
                mIsNoShowHeadPage = isNoShow;
                initHeadPageEditState(isNoShow);
            }
        });

        swNoShowSimplePage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isNoShow) {
                mIsNoShowSimplePage = isNoShow;
                initSimpleEditState(isNoShow);
            }
        });

        // Changing the label or row mode refills the fields, so any manual edits in that block are
        // replaced.
        swShowLableAllShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mIsShowLabelAllShow = isChecked;
                resetAllShow();
            }
        });

        swUglyRowAllShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mUglyRowAllShow = isChecked;
                resetAllShow();
            }
        });

        swShowLableHeadShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mIsShowLabelHeadShow = isChecked;
                resetHeadShow();
            }
        });

        swUglyRowHeadShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mUglyRowHeadShow = isChecked;
                resetHeadShow();
            }
        });
    }

    /**
     * True disables all five simple fields, false re-enables them; the background helper runs on
     * each field either way.
     */
    private void initSimpleEditState(boolean checked) {
        if (checked) {
            setEdtForNotEnable(edtSimpleOne);
            setEdtForNotEnable(edtSimpleTwo);
            setEdtForNotEnable(edtSimpleThree);
            setEdtForNotEnable(edtSimpleFour);
            setEdtForNotEnable(edtSimpleFive);


            edtSimpleOne.setEnabled(false);
            edtSimpleTwo.setEnabled(false);
            edtSimpleThree.setEnabled(false);
            edtSimpleFour.setEnabled(false);
            edtSimpleFive.setEnabled(false);
        }else{
            edtSimpleOne.setEnabled(true);
            edtSimpleTwo.setEnabled(true);
            edtSimpleThree.setEnabled(true);
            edtSimpleFour.setEnabled(true);
            edtSimpleFive.setEnabled(true);

            setEdtForEnable(edtSimpleOne);
            setEdtForEnable(edtSimpleTwo);
            setEdtForEnable(edtSimpleThree);
            setEdtForEnable(edtSimpleFour);
            setEdtForEnable(edtSimpleFive);

        }
    }

    /**
     * Same as the simple block but for the seven head fields.
     */
    private void initHeadPageEditState(boolean checked) {
        if (checked) {
            setEdtForNotEnable(edtAllOne);
            setEdtForNotEnable(edtAllTwo);
            setEdtForNotEnable(edtAllThree);
            setEdtForNotEnable(edtAllFour);
            setEdtForNotEnable(edtAllFive);
            setEdtForNotEnable(edtAllSix);
            setEdtForNotEnable(edtAllSeven);

            edtAllOne.setEnabled(false);
            edtAllTwo.setEnabled(false);
            edtAllThree.setEnabled(false);
            edtAllFour.setEnabled(false);
            edtAllFive.setEnabled(false);
            edtAllSix.setEnabled(false);
            edtAllSeven.setEnabled(false);
        }else{
            edtAllOne.setEnabled(true);
            edtAllTwo.setEnabled(true);
            edtAllThree.setEnabled(true);
            edtAllFour.setEnabled(true);
            edtAllFive.setEnabled(true);
            edtAllSix.setEnabled(true);
            edtAllSeven.setEnabled(true);

            setEdtForEnable(edtAllOne);
            setEdtForEnable(edtAllTwo);
            setEdtForEnable(edtAllThree);
            setEdtForEnable(edtAllFour);
            setEdtForEnable(edtAllFive);
            setEdtForEnable(edtAllSix);
            setEdtForEnable(edtAllSeven);
        }
    }

    private void setEdtForNotEnable(EditText editText) {
        boolean isRight = (boolean)editText.getTag();
        if (!isRight){
            int[] attrs = {R.attr.bg_edt_float_red};
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs);
            Drawable drawableID = typedArray.getDrawable(0);
            editText.setBackground(drawableID);
            typedArray.recycle();
        }

    }

    private void setEdtForEnable(EditText editText){
        boolean isRight = (boolean)editText.getTag();
        if (!isRight){
            int[] attrs = {R.attr.bg_edt_float_red};
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs);
            Drawable drawableID = typedArray.getDrawable(0);
            editText.setBackground(drawableID);
            typedArray.recycle();
        }
    }

    @Override
    protected void doOnDismiss() {

    }

    /**
     * The re-input button is routed here too, but only confirm and cancel lead to an action.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv2Btn_reInputProjectInfo) {
            return;
        }
        if (id == R.id.tv2Btn_sure) {
            sureCommit();
        } else if (id == R.id.tv2Btn_cancel) {
            cancelRemind();
        }
    }

    /**
     * Collects the validity tag of each field in both blocks; a hidden block counts as valid. It
     * commits only when every flag is true, and otherwise shows the byte-limit alert.
     */
    private void sureCommit() {
        Log.d("projectInfoPreviewEdit2", "sureCommit: ");
        boolean flagSimple1=false,flagSimple2=false,flagSimple3=false,flagSimple4=false,flagSimple5=false;
        boolean flagAll1=false,flagAll2=false,flagAll3=false,flagAll4=false,flagAll5=false,flagAll6=false,flagAll7=false;
        // A hidden block is treated as valid, so text left over in it can never block the commit.
        if (!mIsNoShowSimplePage){
            flagSimple1 = (boolean)edtSimpleOne.getTag();
            flagSimple2 = (boolean)edtSimpleTwo.getTag();
            flagSimple3 = (boolean)edtSimpleThree.getTag();
            flagSimple4 = (boolean)edtSimpleFour.getTag();
            flagSimple5 = (boolean)edtSimpleFive.getTag();
        }else{
            flagSimple1 = true;
            flagSimple2 = true;
            flagSimple3 = true;
            flagSimple4 = true;
            flagSimple5 = true;
        }

        if (!mIsNoShowHeadPage){
            flagAll1 = (boolean)edtAllOne.getTag();
            flagAll2 = (boolean)edtAllTwo.getTag();
            flagAll3 = (boolean)edtAllThree.getTag();
            flagAll4 = (boolean)edtAllFour.getTag();
            flagAll5 = (boolean)edtAllFive.getTag();
            flagAll6 = (boolean)edtAllSix.getTag();
            flagAll7 = (boolean)edtAllSeven.getTag();
        }else{
            flagAll1 = true;
            flagAll2 = true;
            flagAll3 = true;
            flagAll4 = true;
            flagAll5 = true;
            flagAll6 = true;
            flagAll7 = true;
        }


        // The limit in use when the alert text is built.
        int showLine = mOsd_MaxBytes;
        if (flagSimple1 && flagSimple2 && flagSimple3 && flagSimple4 && flagSimple5
           && flagAll1 && flagAll2 && flagAll3 && flagAll4 && flagAll5 && flagAll6 ){
            // Head rows 1–6 and all simple rows passed, so only the seventh head row can still
            // fail.
            if (!flagAll7){
                // the last head row has its own fixed limit
                int  white = getResources().getColor(R.color.colorRemindText);
                int[] attrs = {R.attr.colorRemindText};
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs);
                int colorId = typedArray.getColor(0, white);
                // Picks the wording by comparing the theme's colorRemindText with the fixed
                // resource color: equal gives the white-row text, otherwise the red-row text. If
                // the theme has no value for the attribute, the fixed color is used.
                if (colorId == white){
                    showOsdShowAlarm(String.format(getContext().getResources().getString(R.string.whiteRow),16,32));
                }else{
                    showOsdShowAlarm(String.format(getContext().getResources().getString(R.string.redRow),16,32));
                }
                typedArray.recycle();
                return;
            }
            showOsdAndCloseEditView();
            return;
        }

        // For example, a 44-byte limit fills the message with 22 and 44, and a 64-byte limit with
        // 32 and 64.
        int  white = getResources().getColor(R.color.colorRemindText);
        int[] attrs = {R.attr.colorRemindText};
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs);
        int colorId = typedArray.getColor(0, white);

        if (colorId == white){
            showOsdShowAlarm(String.format(getContext().getResources().getString(R.string.whiteRow),showLine/2,showLine));
        }else{
            showOsdShowAlarm(String.format(getContext().getResources().getString(R.string.redRow),showLine/2,showLine));
        }
        typedArray.recycle();
    }



    /**
     * Adds the shared editing hint below the message and shows it as an alarm reminder on top of
     * this dialog.
     */
    private void showOsdShowAlarm(String message){
        RemindDialog remindDialog = RemindDialog.getInstance(message+"\n\n"+getString(R.string.osdEdt),getString(R.string.alarm));
        FragmentUtil.showDialogFragment( getActivity().getSupportFragmentManager(),remindDialog, "DialogNormalFragment");
    }

    /**
     * Reads both blocks, restores the light power, locks both buttons and schedules the hand-off
     * one second later.
     */
    private void showOsdAndCloseEditView() {
        // Texts are read now, so edits made during the one-second delay are not included. Hidden
        // fields are still included.
        String[] data_simple = new String[]{edtSimpleOne.getText().toString(),edtSimpleTwo.getText().toString()
                ,edtSimpleThree.getText().toString(),edtSimpleFour.getText().toString()
                ,edtSimpleFive.getText().toString()};

        String[] data_all  = new String[]{edtAllOne.getText().toString(),edtAllTwo.getText().toString()
                ,edtAllThree.getText().toString(),edtAllFour.getText().toString()
                ,edtAllFive.getText().toString(),edtAllSix.getText().toString(),edtAllSeven.getText().toString()};

        String aa = new Gson().toJson(data_all);
        Log.d("sdfsdfsdfds", "showOsdAndCloseEditView: "+aa);
        // Restores the light power before the one-second wait starts.
        LightContrlLiveData.Companion.reBackLightPower();
        // Disabling both buttons stops a second confirm or a cancel while the delayed hand-off is
        // pending.
        tvBtnCancel.setEnabled(false);
        tvBtnSure.setEnabled(false);
        // Posted on the cancel button's view, so it runs on the UI thread after 1000 ms.
        tvBtnCancel.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each hidden block is passed as null; the four branches cover every combination
                // of the two hide flags.
                if (mIsNoShowHeadPage && mIsNoShowSimplePage){
                    if (onProjectInfoEditListener != null){
                        onProjectInfoEditListener.done(null,null);
                    }
                }else if (mIsNoShowHeadPage && !mIsNoShowSimplePage){
                    if (onProjectInfoEditListener != null){
                        onProjectInfoEditListener.done(null,data_simple);
                    }
                }else if (!mIsNoShowHeadPage && mIsNoShowSimplePage){
                    if (onProjectInfoEditListener != null){
                        onProjectInfoEditListener.done(data_all,null);
                    }
                }else{
                    if (onProjectInfoEditListener != null){
                        onProjectInfoEditListener.done(data_all,data_simple);
                    }
                }

                // Dismisses even when no listener is set.
                ProjectInfoPreviewBothDialog.this.dismiss();
            }
        },1000);
    }

    /**
     * Asks the user to confirm before closing; nothing is returned to the listener on this path.
     */
    private void cancelRemind(){

        DialogNormalFragment remindDialog = DialogNormalFragment.getInstance(getString(R.string.remind),getString(R.string.osdCancelRemind),  getContext().getString(R.string.sure), getContext().getString(R.string.cancel), true);
        remindDialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
            @Override
            public void sure() {
                ProjectInfoPreviewBothDialog.this.dismiss();
            }

            @Override
            public void cancel() {

            }
        });
        FragmentUtil.showDialogFragment( getActivity().getSupportFragmentManager(),remindDialog, "RemindChooseDialog");
    }

    /**
     * headData carries the seven head rows and simpleData the five simple rows; either is null
     * when its block was hidden.
     */
    public interface OnProjectInfoEditListener{
        void done(String[] headData,String[] simpleData);
    }

}
