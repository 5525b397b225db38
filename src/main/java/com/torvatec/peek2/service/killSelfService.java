/*
 * Relaunches the app. Each start with a non-null intent schedules a task that runs stopDelayed
 * milliseconds later, launches the package's launcher activity and then stops the service.
 */
package com.torvatec.peek2.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class killSelfService extends Service {

    /**
     * Handler() binds to the looper of the thread that creates it, which is the main thread for a
     * service, so the delayed task runs there.
     */
    private Handler handler = new Handler();
    private String PackageName;
    private static long stopDelayed = 2000;

    public killSelfService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        try {
            if(intent!=null&&handler!=null) {
                handler.postDelayed(
                        () -> {
                            Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
                            startActivity(i);
                            stopSelf();
                        }, stopDelayed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }


}
