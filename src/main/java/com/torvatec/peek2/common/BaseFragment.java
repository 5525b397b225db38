/*
 * Base fragment that inflates the subclass layout, runs a setup hook once the view exists, and
 * keeps a single Toast for messages. Before the fragment attaches, onAttach wraps its context with
 * the language index stored in shared preferences, using 0 when none is stored.
 */
package com.torvatec.peek2.common;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torvatec.peek2.utils.LanguageUtil;

public abstract class BaseFragment extends Fragment {

    public View mView;
    private Toast mToast;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayout(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One Toast is reused, so repeated toast() calls replace the text instead of queueing new
        // toasts. toast() works only after this line has run.
        mToast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        doAfterCreateView();
    }

    protected abstract void doAfterCreateView();

    protected abstract int getLayout();

    @Override
    public void onAttach(Context context) {
        // A null context is passed on unchanged.
        context = context != null ?
                LanguageUtil.setLanguage(context, BaseApplication.getSharedPreferences().
                        getInt(Constant.KEY_LANGUGE_CHOOSE,
                                0)) : context;
        super.onAttach(context);
    }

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

        // A back key press is always consumed. Other keys and the back release return false,
        // leaving them to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN) {
            return true;
        }

        return false;
    }

}
