/*
 * Static helpers that forward to platform calls: building a NotificationChannel or LocaleList from
 * their arguments, and registering a broadcast receiver on an activity with a flags value.
 */
package ai.bmw.rtklibrary;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.LocaleList;

import com.torvatec.peek2.view.ui.BaseActivity;

import java.util.Locale;

public final class BleHelper$$ExternalSyntheticApiModelOutline0 {
    public static NotificationChannel m(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }

    /**
     * Returns the first matching sticky Intent, or null if there is none, as registerReceiver
     * does.
     */
    public static Intent m(BaseActivity baseActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        return baseActivity.registerReceiver(broadcastReceiver, intentFilter, i);
    }

    public static LocaleList m(Locale[] localeArr) {
        return new LocaleList(localeArr);
    }

    public static void m() {
    }
}
