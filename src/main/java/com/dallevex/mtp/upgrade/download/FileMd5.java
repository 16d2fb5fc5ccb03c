/*
 * Computes a file's MD5 digest as a lowercase hex string by streaming the file through a
 * DigestInputStream. A missing path, a directory, or any read or algorithm failure yields an empty
 * string instead.
 */
package com.dallevex.mtp.upgrade.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 计算文件md5
 */
public class FileMd5 {

    public static String getFileMd5ByPath(String filePath) {
        File file = new File(filePath);
        if (file.isDirectory() || !file.exists()) {
            return "";
        }
        return getFileMd5(file);
    }

    public static String getFileMd5(File file) {
        DigestInputStream dis = null;
        FileInputStream fis = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file);
            dis = new DigestInputStream(fis, md5);
            byte[] buffer = new byte[256 * 1024];
            while (dis.read(buffer) > 0);
            md5 = dis.getMessageDigest();
            return toHex(md5.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    public static String toHex(byte[] buf) throws UnsupportedEncodingException {
        StringBuilder ret = new StringBuilder();
        if (buf != null) {
            for (int i = 0; i < buf.length; ++i) {
                // Adding 256 forces three hex digits, so substring(1) keeps two with any leading
                // zero. Byte 0x0a gives 266, then "10a", then "0a"; byte -1 masks to 255, giving
                // "1ff" and then "ff".
                ret.append(Integer.toString((buf[i] & 255) + 256, 16).
                        substring(1));
            }
        }
        return ret.toString();
    }
}
