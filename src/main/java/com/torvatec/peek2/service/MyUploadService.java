/*
 * Runs as a foreground worker that uploads one text file from the neutral save directory to a
 * data-collection endpoint and then deletes it. Callers start it through startActionWifiConnect,
 * which uses startForegroundService on Android O and later; onCreate then posts a notification and
 * calls startForeground, which those versions require soon after such a start. Each intent is
 * handled on the IntentService worker thread in onHandleIntent, which calls the blocking upload
 * helper. The file is deleted only if upload returns without throwing. The random test value set
 * in onCreate is logged in onStart and onDestroy, so both log lines can be tied to one service
 * instance.
 */
package com.torvatec.peek2.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.torvatec.peek2.ConstantEmum.PathInterface;
import com.torvatec.peek2.utils.FileUtil;
import com.torvatec.peek2.view.ui.PreviewActivity;

import java.io.File;
import java.io.IOException;
import java.util.Random;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MyUploadService extends IntentService {

    /**
     * The name passed to super becomes the name of the worker thread that IntentService creates.
     */
    public MyUploadService() {
        super("MyIntentService");
    }

    /**
     * The intent carries no action or extras; onHandleIntent only checks that it is non-null.
     */
    public static void startActionWifiConnect(Context context) {
        Intent intent = new Intent(context, MyUploadService.class);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private final String TAG = MyUploadService.class.getName();//当前类名

    /**
     * Stops the service started by startActionWifiConnect, using the same explicit component
     * intent.
     */
    public static void stopIntentService(Context context) {
        Intent intent = new Intent(context, MyUploadService.class);
        context.stopService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // The path is built from the static NEUTRAL_SAVE_PATH on each intent, so an earlier
            // AppUtils.changeFilePath call changes which file is read.
            String filepath = PathInterface.NEUTRAL_SAVE_PATH + "sx.txt";
            File file = new File(filepath);
            // When the file is absent the intent ends with no network call.
            if (file.exists()) {
                try {
                    // The host comes from the system property peek2.DATA_SERVER, with a fallback.
                    // The form filename is the text after the last slash, here "sx.txt".
                    upload("http://" + System.getProperty("peek2.DATA_SERVER", "data-server.example") + "/collection-api/dataColl/dataFileUpload", filepath, filepath.substring(filepath.lastIndexOf("/") + 1));
                    // This is reached only after upload returns, which means a 2xx response. Any
                    // failure leaves the file in place for a later start.
                    file.delete();
                    FileUtil.updateSystemLibFile(filepath);
                } catch (Exception e) {
                    // Exceptions are logged, not rethrown, so the worker goes on to the next
                    // queued intent.
                    e.printStackTrace();
                    Log.e(TAG, "onHandleIntent: upload error:" + e.toString());
                }
            }
        }
    }

    /**
     * Sends a synchronous multipart POST on the calling thread. The body has a file part under the
     * given filename plus key, type and src fields, and src carries the full local path. A new
     * random UUID goes in the Authorization header on every call. A non-2xx status throws
     * IOException, and network errors propagate.
     */
    static void upload(String url, String filepath, String filename) throws Exception {
        File file = new File(filepath);
        OkHttpClient client = new OkHttpClient();
        //创建MultipartBody.Builder对象
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", filename, RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .addFormDataPart("key", "file")
                .addFormDataPart("type", "file")
                .addFormDataPart("src", filepath)
                .build();
        //创建Request对象
        Request request = new Request.Builder().header("Authorization", "QV " + UUID.randomUUID()).url(url).post(requestBody).build();
        // execute blocks until the response arrives, which works here because onHandleIntent runs
        // off the main thread.
        Response response = client.newCall(request).execute();
        // The body is read and logged before the status check, so error responses are logged as
        // well.
        Log.e("service.MyUploadService", "upload: " + response.body().string());
        if (!response.isSuccessful())
            throw new IOException("Unexpected code " + response);
        response.body();
    }

    private int test;

    @Override
    public void onCreate() {
        super.onCreate();
        test = new Random().nextInt();
        // The class name also serves as the notification channel id.
        String CHANNEL_ONE_ID = getClass().getName();
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later. Tapping the
        // notification opens PreviewActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, PreviewActivity.class), PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notification = null;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // duplicate it, so each onCreate can run this.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    "Wifi Auto Conn", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
            notification = new NotificationCompat.Builder(this).setChannelId(CHANNEL_ONE_ID);
        } else {
            notification = new NotificationCompat.Builder(this);
        }
        notification.setContentTitle("设备连接").setContentText("").
                setWhen(System.currentTimeMillis()).setContentIntent(pendingIntent).build();
        Notification notify = notification.build();
        // startForeground needs a non-zero id, here 1.
        startForeground(1, notify);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // super.onStart is what queues the intent for onHandleIntent, so this call must stay.
        super.onStart(intent, startId);
        log("onStart: " + test);
    }

    private void log(String msg) {
        Log.e(TAG, "log: " + msg);
    }

    /**
     * 当onHandleIntent执行完成后，此方法会被调用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        log("onDestroy: " + test);
    }
}
