/*
 * Tracks the app's open activities in one process-wide singleton and closes them, either one
 * instance, one class, or all at once, including when the app quits or restarts. Activities are
 * held through weak references. Each finishing method walks the list, calls finish() and removes
 * the matching entry. exit and restartApp set the shared exit flag in Constants, run cleanup on
 * background threads, finish the activities, and then end the process with System.exit(0) from a
 * separate thread. restartApp first schedules an alarm that relaunches the app.
 */
package com.torvatec.peek2.common;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.bmob.v3.Bmob;

import com.torvatec.peek2.jna.SystemTransformByJNA;
import com.torvatec.peek2.jna.SystemTransformJNAInstance;
import com.torvatec.peek2.model.CameraInfoLiveData;
import com.torvatec.peek2.model.HkArgs;
import com.torvatec.peek2.model.lightControl.LightContrlLiveData;
import com.torvatec.peek2.utils.DbHelper;
import com.privaza.AVIUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityManager {

    /**
     * Weak references let an activity be garbage-collected without a matching removeActivity call.
     * The loops below skip entries whose activity has been collected, and those entries stay in
     * the list.
     */
    private List<WeakReference<Activity>> mActivityList = new ArrayList<>();

    // 私有构造函数
    private ActivityManager() {
    }

    // 静态内部类
    private static class ActivityManagerHolder {
        /**
         * The JVM initializes this holder class, and so creates the instance, only on the first
         * getInstance call, and class initialization runs once even under concurrent calls.
         */
        private static final ActivityManager mInstance = new ActivityManager();
    }

    public static ActivityManager getInstance() {
        // 在被主动调用的时候再进行单例创建
        return ActivityManagerHolder.mInstance;
    }

    /**
     * 添加Activity
     *
     * @param activity Activity对象
     */
    public void addActivity(Activity activity) {
        if (mActivityList != null && activity != null) {
            mActivityList.add(new WeakReference<>(activity));
        }
    }

    /**
     * 移除Activity
     *
     * @param activity Activity对象
     */
    public void removeActivity(Activity activity) {
        if (mActivityList == null || activity == null) {
            return;
        }
        for (int i = 0; i < mActivityList.size(); i++) {
            WeakReference<Activity> reference = mActivityList.get(i);
            Activity mActivity = reference != null ? reference.get() : null;
            if (mActivity != null) {
                if (mActivity == activity) {
                    mActivity.finish();
                    mActivityList.remove(reference);
                    // After a removal the next element shifts into slot i. For example, removing
                    // index 1 of 3 moves the old index 2 to 1, and i-- plus the loop increment
                    // revisit index 1 so that element is not skipped.
                    i--;
                }

            }
        }
    }

    /**
     * Finishes every tracked activity except the given instance, which stays registered.
     */
    public void removeOtherActivity(Activity activity) {
        if (mActivityList == null || activity == null) {
            return;
        }
        for (int i = 0; i < mActivityList.size(); i++) {
            WeakReference<Activity> reference = mActivityList.get(i);
            Activity mActivity = reference != null ? reference.get() : null;
            if (mActivity != null) {
                if (mActivity != activity) {
                    mActivity.finish();
                    mActivityList.remove(reference);
                    // 移除后下一个元素前移到当前位置
                    i--;
                }
            }
        }
    }

    /**
     * 结束Activity
     *
     * @param activity Activity Class
     */
    public void finishActivity(Class activity) {
        if (mActivityList == null || activity == null) {
            return;
        }
        for (int i = 0; i < mActivityList.size(); i++) {
            WeakReference<Activity> reference = mActivityList.get(i);
            Activity mActivity = reference != null ? reference.get() : null;
            if (mActivity != null) {
                // The class comparison uses ==, so subclasses of the given class are not matched.
                if (mActivity.getClass() == activity) {
                    mActivity.finish();
                    mActivityList.remove(reference);
                    i--;
                }
            }
        }
    }

    /**
     * 结束所有的Activity
     */
    public void finishAllActivity(Class activity) {
        if (mActivityList == null) {
            return;
        }
        for (int i = 0; i < mActivityList.size(); i++) {
            WeakReference<Activity> reference = mActivityList.get(i);
            Activity mActivity = reference != null ? reference.get() : null;
            if (mActivity != null) {
                if (mActivity.getClass() != activity) {
                    mActivity.finish();
                    mActivityList.remove(reference);
                    i--;
                }
            }
        }
    }

    public void finishAllActivity() {
        if (mActivityList == null) {
            return;
        }
        for (int i = 0; i < mActivityList.size(); i++) {
            WeakReference<Activity> reference = mActivityList.get(i);
            Activity mActivity = reference != null ? reference.get() : null;
            if (mActivity != null) {
                mActivity.finish();
                mActivityList.remove(reference);
                i--;
            }
        }
    }

    /**
     * 关闭应用
     */
    public void exit(Class activity) {
        Log.e("exitApp", "exit: writeAllRunDistanceToFile");
        // Set before cleanup starts; the final thread checks it again before killing the process.
        Constants.isExitApp = true;
        // Turning off the lights and closing the database run on their own thread, in parallel
        // with the stream shutdown below.
        final Thread lightDbThread = new Thread(() -> {
            LightContrlLiveData.Companion.closeAllLight();
            DbHelper.getDbUtils().close();    //关掉数据库
        });
        lightDbThread.start();
        final Thread transformThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The transformer handle is stopped and released only when the camera type is 0
                // and the login ID is non-negative. The camera type and name are then reset to -1
                // and "" in every case.
                if (CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == 0) {
                    if (HkArgs.getInstance().getM_iLogID() >= 0) {
                        SystemTransformJNAInstance.getInstance().SYSTRANS_Stop(SystemTransformByJNA.handle.getValue());
                        SystemTransformJNAInstance.getInstance().SYSTRANS_Release(SystemTransformByJNA.handle.getValue());
                    }
                }
                CameraInfoLiveData.Companion.getInstance().setTypeNum(-1);
                CameraInfoLiveData.Companion.getInstance().setTypeName("");
                AVIUtil.getInstance().closeF();
            }
        });
        transformThread.start();
        try {
            finishAllActivity();
            finishActivity(activity);
            // This thread joins both cleanup threads, so System.exit cannot cut off the database
            // or stream shutdown. If it is interrupted, it logs the exception and carries on.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.d("appData", "run:beforeExit-------------------- " + Constants.isExitApp);
                    try {
                        lightDbThread.join();
                        transformThread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // If something clears isExitApp before the joins finish, the process is left
                    // running.
                    if (Constants.isExitApp) {
                        //将视频的数据文件关闭并保存
                        Log.d("appData", "run:start Exit-------------------- ");
                        AVIUtil.getInstance().closeF();
                        Log.d("appData", "run:end Exit-------------------- ");
                        System.exit(0);
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            // If finishing or starting the exit thread throws, activities are finished again, but
            // no System.exit follows on this path.
            finishAllActivity();
        }
    }

    /**
     * 重启应用
     */
    public void restartApp(Class activity) {
        Intent i = BaseApplication.context().getPackageManager().getLaunchIntentForPackage(BaseApplication.context().getPackageName());
        // FLAG_ONE_SHOT lets the pending intent be sent only once.
        PendingIntent restartIntent = PendingIntent.getActivity(Bmob.getApplicationContext(), 0, i, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) BaseApplication.context().getSystemService(Context.ALARM_SERVICE);
        // The RTC alarm fires 2000 ms from now. The process exits after the 1200 ms sleep below,
        // so the relaunch comes about 800 ms after it is gone.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, restartIntent);
        Constants.isExitApp = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This close is not joined, so it has at most the 1200 ms sleep to finish before
                // System.exit.
                AVIUtil.getInstance().closeF();
            }
        }).start();
        finishAllActivity();
        finishActivity(activity);
        // 延时后强制退出应用，由闹钟重新启动
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1200);
                    if (Constants.isExitApp) {
                        System.exit(0);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


}
