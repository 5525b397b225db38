/*
 * Shows a message under a title; both strings are passed to getInstance as fragment arguments and
 * copied into the two text views once the dialog is created, and touching outside closes it.
 */
package com.torvatec.peek2.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torvatec.peek2.common.BaseVbDialogFragment2;
import com.torvatec.peek2.databinding.DialogRemindBinding;

public class RemindDialog extends BaseVbDialogFragment2 {
    TextView tvRemind;
    TextView tvRemindTitle;
    private DialogRemindBinding binding;

    @Override
    protected View getRootView() {
        binding = DialogRemindBinding.inflate(LayoutInflater.from(getActivity()));
        initView();
        return binding.getRoot();
    }

    private void initView() {
        tvRemind = binding.tvRemind;
        tvRemindTitle = binding.tvRemindTitle;
    }

    /**
     * 获取弹框的对象
     * 传入两个string参数
     * @param value 内容
     * @param title 标题
     * @return 弹框对象
     */
    public static RemindDialog getInstance(String value, String title) {
        // Putting the strings in the arguments Bundle instead of fields lets them survive when the
        // system recreates the fragment.
        RemindDialog fragment = new RemindDialog();
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void doAfterCreateDialog() {
        String string = getArguments().getString("value");
        // A null argument leaves the layout's own text in place, for the content and the title
        // alike.
        if (string != null) tvRemind.setText(string);
        string = getArguments().getString("title");
        if (string != null) tvRemindTitle.setText(string);
    }

    @Override
    protected void doOnDismiss() {

    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected float setHeightScale() {
        return 0.35f;
    }

    @Override
    protected float setWidthScale() {
        return 0.45f;
    }
}
