/*
 * Parses pipe dimension strings of the form width*diameter or widthXdiameter into integers:
 * getDiameter takes the text after the first separator, getWidth the text before it, and
 * getMaxDiameter returns the larger of the two. Null or empty input gives 0, and a part that fails
 * to parse leaves 0. Only "*" and uppercase "X" count as separators, and "*" is checked first.
 */
package com.torvatec.peek2.utils;

import android.text.TextUtils;

public class PipeUtil {
    public static int getDiameter(String dimension) {
        if (TextUtils.isEmpty(dimension)){
            return 0;
        } else {
            int tempDiameterStr = 0;
            if (dimension.contains("*")) {
                try {
                    tempDiameterStr = Integer.valueOf(dimension.substring(dimension.indexOf("*") + 1, dimension.length()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (dimension.contains("X")) {
                try {
                    tempDiameterStr = Integer.valueOf(dimension.substring(dimension.indexOf("X") + 1, dimension.length()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no separator the whole string is taken as the diameter; a non-numeric value
                // here is not caught, so NumberFormatException leaves the method.
                tempDiameterStr = Integer.valueOf(dimension);
            }
            return tempDiameterStr;
        }
    }

    public static int getWidth(String dimension) {
        if (TextUtils.isEmpty(dimension)){
            return 0;
        } else {
            int width = 0;
            if (dimension.contains("*")) {
                try {
                    width = Integer.valueOf(dimension.substring(0, dimension.indexOf("*")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (dimension.contains("X")) {
                try {
                    width = Integer.valueOf(dimension.substring(0, dimension.indexOf("X")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Without a separator there is no width, so 0 is returned.
            return width;
        }
    }

    public static int getMaxDiameter(String dimension) {
        if (TextUtils.isEmpty(dimension)){
            return 0;
        } else {
            int tempDiameterStr = getDiameter(dimension);
            int width = getWidth(dimension);
            // Example: "300*500" gives diameter 500 and width 300, so 500 is returned; when both
            // are equal the width is returned, which is the same number.
            if (tempDiameterStr > width) {
                return tempDiameterStr;
            } else {
                return width;
            }
        }
    }
}
