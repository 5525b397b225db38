/*
 * Shows a centred language picker at once, with one radio button for each language code from 0 to
 * 11 plus a default option coded -1; the buttons for codes 0, 2 and 3 are hidden. The constructor
 * checks the button for the given code and records that code in mKey. Each click clears all the
 * buttons, checks the clicked one and stores its code in mBaseLanguage. When the dialog is
 * dismissed by any route, the listener receives mBaseLanguage if it differs from mKey.
 */
package com.torvatec.peek2.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torvatec.peek2.R;

public class LanguageSetDialog {

    private AlertDialog dialog;
    private RadioButton zhBtn, enBtn, zhTwBtn, ptBtn,deBtn,frBtn,fiBtn,noBtn,plBtn,skBtn,
                        esBtn,itBtn,defaultBtn;
    private RadioGroup radioGroup;
    private static final String TAG = "YMH";
    /**
     * Code checked when the dialog opened, set to -1 both for the default option and for any code
     * outside 0 to 11; clicks never change it.
     */
    private int mKey;
    /**
     * Code of the latest choice; it starts as the constructor's argument unchanged, so it can hold
     * a value outside -1 to 11 until a button is clicked.
     */
    private int mBaseLanguage;

    public interface OnLanguageChangeListener {

        /**
         * Called on dismissal with the chosen code, but only when it differs from the code the
         * dialog opened with.
         */
        void isZh(int baseLanguage);

    }

    private OnLanguageChangeListener onLanguageChangeListener;

    /**
     * May be called after construction, because the dismiss listener reads this field when it
     * runs.
     */
    public void setOnLanguageChangeListener(OnLanguageChangeListener onLanguageChangeListener) {
        this.onLanguageChangeListener = onLanguageChangeListener;
    }

    public LanguageSetDialog(Context context, int baseLanguage) {
        dialog = new AlertDialog.Builder(context).create();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_anim);
        // show() comes before setContentView, since AlertDialog puts in its own content on first
        // show and would otherwise replace this layout.
        dialog.show();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        window.setAttributes(layoutParams); // 应用布局参数
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_language_set);

        // 初始化 RadioButton
        defaultBtn = window.findViewById(R.id.rbtn_default);
        zhBtn = window.findViewById(R.id.rbtn_zh);
        zhTwBtn = window.findViewById(R.id.rbtn_zhtw);
        enBtn = window.findViewById(R.id.rbtn_en);
        ptBtn = window.findViewById(R.id.rbtn_pt);
        deBtn = window.findViewById(R.id.rbtn_de);
        frBtn = window.findViewById(R.id.rbtn_fr);
        fiBtn = window.findViewById(R.id.rbtn_fi);
        noBtn = window.findViewById(R.id.rbtn_no); // 诺威
        plBtn = window.findViewById(R.id.rbtn_pl); // 波兰
        skBtn = window.findViewById(R.id.rbtn_sk); // 斯洛伐克
        esBtn = window.findViewById(R.id.rbtn_es); // 西班牙
        itBtn = window.findViewById(R.id.rbtn_it); // 意大利

        // 设置 RadioButton 的监听器
        setRadioButtonListeners();

        // These hidden buttons can still be checked below, so with code 0, 2 or 3 no visible
        // option shows as selected until the user clicks one.
        zhBtn.setVisibility(View.GONE);
        zhTwBtn.setVisibility(View.GONE);
        ptBtn.setVisibility(View.GONE);

        // 根据当前语言设置默认选中
        if (baseLanguage == 0) { // 中文
            mKey=0;
            zhBtn.setChecked(true);
        } else if (baseLanguage == 1) { // 英文
            mKey=1;
            enBtn.setChecked(true);
        } else if (baseLanguage == 2) { // 繁体中文
            mKey=2;
            zhTwBtn.setChecked(true);
        } else if (baseLanguage == 3) { // 葡萄牙语
            mKey=3;
            ptBtn.setChecked(true);
        } else if (baseLanguage == 4) { // 德语
            mKey=4;
            deBtn.setChecked(true);
        } else if (baseLanguage == 5) { // 法语
            mKey=5;
            frBtn.setChecked(true);
        } else if (baseLanguage == 6) { // 芬兰
            mKey=6;
            fiBtn.setChecked(true);
        } else if (baseLanguage == 7) { // 诺威
            mKey=7;
            noBtn.setChecked(true);
        } else if (baseLanguage == 8) { // 波兰
            mKey=8;
            plBtn.setChecked(true);
        } else if (baseLanguage == 9) { // 斯洛伐克
            mKey=9;
            skBtn.setChecked(true);
        } else if (baseLanguage == 10) { // 西班牙
            mKey=10;
            esBtn.setChecked(true);
        } else if (baseLanguage == 11) { // 意大利
            mKey=11;
            itBtn.setChecked(true);
        } else { // 默认选项
            mKey=-1;
            defaultBtn.setChecked(true);
        }

        this.mBaseLanguage = baseLanguage;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onLanguageChangeListener != null) {
                    // Since mKey always lies between -1 and 11, this chain is true exactly when
                    // mKey differs from mBaseLanguage. For example, opening with 4 and clicking
                    // the French button gives 5, so isZh(5) runs; clicking German again gives 4,
                    // and nothing is reported. Opening with 12 sets mKey to -1 while mBaseLanguage
                    // stays 12, so isZh(12) runs even with no click.
                    if (!(mKey == 0 && mBaseLanguage == 0) &&
                            !(mKey == 1 && mBaseLanguage == 1) &&
                            !(mKey == -1 && mBaseLanguage == -1) &&
                            !(mKey == 2 && mBaseLanguage == 2) &&
                            !(mKey == 3 && mBaseLanguage == 3) &&
                            !(mKey == 4 && mBaseLanguage == 4) &&
                            !(mKey == 5 && mBaseLanguage == 5) &&
                            !(mKey == 6 && mBaseLanguage == 6) &&
                            !(mKey == 7 && mBaseLanguage == 7) &&
                            !(mKey == 8 && mBaseLanguage == 8) &&
                            !(mKey == 9 && mBaseLanguage == 9) &&
                            !(mKey == 10 && mBaseLanguage == 10) &&
                            !(mKey == 11 && mBaseLanguage == 11)) {
                        onLanguageChangeListener.isZh(mBaseLanguage);
                    }
                }
            }
        });
    }

    private void setRadioButtonListeners() {
        // One listener serves every button and tells them apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除所有其他 RadioButton 的选中状态
                clearAllSelections();

                // 设置当前点击的 RadioButton 为选中状态
                RadioButton clickedButton = (RadioButton) v;
                // Clearing all thirteen buttons first and then checking this one leaves exactly
                // one checked, whatever their grouping in the layout.
                clickedButton.setChecked(true);

                // 更新选中的语言设置
                int id = v.getId();
                // These codes must match the constructor's branches and the dismiss check; for
                // example, rbtn_zhtw maps to 2 and rbtn_en to 1, so a new language needs a branch
                // in all three places.
                if (id == R.id.rbtn_zh) {
                    mBaseLanguage = 0; // 中文
                } else if (id == R.id.rbtn_zhtw) {
                    mBaseLanguage = 2; // 繁体中文
                } else if (id == R.id.rbtn_en) {
                    mBaseLanguage = 1; // 英文
                } else if (id == R.id.rbtn_pt) {
                    mBaseLanguage = 3; // 葡萄牙语
                } else if (id == R.id.rbtn_de) {
                    mBaseLanguage = 4; // 德语
                } else if (id == R.id.rbtn_fr) {
                    mBaseLanguage = 5; // 法语
                } else if (id == R.id.rbtn_fi) {
                    mBaseLanguage = 6; // 芬兰
                } else if (id == R.id.rbtn_no) {
                    mBaseLanguage = 7; // 诺威
                } else if (id == R.id.rbtn_pl) {
                    mBaseLanguage = 8; // 波兰
                } else if (id == R.id.rbtn_sk) {
                    mBaseLanguage = 9; // 斯洛伐克
                } else if (id == R.id.rbtn_es) {
                    mBaseLanguage = 10; // 西班牙
                } else if (id == R.id.rbtn_it) {
                    mBaseLanguage = 11; // 意大利
                } else if (id == R.id.rbtn_default) {
                    mBaseLanguage = -1; // 默认选项
                }
                Log.d("Language", "Selected language: " + mBaseLanguage);
            }
        };

        // 为所有 RadioButton 设置监听器
        defaultBtn.setOnClickListener(listener);
        zhBtn.setOnClickListener(listener);
        zhTwBtn.setOnClickListener(listener);
        enBtn.setOnClickListener(listener);
        ptBtn.setOnClickListener(listener);
        deBtn.setOnClickListener(listener);
        frBtn.setOnClickListener(listener);
        fiBtn.setOnClickListener(listener);
        noBtn.setOnClickListener(listener);
        plBtn.setOnClickListener(listener);
        skBtn.setOnClickListener(listener);
        esBtn.setOnClickListener(listener);
        itBtn.setOnClickListener(listener);
    }

    /**
     * Unchecks every button, the hidden ones included, so a hidden button checked by the
     * constructor is cleared on the first click.
     */
    private void clearAllSelections() {
        defaultBtn.setChecked(false);
        zhBtn.setChecked(false);
        zhTwBtn.setChecked(false);
        enBtn.setChecked(false);
        ptBtn.setChecked(false);
        deBtn.setChecked(false);
        frBtn.setChecked(false);
        fiBtn.setChecked(false);
        noBtn.setChecked(false);
        plBtn.setChecked(false);
        skBtn.setChecked(false);
        esBtn.setChecked(false);
        itBtn.setChecked(false);
    }


    /**
     * Dismissing here also runs the dismiss listener set in the constructor, so the choice may be
     * reported from this call.
     */
    public void dismiss() {
        dialog.dismiss();
    }

}
