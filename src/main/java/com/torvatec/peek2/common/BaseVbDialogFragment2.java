/*
 * Base for dialogs whose root comes from getRootView(). The window is sized and, for full-height
 * dialogs, the content is moved above the soft keyboard by changing the root's bottom margin. A
 * height scale of exactly 1 sizes the window in onCreateView and installs a layout listener that
 * tracks when the keyboard shows and hides; any other scale sizes the window in onStart and leaves
 * panning to the system. onViewCreated runs the subclass hook, applies the window style, and
 * registers focus listeners so focusedView holds the field to keep visible. onResume hides the
 * keyboard and the navigation bar and blocks the back key unless canDismissByBackBtn allows it.
 */
package com.torvatec.peek2.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseVbDialogFragment2 extends DialogFragment {

    /**
     * 获取布局文件的View对象
     *
     * @return 布局文件的View对象
     */
    protected abstract View getRootView();


    private View mView;
    /**
     * Last EditText that took focus, or the view given to setFocusableView. The keyboard listener
     * keeps its bottom above the keyboard; when it is null, the whole keyboard height is used as
     * the shift.
     */
    private View focusedView;

    /**
     * Captured once by initUiSize from the real display size and reused on later calls.
     */
    private int mScreenWidth, mScreenHeight;

    private int originalYPosition = 0;

    int lastFHeight = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the outside-touch hook for setCancelable. With the default false, the dialog cannot
        // be canceled by the back key or by an outside tap.
        setCancelable(isCanceledOnTouchOutside());

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        doBeforeCreateView();
        mView = getRootView();
        // Full-height dialogs are sized here, before setWindowStyle runs in onViewCreated. Both
        // set the full screen size, and this path also installs the keyboard listener.
        if (setHeightScale() == 1) {
            initUiSize();
        }
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doAfterCreateDialog();
        // For scales other than 1, this full-screen size is later replaced by initUiSize in
        // onStart.
        setWindowStyle(getDialog());
        findAndSetFocusListeners(mView);
    }

    /**
     * Lets a subclass choose the view to keep above the keyboard. A later focus change on any
     * EditText overrides it.
     */
    public void setFocusableView(View view) {
        this.focusedView = view;
    }

    public void addOnGlobalLayoutListener(boolean isFirst) {
    }


    /**
     * Walks the view tree depth-first and sets a focus listener on each EditText, replacing any
     * listener it already had. Nested EditTexts are reached through the recursion.
     */
    private void findAndSetFocusListeners(View rootView) {
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof EditText) {
                    // 在 EditText 上设置焦点改变监听器
                    ((EditText) childView).setOnFocusChangeListener((view, hasFocus) -> {
                        if (hasFocus) {
                            focusedView = view;
                        }
                    });
                }
                // 递归查找子视图
                findAndSetFocusListeners(childView);
            }
        }
    }

    /**
     * Depth-first search that returns the first EditText that has focus, or null when none does.
     */
    private View findFocusedEditText(View rootView) {
        if (rootView instanceof EditText && rootView.hasFocus()) {
            return rootView;
        }

        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                View focusedView = findFocusedEditText(childView);
                if (focusedView != null) {
                    return focusedView;
                }
            }
        }

        return null;
    }

    /**
     * Makes the margin shift happen once per keyboard appearance. The shift adds to the margin, so
     * without this flag every layout pass would add the offset again.
     */
    private boolean isKeyboardVisible = false;

    private void adjustFocusedViewPosition(int bottomMargin) {
        // 调整焦点视图的位置
        if (mView != null) {
            // The root's layout params are cast to FrameLayout.LayoutParams, so the root's parent
            // must supply that type.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mView.getLayoutParams();
            // The offset adds to the current margin; restoreOriginalPosition sets it back to 0.
            layoutParams.bottomMargin += bottomMargin;
            mView.setLayoutParams(layoutParams);
            Log.v("TAG", "initUiSize 软件键盘 底部边距: " +
                    "bottomMargin = " + layoutParams.bottomMargin);

        }
    }

    private void restoreOriginalPosition() {
        if (mView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            mView.setLayoutParams(layoutParams);
            originalYPosition = 0;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (setHeightScale() != 1) {
            initUiSize();
        }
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
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);

        int width = point.x;
        int height = point.y;

        // Only the first measurement is kept, so later calls reuse the size found when the dialog
        // was first sized.
        if (mScreenWidth == 0) {
            mScreenWidth = width;
            mScreenHeight = height;
        }

        Window w = getDialog().getWindow();

        WindowManager.LayoutParams p = w.getAttributes();

        // 设置软件盘弹出的模式
        p.height = (int) (mScreenHeight * setHeightScale());
        // Example on a 1080 by 2400 display with height scale 0.8 and width scale 0.9: the window
        // is 1920 high and 972 wide, truncated to int.
        p.width = (int) (mScreenWidth * setWidthScale());
        // At full height the system neither resizes nor pans the window, because the layout
        // listener moves the content itself. Smaller dialogs are panned by the system.
        if (setHeightScale() == 1) {
            p.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        } else {
            p.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        }

        w.setAttributes(p);

        if (setHeightScale() == 1) {
            adjustDialogYPositionWhenKeyboardShown();
        }
    }

    private void adjustDialogYPositionWhenKeyboardShown() {
        // decorView refers to the dialog's root mView, and its height is the reference for
        // keyboard detection.
        View decorView = mView;

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 计算屏幕可见区域的高度
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getHeight();
                // The keyboard height is the part of the root's height below the visible frame. A
                // root 2400 high with a visible bottom at 1500 gives 900, which is above the 15%
                // threshold of 360, so the keyboard counts as shown.
                int keypadHeight = screenHeight - rect.bottom;

                // 判断软键盘是否弹出
                if (keypadHeight > 0.15 * screenHeight && !isKeyboardVisible) {
                    // 软键盘弹出时，增大底部边距使输入框上移
                    Log.v("TAG", "initUiSize 软件键盘弹出了: " +
                            "keypadHeight = " + keypadHeight + ", screenHeight = " + screenHeight);
                    isKeyboardVisible = true;

                    // Listeners are set again so that EditTexts added since onViewCreated also
                    // report focus.
                    findAndSetFocusListeners(mView);
                    // 向上移动输入框
                    int focusedViewBottomMargin = keypadHeight;
                    if (focusedView != null) {
                        int[] location = new int[2];
                        focusedView.getLocationOnScreen(location);
                        int focusedViewBottom = location[1] + focusedView.getHeight();
                        // Distance from the field's bottom to the root's bottom. A field ending at
                        // 2000 on a 2400 root leaves 400.
                        focusedViewBottomMargin = screenHeight - focusedViewBottom;
                    }
                    Log.v("TAG", "initUiSize 软件键盘弹出了: " +
                            "focusedBottomOffset = " + focusedViewBottomMargin);
                    // Shifts only when the keyboard reaches the field. With a 900 keyboard and a
                    // 400 distance, the root's bottom margin grows by 500; if the distance is
                    // larger, nothing moves.
                    if (keypadHeight >= focusedViewBottomMargin) {
                        int offset = keypadHeight - focusedViewBottomMargin;
                        adjustFocusedViewPosition(offset);
                    }
                } else if (keypadHeight < 0.15 * screenHeight && isKeyboardVisible) {
                    // 软键盘隐藏时，恢复原始位置
                    Log.v("TAG", "initUiSize 软件键盘隐藏了: " +
                            "keypadHeight = " + keypadHeight + ", screenHeight = " + screenHeight);
                    // Dropping below the threshold clears the flag, so the next keyboard
                    // appearance shifts the content again.
                    isKeyboardVisible = false;
                    restoreOriginalPosition();
                }
            }
        });
    }

    /**
     * 设置视图的高度，默认为matchParent
     *
     * @return 高度相对屏幕的比例
     */
    protected float setHeightScale() {
        return 1.0f;
    }

    protected float setWidthScale() {
        return 1.0f;
    }

    /**
     * 设置dialog背景是否透明，默认true
     */
    protected boolean isTransparent() {
        return true;
    }

    /**
     * 设置布局的显示位置
     */
    protected int setGravity() {
        return Gravity.CENTER;
    }

    /**
     * Reads the real display size afresh instead of using the cached fields, and takes the window
     * gravity from setGravity().
     */
    private void setWindowStyle(Dialog dialog) {
        Window window = dialog.getWindow();
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);

        int height = point.y;
        int width = point.x;

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = height;
        wl.width = width;

        window.setAttributes(wl);

        if (isTransparent()) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        window.setGravity(setGravity());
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
        hideBottomUIMenu();
        // Consumes the first back press when canDismissByBackBtn() is false. Repeated back events
        // and all other keys return false and reach the dialog's normal handling.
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
    }

    /**
     * 隐藏底部导航栏
     */
    protected void hideBottomUIMenu() {
        // Hides any keyboard opened for the activity's focused view before hiding the navigation
        // bar.
        hideKeyboard();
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

    private void hideKeyboard() {
        // Uses the activity's focused view for the window token; when no view has focus, nothing
        // is hidden.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            final InputMethodManager methodManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (methodManager != null) {
                methodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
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
     * 设置此窗口是否可用返回键dismiss,默认不可以
     */
    protected boolean canDismissByBackBtn() {
        return false;
    }

}
