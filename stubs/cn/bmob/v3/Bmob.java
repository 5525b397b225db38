// Stands in for the Bmob cloud SDK's entry point (cn.bmob.v3.Bmob).
package cn.bmob.v3;

import android.app.ActivityThread;
import android.content.Context;

public class Bmob {
    /** The running application, as the process knows it. */
    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
