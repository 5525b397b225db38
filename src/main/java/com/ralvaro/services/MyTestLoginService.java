/*
 * Checks a login against a cloud server in the background and reports the outcome by broadcast. A
 * caller uses startIntentServic to queue an intent. onHandleIntent, on the IntentService worker
 * thread, posts the credentials through OkHttpHelper, parses the JSON into LoginInfo, and on
 * success broadcasts the token on mConnIntent. Each verdict becomes a message to mHandler, which
 * calls sendTestLoginResult to broadcast true or false on mBrIntent. onCreate must run first: it
 * builds both intents, asks for a Wi-Fi network to bind the process to, and starts a reachability
 * probe whose failure also reports false.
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

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralvaro.cloudInfos.CloudConstant;
import com.ralvaro.cloudInfos.LoginInfo;
import com.ralvaro.utils.MyLog;
import com.ralvaro.utils.OkHttpHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class MyTestLoginService extends IntentService {

    private static final String ACTION_CHECK_LOGIN = "MyTestLoginService.ACTION_CHECK_LOGIN";
    private static final String KEY_MY_ACCOUNT = "MyTestLoginService.KEY_MY_ACCOUNT";
    private static final String KEY_MY_PASSWORD = "MyTestLoginService.KEY_MY_PASSWORD";
    /**
     * Kept so onDestroy can unregister the same callback object that was passed to requestNetwork.
     */
    private ConnectivityManager.NetworkCallback callback;
    private ConnectivityManager connectivityManager;
    /**
     * Reused for every test-login result; it is created in onCreate, before any message can reach
     * mHandler.
     */
    private Intent mBrIntent;

    //用来标识当前线程是否结束
    private boolean isFinish;
    private OkHttpHelper okHttpHelper;
    /**
     * Random number set in onCreate and printed in the lifecycle log lines, so logs from different
     * service instances can be told apart.
     */
    private int test;
    private String url;
    /**
     * Reused broadcast that carries the login token; created in onCreate.
     */
    private Intent mConnIntent;
    private String uploader = "ymh";

    public MyTestLoginService() {
        super("MyIntentService");
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that runs this field initializer,
     * which for a service is the main thread. Results from the worker and probe threads are
     * therefore delivered there. Message 0 reports success and 1 reports failure.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    sendTestLoginResult(true);
                    break;
                case 1:
                    sendTestLoginResult(false);
                    break;
            }
        }
    };

    /**
     * Adds the flag, sends, then removes it, so the shared intent carries no stale value into the
     * next broadcast.
     */
    private void sendTestLoginResult(boolean testLoginValue) {
        mBrIntent.putExtra(CloudConstant.KEY_BROCAST_TESTLOGIN_VALUE,testLoginValue);
        sendBroadcast(mBrIntent);
        mBrIntent.removeExtra(CloudConstant.KEY_BROCAST_TESTLOGIN_VALUE);
    }

    /**
     * Packs the credentials and the server host and port into an explicit intent with
     * ACTION_CHECK_LOGIN, the only action onHandleIntent acts on. The IntentService handles queued
     * intents one at a time.
     */
    public static void startIntentServic(Context context, String account, String password,String serverAddr,String servPort) {
        Intent intent = new Intent(context, MyTestLoginService.class);
        intent.setAction(ACTION_CHECK_LOGIN);
        intent.putExtra(KEY_MY_ACCOUNT, account);
        intent.putExtra(KEY_MY_PASSWORD, password);

        intent.putExtra(CloudConstant.KEY_REMENBER_CLOUD_SERVADDR,serverAddr);
        intent.putExtra(CloudConstant.KEY_REMENBER_CLOUD_SERVPORT,servPort);
        context.startService(intent);
    }

    public static void stopIntentService(Context context) {
        Intent intent = new Intent(context, MyTestLoginService.class);
        context.stopService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null)
            return;

        if(intent.getAction().equals(ACTION_CHECK_LOGIN)){

            MyLog.log("开始测试登录");
            mHandler.sendEmptyMessage(2);
            String servAddr = intent.getStringExtra(CloudConstant.KEY_REMENBER_CLOUD_SERVADDR);
            String servPort = intent.getStringExtra(CloudConstant.KEY_REMENBER_CLOUD_SERVPORT);
            String account = intent.getStringExtra(KEY_MY_ACCOUNT);
            String password = intent.getStringExtra(KEY_MY_PASSWORD);

            Map<String, String> params =new HashMap<>();
            params.put("account", account);
            params.put("password", password);
            // Every login also sends a fixed phone field of "2".
            params.put("phone", "2");
            try {
                MyLog.log("正在登录，account："+account);
                String serverUrl = "http://"+servAddr+":"+servPort;
                String loginUrl = serverUrl + "/bmw/usermsg/login.do";
                MyLog.log("登录url = "+loginUrl);
                String response  = OkHttpHelper.getInstance().post(loginUrl, params);

                MyLog.log("登录 result= "+response);
                boolean isCodeZero = false;
                if(response!=null) {
                    Gson gson = new Gson();
                    LoginInfo loginInfo = gson.fromJson(response, LoginInfo.class);
                    if(loginInfo!=null) {
                        int code = loginInfo.getCode();
                        // Only code 0 counts as an accepted login; any other code reports failure
                        // at once and skips the token step.
                        if (code==0) {
                            isCodeZero = true;
                        } else {
                            isCodeZero = false;
                            mHandler.sendEmptyMessage(1);
                            MyLog.error("返回值为false");
                        }
                        if(isCodeZero){
                            String devcode = loginInfo.getData().getUserdevcode();
                            String token = loginInfo.getData().getToken();
                            // Success also needs a non-null token and a device code containing
                            // "00". For instance, "A00B" passes, while "A0B0" reports failure.
                            if(devcode!=null&&devcode.contains("00")&&token!=null){
                                // setPackage limits the token broadcast to this app, and the extra
                                // is removed after sending so the reused intent holds no token.
                                // Success is reported only after the token has gone out.
                                mConnIntent.setPackage(getPackageName());
                                mConnIntent.putExtra(CloudConstant.KEY_BROCAST_LOGIN_TOKEN, token);
                                sendBroadcast(mConnIntent);
                                mConnIntent.removeExtra(CloudConstant.KEY_BROCAST_LOGIN_TOKEN);
                                mHandler.sendEmptyMessage(0);
                            } else {
                                mHandler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        mHandler.sendEmptyMessage(1);
                        MyLog.error("登录返回,解析错误："+response);
                    }
                } else {
                    mHandler.sendEmptyMessage(1);
                    MyLog.error("登录返回值为null");
                }
            } catch (IOException e) {
                mHandler.sendEmptyMessage(1);
                e.printStackTrace();
                MyLog.error("登录测试连接出错，e: "+e.toString());
            } catch (JsonParseException e) {
                mHandler.sendEmptyMessage(1);
                MyLog.error("登录返回,解析错误："+e.toString());
            }

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both broadcast intents are built here, before any login request runs or any message
        // reaches mHandler.
        mConnIntent = new Intent(CloudConstant.ACTION_CLOUD_SERVICE_CONNECT_STATE);
        mBrIntent = new Intent(CloudConstant.KEY_BROCAST_TESTLOGIN_STATE);
        test = new Random().nextInt();
        MyLog.log("上传 onCreate: "+test);
        okHttpHelper = OkHttpHelper.getInstance();
        // The Wi-Fi request is issued before the probe starts, but the probe does not wait for the
        // binding, so it goes over whichever network is current at that moment.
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
        isFinish = true;
        // Releases the network request that has been held since onCreate.
        unRegisterNetwork();
        MyLog.log("上传 onDestroy: "+test);
    }

    /**
     * Probes reachability on its own thread, since network I/O is not allowed on the main thread.
     * The target comes from the system property peek2.INTERNET_CHECK_URL, or else the default. An
     * IOException sends message 1, so a failed probe also broadcasts a false test-login result; a
     * 200 is only logged.
     */
    private void checkNet() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(System.getProperty("peek2.INTERNET_CHECK_URL", "https://www.baidu.com/"));
                    conn = (HttpURLConnection) url.openConnection();
                    int responseCode = conn.getResponseCode();
                    if (200 == responseCode) {
                        MyLog.log("上传 thread 测试网络 ************ ok  ********");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    MyLog.error("上传 测试网络不成功：onBind Thread: MyService connectResult  = " + e.toString());
                    mHandler.sendEmptyMessage(1);
                } finally {
                    // The connection is released in finally, whether the request succeeded or
                    // threw.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();

    }

    /**
     * Asks ConnectivityManager for a network with Wi-Fi transport. When one becomes available,
     * onAvailable binds the whole process to it, so sockets this process opens afterwards go over
     * that network.
     */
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
                // From API 23, bindProcessToNetwork is also called; older versions rely on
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

    private void unRegisterNetwork() {
        if (connectivityManager != null)
            connectivityManager.unregisterNetworkCallback(callback);
    }

}
