/*
 * Checks three rules behind the RTK position: how a GGA sentence is split into fields, how the
 * recorded height is derived from it and the antenna setting, and how a stake-out point is picked
 * along a line from A to B. Each test feeds fixed values and checks the resulting numbers.
 */
package com.torvatec.peek2.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.model.LatLng;
import com.torvatec.peek2.model.MainAcModel;
import com.torvatec.peek2.utils.MapCaculaterHelper;
import com.torvatec.peek2.utils.SharePreferenceUtils;
import com.torvatec.peek2.utils.rtk.RtkRecordUtil;

import java.util.List;

import ai.bmw.rtklibrary.JmsHelper;
import ai.bmw.rtklibrary.NmeaGGA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 13: the rules the RTK position rests on. */
@RunWith(RobolectricTestRunner.class)
public class RtkRulesTest {
    /**
     * The checksum digits and line end are left off; each test appends its own.
     */
    private static final String GGA = "$GNGGA,023015.00,3115.45638,N,12122.97402,E,4,18,0.6,12.5,M,-3.2,M,1.0,0000*";

    @Test
    public void ggaFieldsAreTakenByPositionWhateverTheChecksumSays() {
        JmsHelper jms = new JmsHelper(BaseApplication.context());
        // the sentence's checksum is 78; it is not checked, it stays in the last field
        NmeaGGA bad = jms.parseNmeaMsg(GGA + "00\r\n");
        assertEquals("4", bad.getQuality());
        assertEquals("18", bad.getNumSV());
        assertEquals("3115.45638", bad.getLatDm());
        assertEquals("12.5", bad.getAlt());
        assertEquals("0000*00", bad.getCs());
        // a sentence cut short (fewer than 14 fields) gives nothing
        assertNull(jms.parseNmeaMsg("$GNGGA,023015.00,3115.45638,N,12122.97402,E,4,18*00\r\n"));
    }

    @Test
    public void recordedHeightIsAltitudePlusGeoidSeparationLessTheAntenna() {
        RtkBluetoothHelpLifecycle rtk = new RtkBluetoothHelpLifecycle(new MainAcModel());
        SharePreferenceUtils.setRtkAntenna(1.8f);
        rtk.onGetGgaData(GGA + "78\r\n");
        // 12.5 altitude plus the -3.2 geoid separation is 9.3, less the 1.8 m antenna gives 7.5.
        assertEquals(7.5, RtkRecordUtil.getInstance().getmAlt(), 1e-9);
        SharePreferenceUtils.setRtkAntenna(0f);
        rtk.onGetGgaData(GGA + "78\r\n");
        // With a zero antenna the height is the plain sum, 12.5 - 3.2 = 9.3.
        assertEquals(9.3, RtkRecordUtil.getInstance().getmAlt(), 1e-9);
        rtk.ondestroy();
    }

    @Test
    public void stakeOutPointIsTakenEveryTenthOfAMetreFromAToB() {
        LatLng a = new LatLng(31.0, 121.0, 10.0);
        // Arc length over the equatorial radius turns 20.01 m into degrees of latitude.
        LatLng b = new LatLng(31.0 + Math.toDegrees(20.01 / 6378137.0), 121.0, 12.0); // 20.01 m north
        double ab = MapCaculaterHelper.getDistance(a.longitude, a.latitude, b.longitude, b.latitude);
        // The distance times ten gives the step count, one step per tenth of a metre, so index 50
        // lies 5 m along.
        List<LatLng> steps = MapCaculaterHelper.getDengLatLng((int) (ab * 10), a, b);
        // the point 5 m along, as RtkFangyangDialog picks it for an entered distance of 5
        LatLng at5 = steps.get(50);
        assertEquals(5.0, MapCaculaterHelper.getDistance(a.longitude, a.latitude, at5.longitude, at5.latitude), 0.005);
        // The height is taken in proportion along the line: 10 + 2 × 5 / 20.01 ≈ 10.4998, within
        // 0.01 of 10.5.
        assertEquals(10.5, at5.altitude, 0.01);
        // The last step lands on B itself.
        assertEquals(b.latitude, steps.get(steps.size() - 1).latitude, 1e-12);
    }
}
