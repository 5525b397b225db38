/*
 * Launch screen that walks the user through permission steps and then decides where the app goes
 * next. onCreate checks runtime permissions. checkScreenLightFirst then handles either the system
 * write-settings grant or, on Android 11+ when BaseApplication.needAndroid30 is set, goes straight
 * to the storage step. ApplyStoragePermission hands the storage step to StoragePermissionHelper.
 * Once storage is granted, doAfterHasPermission either jumps to the main screen because the
 * current Wi-Fi SSID names a device network, or starts an update check whose callbacks open the
 * main screen or FirstActivity. mIsNetJustOk is shared between those callbacks and a 10-second
 * fallback timer, and nulling tv_manufacturer/tvUpdateCheck in onDestroy tells every delayed task
 * and callback that the screen is gone.
 */
package com.torvatec.peek2.view.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.common.DefaultArgsConstant;
import com.torvatec.peek2.databinding.WelcomeBinding;
import com.torvatec.peek2.model.AppUpdateInfo;
import com.torvatec.peek2.utils.AppUtils;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.utils.FragmentUtil;
import com.torvatec.peek2.utils.Manufacturer_FileUtil;
import com.torvatec.peek2.utils.StoragePermissionHelper;
import com.torvatec.peek2.utils.StringUtils;
import com.torvatec.peek2.utils.WifiAdmin;
import com.torvatec.peek2.utils.WifiAutoThread;
import com.torvatec.peek2.service.MyUploadService;
import com.torvatec.peek2.utils.uiUtil.UpdateCheckUtil;
import com.torvatec.peek2.view.fragments.DialogNormalFragment;
import com.torvatec.peek2.view.fragments.OnDialogFragmentClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {
    private String TAG = "WelcomeActivity00";
    /**
     * Code 5 is used for the runtime permission request handled in onRequestPermissionsResult, and
     * also for opening the app-details settings screen. Code 6 marks a return from the
     * write-settings screen, after which onActivityResult re-runs checkScreenLightFirst.
     */
    private static final int PERMISSION_REQUEST_CODE = 5;
    private static final int PERMISSION_SYSTEM_SET_CODE = 6;
    /**
     * Chosen by checkPermission only on API 31, because API 32 and above replace it with
     * PERMISSIONS_32. After location entries are filtered out, API 31 requests the two Wi-Fi state
     * permissions, the two external-storage permissions and BLUETOOTH, while API 32+ requests just
     * the two Wi-Fi permissions.
     */
    private static final String[] PERMISSIONS_BLE = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH};
    private static final String[] PERMISSIONS_32 = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE};

    private UpdateCheckUtil updateCheckUtil;
    /**
     * Set to true once a path has either reached the network or committed to navigating. The
     * 10-second fallback in doAfterHasPermission navigates only while this is still false.
     */
    private boolean mIsNetJustOk;
    private WifiAdmin mWifiAdmin;
    private AppUpdateInfo mAppUpdateInfo;

    ImageView img_logo;
    AnimationDrawable animCowRun;
    ImageView imgCow2021;
    ImageView imgCowRun;
    TextView tv_manufacturer;
    TextView tv_manufacturer_title;
    TextView tvPeekLite;
    TextView tvUpdateCheck;
    TextView tvDeviceName;
    TextView tvSupportPhone;
    View viewCut;
    WelcomeBinding binding;

    public static final int REQUEST_CODE_OPEN_DIRECTORY = 0x3e9;

    private void initView() {
        img_logo = binding.alratiaLogo;
        tvDeviceName = binding.tvDeviceName;
        tv_manufacturer_title = binding.welcomManufacturerTitle;
        tv_manufacturer = binding.welcomManufacturer;
        tvUpdateCheck = binding.tvUpdateCheck;
        tvSupportPhone = binding.tvSupportPhone;
        imgCowRun = binding.imgCowRun;
        tvPeekLite = binding.tvPeekLite;
        imgCow2021 = binding.imgCow2021;
        viewCut = binding.viewCut;
    }

    @Override
    protected View getRootLayout() {
        // initView reads binding right after super.onCreate, so this inflation has to have
        // happened by then or every view lookup fails.
        binding = WelcomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Releases any network request made through WifiAdmin. mWifiAdmin stays null until permissions
     * are granted. The views that the delayed navigations and the update-check callbacks test are
     * cleared, so none of them opens another screen once this one is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWifiAdmin != null) {
            mWifiAdmin.unrequestNetwork();
        }
        tv_manufacturer = null;
        tvUpdateCheck = null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why the launcher is registered here in onCreate and not later in the permission flow.
        initLaunchOpenDocumentTree();

        // When something is missing, the flow continues from onRequestPermissionsResult, which
        // calls checkScreenLightFirst once the results allow it.
        if (checkPermission()) {
            Log.d(TAG, "checkScreenLightFirst1: ");
            checkScreenLightFirst();
        } else {
            requestPermission();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (animCowRun != null) {
            animCowRun.stop();
        }
    }


    private void checkScreenLightFirst() {
        // Android 11+ with needAndroid30 skips the write-settings grant entirely. Below API 23
        // there is no runtime write-settings grant, so that branch also goes straight to the
        // storage step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && BaseApplication.needAndroid30) {
            Log.d(TAG, "ApplyStoragePermission1: ");
            ApplyStoragePermission();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean canWrite = Settings.System.canWrite(context());
                if (!canWrite) {
                    // Both buttons dismiss the dialog. "Sure" re-checks canWrite, because the user
                    // may have granted it meanwhile, and only opens the settings screen if it is
                    // still missing. Returning from that screen arrives in onActivityResult with
                    // code 6, which calls this method again, so the prompt repeats until the grant
                    // exists.
                    DialogNormalFragment remindDialog = DialogNormalFragment.getInstance(getString(R.string.pleaseOpenSystemSet), "", getString(R.string.sure), true);
                    remindDialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
                        @Override
                        public void sure() {
                            remindDialog.dismiss();
                            boolean canWrite = Settings.System.canWrite(context());
                            if (canWrite) {//有权，执行操作
                                Log.d(TAG, "ApplyStoragePermission2: ");
                                ApplyStoragePermission();
                            } else {//无权限，跳转至授权界面
                                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivityForResult(intent, PERMISSION_SYSTEM_SET_CODE);
                            }
                        }

                        @Override
                        public void cancel() {
                            remindDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivityForResult(intent, PERMISSION_SYSTEM_SET_CODE);
                        }
                    });
                    FragmentUtil.showDialogFragment(getSupportFragmentManager(), remindDialog, "DialogNormalFragment");
                } else {
                    Log.d(TAG, "ApplyStoragePermission3: ");
                    ApplyStoragePermission();
                }
            } else {
                Log.d(TAG, "ApplyStoragePermission4: ");
                ApplyStoragePermission();
            }
        }
    }

    private void initLaunchOpenDocumentTree() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && BaseApplication.needAndroid30) {
            // Only a RESULT_OK with data continues: read/write access to the chosen tree URI is
            // made persistable so it survives restarts, the URI is stored through
            // StoragePermissionHelper, and the storage step runs again. A cancel or an empty
            // result leaves the screen waiting.
            openDocumentTreeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri uri = data.getData();
                        int takeFlags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION;
                        getContentResolver().takePersistableUriPermission(uri, takeFlags);
                        Log.v(TAG, "onPermissionGranted: 更改保存路径：" + uri.toString());
                        StoragePermissionHelper.saveTreeUri(uri, this);
                        Log.d(TAG, "ApplyStoragePermission5: ");
                        ApplyStoragePermission();
                    }
                }
            });
        }
    }


    /**
     * A grant leads to doAfterHasPermission. A denial only shows a toast, so the screen stays
     * without navigating.
     */
    private void ApplyStoragePermission() {
        StoragePermissionHelper.request(this, new StoragePermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                doAfterHasPermission();
            }

            @Override
            public void onPermissionDenied() {
                Toast.makeText(WelcomeActivity.this, WelcomeActivity.this.getString(R.string.welcomeactivity_accessfails), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void doAfterHasPermission() {

        // The name is the app-name string, an underscore and the running versionName, e.g. "<app
        // name>_1.2.3.apk" for version 1.2.3. FileUtil.updateSystemLibFile is told about the path
        // only when the delete actually succeeds.
        File temp = new File(FileUtil.getFileSavePath(), getString(R.string.app_name_peek2splus) + "_" + getVersion() + ".apk");
        boolean exists = temp.exists();
        if (exists) {
            boolean d_del = temp.delete();
            if (d_del) {
                FileUtil.updateSystemLibFile(temp.getAbsolutePath());
            }
        }

        mWifiAdmin = new WifiAdmin(context());
        if (mWifiAdmin.getSSID() != null) {

            if (mWifiAdmin.getSSID() != null) {
                // Lowercasing both sides makes the match case-insensitive and substring-based,
                // e.g. SSID "Cam-01X" becomes "cam-01x", which contains a list entry "CAM"
                // lowercased to "cam", so result turns true. Any hit in either the main or relay
                // list is enough.
                String wifiName = mWifiAdmin.getSSID().toLowerCase();
                boolean result = false;

                for (String string : WifiAutoThread.Companion.getWIFI_NAME_MAIN()) {
                    if (wifiName.contains(string.toLowerCase())) {
                        result = true;
                    }
                }

                for (String string : WifiAutoThread.Companion.getWIFI_NAME_RELAY()) {
                    if (wifiName.contains(string.toLowerCase())) {
                        result = true;
                    }
                }

                // On a device network the update check is not run at all. The main screen opens
                // after 3 s, and the return stops the 1 s check and 10 s fallback below from being
                // scheduled.
                if (result) {
                    img_logo.postDelayed(() -> {
                        Log.d(TAG, "gotoPreviewActivity0: ");
                        gotoPreviewActivity(0);
                    }, 3000);
                    mIsNetJustOk = true;
                    return;
                }
            }
        }

        // Timeline: the update check starts at 1 s, and the fallback at 10 s opens the main screen
        // only if no path has set mIsNetJustOk by then.
        img_logo.postDelayed(new Runnable() {
            @Override
            public void run() {
                intNetCheck();
            }
        }, 1000);
        img_logo.postDelayed(new Runnable() {
            @Override
            public void run() {
                // netOk also sets the flag without navigating, so once the network is reported up
                // this fallback does nothing and a later hasUpdate, noUpdate or netFailed callback
                // has to move the user on.
                if (!mIsNetJustOk) {
                    try {
                        Log.d(TAG, "gotoPreviewActivity1: ");
                        gotoPreviewActivity(0);
                        mIsNetJustOk = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 10000);
    }

    private void intNetCheck() {
        // The current versionName is what the update check compares against. Each callback below
        // except netOk ends in a navigation, and each one sets mIsNetJustOk to suppress the
        // fallback.
        updateCheckUtil = new UpdateCheckUtil(getVersion(),
                new UpdateCheckUtil.OnUpdateCheckListener() {
                    @Override
                    public void netOk() {
                        mIsNetJustOk = true;
                        changUpdateState(getString(R.string.checkUpdating));
                        // With the network there, the device data kept in sx.txt goes to the data server.
                        MyUploadService.startActionWifiConnect(context());
                    }

                    @Override
                    public void netFailed() {
                        // netFailed tests tvUpdateCheck while the others test tv_manufacturer;
                        // onDestroy nulls both together, so either one signals that the screen is
                        // already destroyed.
                        if (tvUpdateCheck == null) {
                            return;
                        }
                        mIsNetJustOk = true;
                        Log.d(TAG, "netFailed:gotoPreviewActivity3 ");
                        // Each outcome uses its own delay: 1000 ms after a network failure, and
                        // 2000 ms after "no update needed" so that status text stays readable
                        // before leaving.
                        gotoPreviewActivity(1000);
                    }

                    @Override
                    public void hasUpdate(AppUpdateInfo appUpdateInfo) {
                        if (tv_manufacturer == null) {
                            return;
                        }
                        mIsNetJustOk = true;
                        mAppUpdateInfo = appUpdateInfo;
                        // The received info is stored in mAppUpdateInfo first because
                        // goToUpdateActivity reads it from that field to attach as the "data"
                        // extra.
                        goToUpdateActivity();
                    }

                    @Override
                    public void noUpdate() {
                        if (tv_manufacturer == null) {
                            return;
                        }
                        changUpdateState(getString(R.string.updateIsNoNeed));
                        mIsNetJustOk = true;
                        Log.d(TAG, "gotoPreviewActivity4: ");
                        gotoPreviewActivity(2000);
                    }
                });
    }

    /**
     * Posting through runOnUiThread lets this be called from a callback on any thread. The null
     * check skips the update once onDestroy has cleared the view.
     */
    private void changUpdateState(String state) {
        if (tvUpdateCheck != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvUpdateCheck.setText(state);
                }
            });
        }
    }

    /**
     * The guard covers calls made after destruction. The runnable re-checks tvUpdateCheck because
     * the activity can be destroyed during the delay. Even with time 0, the start is posted and
     * runs after the current message.
     */
    private void gotoPreviewActivity(int time) {

        //WelcomeActivity已经被销毁，直接return，不做任何操作
        if (tv_manufacturer == null) {
            return;
        }

        tvUpdateCheck.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvUpdateCheck != null) {
                    // The fade pair animates the switch, and finish removes this screen so Back
                    // from the main screen does not return here.
                    Bundle bundle = ActivityOptions.makeCustomAnimation(context(), R.anim.fade_in2, R.anim.fade_out2).toBundle();
                    startActivity(AppUtils.getMainActivityIntent(getApplicationContext()), bundle);
                    finish();
                }
            }
        }, time);
    }

    private void goToUpdateActivity() {
        //WelcomeActivity已经被销毁，直接return，不做任何操作
        if (tv_manufacturer == null) {
            return;
        }


        // FirstActivity receives the update info under the "data" extra, and this screen finishes
        // the same way as on the main-screen path.
        Bundle bundle = ActivityOptions.makeCustomAnimation(context(), R.anim.fade_in2, R.anim.fade_out2).toBundle();
        Intent intent = new Intent(this, FirstActivity.class);
        intent.putExtra("data", mAppUpdateInfo);
        startActivity(intent, bundle);
        finish();
    }

    private void setNeutralVersionInfo() {
        //access files
        File f = new File(PathInterface.NEUTRAL_SAVE_PATH);
        if (!f.exists()) {
            f.mkdirs();
        }
        //set manufacturer & phone message
        if (tvDeviceName != null) {
            tvDeviceName.setText("");
        }
        if (tvSupportPhone != null) {
            tvSupportPhone.setVisibility(View.GONE);
        }
        //peek2logo
        img_logo.setVisibility(View.GONE);
        tv_manufacturer.setVisibility(View.GONE);
        tv_manufacturer_title.setVisibility(View.GONE);
        String str_manufacturers = Manufacturer_FileUtil.readFileMessage(PathInterface.NEUTRAL_SAVE_PATH, "manufacturer.txt");
        String str_device = Manufacturer_FileUtil.readFileMessage(PathInterface.NEUTRAL_SAVE_PATH, "device.txt");

        // When the stored text is empty, the asset copy is written out and the file is read again
        // from NEUTRAL_SAVE_PATH. The title line is shown only when the final manufacturer text is
        // non-empty.
        if (TextUtils.isEmpty(str_manufacturers)) {
            FileUtil.copyFilesFromAssets(context(), "manufacturer.txt", PathInterface.MANUFACTURER_PATH);
            str_manufacturers = Manufacturer_FileUtil.readFileMessage(PathInterface.NEUTRAL_SAVE_PATH, "manufacturer.txt");
        }
        tv_manufacturer.setText(str_manufacturers);
        tv_manufacturer.setVisibility(View.VISIBLE);
        if (!StringUtils.isStringEmpty(str_manufacturers)) {
            tv_manufacturer_title.setVisibility(View.VISIBLE);
        } else {
            tv_manufacturer_title.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(str_device)) {
            FileUtil.copyFilesFromAssets(context(), "device.txt", PathInterface.DEVICE_PATH);
            str_device = Manufacturer_FileUtil.readFileMessage(PathInterface.NEUTRAL_SAVE_PATH, "device.txt");
        }
        tvDeviceName.setText(str_device);

        //application generate logo
        showLogoImage();
    }

    private void showLogoImage() {
        if (img_logo == null) {
            return;
        }
        // logo.png is copied from assets only when no file exists at LOGO_PATH, so an existing
        // file there is kept.
        File f = new File(PathInterface.LOGO_PATH);
        if (!f.exists()) {
            FileUtil.copyFilesFromAssets(context(), "logo.png", PathInterface.LOGO_PATH);
        }
        // Both the disk and memory caches are turned off so that a logo file replaced at the same
        // path is loaded fresh rather than served from Glide's cache.
        Glide.with(context()).load(PathInterface.LOGO_PATH).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().crossFade().into(img_logo);
        img_logo.setVisibility(View.VISIBLE);

    }

    private String getVersion() {
        try {

            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return getString(R.string.noVersion);
        }
    }


    private boolean checkPermission() {
        // The API 32 check comes second so it overrides the API 31 choice. Below API 31 the
        // default six-entry list is kept, and after filtering the four non-location entries
        // remain.
        if (Build.VERSION.SDK_INT > 30) {
            NEEDED_PERMISSIONS = PERMISSIONS_BLE;
        }
        if (Build.VERSION.SDK_INT > 31) {
            NEEDED_PERMISSIONS = PERMISSIONS_32;
        }

        // Filtering an already filtered array changes nothing, so repeated calls leave
        // NEEDED_PERMISSIONS stable.
        NEEDED_PERMISSIONS = filterOutLocationPermissions(NEEDED_PERMISSIONS);

        boolean allGranted = true;
        for (String perm : NEEDED_PERMISSIONS) {
            // Every entry is checked rather than stopping early; one missing grant makes the
            // result false.
            if (ActivityCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        return allGranted;
    }

    /**
     * Static and reassigned by checkPermission, so the filtered list persists for later instances
     * within the same process. requestPermission depends on checkPermission having run first.
     */
    private static String[] NEEDED_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private String[] filterOutLocationPermissions(String[] perms) {
        // Null or empty input is returned as is. Otherwise a new array keeps the original order
        // minus the two location permissions, e.g. the six defaults become four.
        if (null == perms || perms.length == 0) return perms;

        List<String> notLcPermissions = new ArrayList<>(perms.length);
        for (String s : perms) {
            //不要定位权限
            if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(s)) continue;
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(s)) continue;
            notLcPermissions.add(s);
        }
        perms = notLcPermissions.toArray(new String[0]);
        return perms;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, PERMISSION_REQUEST_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            int index = 0;
            // index follows the position in permissions matching each result. The first denial of
            // a permission whose name contains "android.permission.BLUETOOTH" ends the loop and
            // the flow continues, so any results after it are not examined. Any other denial shows
            // a dialog whose buttons close the screen. Empty results leave the loop unrun and
            // proceed.
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    Log.e(TAG, "onRequestPermissionsResult00: " + index);
                    Log.e(TAG, "onRequestPermissionsResult: " + permissions[index]);
                    if (index < 0 || permissions == null || index >= permissions.length || permissions[index].contains("android.permission.BLUETOOTH"))
                        break;
                    Log.d(TAG, "onRequestPermissionsResult: " + index + "," + permissions[index] + " " + i);
                    showAlterDialog(getString(R.string.welcomeactivity_accessfails), getString(R.string.refusePermission), 1);
                    return;
                }
                index++;
            }
            Log.d(TAG, "checkScreenLightFirst2: ");
            checkScreenLightFirst();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the write-settings return is handled; results for other request codes do nothing
        // here.
        if (requestCode == PERMISSION_SYSTEM_SET_CODE) {
            Log.d(TAG, "checkScreenLightFirst3: ");
            checkScreenLightFirst();
        }
    }

    private void clearTreeUri() {
        SharedPreferences sp = getSharedPreferences(DefaultArgsConstant.SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Putting null for a key in a SharedPreferences editor removes that key, so the stored
        // tree URI is cleared. apply writes asynchronously.
        editor.putString(DefaultArgsConstant.PREF_URI, null);
        editor.apply();
    }


    private void showAlterDialog(String title, String msg, int type) {
        // The type argument is not read. Both buttons finish the activity, so a refused permission
        // ends the welcome screen.
        DialogNormalFragment bdf = DialogNormalFragment.getInstance(title, msg, getString(R.string.sure), getString(R.string.cancel), true);
        bdf.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void sure() {
                finish();
            }
        });
        FragmentUtil.showDialogFragment(getSupportFragmentManager(), bdf, "WifiListDialog");
    }


    private void showPermissionSettingDialog() {
        showAlterDialog("权限申请", "请前往设置界面授予所有权限，以便继续使用软件功能！", "去设置", new Runnable() {
            @Override
            public void run() {
                // Opens this app's details page in system settings so permissions can be granted
                // by hand, using request code 5.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, PERMISSION_REQUEST_CODE);
            }
        });
    }

    private void showAlterDialog(String title, String msg, String positive, Runnable action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context());
        builder.setTitle(title);
        builder.setMessage(msg);
        // Not cancelable and with only a positive button, so the dialog closes only through the
        // supplied action.
        builder.setCancelable(false);
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                action.run();
            }
        });

        builder.show();
    }

}
