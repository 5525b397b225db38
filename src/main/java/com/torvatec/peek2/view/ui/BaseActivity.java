package com.torvatec.peek2.view.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.torvatec.peek2.common.ActivityManager;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.Constant;
import com.torvatec.peek2.common.DefaultArgsConstant;
import com.torvatec.peek2.utils.LanguageUtil;

public class BaseActivity extends AppCompatActivity {

    public static String TAG = "BaseActivity";

    protected Toast mToast;
    protected ActivityResultLauncher<Intent> openDocumentTreeLauncher;

    /**
     * A subclass that returns its root view here gets it set as content in onCreate; with null the
     * subclass sets its content itself.
     */
    protected View getRootLayout() {
        return null;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.setLanguage(newBase, BaseApplication.getSharedPreferences()
                .getInt(Constant.KEY_LANGUGE_CHOOSE, DefaultArgsConstant.defaultLanguage)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        View root = getRootLayout();
        if (root != null) {
            setContentView(root);
        }
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public Context context() {
        return this;
    }

    /**
     * Opens the system folder picker (starting in Downloads) for the save folder; the result goes
     * to openDocumentTreeLauncher, which the subclass registers.
     */
    public void documentTreeLaunch() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        Uri uri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        if (openDocumentTreeLauncher != null) {
            openDocumentTreeLauncher.launch(intent);
        }
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * One toast is reused, so a new message replaces the one on screen. Safe from any thread.
     */
    public void toast(String msg) {
        runOnUiThread(() -> {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.show();
        });
    }

    public void toastLong(String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_LONG).show());
    }

    /**
     * Exits the app: ActivityManager closes the devices and the database, finishes every activity
     * and ends the process.
     */
    public void removeALLActivity() {
        ActivityManager.getInstance().exit(getClass());
    }
}
