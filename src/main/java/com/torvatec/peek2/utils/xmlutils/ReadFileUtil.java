/*
 * Reads a trailer stored at the end of a file: the payload bytes, then a 4-byte little-endian
 * length, then the marker 0xAF 0xFA as the last two bytes. readFileHasHead checks only the marker.
 * readFileFromEnd also decodes the length, reads that many bytes before the length field, passes
 * them through changeBytesToBe and decodes them as UTF-8. Both give false or null when the marker
 * is absent or an I/O error occurs.
 */
package com.torvatec.peek2.utils.xmlutils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class ReadFileUtil {

    /**
     * Returns true only when the last two bytes are 0xAF then 0xFA; any open or read failure gives
     * false.
     */
    public static boolean readFileHasHead(String filePath) {
        //1、打开文件
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(filePath, "r");
            //2、获取文件长度
            long fileLength = file.length();
            //3、读文件
            //判断最后两个字节是否为 AFFA

            file.getFilePointer();//获取文件指针（句柄），（打开文件时，指针在开头 pointer = 0）
            // For a file shorter than 2 bytes the offset is negative, so seek throws an
            // IOException that the catch turns into false.
            file.seek(fileLength - 2);
            byte[] bytes = new byte[2];
            file.read(bytes, 0, 2);
            // Masking maps the signed byte to 0..255; without it 0xAF would read as -81 and never
            // match.
            int a0 = bytes[0] & 0xFF;
            int a1 = bytes[1] & 0xFF;
            if (a0 == 0xAF && a1 == 0xFA) {
                return true;
            } else {
                return false;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (file != null) {
                try {
                    file.close();//关闭文件
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception, since the try block returns on both branches.
        return false;
    }

    /**
     * 从尾部开始读取尾部长度字段指定的长度内数据
     */
    public static String readFileFromEnd(String filePath) {
        //1、打开文件
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(filePath, "r");
            //2、获取文件长度
            long fileLength = file.length();
            //3、读文件
            //判断最后两个字节是否为 AFFA 如果存在，根据前4位获取到b64长度，从而读取出需要的b64字符串

            file.getFilePointer();//获取文件指针（句柄），（打开文件时，指针在开头 pointer = 0）
            file.seek(fileLength - 2);
            byte[] bytes = new byte[2];
            file.read(bytes, 0, 2);
            int a0 = bytes[0] & 0xFF;
            int a1 = bytes[1] & 0xFF;
            if (a0 == 0xAF && a1 == 0xFA) {
                //读取前4位
                byte[] lenInfoBytes = new byte[4];
                // The length field is the four bytes just before the marker, at offsets
                // fileLength-6 to fileLength-3.
                file.seek(fileLength - 6);
                file.read(lenInfoBytes, 0, 4);
                int b0 = lenInfoBytes[0] & 0xFF;
                int b1 = lenInfoBytes[1] & 0xFF;
                int b2 = lenInfoBytes[2] & 0xFF;
                int b3 = lenInfoBytes[3] & 0xFF;
                // b0 is the lowest byte; for example bytes 0x10 0x00 0x00 0x00 give 16, so the
                // payload is the 16 bytes ending at fileLength-6.
                int b64Len = b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
                // A b3 of 0x80 or more makes the value negative; the upper bound keeps the next
                // seek from going before the file start.
                if (b64Len < 0 || b64Len > fileLength - 6) {
                    return null;
                }
                byte[] b64Bytes = new byte[b64Len];
                file.seek(fileLength - 6 - b64Len);
                // The byte count read is not checked.
                file.read(b64Bytes, 0, b64Len);
                byte[] tempInfoByte = new byte[b64Len];
                tempInfoByte = changeBytesToBe(b64Bytes);
                String b64String = new String(tempInfoByte, "utf-8");
                return b64String;
            } else {
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (file != null) {
                try {
                    file.close();//关闭文件
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * When the input length is a multiple of 4, each 4-byte word has its bytes reversed in place,
     * so [1,2,3,4,5,6,7,8] becomes [4,3,2,1,8,7,6,5]; for other lengths the returned array stays
     * all zero.
     */
    public static byte[] changeBytesToBe(byte[] source) {
        if (isBeByte()) {
            return source;
        }
        byte[] ret = new byte[source.length];
        List<byte[]> retList = new ArrayList<>();
        if (source.length % 4 == 0) {
            for (int i = 0; i < ret.length; i += 4) {
                // Words are taken from the end first, so retList holds them last-to-first.
                int reIndex = ret.length - i;
                byte[] tempBytes = new byte[4];
                tempBytes[0] = source[reIndex - 1];
                tempBytes[1] = source[reIndex - 2];
                tempBytes[2] = source[reIndex - 3];
                tempBytes[3] = source[reIndex - 4];
                retList.add(tempBytes);
            }
            int tempIndex = 0;
            // Walking the list backwards restores the original word order in ret.
            for (int j = retList.size() - 1; j >= 0; j--) {
                byte[] b = retList.get(j);
                ret[tempIndex] = b[0];
                ret[tempIndex + 1] = b[1];
                ret[tempIndex + 2] = b[2];
                ret[tempIndex + 3] = b[3];
                tempIndex = tempIndex + 4;
            }
        }
        return ret;
    }

    private static boolean isBeByte() {
        // The char literal 'a' has code 0x61, so this comparison holds and changeBytesToBe takes
        // its early return.
        return 'a' == (char) 0x0061;
    }

}
