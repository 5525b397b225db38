/*
 * Converts GPS values for display. It maps fix-quality codes to localized labels and turns
 * ddmm.mmmmm latitude and longitude strings into decimal degrees. It also formats decimal degrees
 * as degree-minute-second text and reports whether the saved locate type matches the format_84
 * string.
 */
package com.torvatec.peek2.utils.rtk;

import com.torvatec.peek2.R;
import com.torvatec.peek2.common.BaseApplication;
import com.torvatec.peek2.utils.NumberUtil;
import com.torvatec.peek2.utils.SharePreferenceUtils;

import java.util.Locale;

public class GpsParseUtil {


    /**
     * Null input and any code without a case, such as "3", return an empty string.
     */
    public static String getQuality(String quality){
        if(quality==null){
            return "";
        }
        switch (quality){
            case "0":
                return BaseApplication.context().getString(R.string.rtkQuality_Wujie);
            case "1":
                return BaseApplication.context().getString(R.string.rtkQuality_SGPS);
            case "2":
                return BaseApplication.context().getString(R.string.rtkQualityDGPS);
            case "4":
                return BaseApplication.context().getString(R.string.rtkQualityRtkFixedSolution);

            case "5":
                return BaseApplication.context().getString(R.string.rtkQualityRtkFloatSolution);
            case "6":
                return BaseApplication.context().getString(R.string.rtkQualityDrFix);
            default:
                return "";
        }
    }

    /**
     * 将DDmm.mmmmm格式的经纬度转换为十进制度
     *
     * @param lat 纬度，ddmm.mmmmm 格式，例如 3115.45638
     * @param lon 经度，dddmm.mmmmm 格式，例如 12122.97402
     * @return 十进制度的经纬度，参数为空时返回 null
     */
    public static double[] getDDmmmmmGps(String lat, String lon) {
        // Assumes exactly two degree digits for latitude and three for longitude. A shorter string
        // throws StringIndexOutOfBoundsException, and non-numeric text throws
        // NumberFormatException. Example: "3115.45638" becomes 31 + 15.45638 / 60 = 31.2576063...,
        // which is then passed through NumberUtil.getDecimalDit with 1000000000.
        if (lat == null || lon == null || lat.equals("") || lon.equals("")) {
            return null;
        } else {
            String latInt = lat.substring(0, 2);
            String lonInt = lon.substring(0, 3);
            String latPoint = lat.substring(2, lat.length());
            String lonPoint = lon.substring(3, lon.length());
            int latInt2 = Integer.parseInt(latInt);
            int lonInt2 = Integer.parseInt(lonInt);
            double latPoint2 = Double.valueOf(latPoint) / 60;
            double lonPoint2 = Double.valueOf(lonPoint) / 60;
            return new double[]{NumberUtil.getDecimalDit((latInt2 + latPoint2), 1000000000), NumberUtil.getDecimalDit((lonInt2 + lonPoint2), 1000000000)};
        }
    }


    /**
     * 将DDD.DDDDDDD度分解成 度分秒
     */
    public static String[] getDmsFromDDD(double gpsLat,double gpsLon){
       return new String[]{getDms(gpsLat),getDms(gpsLon)};
    }

    /**
     * Example: 31.2576063 gives d = 31 and m = 15.456378, so m2 = 15 and s = 0.456378 * 60 =
     * 27.38268. The result is 31°15'27.3826800".
     */
    private static String getDms(double gpsPos){
        StringBuilder sb = new StringBuilder();
        int d = (int) gpsPos;
        double m = (gpsPos - d)*60;
        int m2 = (int) m;
        double s = (m - m2)*60;
        // Floating-point error can leave the seconds within 0.001 of 60. In that case they carry
        // into the minutes, and 60 minutes carry into the degrees, so the text does not show 60
        // seconds or 60 minutes.
        if (Math.abs(s - 60)<0.001){
            m2 +=1;
            s = 0d;
        }
        if (m2 == 60){
            d +=1;
            m2 = 0;
        }
        return sb.append(d).append("°").append(m2).append("'")
                .append(String.format(Locale.getDefault(), "%.7f", s)).append("\"").toString();

    }

    /**
     * Compares against the localized format_84 string, so the result depends on the string
     * resource for the current language.
     */
    public static boolean is84Format() {

       return SharePreferenceUtils.getLocateType()
                .equals(BaseApplication.context().getString(R.string.format_84));
    }

}
