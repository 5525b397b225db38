/*
 * Wraps a subclass-supplied layout in an AlertDialog and sizes its window as a fraction of the
 * screen. onCreateDialog runs the hooks in a fixed order: doBeforeCreateView, inflation of
 * getLayout(), initRootView with the new view, then doAfterCreateDialog, so the last hook can use
 * views looked up in initRootView. The window first gets the full display size, a transparent
 * background by default and the gravity from setGravity; onStart then shrinks the window and root
 * view by the width and height scales. onDismiss runs doOnDismiss before the framework's own
 * handling.
 */
package com.ralvaro.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {

    private int mScreenWidth;
    private int mScreenHeight;
    private View mView;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        doBeforeCreateView();           //创建View前调用
        // Inflated without a parent; the view only gets layout params once the dialog adds it,
        // which onStart relies on.
        mView = LayoutInflater.from(getActivity()).inflate(getLayout(), null);
        initRootView(mView);
        doAfterCreateDialog();

        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(mView).create();
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        setWindowStyle(dialog);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        doOnDismiss();
        super.onDismiss(dialog);
    }

    /**
     * 再onStart之后设置窗口的宽高
     */
    @Override
    public void onStart() {
        // Must come first: it shows the dialog, so the window attributes and the root view's
        // layout params read below are in place.
        super.onStart();

        WindowManager systemService = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        systemService.getDefaultDisplay().getMetrics(displayMetrics);
        getResources().getIdentifier("status_bar_height", "dimen", "android");

        // Screen size is captured on the first onStart only; later starts reuse it.
        if (mScreenWidth == 0) {
            mScreenWidth = displayMetrics.widthPixels;
            mScreenHeight = displayMetrics.heightPixels;
        }

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // Scales truncate to int: on a 1080-pixel-high screen a 0.75 scale gives 810.
        layoutParams.height = (int) (mScreenHeight * setHeightScale());
        layoutParams.width = (int) (mScreenWidth * setWidthScale());

        //改变窗口里面View的高度
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        // The root view gets the same height as the window so its content matches the resized
        // dialog.
        params.height =(int) (mScreenHeight * setHeightScale());
        mView.setLayoutParams(params);

        //将宽高设置到Dialog中
        getDialog().getWindow().setAttributes(layoutParams);
    }


    /**
     * 设置Dialog窗口样式
     *
     * @param dialog
     */
    private void setWindowStyle(Dialog dialog) {
        Window window = dialog.getWindow();
        WindowManager systemService = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        systemService.getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full display size at creation; onStart replaces it with the scaled size.
        layoutParams.height = displayMetrics.heightPixels;
        layoutParams.width = displayMetrics.widthPixels;

        window.setAttributes(layoutParams);
        if (isTransparent()) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        window.setGravity(setGravity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 视图布局
     *
     * @return
     */
    protected abstract int getLayout();

    /**
     * 视图创建完做的事
     *
     * @param rootView
     */
    protected void initRootView(View rootView) {

    }

    /**
     * onCreateView之前调用
     */
    protected void doBeforeCreateView() {

    }

    /**
     * Dialog创建以后的做的事
     */
    abstract protected void doAfterCreateDialog();

    /**
     * 设置Dialog宽度比例
     *
     * @return
     */
    protected float setWidthScale() {
        return 1;
    }

    /**
     * 设置Dialog高度比例
     *
     * @return
     */
    protected float setHeightScale() {
        return 1;
    }

    /**
     * 是否透明背景色
     *
     * @return
     */
    protected boolean isTransparent() {
        return true;
    }

    /**
     * 点击外面区域时Dialog是否消失
     *
     * @return
     */
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    /**
     * 设置Dialog在屏幕中的位置
     *
     * @return
     */
    protected int setGravity() {
        return Gravity.CENTER;
    }

    /**
     * 当Dialog Dismiss
     */
    abstract protected void doOnDismiss();
}
