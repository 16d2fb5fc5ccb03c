/*
 * Compresses and decompresses whole byte arrays in gzip format, entirely in memory. gzip wraps the
 * array in streams and delegates to gzipStream, while gunzip reads the inflated bytes back in
 * 1024-byte chunks.
 */
package com.dallevex.mtp.hyns.volley;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 网络数据的 gzip 方式解压与压缩
 */
class GzipUtils {

    /**
     * 解压字节数组
     */
    public static byte[] gunzip(byte[] compressed) throws IOException {
        GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(compressed));
        // The compressed length is only the starting capacity; the buffer grows as needed, since
        // inflated data is usually larger.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(compressed.length);
        byte[] buffer = new byte[1024];
        int len;
        // read returns -1 once the gzip data ends; corrupt or truncated input throws IOException
        // to the caller.
        while ((len = gis.read(buffer, 0, buffer.length)) != -1) {
            bos.write(buffer, 0, len);
        }
        return bos.toByteArray();
    }

    /**
     * 压缩字节数组
     */
    public static byte[] gzip(byte[] bytes) throws IOException {
        ByteArrayInputStream bin = new ByteArrayInputStream(bytes);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        gzipStream(bin, baos);
        byte[] gzippedBytes = baos.toByteArray();
        baos.flush();
        baos.close();
        bin.close();
        return gzippedBytes;
    }

    /**
     * 将输入流压缩后写入输出流
     */
    public static void gzipStream(InputStream input, OutputStream output) throws IOException {
        GZIPOutputStream gout = new GZIPOutputStream(output);
        byte[] buf = new byte[1024];
        for (int count; (count = input.read(buf, 0, 1024)) != -1; ) {
            gout.write(buf, 0, count);
        }
        // finish() writes the gzip trailer. close() also closes the caller's output stream, so
        // nothing more can be written to it afterwards.
        gout.finish();
        gout.flush();
        gout.close();
    }
}
