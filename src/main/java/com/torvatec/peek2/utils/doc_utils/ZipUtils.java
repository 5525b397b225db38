package com.torvatec.peek2.utils.doc_utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Builds a zip (a .docx) from a template zip with some entries replaced or added.
 */
public class ZipUtils {

    public static ZipInputStream wrapZipInputStream(InputStream inputStream) {
        return new ZipInputStream(inputStream);
    }

    public static ZipOutputStream wrapZipOutputStream(OutputStream outputStream) {
        return new ZipOutputStream(outputStream);
    }

    /**
     * Copies every entry of in to out, with itemName's content taken from itemContent and each
     * entry of extraNames taken from the stream at the same index (added when in lacks it). An
     * entry whose stream is null is left as in has it, or left out. Closes every stream.
     */
    public static void replaceItems(ZipInputStream in, ZipOutputStream out, String itemName, InputStream itemContent,
                                    String[] extraNames, InputStream[] extraStreams) throws IOException {
        Map<String, InputStream> replacements = new HashMap<>();
        for (int i = 0; extraNames != null && i < extraNames.length; i++) {
            if (extraStreams != null && i < extraStreams.length && extraStreams[i] != null) {
                replacements.put(extraNames[i], extraStreams[i]);
            }
        }
        if (itemContent != null) {
            replacements.put(itemName, itemContent);
        }
        try {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                InputStream replacement = replacements.remove(entry.getName());
                try {
                    putEntry(out, entry.getName(), replacement != null ? replacement : in);
                } finally {
                    if (replacement != null) {
                        replacement.close();
                    }
                }
            }
            for (Map.Entry<String, InputStream> added : replacements.entrySet()) {
                putEntry(out, added.getKey(), added.getValue());
            }
        } finally {
            for (InputStream stream : replacements.values()) {
                stream.close();
            }
            in.close();
            out.close();
        }
    }

    private static void putEntry(ZipOutputStream out, String name, InputStream content) throws IOException {
        out.putNextEntry(new ZipEntry(name));
        byte[] buffer = new byte[8192];
        for (int n = content.read(buffer); n != -1; n = content.read(buffer)) {
            out.write(buffer, 0, n);
        }
        out.closeEntry();
    }
}
