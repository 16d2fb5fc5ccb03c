/*
 * Encrypts report data with AES, either a whole array in memory (encrypt) or a file streamed into
 * another file (encryptFile). Both get a fresh Cipher from cipher(key), whose key is the MD5
 * digest of the key text in UTF-8. Because MD5 always gives 16 bytes, any text length yields an
 * AES-128 key.
 */
package com.dallevex.mtp.encrypt;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of report data; the key is the MD5 of the given key text, or of the default one
 * when none is given.
 */
public final class EncryptUtils {

    /**
     * Used only when key is null.
     */
    private static final String DEFAULT_KEY = "mtp";

    private EncryptUtils() {
    }

    public static byte[] encrypt(Context context, String key, byte[] data) {
        try {
            // A fresh Cipher per call, so concurrent calls share no cipher state. PKCS5 padding
            // always adds 1 to 16 bytes: 20 bytes in give 32 out, and 16 bytes in also give 32
            // out.
            return cipher(key).doFinal(data);
        } catch (GeneralSecurityException e) {
            // Security errors become unchecked here, so a missing MD5 or AES provider makes every
            // call throw IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public static boolean encryptFile(Context context, String key, String inFile, String outFile) {
        // try-with-resources closes out before in, and closing the CipherOutputStream writes the
        // final padded block; without that close, the tail of outFile would be missing.
        try (InputStream in = new FileInputStream(new File(inFile));
             OutputStream out = new CipherOutputStream(new FileOutputStream(outFile), cipher(key))) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file, which stops the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | GeneralSecurityException e) {
            // Any I/O or cipher failure gives false, and outFile may be left partly written.
            return false;
        }
    }

    private static Cipher cipher(String key) throws GeneralSecurityException {
        byte[] keyBytes = MessageDigest.getInstance("MD5")
                .digest((key == null ? DEFAULT_KEY : key).getBytes(StandardCharsets.UTF_8));
        // ECB uses no IV, so the same key text and the same input always give the same output.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        return cipher;
    }
}
