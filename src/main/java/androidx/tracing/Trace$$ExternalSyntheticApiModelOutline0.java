/*
 * Static one-line forwarders: each method either builds a platform object from its arguments or
 * makes one platform call on the view or info object it is given. The class keeps no state, so
 * calls are independent and can come in any order.
 */
package androidx.tracing;

import android.app.Notification;
import android.media.session.MediaSessionManager;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Map;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static Notification.DecoratedMediaCustomViewStyle m() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    /**
     * Passes the package name and the two ints to the constructor unchanged and in the same order.
     */
    public static MediaSessionManager.RemoteUserInfo m(String str, int i, int i2) {
        return new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }

    /**
     * The platform returns null here when the drawer is not attached to a window.
     */
    public static WindowInsets m(DrawerLayout drawerLayout) {
        return drawerLayout.getRootWindowInsets();
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static void m(EditorInfo editorInfo, String[] strArr) {
        // Stores the caller's array reference itself, so later edits to that array show through
        // the EditorInfo.
        editorInfo.contentMimeTypes = strArr;
    }

    public static void m(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    public static void m(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineAmbientShadowColor(i);
    }

    /**
     * Same shape as the overload above, but it sets the spot shadow color instead of the ambient
     * one.
     */
    public static void m$1(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineSpotShadowColor(i);
    }
}
