/*
 * Base for full-screen dialogs: onCreate records the real display size, and onCreateDialog
 * inflates the subclass layout between two hooks and wraps it in an AlertDialog. The window is
 * then sized in three steps. setWindowStyle first fills the whole screen, onStart rescales it by
 * setHeightScale and setWidthScale, and onResume shrinks it to the measured content when a scale
 * is -1. onResume also hides the navigation bar, blocks the back key unless canDismissByBackBtn
 * allows it, and makes the window focusable again. All three sizing steps read the screen size
 * stored in onCreate, so onCreate must run first.
 */
package com.torvatec.peek2.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torvatec.peek2.utils.ScreenUtil;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Root view inflated from getLayout(). initUiSize resizes it and onResume measures it, so both
     * depend on onCreateDialog having set it.
     */
    private View mView;
    private long mTIME = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Runs before inflation, so a subclass can check its arguments before any layout exists.
        doBeforeCreateView();
        mTIME = System.currentTimeMillis();

        mView = LayoutInflater.from(getActivity()).inflate(getLayout(), null, true);
        mTIME = System.currentTimeMillis();

        doAfterCreateDialog();


        AlertDialog mDialog = new AlertDialog
                .Builder(getActivity())
                .setView(mView)
                .create();
        mDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        // Sizes the window to the full screen before it is shown; onStart narrows it later through
        // initUiSize.
        setWindowStyle(mDialog);
        return mDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);

        // Uses the real display size, including the system bar areas, so a scale of 1 covers the
        // whole panel. Without an attached activity the size is 0 by 0.
        Point point = getScreenSize();
        mScreenWidth = point.x;
        mScreenHeight = point.y;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs after super.onStart(), so the dialog's window attributes are read and
        // changed only once the base lifecycle step has finished.
        initUiSize();
    }

    /**
     * 当前窗口是否可点击触摸范围外消失，默认不可消失
     */
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    /**
     * 初始化控件的尺寸,对dialogfragment宽高做缩放.
     */
    private void initUiSize() {

        // Example on a 1080 by 2400 display with height scale 0.5 and width scale -1: the window
        // becomes 1200 high and 1080 wide, and the root view is also set to 1200 high.
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();

        if (setHeightScale() != -1) {
            p.height = (int) (mScreenHeight * setHeightScale());
        } else {
            p.height = mScreenHeight;
        }

        if (setWidthScale() != -1) {
            p.width = (int) (mScreenWidth * setWidthScale());
        } else {
            p.width = mScreenWidth;
        }

        // With a set scale the root view follows the window height. With -1 it wraps its content,
        // so onResume can measure its natural height.
        ViewGroup.LayoutParams mViewLayoutParams = mView.getLayoutParams();
        if (setHeightScale() != -1) {
            mViewLayoutParams.height = (int) (mScreenHeight * setHeightScale());
        } else {
            mViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mView.setLayoutParams(mViewLayoutParams);

        getDialog().getWindow().setAttributes(p);
    }

    /**
     * 设置视图的高度，默认为matchParent
     *
     * @return 高度相对屏幕的比例，-1 表示按内容高度显示
     */
    protected float setHeightScale() {
        return 1.0f;
    }

    /**
     * Width as a ratio of the screen, 1 by default. A value of -1 keeps the full width here and
     * lets onResume narrow the window to the content.
     */
    protected float setWidthScale() {
        return 1.0f;
    }

    private void setWindowStyle(Dialog dialog) {
        Window window = dialog.getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();
        // The full screen size is applied first; initUiSize in onStart replaces it with the scaled
        // size.
        wl.height = mScreenHeight;
        wl.width = mScreenWidth;
        window.setAttributes(wl);

        if (isTransparent())
            window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(setGravity());

        // The window starts not focusable. onResume clears this flag only after the navigation bar
        // has been hidden, so focus is allowed only once the system UI flags are set.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * 设置布局的显示位置
     */
    protected int setGravity() {
        return Gravity.CENTER;
    }

    /**
     * 设置dialog背景是否透明，默认true
     */
    protected boolean isTransparent() {
        return true;
    }

    /**
     * Screen size taken in onCreate. Both values stay 0 if no activity was attached then, which
     * makes every scaled size 0.
     */
    private int mScreenWidth, mScreenHeight;

    private Point getScreenSize() {
        if (getActivity() == null) {
            return new Point();
        }
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return point;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subclass dismiss hook runs when the view is destroyed, not in onDismiss.
        doOnDismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Index 0 is used as the measured width and index 1 as the measured height of the root
        // view. A 0 entry leaves that dimension unchanged.
        int[] size = ScreenUtil.unDisplayViewSize(mView);

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // Shrinks the window only when the scale is -1 and the content is smaller. Content 800
        // high in a 2400 window gives 800, while content 3000 high keeps 2400.
        if (size[1] != 0 && size[1] < layoutParams.height && setHeightScale() == -1) {
            layoutParams.height = size[1];
            getDialog().getWindow().setAttributes(layoutParams);
        }
        if (size[0] != 0 && size[0] < layoutParams.width && setWidthScale() == -1) {
            layoutParams.width = size[0];
            getDialog().getWindow().setAttributes(layoutParams);
        }

        hideBottomUIMenu();
        // Consumes the first back press when canDismissByBackBtn() is false. Repeated back events
        // and all other keys return false and get the dialog's normal handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0
                        && !canDismissByBackBtn()) {
                    return true;
                }
                return false;
            }
        });
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    /**
     * 隐藏底部导航栏
     */
    protected void hideBottomUIMenu() {
        //隐藏底边导航栏
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // 界面全屏界面 +　隐藏底边拦图标　+ 立即布局
        getDialog().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                getDialog().getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //仅全屏布局
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION //隐藏NAV但系统会自动根据条件再显示
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE //稳定布局
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY //粘性沉浸模式
                                | View.SYSTEM_UI_FLAG_FULLSCREEN //隐藏状态栏
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //隐藏底边栏
                );
            }
        });
    }


    /**
     * 消失时销毁的逻辑
     */
    protected abstract void doOnDismiss();

    /**
     * 子类完成Dialog的创建和初始化
     */
    protected abstract void doAfterCreateDialog();

    /**
     * 视图创建之前逻辑，可用于判断页面数据传入-是否达到应有的条件
     */
    protected void doBeforeCreateView() {
    }

    /**
     * 子类完成视图的创建
     */
    protected abstract int getLayout();

    /**
     * 设置此窗口是否可用返回键dismiss,默认不可以
     */
    protected boolean canDismissByBackBtn() {
        return false;
    }
}
