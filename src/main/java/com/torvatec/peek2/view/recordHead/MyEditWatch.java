/*
 * Wraps an EditText as a TextWatcher and forwards each callback to an optional delegate watcher,
 * while moving text between neighbouring fields and checking length. During a change, an ASCII or
 * full-width semicolon that is not the last character sends the text after it to the front of
 * nextEdt. A leading "@" sends the first word to the end of lastEdt. After the change, the text is
 * measured in gb2312 bytes against byteLength, and the field's background and tag mark whether it
 * fits. If this watcher is registered on editText, the setText calls re-enter its own callbacks.
 */
package com.torvatec.peek2.view.recordHead;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.torvatec.peek2.R;

import java.io.UnsupportedEncodingException;

public class MyEditWatch implements TextWatcher {
    private EditText editText;
    /**
     * Zero after clamping means any non-empty text counts as over the limit.
     */
    private int byteLength=0;

    private EditText nextEdt;
    private EditText lastEdt;

    private TextWatcher watcher;

    public MyEditWatch(EditText editText, TextWatcher watcher, int byteLength) {
        this.editText = editText;
        this.watcher = watcher;
        this.byteLength = byteLength>0?byteLength:0;
    }
    /**
     * Only this constructor sets the neighbour fields; with the other constructor both stay null
     * and every move below is skipped.
     */
    public MyEditWatch(EditText editText, TextWatcher watcher, int byteLength, EditText nextEdt,EditText lastEdt) {
        this.editText = editText;
        this.watcher = watcher;
        this.byteLength = byteLength>0?byteLength:0;
        this.nextEdt=nextEdt;
        this.lastEdt=lastEdt;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (watcher != null) {
            watcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = editText.getText().toString();
        // Text after a semicolon is moved to the front of the next field
        if (str != null && str.contains(";")&&nextEdt != null && str.indexOf(";")!=str.length()-1) {
            // Example: "ab;cd;e" with next field "x" leaves "ab" here and sets the next field to
            // "cde x", since extra semicolons of either kind are stripped.
            String fstStr = str.substring(0, str.indexOf(";"));
            String nextstr = nextEdt.getText().toString();
            if (nextstr == null) {
                nextstr = "";
            }
            String endstr = str.substring(str.indexOf(";") + 1, str.length());
            endstr = endstr.replaceAll(";", "");
            endstr = endstr.replaceAll("；", "");
            editText.setText(fstStr);
            nextEdt.setText(endstr + " " + nextstr);
        }
        // The text is re-read because the first branch may already have replaced it; the
        // full-width branch then works the same way.
        str = editText.getText().toString();
        if (str != null && str.contains("；")&&nextEdt != null && str.indexOf("；")!=str.length()-1) {
            String fstStr = str.substring(0, str.indexOf("；"));
            String nextstr = nextEdt.getText().toString();
            if (nextstr == null) {
                nextstr = "";
            }
            String endstr = str.substring(str.indexOf("；") + 1, str.length());
            endstr = endstr.replaceAll(";", "");
            endstr = endstr.replaceAll("；", "");
            editText.setText(fstStr);
            nextEdt.setText(endstr + " " + nextstr);
        }
        str = editText.getText().toString();
        // A leading "@" moves the first word to the end of the previous field
        if (str != null && str.contains("@")&&lastEdt != null && str.indexOf("@")==0) {
            String fstStr =  str.substring(0, str.length());
            if(str.indexOf(" ")!=-1&&str.length()-1!=str.indexOf("")){
                // Example: "@ab cd" with previous field "x" gives fstStr "ab " including the
                // space, so the previous field becomes "x ab " and this field keeps "cd".
                fstStr =  str.substring(1, str.indexOf(" ")+1);
            }
            fstStr = fstStr.replaceAll("@","");

            String lastStr = lastEdt.getText().toString();
            if (lastStr == null) {
                lastStr = "";
            }
            lastStr=lastStr+" "+fstStr;

            String nextstr=str.replaceAll("@","");
            // With no space, for example "@ab", the whole word moves and this field is left empty.
            if(fstStr.length()!=nextstr.length()){
              nextstr=nextstr.substring(fstStr.length(), nextstr.length());
            }else{
                nextstr="";
            }

            editText.setText(nextstr);
            lastEdt.setText(lastStr);
        }

        // The delegate receives the original change arguments after any moves, so they describe
        // the edit before the split.
        if (watcher != null) {
            watcher.onTextChanged(s, start, before, count);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The cursor is saved first so it can be restored at the end after the background change.
        int index = editText.getSelectionStart();
        if (watcher != null) {
            watcher.afterTextChanged(s);
        }
        String editable = editText.getText().toString();
        String str = editable;

        // Length limit is measured in gb2312 bytes; an over-long text is only flagged, not cut
        try {
            if (!TextUtils.isEmpty(str) && str.getBytes("gb2312").length > byteLength) {
                // Each loop drops one character until the gb2312 size fits. For example, with
                // byteLength 4, "abc中" is 5 bytes, so it becomes "abc" at 3 bytes and the field is
                // flagged.
                while (str.getBytes("gb2312").length > byteLength) {
                    str = str.substring(0, str.length() - 1);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (!editable.equals(str)) {
            Context context=editText.getContext();
            // The theme attribute is resolved to a drawable, and the TypedArray must be recycled
            // once it has been read.
            TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.bg_edt_float_red});
            editText.setBackground(typedArray.getDrawable(0));
            editText.setSelection(editText.getText().toString().length());
            // The tag holds Boolean false when over the limit and true otherwise, for other code
            // to read.
            editText.setTag(false);
            typedArray.recycle();
        }else{
            Context context=editText.getContext();
            TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.bg_edt_float});
            editText.setBackground(typedArray.getDrawable(0));
            editText.setTag(true);
            typedArray.recycle();
        }
        editText.setSelection(index);
    }
}
