package com.torvatec.peek2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiSsid;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import standin.CameraServer;

/**
 * Starts the app the way a phone's launcher does and plays the user: the launcher activity from the manifest,
 * the main looper run in real time so the app's own delays and threads go on, every "allow" prompt answered
 * (runtime permissions, the write-settings page, the storage folder picker, the app's own "OK" dialogs while
 * {@link #allowPrompts} is set), and every activity the app starts followed.
 */
public class AppRunner {
    public final List<Activity> screens = new ArrayList<>();
    public final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    public boolean allowPrompts = true;
    private final List<Dialog> answered = new ArrayList<>();
    private ShadowActivity.PermissionsRequest lastAnswered;

    public AppRunner() {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.torvatec.peek2.androidx-startup");
        ProviderInfo documents = new ProviderInfo();
        documents.authority = ExternalStorageDocuments.AUTHORITY;
        documents.exported = true;
        Robolectric.buildContentProvider(ExternalStorageDocuments.class).create(documents);
    }

    public interface Server<T> {
        T start() throws IOException;
    }

    /** Starts a stand-in on its fixed ports, waiting while another test run still holds them. */
    public static <T> T bind(Server<T> server) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                return server.start();
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(1000);
            }
        }
    }

    /** A started camera stand-in of this kind (if one of its ports is taken, start() closes the ones it bound and throws). */
    public static CameraServer camera(CameraServer.Kind kind) throws IOException {
        CameraServer c = new CameraServer(kind);
        c.start();
        return c;
    }

    /** The tablet joins a Wi-Fi network: its name and the tablet's address there. */
    public static void wifi(String ssid, String ip) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ReflectionHelpers.callInstanceMethod(info, "setSSID", ReflectionHelpers.ClassParameter.from(WifiSsid.class,
                WifiSsid.fromBytes(ssid.getBytes(StandardCharsets.UTF_8))));
        ReflectionHelpers.callInstanceMethod(info, "setInetAddress", ReflectionHelpers.ClassParameter.from(InetAddress.class,
                InetAddress.getByName(ip)));
        ReflectionHelpers.callInstanceMethod(info, "setRssi", ReflectionHelpers.ClassParameter.from(int.class, -50));
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** Resolves the manifest's MAIN/LAUNCHER activity and starts it. */
    public Activity launch() throws Exception {
        // a fresh process: the app's process-wide state as a new start finds it (a test class's starts share a JVM)
        com.torvatec.peek2.common.BaseApplication.mIsFirstStart = true;
        Object control = ReflectionHelpers.getStaticField(com.torvatec.peek2.helper.ControlHelper.class, "instance");
        if (control != null) { // the link to the crawler's board is opened anew
            ((com.torvatec.peek2.helper.ControlHelper) control).release();
        }
        for (Class<?> holder : new Class<?>[]{com.torvatec.peek2.helper.ControlHelper.class,
                com.torvatec.peek2.model.CameraInfoLiveData.class, com.torvatec.peek2.model.PeekInfoLiveData.class,
                com.torvatec.peek2.model.MHCSettingLiveData.class, com.torvatec.peek2.model.peek5Data.PeekDataInfoLiveData.class,
                com.torvatec.peek2.model.peek5Data.DefaultInfoLiveData.class,
                com.torvatec.peek2.model.lightControl.LightContrlLiveData.class,
                com.torvatec.peek2.model.lightControl.LightStateLiveData.class,
                com.torvatec.peek2.model.lightControl.LightViewChangeLiveData.class}) {
            ReflectionHelpers.setStaticField(holder, "instance", null);
        }
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = pm.resolveActivity(main, 0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(main);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        screens.add(controller.get());
        return controller.get();
    }

    public Activity current() {
        return screens.get(screens.size() - 1);
    }

    /** Lets the app run for the given time (real time, so its threads and sockets go on), answering as a user. */
    public void run(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            answer();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs until the current screen is of the given class, or fails after the time given. */
    public <T extends Activity> T runUntil(Class<T> cls, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!cls.isInstance(current()) && System.currentTimeMillis() < end) {
            run(100);
        }
        if (!cls.isInstance(current())) {
            throw new AssertionError("still on " + current().getClass().getSimpleName() + ", not " + cls.getSimpleName());
        }
        return cls.cast(current());
    }

    /** Runs until done holds, or fails after the time given with what and the texts shown then. */
    public void waitFor(String what, long millis, BooleanSupplier done) throws Exception {
        waitFor(what, millis, 100, done);
    }

    /** {@link #waitFor(String, long, BooleanSupplier)}, looking at done every given millis of running. */
    public void waitFor(String what, long millis, long every, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) run(every);
        if (!done.getAsBoolean()) throw new AssertionError(what + " " + texts());
    }

    private void answer() throws Exception {
        Activity activity = current();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        if (asked != null && asked != lastAnswered) {
            lastAnswered = asked;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        if (next != null) {
            follow(activity, next.intent);
        }
        if (allowPrompts) {
            clickAllow();
        }
    }

    private void follow(Activity from, Intent intent) throws Exception {
        String action = intent.getAction();
        if (Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(action)) {
            // the user switches "modify system settings" on and comes back
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_SETTINGS);
            shadowOf(from).receiveResult(intent, Activity.RESULT_OK, null);
        } else if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(action)) {
            // the user picks the Download folder
            new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
            Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADownload");
            shadowOf(from).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(tree)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        } else if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            start(intent);
        }
    }

    /** Taps the "OK" / "sure" button of an app dialog that is showing, once per dialog. */
    private void clickAllow() {
        String sure = RuntimeEnvironment.getApplication().getString(R.string.sure);
        for (Dialog dialog : dialogs()) {
            if (!dialog.isShowing() || answered.contains(dialog)) continue;
            View button = findText(dialog.getWindow().getDecorView(), sure);
            if (button != null) {
                answered.add(dialog);
                button.performClick();
                return;
            }
        }
    }

    public List<Dialog> dialogs() {
        List<Dialog> all = new ArrayList<>(ShadowDialog.getShownDialogs());
        if (current() instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current()).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && !all.contains(((DialogFragment) f).getDialog())) {
                    all.add(((DialogFragment) f).getDialog());
                }
            }
        }
        return all;
    }

    /** The view with this id on the current screen if shown there, else in the newest showing dialog that has one. */
    public View find(int id) {
        View v = current().findViewById(id);
        if (v != null && v.isShown()) return v;
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) { // the newest dialog first
            Dialog d = dialogs.get(i);
            if (!d.isShowing()) continue;
            v = d.getWindow().getDecorView().findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a user sees on the current screen and its open dialogs, in view order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current().getWindow().getDecorView(), out);
        for (Dialog d : dialogs()) {
            if (d.isShowing()) collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Writes a PNG of the current screen (needs NATIVE graphics mode). */
    public void shot(File png) throws Exception {
        View v = current().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        for (Dialog d : dialogs()) {
            if (d.isShowing()) {
                View dv = d.getWindow().getDecorView();
                Canvas c = new Canvas(b);
                c.translate((b.getWidth() - dv.getWidth()) / 2f, (b.getHeight() - dv.getHeight()) / 2f);
                dv.draw(c);
            }
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    public void close() {
        for (ActivityController<? extends Activity> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
    }
}
