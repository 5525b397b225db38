package com.torvatec.peek2.utils;

public class CommonMethod {

    /**
     * 填充字节数组，byte[]类型
     *
     * @param str    需要填充处理的String字符串
     * @param length 需要填充字符串的长度
     * @return 返回处理完的字节数组 byte[]类型，字符串为空时返回null
     */
    public static byte[] string2ASCII(final String str, final int length) {
        if (str == null || "".equals(str)) return null;
        char[] arrChar = str.toCharArray();

        byte[] arrByte = new byte[length];
        for (int i = 0; i < length; i++) {
            if (i < arrChar.length) {
                arrByte[i] = char2ASCII(arrChar[i]);
            } else {
                arrByte[i] = char2ASCII((char) 0);
            }
        }
        return arrByte;
    }

    /**
     * char型转换成ASCII码Byte型
     *
     * @param c char型字符
     * @return 返回Byte型
     */
    public static byte char2ASCII(char c) {
        return (byte) c;
    }

    public static String toValidString(String s) {
        return s.split("\u0000", 2)[0];
    }
}
