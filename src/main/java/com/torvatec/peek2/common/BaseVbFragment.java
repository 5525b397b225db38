/*
 * Base fragment whose root view comes from getRootView() instead of a layout id. It runs a setup
 * hook once the view exists and keeps one reusable Toast.
 */
package com.torvatec.peek2.common;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseVbFragment extends Fragment {

    public View mView;
    private Toast mToast;

    /**
     * 获取布局文件的View对象
     *
     * @return 布局文件的View对象
     */
    protected abstract View getRootView();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView is public and replaced on each view creation, so callers always see the root of
        // the current view.
        mView = getRootView();
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // toast() depends on this Toast, so it works only from onViewCreated onward.
        mToast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        doAfterCreateView();
    }

    protected abstract void doAfterCreateView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 更新数据
     */
    public abstract void renewData();

    /**
     * 普通可自动换行的文字提示
     */
    public void toast(String info) {
        mToast.setText(info);
        mToast.show();
    }

    /**
     * 按键触发，拦截返回键按下
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        int action = event.getAction();

        // A back key press is consumed; every other key event returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN) {
            return true;
        }

        return false;
    }

}
