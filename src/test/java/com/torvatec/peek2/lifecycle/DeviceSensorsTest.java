package com.torvatec.peek2.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torvatec.peek2.AppRunner;
import com.torvatec.peek2.R;
import com.torvatec.peek2.utils.AppUtils;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.view.ui.PreviewActivity;
import com.torvatec.peek2.view.ui.SettingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.GasSensor;
import standin.NtripCaster;
import standin.RtkModule;
import standin.WaterQualityProbe;

/** Issue 13: the main screen joins the device's sensors itself (J27-J30), each against its stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class DeviceSensorsTest {
    /**
     * One runner per test instance; JUnit creates a fresh instance for each test, so no launched
     * activity carries over.
     */
    private final AppRunner app = new AppRunner();

    @After
    public void close() {
        app.close();
    }

    /**
     * Launches the app as a launcher would and returns the main screen once it is current, waiting
     * up to 40 s.
     */
    private PreviewActivity mainScreen() throws Exception {
        app.launch();
        PreviewActivity main = app.runUntil(PreviewActivity.class, 40000);
        // Changed only after the main screen is reached, so start-up runs with AppRunner's default
        // for allowPrompts.
        app.allowPrompts = false;
        return main;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first showing dialog whose view tree contains the id, or null when none does;
     * callers that dereference the result at once rely on the dialog already being open.
     */
    private Dialog dialogWith(int id) {
        for (Dialog d : app.dialogs()) {
            if (d.isShowing() && d.getWindow().getDecorView().findViewById(id) != null) return d;
        }
        return null;
    }

    @Test
    public void waterQualityProbeReadingShowsOnTheMainScreen() throws Exception {
        WaterQualityProbe probe = new WaterQualityProbe(20108);
        probe.start();
        try {
            PreviewActivity main = mainScreen();
            TextView shown = main.findViewById(R.id.tv_range);
            // isShown also requires every ancestor to be visible; the turbidity and temperature
            // are then asserted without waiting, so they must be in the same text as the first
            // value.
            app.waitFor("timed out waiting for the water reading", 15000, 200, () -> shown.isShown() && shown.getText().toString().contains("1.25 mg/L"));
            assertTrue(shown.getText().toString(), shown.getText().toString().contains("3.2 NTU"));
            assertTrue(shown.getText().toString(), shown.getText().toString().contains("18.5"));
        } finally {
            probe.stop();
        }
    }

    @Test
    public void gasSensorReadingsShowOnTheMainScreen() throws Exception {
        GasSensor sensor = new GasSensor(20108);
        sensor.start();
        try {
            PreviewActivity main = mainScreen();
            // The label comes from the string resource, so the expected text follows the resource
            // and not a fixed word.
            String oxygen = main.getString(R.string.oxygen) + ": 209";
            // The gas panel must be on screen and the oxygen line must match exactly, not merely
            // contain 209.
            app.waitFor("timed out waiting for the gas readings", 30000, 200, () -> main.findViewById(R.id.preview_gas_layout).isShown()
                    && text(main, R.id.tv_oxygen).equals(oxygen));
            assertEquals(main.getString(R.string.carbon_dioxide) + ": 450", text(main, R.id.tv_dioxide));
            assertEquals(main.getString(R.string.carbon_monoxide) + ": 3", text(main, R.id.tv_monoxide));
        } finally {
            sensor.stop();
        }
    }

    @Test
    public void rtkModuleFixShowsOnTheMainScreen() throws Exception {
        // With the shadow adapter enabled, the app sees Bluetooth as on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SharePreferenceUtils.setIsUseRtk(true);
        // This antenna height is subtracted from the module's altitude in the tvRtkAlt check
        // below.
        SharePreferenceUtils.setRtkAntenna(1.8f);
        RtkModule module = new RtkModule("00:11:22:33:44:55");
        module.start();
        try {
            PreviewActivity main = mainScreen();
            String fixed = main.getString(R.string.rtkQualityRtkFixedSolution);
            app.waitFor("timed out waiting for the module's fix", 20000, 200, () -> main.findViewById(R.id.llRtkStateContain).isShown()
                    && text(main, R.id.tvRtkSolutionState).equals(fixed));
            assertEquals("18", text(main, R.id.tvRtkSatelliteNum));
            // Only the leading digits are compared, so more decimals in the shown value do not
            // matter.
            assertTrue(text(main, R.id.tvRtkLatAndLon), text(main, R.id.tvRtkLatAndLon).startsWith("31.2576063"));
            // 12.5 m above the geoid, -3.2 m separation, less the 1.8 m antenna
            assertEquals(String.format("%.3f m", 7.5), text(main, R.id.tvRtkAlt));
            // the status poll: the module's settings answer sets the SIM signal icon (CSQ 20)
            View sim = main.findViewById(R.id.sim_signal).findViewById(R.id.compositeImageText_img);
            // The poll repeats, so the test waits for the icon; it compares the resource the
            // drawable was created from with R.mipmap.sim_4.
            app.waitFor("timed out waiting for the SIM icon", 10000, 200, () -> shadowOf(((android.widget.ImageView) sim).getDrawable()).getCreatedFromResId() == R.mipmap.sim_4);
        } finally {
            module.stop();
        }
    }

    @Test
    public void rtkSettingsTakeTheCasterMountPointsToTheModule() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SharePreferenceUtils.setIsUseRtk(true);
        // The caster answers its source table from mountPoints, which the test replaces later to
        // produce the failure case.
        NtripCaster caster = new NtripCaster(2101);
        caster.mountPoints = new String[]{"NEAR01", "RTCM32"};
        caster.start();
        RtkModule module = new RtkModule("00:11:22:33:44:66");
        // Preset in the module, this zero-padded address is what the caster dialog must show
        // unchanged.
        module.casterAddress = "127.000.000.001,2101";
        module.start();
        try {
            PreviewActivity main = mainScreen();
            app.waitFor("timed out waiting for the module's fix", 20000, 200, () -> main.findViewById(R.id.llRtkStateContain).isShown()
                    && text(main, R.id.tvRtkSatelliteNum).equals("18"));
            main.findViewById(R.id.preview_setting).performClick();
            SettingActivity settings = app.runUntil(SettingActivity.class, 10000);
            ((RadioButton) settings.findViewById(R.id.advance_settingRd)).performClick();
            // Short runs let each click's screen or dialog appear before the next view is looked
            // up.
            app.run(500);
            settings.findViewById(R.id.tv_advance_rtkSet).performClick();
            app.run(500);
            // The first RTK dialog must already be open here, since dialogWith returns null
            // otherwise.
            dialogWith(R.id.rtk_set).findViewById(R.id.rtk_set).performClick();
            // The caster dialog is told apart from the first one by its mount point download
            // button.
            app.waitFor("timed out waiting for the caster dialog", 10000, 200, () -> dialogWith(R.id.img2btnDownMount) != null);
            Dialog set = dialogWith(R.id.img2btnDownMount);
            assertEquals("127.000.000.001", ((TextView) set.findViewById(R.id.et_ip)).getText().toString());
            set.findViewById(R.id.img2btnDownMount).performClick();
            // The download fills et_mount with the first mount point from the caster's table.
            app.waitFor("timed out waiting for the source table", 10000, 200, () -> ((TextView) set.findViewById(R.id.et_mount)).getText().toString().equals("NEAR01"));
            // the caster's NET record names no mount point
            assertEquals(Arrays.asList("NEAR01", "RTCM32"), Arrays.asList(SharePreferenceUtils.getRtkMountPoints().split(",")));
            // a table without mount points is reported as a failure, not left waiting
            caster.mountPoints = new String[0];
            // With an empty table, a second download must end in the rtkSetFailed toast.
            set.findViewById(R.id.img2btnDownMount).performClick();
            app.waitFor("timed out waiting for the failure", 10000, 200, () -> RuntimeEnvironment.getApplication().getString(R.string.rtkSetFailed).equals(ShadowToast.getTextOfLatestToast()));
            set.findViewById(R.id.tv_sure).performClick();
            // NEAR01 from the first download is expected to reach the module even after the failed
            // second download.
            app.waitFor("timed out waiting for the module's new settings", 10000, 200, () -> module.mountPoint.equals("NEAR01"));
            // The address sent back keeps the zero-padded form the module started with.
            assertEquals("127.000.000.001,2101", module.casterAddress);
        } finally {
            module.stop();
            caster.stop();
        }
    }

    @Test
    public void deviceWifiIsJoinedAndItsNameWatched() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration home = new WifiConfiguration();
        // WifiConfiguration names are written with surrounding quotes.
        home.SSID = "\"Home4\"";
        wifi.addNetwork(home);
        List<ScanResult> near = new ArrayList<>();
        // Four ordinary networks and a relay name; none of them should make the app change the
        // saved configuration or request a network.
        for (String name : new String[]{"Home1", "Home2", "Home3", "Home4", "PeekMini_Relay_07"}) {
            ScanResult other = new ScanResult();
            other.SSID = name;
            near.add(other);
        }
        shadowOf(wifi).setScanResults(near);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The returned screen is not needed; the Wi-Fi work runs while it is up.
        mainScreen();
        // a whole pass over other networks and a relay: none is asked for, the user's saved network stays
        app.waitFor("timed out waiting for a second pass", 30000, 200, () -> {
            // Each pass of the Wi-Fi thread logs a line starting with this text under the
            // WifiAutoThread tag.
            List<String> passes = ShadowLog.getLogsForTag("WifiAutoThread").stream().map(log -> log.msg)
                    .filter(msg -> msg.startsWith("connectWifi:  start")).collect(Collectors.toList());
            // A message seen twice means the thread has gone round the same scan list again.
            return passes.stream().anyMatch(pass -> Collections.frequency(passes, pass) >= 2);
        });
        assertEquals("Home4 kept", 1, wifi.getConfiguredNetworks().size());
        // No network callback registered with the connectivity manager means the app made no
        // network request.
        assertTrue("relay asked for", shadowOf(connectivity).getNetworkCallbacks().isEmpty());
        ScanResult ap = new ScanResult();
        ap.SSID = "Peek5_AP_0042";
        // The same list gains the access point, and setting it again makes the new scan visible to
        // the app.
        near.add(ap);
        shadowOf(wifi).setScanResults(near);
        // the app asks the system for the device's access point
        app.waitFor("timed out waiting for the network request", 30000, 200, () -> !shadowOf(connectivity).getNetworkCallbacks().isEmpty());
        // the system joins it
        WifiInfo joined = ShadowWifiInfo.newInstance();
        shadowOf(joined).setSSID("Peek5_AP_0042");
        shadowOf(wifi).setConnectionInfo(joined);
        // The broadcast tells the app that connectivity changed, so it reads the new connection
        // info.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Gives the app time to handle the broadcast before its device check.
        app.run(500);
        assertTrue(AppUtils.isPeek5());
    }
}
