/*
 * Hosts the dialog where the operator enters the task header for a pipe recording: free-text
 * fields, five spinners, per-field switches, and a list of saved task entries that a
 * RecordHeadPresenter manages through the TaskListAdapter. Buttons either move through and edit
 * the saved entries via the presenter or read the current field values into a RecordTaskInfo. On
 * confirm, the pipe diameter is checked and the start-end well pair is compared with a stored
 * history to warn about reuse. The switch choices and label flag are then saved, and the info goes
 * to OnRecordHeadCommitListener, either through an on-screen-text preview dialog or directly after
 * a one-second delay.
 */
package com.torvatec.peek2.view.recordHead;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.RecordBantouInputBinding;
import com.torvatec.peek2.model.RecordTaskInfo;
import com.torvatec.peek2.model.lightControl.LightContrlLiveData;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.view.adapter.TaskListAdapter;
import com.torvatec.peek2.view.adapter.TextSpinnerAdapter;
import com.torvatec.peek2.view.fragments.DialogNormalFragment;
import com.torvatec.peek2.view.fragments.OnDialogFragmentClickListener;
import com.torvatec.peek2.view.view.CompositeImageText2;
import com.torvatec.peek2.view.view.MySpinner;
import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @desc 管线录像任务信息输入对话框
 */

public class ProjectInfoInputDialog extends BaseVbDialogFragment2 implements TextView.OnEditorActionListener, View.OnFocusChangeListener, MySpinner.OnPopDismissListener, RecordHeadViewImpl, View.OnClickListener {
    /**
     * Shared-preferences key whose JSON value, if present, is parsed into a RecordTaskInfo to
     * prefill the fields when the dialog opens.
     */
    private static final String DATA_JSON_RECORDTASK = "DATA_JSON_RECORDTASK";
    private RecordBantouInputBinding binding;
    private EditText edtTaskNmae, edtTaskNum, edtInspector, edtTaskDerection, edtStartWell, edtPipeKind, edtPipeMeterials, edtTaskPlace, edtTaskUnit, endWell,
            edtPipeRadius, pipeLength, edtStartWellDepth, edtEndWellDepth;
    /**
     * Spinners for direction, pipe kind, materials, place importance and soil influence; the first
     * three can be switched to a hidden EditText for free input by picking item 0.
     */
    private MySpinner mSpPipeKind, mSpTaskDerection, mSpPipeMeterials, mSpPlaceImportance, mspSoidInfluence;
    private TextSpinnerAdapter sortAdapter, directionAdapter, guanCaiAdapter, regionalAdapter, soilAdapter;
    /**
     * currentEdittext holds the free-input EditText opened most recently from a spinner, so
     * onClick can close it and copy its text back before reading values.
     */
    private TextView tv2BtnSure, tv2BtnCancel, currentEdittext, tv2BtnFirstItem, tv2BtnLastItem, tv2BtnNextItem, tv2BtnEndItem;
    private CompositeImageText2 cmt2ItemEdit, cmt2ItemChoosetAll;
    private LinearLayout llEditMenuContain, llBmenuContain;
    private EditText edtItemSearch;
    private View scrollViewEdit, scrollViewEditRight;
    private ConstraintLayout rlContainerRBantouMain;
    /**
     * Set to 0, 1 or 2 when item 0 of the pipe-kind, direction or materials spinner opens its
     * free-input field.
     */
    private int mPopupDismissWho;
    public OnRecordHeadCommitListener onRecordHeadCommitListener;
    /**
     * Mirrors swShowLabel; stored to preferences and passed to the preview dialog in
     * showProjectEditDialog.
     */
    private boolean mIsShowLabel = true;
    private Switch swAutoChangeRow, swShowLabel, swShowWellDepth;
    private Switch swTaskName, swTaskNum, swTaskPlace, swTaskUnit, swTaskDirection, swTaskInspector, swTaskStartWell, swTaskEndWell, swTaskPipeKind, swTaskPipeMeterials, swTaskPipeRadius;
    private RecyclerView recycleViewRBantou;
    /**
     * Toggled by the choose-all button in edit mode and reset when edit mode is cancelled.
     */
    private boolean mIsChooseAll = false;
    private RecordHeadPresentImpl recordHeadPresent;
    /**
     * Read from the "isNoRecord" argument; when true the bottom menu and Cancel are hidden and
     * commit just closes the dialog.
     */
    private boolean mIsNoRecord;
    /**
     * Count of content switches currently on, kept by OnSwitchListener to cap how many fields can
     * be selected.
     */
    private int swCheckNum;

    /**
     * Factory that stores isNoRecord in the arguments bundle so the flag survives fragment
     * re-creation; doAfterCreateDialog reads it back under the same key.
     */
    public static ProjectInfoInputDialog getInstance(boolean isNoRecord) {
        ProjectInfoInputDialog projectInfoInputDialog = new ProjectInfoInputDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNoRecord", isNoRecord);
        projectInfoInputDialog.setArguments(bundle);
        return projectInfoInputDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected View getRootView() {
        // Inflates the view binding and caches view references; every later method reads these
        // cached fields, so initView must run before them.
        binding = RecordBantouInputBinding.inflate(LayoutInflater.from(getActivity()));
        initView();
        return binding.getRoot();
    }

    @Override
    protected float setHeightScale() {
        return 1f;
    }

    @Override
    protected float setWidthScale() {
        // Small-screen layouts get 95% of the width; otherwise the dialog fills the whole width,
        // as it always does in height.
        if (getResources().getBoolean(R.bool.isSmall)) {
            return 0.95f;
        }
        return 1f;
    }

    /**
     * Copies views from the two included edit panels (left inEditHeadRb and right
     * inEditHeadRbRight), the bottom menu and the top bar into fields, and routes all button
     * clicks to onClick.
     */
    private void initView() {
        edtTaskNmae = binding.inEditHeadRb.edtTaskName;
        edtTaskNum = binding.inEditHeadRbRight.edtTaskNum;
        edtInspector = binding.inEditHeadRbRight.edtInspector;
        mSpTaskDerection = binding.inEditHeadRbRight.mSpTaskDerection;
        edtStartWell = binding.inEditHeadRb.edtStartWell;
        mSpPipeKind = binding.inEditHeadRb.mSpPipeKind;
        mSpPipeMeterials = binding.inEditHeadRb.mSpPipeMeterials;
        mSpPlaceImportance = binding.inEditHeadRbRight.mSpPlaceImportance;
        mspSoidInfluence = binding.inEditHeadRbRight.mspSoidInfluence;
        edtTaskPlace = binding.inEditHeadRbRight.edtTaskPlace;
        edtTaskUnit = binding.inEditHeadRb.edtTaskUnit;
        endWell = binding.inEditHeadRbRight.endWell;
        edtPipeRadius = binding.inEditHeadRbRight.edtPipeRadius;
        pipeLength = binding.inEditHeadRbRight.pipeLength;
        rlContainerRBantouMain = binding.rlContainerRBantouMain;
        edtTaskDerection = binding.inEditHeadRbRight.edtTaskDirection;
        edtPipeKind = binding.inEditHeadRb.edtPipeKind;
        edtPipeMeterials = binding.inEditHeadRb.edtPipeMeterials;
        swShowLabel = binding.llBmenuContain.showLabel;
        swAutoChangeRow = binding.llBmenuContain.autoChangeRow;
        swShowWellDepth = binding.llBmenuContain.showWellDepth;
        edtStartWellDepth = binding.inEditHeadRb.edtStartWellDepth;
        edtEndWellDepth = binding.inEditHeadRb.edtEndWellDepth;
        swTaskName = binding.inEditHeadRb.swTaskName;
        swTaskNum = binding.inEditHeadRbRight.swTaskNum;
        swTaskPlace = binding.inEditHeadRbRight.swTaskPlace;
        swTaskUnit = binding.inEditHeadRb.swTaskUnit;
        swTaskDirection = binding.inEditHeadRbRight.swTaskDirection;
        swTaskInspector = binding.inEditHeadRbRight.swInspector;
        swTaskStartWell = binding.inEditHeadRb.swStartWell;
        swTaskEndWell = binding.inEditHeadRbRight.swEndWell;
        swTaskPipeKind = binding.inEditHeadRb.swPipeKind;
        swTaskPipeMeterials = binding.inEditHeadRb.swPipeMeterials;
        swTaskPipeRadius = binding.inEditHeadRbRight.swPipeRadius;
        llBmenuContain = binding.llBmenuContain.getRoot();
        recycleViewRBantou = binding.recycleViewRBantou;
        tv2BtnSure = binding.llContainRecordBMenu.tv2BtnSure;
        tv2BtnCancel = binding.llContainRecordBMenu.tv2BtnCancel;
        tv2BtnFirstItem = binding.llContainRecordBMenu.tv2BtnFirstItem;
        tv2BtnLastItem = binding.llContainRecordBMenu.tv2BtnLastItem;
        tv2BtnNextItem = binding.llContainRecordBMenu.tv2BtnNextItem;
        tv2BtnEndItem = binding.llContainRecordBMenu.tv2BtnEndItem;
        cmt2ItemEdit = binding.rlContainerTopNoAdd.cmt2ItemEdit;
        cmt2ItemChoosetAll = binding.rlContainerTopNoAdd.cmt2ItemChoosetAll;
        llEditMenuContain = binding.rlContainerTopNoAdd.llEditMenuContain;
        edtItemSearch = binding.rlContainerTopNoAdd.edtItemSearch;
        scrollViewEdit = binding.inEditHeadRb.getRoot();
        scrollViewEditRight = binding.inEditHeadRbRight.getRoot();
        binding.llContainRecordBMenu.tv2BtnCancel.setOnClickListener(this);
        binding.llContainRecordBMenu.tv2BtnSure.setOnClickListener(this);
        binding.llContainRecordBMenu.tv2BtnFirstItem.setOnClickListener(this);
        binding.llContainRecordBMenu.tv2BtnLastItem.setOnClickListener(this);
        binding.llContainRecordBMenu.tv2BtnNextItem.setOnClickListener(this);
        binding.llContainRecordBMenu.tv2BtnEndItem.setOnClickListener(this);
        binding.llContainRecordBMenu.tv2BtnAddItem.setOnClickListener(this);
        binding.llContainRecordBMenu.tv2BtnChangeItem.setOnClickListener(this);
        binding.llContainRecordBMenu.tv2BtnPipeIdChange.setOnClickListener(this);
        binding.llContainRecordBMenu.tv2BtnDeleteItem.setOnClickListener(this);
        binding.llContainRecordBMenu.tv2BtnClearAllItem.setOnClickListener(this);
        binding.rlContainerTopNoAdd.cmt2ItemEdit.setOnClickListener(this);
        binding.rlContainerTopNoAdd.cmt2ItemEditCancel.setOnClickListener(this);
        binding.rlContainerTopNoAdd.cmt2ItemChoosetAll.setOnClickListener(this);
        binding.rlContainerTopNoAdd.cmt2ItemDelete.setOnClickListener(this);
        binding.rlContainerTopNoAdd.img2BtnItemSearch.setOnClickListener(this);
        binding.rlContainerTopNoAdd.cmt2ItemExportChoose.setOnClickListener(this);
        binding.rlContainerTopNoAdd.bantouImport.setOnClickListener(this);
    }

    @Override
    protected void doAfterCreateDialog() {
        // On small screens the four navigation buttons (first, previous, next, last) are hidden,
        // so saved entries can only be reached through the list itself.
        if (getResources().getBoolean(R.bool.isSmall)) {
            tv2BtnEndItem.setVisibility(View.GONE);
            tv2BtnFirstItem.setVisibility(View.GONE);
            tv2BtnLastItem.setVisibility(View.GONE);
            tv2BtnNextItem.setVisibility(View.GONE);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            mIsNoRecord = arguments.getBoolean("isNoRecord");
        }
        // No-record mode leaves only a single button, relabelled "go back", which reaches commit
        // and dismisses.
        if (mIsNoRecord) {
            llBmenuContain.setVisibility(View.GONE);
            tv2BtnCancel.setVisibility(View.GONE);
            tv2BtnSure.setText(getString(R.string.goBack));
        }
        // The presenter is created here first because the click handlers and initEdtData rely on
        // it; hsUtil must also exist before initContinueShowSwitch reads the saved switch states.
        initRecyclerView();
        hsUtil = new HeadSharePreferenceUtil();
        initSpinner();
        // Touching the list or any container pulls focus away from an open free-input EditText,
        // which fires onFocusChange and copies its text into the spinner; returning false lets the
        // touch continue to scrolling and children.
        recycleViewRBantou.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getFocuse(v);
                return false;
            }
        });
        rlContainerRBantouMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getFocuse(v);
                hideBottomUIMenu();
                return false;
            }
        });
        scrollViewEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getFocuse(v);
                hideBottomUIMenu();
                return false;
            }
        });
        scrollViewEditRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getFocuse(v);
                hideBottomUIMenu();
                return false;
            }
        });
        // Only these three free-input fields get focus and IME listeners, matching the three
        // spinners that open a free-input field on item 0.
        edtPipeKind.setOnFocusChangeListener(this);
        edtPipeKind.setOnEditorActionListener(this);
        edtPipeMeterials.setOnFocusChangeListener(this);
        edtPipeMeterials.setOnEditorActionListener(this);
        edtTaskDerection.setOnFocusChangeListener(this);
        edtTaskDerection.setOnEditorActionListener(this);
        initPipeDiameterListenr();
        initSwitch();
        // Fields are prefilled from the saved JSON after the spinners exist, because initEdtData
        // writes into the spinner texts.
        initJsonData();
        initContinueShowSwitch();
    }

    /**
     * Attaches OnSwitchListener before restoring the saved states, so each restored "on" switch is
     * counted in swCheckNum exactly like a user tap.
     */
    private void initContinueShowSwitch() {
        onSwitchListener = new OnSwitchListener();
        swTaskName.setOnCheckedChangeListener(onSwitchListener);
        swTaskNum.setOnCheckedChangeListener(onSwitchListener);
        swTaskPlace.setOnCheckedChangeListener(onSwitchListener);
        swTaskUnit.setOnCheckedChangeListener(onSwitchListener);
        swTaskDirection.setOnCheckedChangeListener(onSwitchListener);
        swTaskInspector.setOnCheckedChangeListener(onSwitchListener);
        swTaskStartWell.setOnCheckedChangeListener(onSwitchListener);
        swTaskEndWell.setOnCheckedChangeListener(onSwitchListener);
        swTaskPipeKind.setOnCheckedChangeListener(onSwitchListener);
        swTaskPipeMeterials.setOnCheckedChangeListener(onSwitchListener);
        swTaskPipeRadius.setOnCheckedChangeListener(onSwitchListener);
        swTaskName.setChecked(hsUtil.getIsAddTaskName());
        swTaskNum.setChecked(hsUtil.getIsAddTaskNum());
        swTaskPlace.setChecked(hsUtil.getIsAddTaskPlace());
        swTaskUnit.setChecked(hsUtil.getIsAddTaskUnit());
        swTaskDirection.setChecked(hsUtil.getIsAddTaskDirection());
        swTaskInspector.setChecked(hsUtil.getIsAddTaskPeople());
        swTaskStartWell.setChecked(hsUtil.getIsAddTaskStartWell());
        swTaskEndWell.setChecked(hsUtil.getIsAddTaskEndWell());
        swTaskPipeKind.setChecked(hsUtil.getIsAddTaskPipeKind());
        swTaskPipeMeterials.setChecked(hsUtil.getIsAddTaskPipeMetric());
        swTaskPipeRadius.setChecked(hsUtil.getIsAddTaskPipeRadius());
        // The auto-wrap switch is restored from SharePreferenceUtils rather than hsUtil and is not
        // counted by OnSwitchListener.
        swAutoChangeRow.setChecked(SharePreferenceUtils.getIsAutoWrap());
    }

    private OnSwitchListener onSwitchListener;

    /**
     * Shared by all eleven content switches to keep swCheckNum equal to how many are on and to
     * block turning on another once the count reaches 11.
     */
    public class OnSwitchListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                swCheckNum++;
                // Example: ten switches on, an eleventh turned on makes the count 11, so a toast
                // appears and the switch is set back off.
                if (swCheckNum >= 11) {
                    BaseApplication.toast(getString(R.string.maxCheckIs9));
                    buttonView.setChecked(false);
                    swCheckNum--;
                }
            } else {
                swCheckNum--;
            }
        }
    }

    /**
     * Reads and writes which content fields are selected for the header; created in
     * doAfterCreateDialog.
     */
    private HeadSharePreferenceUtil hsUtil;

    /**
     * Persists each content switch and auto-wrap so the next dialog restores them; called from
     * showProjectEditDialog, so cancelling does not save them.
     */
    private void rememberHeadSwChoose() {
        hsUtil.setIsAddTaskName(swTaskName.isChecked());
        hsUtil.setIsAddTaskNum(swTaskNum.isChecked());
        hsUtil.setIsAddTaskPlace(swTaskPlace.isChecked());
        hsUtil.setIsAddTaskUnit(swTaskUnit.isChecked());
        hsUtil.setIsAddTaskDirection(swTaskDirection.isChecked());
        hsUtil.setIsAddTaskPeople(swTaskInspector.isChecked());
        hsUtil.setIsAddTaskStartWell(swTaskStartWell.isChecked());
        hsUtil.setIsAddTaskEndWell(swTaskEndWell.isChecked());
        hsUtil.setIsAddTaskPipeKind(swTaskPipeKind.isChecked());
        hsUtil.setIsAddTaskPipeMetric(swTaskPipeMeterials.isChecked());
        hsUtil.setIsAddTaskPipeRadius(swTaskPipeRadius.isChecked());
        SharePreferenceUtils.setAutoWrap(swAutoChangeRow.isChecked());
    }

    /**
     * Prefill from the last stored task; if the key is absent nothing is changed and the fields
     * keep their layout defaults.
     */
    private void initJsonData() {
        SharedPreferences sharedPreferences = BaseApplication.getSharedPreferences();
        String recordTaskInfo = sharedPreferences.getString(DATA_JSON_RECORDTASK, null);
        if (recordTaskInfo != null) {
            Gson gson = new Gson();
            RecordTaskInfo recordTaskInfo1 = gson.fromJson(recordTaskInfo, RecordTaskInfo.class);
            initEdtData(recordTaskInfo1);
        }

    }

    /**
     * The label switch starts from the stored preference; its later changes only update
     * mIsShowLabel, which is written back in showProjectEditDialog.
     */
    private void initSwitch() {
        swShowLabel.setChecked(SharePreferenceUtils.getIsAddLabel());
        mIsShowLabel = swShowLabel.isChecked();
        swShowLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsShowLabel = isChecked;
            }
        });
    }

    /**
     * Marks the diameter field red while its text is not a valid diameter, rechecking after every
     * edit.
     */
    private void initPipeDiameterListenr() {
        edtPipeRadius.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Accepted forms (whole text must match): "300", "300*200" and "300X200"; the
                // leading number needs at least two digits and no leading zero, so "5", "0300" and
                // "300x200" with lowercase x are rejected.
                Pattern p = Pattern.compile("[1-9][0-9]+[*][0-9]+");
                Pattern p2 = Pattern.compile("[1-9][0-9]+");
                Pattern p3 = Pattern.compile("[1-9][0-9]+[X][0-9]+");
                String source = edtPipeRadius.getText().toString();
                Matcher m = p.matcher(source);
                Matcher m2 = p2.matcher(source);
                Matcher m3 = p3.matcher(source);
                // An empty field counts as valid and keeps the normal background, as in
                // dataRejust.
                if (m.matches() || m2.matches() || m3.matches() || TextUtils.isEmpty(source)) {
                    // Resolves the theme attribute bgEdt to get the normal edit background for the
                    // current theme; the TypedArray is recycled right after reading.
                    int[] attrs = new int[]{R.attr.bgEdt /* index 0 */};
                    TypedArray ta = getContext().obtainStyledAttributes(attrs);
                    Drawable edtBg = ta.getDrawable(0 /* index */);
                    ta.recycle();
                    edtPipeRadius.setBackground(edtBg);
                } else {
                    edtPipeRadius.setBackground(getResources().getDrawable(R.drawable.bg_edt_red));
                }
            }
        });
    }

    /**
     * The adapter is shared between the list and the presenter; the presenter also gets this
     * dialog as its view to call back into.
     */
    private void initRecyclerView() {
        recycleViewRBantou.setLayoutManager(new LinearLayoutManager(getContext()));
        TaskListAdapter taskListAdapter = new TaskListAdapter(getContext());
        recycleViewRBantou.setAdapter(taskListAdapter);
        recordHeadPresent = new RecordHeadPresenter(taskListAdapter, this);
    }


    /**
     * Makes the touched view focusable and moves focus to it, which removes focus from any text
     * field, then closes the soft keyboard for that window.
     */
    private void getFocuse(View what) {
        what.setFocusable(true);
        what.setFocusableInTouchMode(true);
        what.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(what.getWindowToken(), 0);
        }
    }

    /**
     * Losing focus on a free-input field hides it and copies its text into the matching spinner.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            dissmissEditext((TextView) v);
        }
    }

    /**
     * On the Done key, the keyboard closes and the field's text is copied into its spinner;
     * returning false leaves the default handling of the action in place.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            dissmissEditext(v);
        }
        return false;
    }

    /**
     * Hides the keyboard using the main container's window token, so it works whichever field had
     * the keyboard.
     */
    private void dismissSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(rlContainerRBantouMain.getWindowToken(), 0);
        }
    }

    /**
     * Only acts while the field is visible, so repeated calls from focus loss, Done and onClick do
     * not overwrite the spinner twice; the field id picks which spinner gets the typed text.
     */
    private void dissmissEditext(TextView v) {
        boolean shown = v.isShown();
        if (shown) {
            v.setVisibility(View.GONE);
            int id = v.getId();
            if (id == R.id.edt_placeImportance) {
                mSpPlaceImportance.setText(v.getText().toString());
            } else if (id == R.id.edt_pipeKind) {
                mSpPipeKind.setText(v.getText().toString());
            } else if (id == R.id.edt_taskDirection) {
                mSpTaskDerection.setText(v.getText().toString());
            } else if (id == R.id.edt_soidInfluence) {
                mspSoidInfluence.setText(v.getText().toString());
            } else if (id == R.id.edt_pipeMeterials) {
                mSpPipeMeterials.setText(v.getText().toString());
            }
        }
    }

    /**
     * Notified from doOnDismiss each time the dialog closes, whether by commit, cancel or empty
     * info.
     */
    private OnInputDialogDismissListener onInputDialogDismissListener;

    public void setOnInputDialogDismissListener(OnInputDialogDismissListener onInputDialogDismissListener) {
        this.onInputDialogDismissListener = onInputDialogDismissListener;
    }

    @Override
    protected void doOnDismiss() {
        if (onInputDialogDismissListener != null) {
            onInputDialogDismissListener.dismiss();
        }
    }

    public interface OnInputDialogDismissListener {
        void dismiss();
    }

    /**
     * Every button in the dialog lands here and is dispatched by view id to the presenter or to
     * local handling.
     */
    @Override
    public void onClick(View v) {
        // Closing an open free-input field first copies its text into the spinner, so add, change
        // and confirm read the typed value rather than the old spinner text.
        if (currentEdittext != null && currentEdittext.isShown()) {
            dismissSoftInput();
            dissmissEditext(currentEdittext);
        }
        int id = v.getId();
        // The export (false) and import actions are both delegated to the presenter.
        if (id == R.id.cmt2ItemExportChoose) {
            recordHeadPresent.ItemContextExport(false);
        } else if (id == R.id.cmt2ItemEdit) {
            llEditMenuContain.setVisibility(View.VISIBLE);
            cmt2ItemEdit.setVisibility(View.GONE);
            recordHeadPresent.setEditModel(true);
        } else if (id == R.id.cmt2ItemEditCancel) {
            llEditMenuContain.setVisibility(View.GONE);
            cmt2ItemEdit.setVisibility(View.VISIBLE);
            recordHeadPresent.setEditModel(false);
            mIsChooseAll = false;
            cmt2ItemChoosetAll.setTextColor(R.color.white);
        } else if (id == R.id.cmt2ItemChoosetAll) {
            if (mIsChooseAll) {
                mIsChooseAll = false;
                cmt2ItemChoosetAll.setTextColor(R.color.white);
                recordHeadPresent.setChooseAll(false);
            } else {
                mIsChooseAll = true;
                cmt2ItemChoosetAll.setTextColor(R.color.colorBase0);
                recordHeadPresent.setChooseAll(true);
            }
        } else if (id == R.id.cmt2ItemDelete) {
            recordHeadPresent.deleteChooseItem();
        } else if (id == R.id.img2BtnItemSearch) {
            recordHeadPresent.serarchFile(edtItemSearch.getText().toString());
        } else if (id == R.id.tv2Btn_pipeIdChange) {
            String what1 = edtStartWell.getText().toString();
            String what2 = endWell.getText().toString();
            String temWhat1 = null;
            String temWhat2 = null;
            if (what1 == null) {
                temWhat1 = "";
            } else {
                temWhat1 = what1;
            }
            if (what2 == null) {
                temWhat2 = "";
            } else {
                temWhat2 = what2;
            }
            edtStartWell.setText(temWhat2);
            endWell.setText(temWhat1);
        } else if (id == R.id.bantou_import) {
            // Returns without action if the fragment is detached, since the presenter's import
            // path needs the activity.
            if (getActivity() == null) {
                return;
            }
            recordHeadPresent.ItemContextImport();
        } else if (id == R.id.tv2Btn_firstItem) {
            recordHeadPresent.startItem();
        } else if (id == R.id.tv2Btn_lastItem) {
            recordHeadPresent.lastItem();
        } else if (id == R.id.tv2Btn_nextItem) {
            recordHeadPresent.nextItem();
        } else if (id == R.id.tv2Btn_endItem) {
            recordHeadPresent.endItem();
        } else if (id == R.id.tv2Btn_addItem) {
            recordHeadPresent.addItem(getCurrentRecordTaskInfo());
        } else if (id == R.id.tv2Btn_changeItem) {
            recordHeadPresent.changeItem(getCurrentRecordTaskInfo());
        } else if (id == R.id.tv2Btn_deleteItem) {
            recordHeadPresent.deleteItem();
        } else if (id == R.id.tv2Btn_clearAllItem) {
            if (getActivity() == null) {
                return;
            }
            // Clearing all entries needs confirmation; only Sure calls deleteAllItem.
            DialogNormalFragment remindChooseDialog = DialogNormalFragment.getInstance(getString(R.string.remind), getString(R.string.isClearAllItem), getContext().getString(R.string.sure), getContext().getString(R.string.cancel), true);
            remindChooseDialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
                @Override
                public void sure() {
                    recordHeadPresent.deleteAllItem();
                }

                @Override
                public void cancel() {

                }
            });
            FragmentUtil.showDialogFragment(getActivity().getSupportFragmentManager(), remindChooseDialog, "RemindChooseDialog");
        } else if (id == R.id.tv2Btn_cancel) {
            cancelRemind();
        } else if (id == R.id.tv2Btn_sure) {
            // Confirm hands the current field values to the presenter.
            recordHeadPresent.commite(getCurrentRecordTaskInfo());
        }
    }

    /**
     * Asks whether to skip adding the header; on Sure it restores light power and closes after one
     * second through OnRecordHeadCommitListener.cancel.
     */
    private void cancelRemind() {
        DialogNormalFragment remindChooseDialog = DialogNormalFragment.getInstance(getString(R.string.remind), getString(R.string.isNotAddHeadOsd), getContext().getString(R.string.sure), getContext().getString(R.string.cancel), false);
        remindChooseDialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
            @Override
            public void sure() {
                // Disabling Sure stops a second submission while the one-second delay runs.
                tv2BtnSure.setEnabled(false);
                LightContrlLiveData.Companion.reBackLightPower();
                tv2BtnCancel.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (onRecordHeadCommitListener != null) {
                            onRecordHeadCommitListener.cancel();
                        }
                        dismiss();
                    }
                }, 1000);
            }

            @Override
            public void cancel() {

            }
        });
        FragmentUtil.showDialogFragment(getActivity().getSupportFragmentManager(), remindChooseDialog, "RemindChooseDialog");
    }

    /**
     * Returns true only if the info may go on: a non-empty diameter must match one of the three
     * forms used in the text watcher, and info with nothing entered ends the dialog through the
     * listener's cancel instead of recording a header.
     */
    private boolean dataRejust(RecordTaskInfo recordTaskInfo) {
        if (recordTaskInfo != null && !TextUtils.isEmpty(recordTaskInfo.getTask_diameter())) {
            Pattern p = Pattern.compile("[1-9][0-9]+[*][0-9]+");
            Pattern p2 = Pattern.compile("[1-9][0-9]+");
            Pattern p3 = Pattern.compile("[1-9][0-9]+[X][0-9]+");
            Matcher m = p.matcher(recordTaskInfo.getTask_diameter());
            Matcher m2 = p2.matcher(recordTaskInfo.getTask_diameter());
            Matcher m3 = p3.matcher(recordTaskInfo.getTask_diameter());
            // Example: "300*200" passes, "3.5" fails with a toast and returns false, leaving the
            // dialog open to correct it.
            if (!m.matches() && !m2.matches() && !m3.matches() && !TextUtils.isEmpty(recordTaskInfo.getTask_diameter())) {
                BaseApplication.toast(getContext().getString(R.string.illegelPipeDiameter));
                return false;
            }
        }
        String remindS = getContext().getString(R.string.remind);
        // Empty info is treated as recording without a header: the listener is told to cancel and
        // the dialog closes, which is why false is returned here too.
        if (recordTaskInfo.isEmpty()) {
            if (onRecordHeadCommitListener != null) {
                onRecordHeadCommitListener.cancel();
            }
            dismiss();
            return false;
        }
        return true;
    }

    /**
     * Shows a Sure/Cancel reminder; Sure closes both dialogs and reports cancel to the listener,
     * Cancel only closes the reminder.
     */
    private void showEmptyHeadRemindDialog(String title, String content) {
        DialogNormalFragment remindChooseDialog = DialogNormalFragment.getInstance(title, content, getContext().getString(R.string.sure), getContext().getString(R.string.cancel), false);
        remindChooseDialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
            @Override
            public void cancel() {
                remindChooseDialog.dismiss();
            }

            @Override
            public void sure() {
                remindChooseDialog.dismiss();
                if (onRecordHeadCommitListener != null) {
                    onRecordHeadCommitListener.cancel();
                }
                dismiss();
            }
        });
        FragmentUtil.showDialogFragment(getActivity().getSupportFragmentManager(), remindChooseDialog, "RemindChooseDialog");
    }

    /**
     * Binds each spinner to its string-array adapter and decides per spinner how a picked item
     * becomes its text.
     */
    private void initSpinner() {
        initAdapter();
        mSpPipeKind.setAdapter(sortAdapter);
        mSpTaskDerection.setAdapter(directionAdapter);
        mSpPipeMeterials.setAdapter(guanCaiAdapter);
        mSpPlaceImportance.setAdapter(regionalAdapter);
        mspSoidInfluence.setAdapter(soilAdapter);
        mSpPipeKind.setOnItemSelectedListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long lone) {
                // Position 0 of the pipe-kind list opens the free-input field instead of taking a
                // list value; the same rule holds for direction and materials.
                if (position != 0) {
                    String string = sortAdapter.getString(position);
                    mSpPipeKind.setText(string);
                    mSpPipeKind.dismissPop();
                } else {
                    mSpPipeKind.dismissPop();
                    mPopupDismissWho = 0;
                    edtPipeKind.setVisibility(View.VISIBLE);
                    currentEdittext = edtPipeKind;
                }
                hideBottomUIMenu();
            }
        });
        mSpTaskDerection.setOnItemSelectedListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                if (position != 0) {
                    String string = directionAdapter.getString(position);
                    mSpTaskDerection.setText(string);
                    mSpTaskDerection.dismissPop();
                } else {
                    mSpTaskDerection.dismissPop();
                    mPopupDismissWho = 1;
                    edtTaskDerection.setVisibility(View.VISIBLE);
                    currentEdittext = edtTaskDerection;
                }
                hideBottomUIMenu();
            }
        });
        mSpPipeMeterials.setOnItemSelectedListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                if (position != 0) {
                    String string = guanCaiAdapter.getString(position);
                    mSpPipeMeterials.setText(string);
                    mSpPipeMeterials.dismissPop();
                } else {
                    mSpPipeMeterials.dismissPop();
                    mPopupDismissWho = 2;
                    edtPipeMeterials.setVisibility(View.VISIBLE);
                    currentEdittext = edtPipeMeterials;
                }
                hideBottomUIMenu();
            }
        });
        // Place importance and soil influence have no free-input choice; every position, including
        // 0, is copied as text.
        mSpPlaceImportance.setOnItemSelectedListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                String string = regionalAdapter.getString(position);
                mSpPlaceImportance.setText(string);
                mSpPlaceImportance.dismissPop();
                hideBottomUIMenu();
            }
        });
        mspSoidInfluence.setOnItemSelectedListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String string = soilAdapter.getString(position);
                mspSoidInfluence.setText(string);
                mspSoidInfluence.dismissPop();
                hideBottomUIMenu();
            }
        });
        mSpPipeKind.setOnPopDismissListener(this);
        mspSoidInfluence.setOnPopDismissListener(this);
        mSpPipeMeterials.setOnPopDismissListener(this);
        mSpPlaceImportance.setOnPopDismissListener(this);
        mSpTaskDerection.setOnPopDismissListener(this);
    }

    /**
     * Each spinner gets its own adapter filled from a string-array resource; initSpinner relies on
     * these being set first.
     */
    private void initAdapter() {
        sortAdapter = new TextSpinnerAdapter(getContext());
        directionAdapter = new TextSpinnerAdapter(getContext());
        guanCaiAdapter = new TextSpinnerAdapter(getContext());
        soilAdapter = new TextSpinnerAdapter(getContext());
        regionalAdapter = new TextSpinnerAdapter(getContext());
        sortAdapter.setStrings(getResources().getStringArray(R.array.record_task_sort));
        directionAdapter.setStrings(getResources().getStringArray(R.array.record_task_direction));
        guanCaiAdapter.setStrings(getResources().getStringArray(R.array.record_task_guancai));
        soilAdapter.setStrings(getResources().getStringArray(R.array.record_task_soil_effect));
        regionalAdapter.setStrings(getResources().getStringArray(R.array.record_task_regional_important));
    }

    /**
     * Builds a new RecordTaskInfo from the current text of every field and spinner; hidden
     * free-input text is not read, so callers close any open one first (see onClick).
     */
    private RecordTaskInfo getCurrentRecordTaskInfo() {
        RecordTaskInfo recordTaskInfo = new RecordTaskInfo();
        recordTaskInfo.setTask_name(edtTaskNmae.getText().toString());
        recordTaskInfo.setTask_id(edtTaskNum.getText().toString());
        recordTaskInfo.setTask_people(edtInspector.getText().toString());
        recordTaskInfo.setTask_direction(mSpTaskDerection.getText().toString());
        recordTaskInfo.setTask_start(edtStartWell.getText().toString());
        recordTaskInfo.setTask_sort(mSpPipeKind.getText().toString());
        recordTaskInfo.setTask_guancai(mSpPipeMeterials.getText().toString());
        recordTaskInfo.setPlaceImportance(mSpPlaceImportance.getText().toString());
        recordTaskInfo.setSoilInfluence(mspSoidInfluence.getText().toString());
        recordTaskInfo.setTask_place(edtTaskPlace.getText().toString());
        recordTaskInfo.setTask_computer(edtTaskUnit.getText().toString());
        recordTaskInfo.setTask_end(endWell.getText().toString());
        recordTaskInfo.setTask_diameter(edtPipeRadius.getText().toString());
        recordTaskInfo.setPipeLength(pipeLength.getText().toString());
        recordTaskInfo.setStartWellDepth(edtStartWellDepth.getText().toString());
        recordTaskInfo.setEndWellDepth(edtEndWellDepth.getText().toString());
        return recordTaskInfo;
    }


    /**
     * Called when a spinner popup closes, to hide the system bottom UI again.
     */
    @Override
    public void dismissPop() {
        hideBottomUIMenu();
    }


    public void setOnRecordHeadCommitListener(OnRecordHeadCommitListener onRecordHeadCommitListener) {
        this.onRecordHeadCommitListener = onRecordHeadCommitListener;
    }

    /**
     * Used by the presenter to show its own dialogs; it reads the activity, so it needs the
     * fragment to be attached.
     */
    @Override
    public FragmentManager getMyFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    /**
     * Fills every field from the given info; skipped for null info or before initView has bound
     * the views.
     */
    @Override
    public void initEdtData(RecordTaskInfo recordTaskInfo) {
        if (recordTaskInfo == null) {
            return;
        }
        if (edtTaskNmae == null) {
            return;
        }
        edtTaskNmae.setText(recordTaskInfo.getTask_name());
        edtTaskNum.setText(recordTaskInfo.getTask_id());
        edtInspector.setText(recordTaskInfo.getTask_people());
        mSpTaskDerection.setText(recordTaskInfo.getTask_direction());
        edtStartWell.setText(recordTaskInfo.getTask_start());
        mSpPipeKind.setText(recordTaskInfo.getTask_sort());
        mSpPipeMeterials.setText(recordTaskInfo.getTask_guancai());
        mSpPlaceImportance.setText(recordTaskInfo.getPlaceImportance());
        mspSoidInfluence.setText(recordTaskInfo.getSoilInfluence());
        edtTaskPlace.setText(recordTaskInfo.getTask_place());
        edtTaskUnit.setText(recordTaskInfo.getTask_computer());
        endWell.setText(recordTaskInfo.getTask_end());
        edtPipeRadius.setText(recordTaskInfo.getTask_diameter());
        pipeLength.setText(recordTaskInfo.getPipeLength());
        edtStartWellDepth.setText(recordTaskInfo.getStartWellDepth());
        edtEndWellDepth.setText(recordTaskInfo.getEndWellDepth());
    }

    /**
     * Scrolls the list only to a position below the adapter's item count; e.g. with 5 items,
     * position 5 is ignored.
     */
    @Override
    public void scrollToPosition(int position) {
        if (recycleViewRBantou == null) {
            return;
        }
        if (((TaskListAdapter) recycleViewRBantou.getAdapter()).getItemCount() > position) {
            recycleViewRBantou.scrollToPosition(position);
        }
    }

    /**
     * Snapshot taken in commit and used later by showProjectEditDialog and startRecordWithHead,
     * including after the delays and preview callbacks.
     */
    private RecordTaskInfo mRecordTaskInfo;

    /**
     * Receives the confirm request back as the view callback; the recordTaskInfo parameter is not
     * used, and a fresh snapshot is read from the fields instead.
     */
    @Override
    public void commit(RecordTaskInfo recordTaskInfo) {
        // No-record mode only closes the dialog, with no validation or listener call.
        if (mIsNoRecord) {
            dismiss();
            return;
        }
        mRecordTaskInfo = getCurrentRecordTaskInfo();
        // Stops here if the diameter is invalid (toast) or the info is empty (dialog already
        // closed as cancel).
        if (!dataRejust(mRecordTaskInfo)) {
            return;
        }
        if (mRecordTaskInfo != null) {
            String start = mRecordTaskInfo.getTask_start();
            String end = mRecordTaskInfo.getTask_end();
            if (start == null) {
                start = "";
            }
            if (end == null) {
                end = "";
            }
            // With no well numbers there is nothing to compare against the history, so it moves
            // straight on.
            if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
                showProjectEditDialog();
            } else {
                // The pair key is start and end joined by a dash, e.g. "W1" and "W2" give "W1-W2",
                // the form stored by startRecordWithHead.
                String string = start + "-" + end;
                String lastRecordWellNum = SharePreferenceUtils.getLastRecordWellNum();
                // A previously recorded pair opens a warning; Ignore continues with the same info
                // and Re-edit leaves the dialog open.
                if (hasWellPair(lastRecordWellNum, string)) {
                    DialogNormalFragment remindChooseDialog = DialogNormalFragment.getInstance(getString(R.string.alarm), getString(R.string.wellReUseRemind), getString(R.string.ignore), getString(R.string.reEdit2), false);
                    remindChooseDialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
                        @Override
                        public void sure() {
                            showProjectEditDialog();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    FragmentUtil.showDialogFragment(getMyFragmentManager(), remindChooseDialog, "DialogNormalFragment");
                } else {
                    showProjectEditDialog();
                }
            }
        } else {
            showProjectEditDialog();
        }
    }

    /**
     * Saves the switch choices and label flag, then either opens the preview when camera on-screen
     * text is in use or hands the info on directly.
     */
    private void showProjectEditDialog() {
        rememberHeadSwChoose();
        SharePreferenceUtils.setIsAddLabel(mIsShowLabel);
        // Preview path: the dialog returns the label and info arrays through done, and only then
        // is the recording started and the well pair stored.
        if (SharePreferenceUtils.getIsUseCameraOsd()) {
            ProjectInfoPreviewBothDialog infoPreviewDialog = ProjectInfoPreviewBothDialog.getInstance(mRecordTaskInfo, mIsShowLabel, swAutoChangeRow.isChecked(), swShowWellDepth.isChecked());
            infoPreviewDialog.setOnProjectInfoEditListener(new ProjectInfoPreviewBothDialog.OnProjectInfoEditListener() {
                @Override
                public void done(String[] projectLabel, String[] projectInfo) {
                    startRecordWithHead(projectLabel, projectInfo);
                }
            });
            FragmentUtil.showDialogFragment(getActivity().getSupportFragmentManager(), infoPreviewDialog, "ProjectInfoPreviewBothDialog");
        } else {
            // Direct path: both buttons are disabled so no second tap can start another submission
            // during the one-second delay; the listener gets null arrays, and the well history is
            // not updated on this path.
            tv2BtnCancel.setEnabled(false);
            tv2BtnSure.setEnabled(false);
            LightContrlLiveData.Companion.reBackLightPower();
            tv2BtnCancel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (onRecordHeadCommitListener != null) {
                        onRecordHeadCommitListener.dataInput(null, null, mRecordTaskInfo);
                    }
                    dismiss();
                }
            }, 1000);
        }
    }

    /**
     * Passes the preview results to the listener, records the well pair in the history and closes
     * this dialog.
     */
    private void startRecordWithHead(String[] projectLabel, String[] projectInfo) {
        if (onRecordHeadCommitListener != null) {
            onRecordHeadCommitListener.dataInput(projectLabel, projectInfo, mRecordTaskInfo);
        }
        //保存已经输入过的井号，方便下次避免重复输入
        if (mRecordTaskInfo != null) {
            String start = mRecordTaskInfo.getTask_start();
            String end = mRecordTaskInfo.getTask_end();
            if (start == null) {
                start = "";
            }
            if (end == null) {
                end = "";
            }
            if (!TextUtils.isEmpty(start) || !TextUtils.isEmpty(end)) {
                String string = start + "-" + end;
                String lastRecordWellNum = SharePreferenceUtils.getLastRecordWellNum();
                // The history is one string of entries joined by "__"; with more than 20 pieces,
                // the text up to and including the first "__" is removed, dropping one oldest
                // piece per call.
                if (lastRecordWellNum.contains("__")) {
                    String[] split = lastRecordWellNum.split("__");
                    // Example: with 21 pieces "a__b__…", "a__" is cut, leaving 20 before the new
                    // pair is appended.
                    if (split.length > 20) {
                        int lastWellNumIndex = lastRecordWellNum.indexOf("__");
                        lastRecordWellNum = lastRecordWellNum.substring(lastWellNumIndex + 2);
                    }
                }
                // Only a whole entry counts as already stored, so "1-2" is still added when "11-23"
                // is in the history. The same test in commit decides whether the reuse warning
                // appears.
                if (!hasWellPair(lastRecordWellNum, string)) {
                    lastRecordWellNum = lastRecordWellNum + "__" + string;
                }
                SharePreferenceUtils.setLastRecordWellNum(lastRecordWellNum);
            }
        }
        // Closes the dialog even when no listener is set, which also triggers doOnDismiss.
        dismiss();
    }

    /**
     * True only if a "__"-separated entry equals the pair exactly, e.g. history "__1-2__3-4"
     * contains "3-4" but not "3".
     */
    private static boolean hasWellPair(String history, String pair) {
        for (String item : history.split("__")) {
            if (item.equals(pair)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the task on the UI thread only while the views are bound and the fragment has an
     * activity; otherwise the task is dropped.
     */
    @Override
    public void runOnMainThread(Runnable runnable) {
        if (edtEndWellDepth != null && getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }

    /**
     * Receives the entered header: dataInput gets the preview arrays (or nulls without preview)
     * plus the task info, and cancel marks recording without a header.
     */
    public interface OnRecordHeadCommitListener {
        void dataInput(String[] title, String[] label, RecordTaskInfo recordTaskInfo);

        void cancel();
    }
}
