/*
 * encode turns a UTF-8 string into DES ciphertext as one-line Base64. PKCS5 padding always adds 1
 * to 8 bytes, so a 20-byte body becomes 24 bytes and 32 Base64 characters.
 */
package com.caldavel.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES/CBC/PKCS5Padding, the encryption of the GM server's request bodies. The key and the iv each
 * give their first 8 bytes.
 */
public class DesCbcUtil {

    public static String encode(String data, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec(Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), 8)));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Unchecked, so callers are not forced to catch any cipher failure.
            throw new IllegalStateException("DES encode failed", e);
        }
    }
}
