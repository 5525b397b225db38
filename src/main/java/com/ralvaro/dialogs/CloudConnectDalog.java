/*
 * Lets the user edit the cloud platform connection settings (server address and port, user name,
 * password, video server address and port, on/off switch) and applies them. doAfterCreateDialog
 * fills the fields from shared preferences. onClick copies the fields into member strings, which
 * the two delayed Runnables read when they fire on the handler. The test-login button ends any
 * running send service and test-login service and restarts the test login after a delay. The
 * confirm button saves every value, then starts, restarts or ends the send-data service by the
 * switch and the current service state, and closes the dialog.
 */
package com.ralvaro.dialogs;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.torvatec.umeyelibrary.R;
import com.ralvaro.cloudInfos.CloudConstant;
import com.ralvaro.services.MyTestLoginService;
import com.ralvaro.services.PreviewSendDataService;
import com.ralvaro.utils.CloudHelper;
import com.ralvaro.utils.MyLog;

public class CloudConnectDalog extends BaseDialogFragment implements View.OnClickListener {

    private boolean firstSet;
    private String mServAddr;
    private String mServPort;
    private String mUserName;
    private String mPassWord;
    private String mVideoAddr;
    private String mVideoPort;
    private boolean mIsOpenServ;

    @Override
    protected int getLayout() {
        return R.layout.umeye_library_dialog_connect_cloud;
    }

    /**
     * Bound to the looper of the thread that constructs the dialog; both Runnables run there.
     */
    private Handler handler = new Handler();
    /**
     * Reads the member fields when it runs, not when posted, so a click that updates them before
     * the delay ends changes what is sent.
     */
    private Runnable startServiceTest = new Runnable() {
        @Override
        public void run() {
            MyTestLoginService.startIntentServic(CloudHelper.getInstance().context(),
                    mUserName,
                    mPassWord,
                    mServAddr,
                    mServPort);
        }
    };
    /**
     * Also needs the video address and port, which only the confirm branch sets.
     */
    private Runnable startServiceReal = new Runnable() {
        @Override
        public void run() {
            PreviewSendDataService.startSendDataService(CloudHelper.getInstance().context(), mServAddr, mServPort, mUserName, mPassWord, mVideoAddr, mVideoPort);

        }
    };

    /**
     * Called by the base class before doAfterCreateDialog, so these views exist when that hook
     * fills them. The switch and container get no listener; the switch is read only on confirm.
     */
    @Override
    protected void initRootView(View view) {
        edtConnCloudServAddr = (EditText) view.findViewById(R.id.edt_connCloud_servAddr);
        edtConnCloudServPort = (EditText) view.findViewById(R.id.edt_connCloud_servPort);
        edtConnCloudUserName = (EditText) view.findViewById(R.id.edt_connCloud_userName);
        edtConnCloudUserPass = (EditText) view.findViewById(R.id.edt_connCloud_userPass);
        edtConnCloudVideoAddr = (EditText) view.findViewById(R.id.edt_connCloud_videoAddr);
        edtConnCloudVideoPort = (EditText) view.findViewById(R.id.edt_connCloud_videoPort);
        swConnCloud = (Switch) view.findViewById(R.id.sw_connCloud);
        tv2BtnTestLogin = (TextView) view.findViewById(R.id.tv2Btn_testLogin);
        llContainerConnCloud = (LinearLayout) view.findViewById(R.id.ll_containerConnCloud);
        tv2BtnConnCloudCancel = (TextView) view.findViewById(R.id.tv2BtnConnCloud_cancel);
        tv2BtnConnCloudSure = (TextView) view.findViewById(R.id.tv2BtnConnCloud_sure);
        img2BtnConnCloudCloseX = (ImageView) view.findViewById(R.id.img2Btn_connCloud_closeX);

        tv2BtnConnCloudCancel.setOnClickListener(this);
        tv2BtnConnCloudSure.setOnClickListener(this);
        img2BtnConnCloudCloseX.setOnClickListener(this);
        tv2BtnTestLogin.setOnClickListener(this);
    }

    @Override
    protected void doAfterCreateDialog() {
        Log.e("dsfsdfsfdf", "doAfterCreateDialog: -----------------");
        // Each missing key falls back to a default: addresses to a system property or a built-in
        // value, ports to 8080 and 8300, credentials to empty strings and the switch to off.
        SharedPreferences sharedPreferences = CloudHelper.getSharedPreferences();
        String servAddr = sharedPreferences.getString(CloudConstant.KEY_REMENBER_CLOUD_SERVADDR, System.getProperty("peek2.CLOUD_SERVADDR", "203.0.113.10"));
        String servPort = sharedPreferences.getString(CloudConstant.KEY_REMENBER_CLOUD_SERVPORT, "8080");
        String userName = sharedPreferences.getString(CloudConstant.KEY_REMENBER_CLOUD_USERNAME, "");
        String userPassword = sharedPreferences.getString(CloudConstant.KEY_REMENBER_CLOUD_USERPSSWORD, "");
        String videoServAddr = sharedPreferences.getString(CloudConstant.KEY_REMENBER_CLOUD_VIDEOSERVADDR, System.getProperty("peek2.CLOUD_VIDEOSERVADDR", "video.example"));
        String videoServPort = sharedPreferences.getString(CloudConstant.KEY_REMENBER_CLOUD_VIDEOSERVPORT, "8300");
        boolean isOpen = sharedPreferences.getBoolean(CloudConstant.KEY_REMENBER_IS_OPEN_CLOUD_SERV, false);
        firstSet = isOpen;
        edtConnCloudServAddr.setText(servAddr);
        edtConnCloudServPort.setText(servPort);
        edtConnCloudUserName.setText(userName);
        edtConnCloudUserPass.setText(userPassword);
        edtConnCloudVideoAddr.setText(videoServAddr);
        edtConnCloudVideoPort.setText(videoServPort);
        swConnCloud.setChecked(isOpen);
    }


    @Override
    protected void doOnDismiss() {

    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    /**
     * With the base class's cached screen size, a 1920x1080 screen gives a 1152x810 dialog (0.6
     * and 0.75, truncated).
     */
    @Override
    protected float setHeightScale() {
        return 0.75F;
    }

    @Override
    protected float setWidthScale() {
        return 0.6F;
    }


    Switch swConnCloud;
    TextView tv2BtnTestLogin;
    LinearLayout llContainerConnCloud;
    TextView tv2BtnConnCloudCancel;
    TextView tv2BtnConnCloudSure;
    ImageView img2BtnConnCloudCloseX;
    EditText edtConnCloudServAddr;           //平台服务器地址；
    EditText edtConnCloudServPort;           //平台服务器端口号
    EditText edtConnCloudUserName;           //用户名
    EditText edtConnCloudUserPass;           //用户密码

    EditText edtConnCloudVideoAddr;         //视频服务器地址
    EditText edtConnCloudVideoPort;         //视频服务器端口号

    /**
     * The four login fields are copied on every click, even cancel, so a pending test-login
     * Runnable sees the latest text.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        mServAddr = edtConnCloudServAddr.getText().toString();
        mServPort = edtConnCloudServPort.getText().toString();
        mUserName = edtConnCloudUserName.getText().toString();
        mPassWord = edtConnCloudUserPass.getText().toString();

        if (R.id.tv2Btn_testLogin == id) {
            // Ends the send-data service and stops the test-login service before a fresh test is
            // scheduled.
            PreviewSendDataService.sendEndServiceBrocast(CloudHelper.getInstance().context());
            MyTestLoginService.stopIntentService(CloudHelper.getInstance().context());
            // Removing a pending start first means repeated clicks yield one start, 1 s after the
            // last click: clicks at 0 ms and 600 ms start the test at 1600 ms.
            handler.removeCallbacks(startServiceTest);
            handler.postDelayed(startServiceTest, 1000);
        } else if (R.id.tv2BtnConnCloud_cancel == id || R.id.img2Btn_connCloud_closeX == id) { //取消按钮
            dismiss();
        } else if (R.id.tv2BtnConnCloud_sure == id) {
            mVideoAddr = edtConnCloudVideoAddr.getText().toString();
            mVideoPort = edtConnCloudVideoPort.getText().toString();
            mIsOpenServ = swConnCloud.isChecked();

            SharedPreferences.Editor edit = CloudHelper.getSharedPreferences().edit();
            edit.putString(CloudConstant.KEY_REMENBER_CLOUD_SERVADDR, mServAddr);
            edit.putString(CloudConstant.KEY_REMENBER_CLOUD_SERVPORT, mServPort);
            edit.putString(CloudConstant.KEY_REMENBER_CLOUD_USERNAME, mUserName);
            edit.putString(CloudConstant.KEY_REMENBER_CLOUD_USERPSSWORD, mPassWord);
            edit.putString(CloudConstant.KEY_REMENBER_CLOUD_VIDEOSERVADDR, mVideoAddr);
            edit.putString(CloudConstant.KEY_REMENBER_CLOUD_VIDEOSERVPORT, mVideoPort);
            edit.putBoolean(CloudConstant.KEY_REMENBER_IS_OPEN_CLOUD_SERV, mIsOpenServ);
            // commit writes synchronously, so the values are stored before the service calls
            // below.
            edit.commit();

            if (mIsOpenServ) {
                // A running service is told to end and is restarted 3 s later with the new values;
                // removing a pending restart keeps repeated confirms to one restart.
                if (CloudHelper.getInstance().isOpenCloudService()) {
                    MyLog.log("监测到已经启动云服务！");
                    MyLog.log("线程：重启云服务！");
                    PreviewSendDataService.sendEndServiceBrocast(getContext());
                    handler.removeCallbacks(startServiceReal);
                    handler.postDelayed(startServiceReal, 3000);
                } else {
                    MyLog.log("第一次启动云服务！");
                    // No service running yet: start at once without delay.
                    PreviewSendDataService.startSendDataService(CloudHelper.getInstance().context(), mServAddr, mServPort, mUserName, mPassWord, mVideoAddr, mVideoPort);
                }
            } else {
                // Switch off: the service is asked to end whether or not it runs.
                PreviewSendDataService.sendEndServiceBrocast(CloudHelper.getInstance().context());
            }

            // Every confirm path closes the dialog after acting; a delayed restart still runs on
            // the handler after dismissal.
            dismiss();
        }

    }
}
