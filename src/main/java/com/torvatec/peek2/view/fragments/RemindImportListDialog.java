/*
 * Shows a list of file names in a dialog, labels its import and delete buttons from the arguments,
 * and passes the user's latest row choice to a listener. getInstance packs the labels and the list
 * into the argument bundle. doAfterCreateDialog reads them back, wires the buttons and installs an
 * adapter callback that stores the chosen name and flag in fields. Import clicks, delete clicks
 * and setMyDismiss forward those stored values to the listener the caller registered, and skip the
 * call when none is set.
 */
package com.torvatec.peek2.view.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogRemindImportlistBinding;
import com.torvatec.peek2.view.adapter.RemindimportListDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class RemindImportListDialog extends BaseVbDialogFragment2 implements View.OnClickListener {
    private DialogRemindImportlistBinding binding;
    private RemindimportListDialogAdapter adapter;
    private onRemindimportlistDialogListener remindimportlistDialogListener;
    /**
     * Flag from the adapter callback; false until the first callback, and passed unchanged to both
     * listener methods.
     */
    private boolean isClickChe;
    private String fileNameStr;
    RecyclerView importRecyclerView;
    TextView importDelete;
    TextView importBtn;
    ImageView cancelBtn;

    public RemindImportListDialog() { }

    /**
     * The cast needs the caller to pass an ArrayList; any other List implementation throws
     * ClassCastException here, while a null list passes and later leads to no adapter being built.
     */
    public static RemindImportListDialog getInstance(String importBtn, String deleteBtn, List<String> fileList){
        RemindImportListDialog dialog = new RemindImportListDialog();
        Bundle bundle = new Bundle();
        bundle.putString("importBtnText",importBtn);
        bundle.putString("deleteBtnText",deleteBtn);
        bundle.putStringArrayList("fileList",  (ArrayList<String>)fileList);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Reports the current choice through the delete callback, not the import one, then closes;
     * with no listener it only closes.
     */
    public void setMyDismiss(){
        if(remindimportlistDialogListener != null) remindimportlistDialogListener.onDeleteBtnText(fileNameStr,isClickChe);
        dismiss();
    }

    @Override
    protected float setWidthScale() {
        return 0.6f;
    }

    @Override
    protected float setHeightScale() {
        return 0.6f;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected View getRootView() {
        // doAfterCreateDialog reads its views from binding, so binding must be assigned here
        // before that method runs.
        binding = DialogRemindImportlistBinding.inflate(LayoutInflater.from(getActivity()));
        return binding.getRoot();
    }

    @Override
    protected void doOnDismiss() {

    }

    @Override
    protected void doAfterCreateDialog() {
        importRecyclerView = binding.remindImportRecyclerView;
        importDelete = binding.remindImportDelete;
        importBtn = binding.remindImportImportbtn;
        cancelBtn = binding.remindImportCancelbtn;
        binding.remindImportImportbtn.setOnClickListener(this);
        binding.remindImportDelete.setOnClickListener(this);
        binding.remindImportCancelbtn.setOnClickListener(this);

        Bundle arguments = getArguments();
        // The click listeners are already wired above, so the buttons work even without arguments;
        // a null label leaves the layout's own text in place.
        if (arguments == null) return;

        String deleteBtnText = arguments.getString("deleteBtnText");
        String importBtnText = arguments.getString("importBtnText");
        List<String> fileList = arguments.getStringArrayList("fileList");
        if (deleteBtnText != null) importDelete.setText(deleteBtnText);
        if (importBtnText != null) importBtn.setText(importBtnText);
        // With a missing or empty list the RecyclerView gets no layout manager or adapter, and
        // fileNameStr stays null and isClickChe false.
        if (fileList != null && fileList.size() > 0){
            importRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new RemindimportListDialogAdapter(getContext(),fileList);
            importRecyclerView.setAdapter(adapter);
            adapter.setOnDataImportDialogListener(new RemindimportListDialogAdapter.OnDataImportDialogListener() {
                @Override
                public void setFileNameData(String fileNameStr, boolean isClickChe) {
                    Log.e( " === ProjectInfoInputDialog ===", " === 查看文件名 ===" + fileNameStr+"===="+isClickChe);
                    RemindImportListDialog.this.fileNameStr = fileNameStr;
                    RemindImportListDialog.this.isClickChe = isClickChe;
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Import and delete leave the dialog open; only cancel closes it, and cancel does not
        // notify the listener.
        int id = view.getId();
        if(id == R.id.remind_import_importbtn) {
            if(remindimportlistDialogListener != null) remindimportlistDialogListener.onImportBtnText(fileNameStr,isClickChe);
        } else if(id == R.id.remind_import_delete) {
            if(remindimportlistDialogListener != null) remindimportlistDialogListener.onDeleteBtnText(fileNameStr,isClickChe);
        } else if(id == R.id.remind_import_cancelbtn) {
            dismiss();
        }
    }

    public void setOnRemindimportlistDialogListener(onRemindimportlistDialogListener remindimportlistDialogListener){
        this.remindimportlistDialogListener = remindimportlistDialogListener;
    }
    /**
     * Both methods receive the last stored name and flag, which are null and false if the user
     * chose nothing.
     */
    public interface onRemindimportlistDialogListener{
        void onImportBtnText(String fileNameStr,boolean isClickChe);
        void onDeleteBtnText(String fileNameStr,boolean isClickChe);
    }
}
