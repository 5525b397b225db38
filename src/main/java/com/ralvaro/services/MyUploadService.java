/*
 * Holds a Wi-Fi binding and a reachability probe for the lifetime of an upload service, and
 * announces its end by broadcast. onCreate requests a Wi-Fi network and binds the process to it
 * when one is available. It then probes a fixed site on a background thread, and the result
 * becomes a message to mHandler. startIntentServic queues an intent with the upload payload,
 * server address, port, token and user name, and the onHandleIntent body is empty. onDestroy
 * broadcasts a zero upload value on mBrIntent, then unregisters the callback and resets the
 * process binding to the system default.
 */
package com.ralvaro.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.ralvaro.cloudInfos.CloudConstant;
import com.ralvaro.utils.MyLog;
import com.ralvaro.utils.OkHttpHelper;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class MyUploadService extends IntentService {

    private static final String UPLOAD_DATA = "com.ralvaro.services.MyUploadService.UPLOAD_DATA";
    private static final String DATA_IS_VIDEO = "com.ralvaro.services.MyUploadService.DATA_IS_VIDEO";
    /**
     * The same callback object must be passed to unregisterNetworkCallback in unRegisterNetwork.
     */
    private ConnectivityManager.NetworkCallback callback;
    private ConnectivityManager connectivityManager;
    private Intent mBrIntent;

    //用来标识当前线程是否结束
    private boolean isFinish;
    private OkHttpHelper okHttpHelper;
    /**
     * Random per-instance number printed in the lifecycle logs to tell service instances apart.
     */
    private int test;
    private String url;

    public MyUploadService() {
        super("MyIntentService");
    }

    /**
     * Bound to the main Looper, so toasts are shown from the main thread. A message produces a
     * toast only when obj holds a file path: what 0 shows success and 1 shows failure.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String filePath = (String) msg.obj;
            if(filePath==null)
                return;
            switch (msg.what) {
                case 0:
                    toast(filePath+"视频上传成功！");
                    break;
                case 1:
                    toast(filePath+"视频上传失败！");
                    break;
            }
        }
    };

    private void toast(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * The Serializable payload goes under UPLOAD_DATA; the server address, port, login token and
     * user name go under the CloudConstant keys.
     */
    public static void startIntentServic(Context context, Serializable uploadData,
                                         String servAddr, String servPort, String loginToken, String username) {
        Intent intent = new Intent(context, MyUploadService.class);
        intent.putExtra(UPLOAD_DATA, uploadData);
        intent.putExtra(CloudConstant.KEY_REMENBER_CLOUD_SERVADDR,servAddr);
        intent.putExtra(CloudConstant.KEY_REMENBER_CLOUD_SERVPORT,servPort);
        intent.putExtra(CloudConstant.KEY_REMENBER_CLOUD_LOGIN_TOKEN,loginToken);
        intent.putExtra(CloudConstant.KEY_REMENBER_CLOUD_USERNAME,username);
        context.startService(intent);
    }

    public static void stopIntentService(Context context) {
        Intent intent = new Intent(context, MyUploadService.class);
        context.stopService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here and used once, in onDestroy.
        mBrIntent = new Intent("BROCAST_UMEYE_SERVICE_LISTENER");
        test = new Random().nextInt();
        MyLog.log("上传 onCreate: "+test);
        okHttpHelper = OkHttpHelper.getInstance();
        setProcessNetWork();
        checkNet();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        MyLog.log("上传 onStart: "+test);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Value 0 is sent and then removed, so the reused intent holds nothing afterwards.
        mBrIntent.putExtra("com.torvatec.peek2.Constant.KEY_CLOUD_UPLOAD_FILE",0);
        sendBroadcast(mBrIntent);
        mBrIntent.removeExtra("com.torvatec.peek2.Constant.KEY_CLOUD_UPLOAD_FILE");
        isFinish = true;
        unRegisterNetwork();
        MyLog.log("上传 onDestroy: "+test);
    }

    /**
     * Runs on a new thread because network access is barred on the main thread. The response code
     * is read before disconnecting; a 200 sends message 0 and an IOException sends 1.
     */
    private void checkNet() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL("https://www.baidu.com/");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    int responseCode = conn.getResponseCode();
                    conn.disconnect();
                    if (200 == responseCode) {
                        MyLog.log("上传 thread 测试网络 ************ ok  ********");
                        mHandler.sendEmptyMessage(0);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    MyLog.error("上传 测试网络不成功：onBind Thread: MyService connectResult  = " + e.toString());
                    mHandler.sendEmptyMessage(1);
                }
            }
        }).start();

    }

    private void setProcessNetWork() {
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        NetworkRequest request = builder.build();
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                Log.i("test", "已根据功能和传输类型找到合适的网络");
                // From API 23, bindProcessToNetwork is also called; older versions use
                // setProcessDefaultNetwork alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ConnectivityManager.setProcessDefaultNetwork(network);
                    connectivityManager.bindProcessToNetwork(network);
                } else {
                    ConnectivityManager.setProcessDefaultNetwork(network);
                }
            }
        };

        connectivityManager.requestNetwork(request, callback);
    }

    /**
     * Unregisters first, then clears the process binding (bindProcessToNetwork(null) from API 23,
     * setProcessDefaultNetwork(null) before that), so sockets opened after the service ends use
     * the system default network again.
     */
    private void unRegisterNetwork() {
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(callback);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.bindProcessToNetwork(null);
            } else {
                ConnectivityManager.setProcessDefaultNetwork(null);
            }
        }
    }
}
