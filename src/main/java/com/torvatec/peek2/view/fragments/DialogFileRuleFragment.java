/*
 * Shows a dialog where the user picks up to three file-name parts from eight check boxes and saves
 * the chosen order as a digit string through Constant. When the dialog is built, initRadio
 * re-checks the boxes named by the saved string. Each check or uncheck goes through
 * OnSwitchListener, which keeps a counter, the "+"-joined preview in tvFileroll and the code list
 * mChooseList in step. Confirming joins mChooseList into the new rule, and either button closes
 * the dialog.
 */
package com.torvatec.peek2.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.Constant;
import com.torvatec.peek2.utils.LogUtil;
import com.torvatec.peek2.view.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogFileRuleFragment extends DialogFragment implements View.OnClickListener {

    private View mView;
    /**
     * Screen size is read once per fragment instance; a zero height means it has not been measured
     * yet.
     */
    private int mScreemHeight, mScreemWidth;
    private OnSwitchListener onSwitchListener;
    /**
     * Number of boxes currently counted as checked, so the listener can refuse a fourth selection.
     */
    private int swCheckNum;

    CheckBox rbTaskName, rbTaskId, rbTaskDiameter, rbTaskPlace, rbTaskDirection, rbTaskSort, rbTaskMat, rbWellId;

    TextView tvFileroll;

    /**
     * Codes 1 to 8 in the order the user checked them; this order becomes the digit order of the
     * saved rule.
     */
    private List<Integer> mChooseList = new ArrayList<>();


    @Override

    public void onStart() {

        super.onStart();

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        if (mScreemHeight==0) {

            DisplayMetrics outMetrics = new DisplayMetrics();

            wm.getDefaultDisplay().getMetrics(outMetrics);

            mScreemHeight = outMetrics.heightPixels;

            mScreemWidth = outMetrics.widthPixels;

        }

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        // onStart runs after onCreateDialog, so this 60% width replaces the 50% set in
        // setWindowStyle.
        params.width = (int) (mScreemWidth*0.6);

        getDialog().getWindow().setAttributes(params);

    }


    @Override

    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_rename_rule, null);

        tvFileroll = mView.findViewById(R.id.tv_fileroll);

        rbTaskName = mView.findViewById(R.id.rb_taskName);

        rbTaskId = mView.findViewById(R.id.rb_taskId);

        rbWellId = mView.findViewById(R.id.rb_wellId);

        rbTaskDiameter = mView.findViewById(R.id.rb_taskDiameter);

        rbTaskPlace = mView.findViewById(R.id.rb_taskPlace);

        rbTaskDirection = mView.findViewById(R.id.rb_taskDirection);

        rbTaskSort = mView.findViewById(R.id.rb_taskSort);

        rbTaskMat = mView.findViewById(R.id.rb_taskMat);

        // Both buttons share onClick, which saves only for the confirm button and dismisses in
        // either case.
        mView.findViewById(R.id.tv2Btn_cancelRule).setOnClickListener(this);

        mView.findViewById(R.id.tv2Btn_sureRule).setOnClickListener(this);

        SpinnerAdapter adapter = new SpinnerAdapter(getContext(), android.R.layout.simple_spinner_item,

                android.R.id.text1, getResources().getStringArray(R.array.file_name_set_model));

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Must run after the check boxes are bound above, since it attaches listeners to them and
        // checks some of them.
        initRadio();

        Dialog dialog = new AlertDialog.Builder(getActivity())

                .setView(mView)

                .create();

        dialog.setCanceledOnTouchOutside(true);

        setWindowStyle(dialog);

        return dialog;

    }


    private void initRadio() {

        onSwitchListener = new OnSwitchListener();

        rbTaskDiameter.setOnCheckedChangeListener(onSwitchListener);

        rbTaskDirection.setOnCheckedChangeListener(onSwitchListener);

        rbTaskId.setOnCheckedChangeListener(onSwitchListener);

        rbTaskMat.setOnCheckedChangeListener(onSwitchListener);

        rbTaskName.setOnCheckedChangeListener(onSwitchListener);

        rbTaskPlace.setOnCheckedChangeListener(onSwitchListener);

        rbTaskSort.setOnCheckedChangeListener(onSwitchListener);

        // Listeners are attached before the saved rule is restored, so each restored box also
        // fills in the preview text and mChooseList.
        rbWellId.setOnCheckedChangeListener(onSwitchListener);


        // Restore the saved rule: each digit selects one check box
        String fileRule = Constant.getFileRule();

        if(!TextUtils.isEmpty(fileRule)){

            char[] rules = fileRule.toCharArray();

            for (int i = 0; i < rules.length; i++) {

                LogUtil.error("yyyyy  i = " + rules[i]);

                // Characters outside '1' to '8' return null and are skipped. For example, a saved
                // rule "14" checks task name, then diameter, and the preview reads
                // "name+diameter".
                CheckBox cb = getCheckBoxByRule(rules[i]);

                if(cb != null){

                    cb.setChecked(true);

                }

            }

        }

    }

    /**
     * Maps a saved rule digit to its check box; this is the inverse of getRuleByStr.
     */
    private CheckBox getCheckBoxByRule(char rule){

        switch (rule){

            case '1':

                return rbTaskName;

            case '2':

                return rbTaskId;

            case '3':

                return rbWellId;

            case '4':

                return rbTaskDiameter;

            case '5':

                return rbTaskPlace;

            case '6':

                return rbTaskDirection;

            case '7':

                return rbTaskSort;

            case '8':

                return rbTaskMat;

            default:

                return null;

        }

    }

    /**
     * Sets the dialog to full screen height and half the screen width, centred, with a transparent
     * window background so only the layout shows.
     */
    private void setWindowStyle(Dialog dialog) {

        Window window = dialog.getWindow();

        window.setWindowAnimations(R.style.dialog_anim);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(outMetrics);

        WindowManager.LayoutParams params = window.getAttributes();

        params.height = outMetrics.heightPixels;

        params.width = (int) (outMetrics.widthPixels * 0.5);

        window.setAttributes(params);

        window.setBackgroundDrawableResource(android.R.color.transparent);

        window.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

    }

    @Override

    public void onDestroyView() {

        super.onDestroyView();

    }


    @Override

    public void onClick(View v) {

        if (v.getId() == R.id.tv2Btn_sureRule) {

                String str = "";

                // Concatenates the codes in selection order; for example, [2, 5] is saved as "25".
                for (int i = 0; i < mChooseList.size(); i++) {

                    str += String.valueOf(mChooseList.get(i));

                }

                Constant.setFileRule(str);

        }

        dismiss();

    }

    /**
     * Turns a check box label back into its rule code by comparing it with the same string
     * resources, so labels and resources must match exactly. An empty label gives 0 and an unknown
     * label gives null.
     */
    private Integer getRuleByStr(String str){

        if(TextUtils.isEmpty(str)){

            return 0;

        }else if (getString(R.string.record_task_name).equals(str)){

            return 1;

        }else if (getString(R.string.record_task_id).equals(str)){

            return 2;

        }else if (getString(R.string.wellStartAndEnd).equals(str)){

            return 3;

        }else if (getString(R.string.record_task_diameter).equals(str)){

            return 4;

        }else if (getString(R.string.record_task_place).equals(str)){

            return 5;

        }else if (getString(R.string.record_task_direction).equals(str)){

            return 6;

        }else if (getString(R.string.record_task_sort).equals(str)){

            return 7;

        }else if (getString(R.string.record_task_guancai).equals(str)){

            return 8;

        }else {

            return null;

        }

    }

    /**
     * Updates the counter, the preview text and mChooseList together on every state change,
     * whether the change comes from the user or from code.
     */
    public class OnSwitchListener implements CompoundButton.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked){
                swCheckNum++;
                // The fourth checked box pushes the counter to 4. At that point the box is
                // unchecked again before anything is added to the preview or the list.
                if(swCheckNum >= 4){
                    BaseApplication.toast(getString(R.string.maxCheckIs3));
                    // Unchecking calls this listener again, which decrements the counter
                    buttonView.setChecked(false);
                }else{
                    String text = tvFileroll.getText().toString();
                    // The first part is written without a separator, and later parts are appended
                    // as "+label".
                    if(text.length()==0){
                        tvFileroll.setText(buttonView.getText().toString());
                    }else{
                        tvFileroll.setText(text + "+" + buttonView.getText().toString());
                    }
                    mChooseList.add(getRuleByStr(buttonView.getText().toString()));
                }
            }else{
                swCheckNum--;
                String text = tvFileroll.getText().toString();
                // A label that is not first in the preview is removed together with its leading
                // "+". For example, "A+B+C" with B unchecked becomes "A+C".
                if(text.contains("+" + buttonView.getText().toString())){
                    text = text.replace("+" + buttonView.getText().toString(), "");
                    tvFileroll.setText(text);
                }else if (text.contains(buttonView.getText().toString())){
                    text = text.replace(buttonView.getText().toString(), "");
                    if(text.startsWith("+")){
                        text = text.substring(1, text.length());
                    }
                    tvFileroll.setText(text);
                }
                // getRuleByStr returns an Integer, so this calls remove(Object) and removes the
                // code itself, not the item at that index. For a box that was rejected by the
                // limit, the code is not in the list and nothing changes.
                mChooseList.remove(getRuleByStr(buttonView.getText().toString()));
            }
        }
    }
}
