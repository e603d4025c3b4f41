/*
 * AES helpers for the texts exchanged with the server. encrypt returns raw bytes, encode turns
 * them into Base64, and decrypt expects that Base64 form back. Both directions build their cipher
 * the same way, so a text decrypts only with the key it was encrypted with.
 */
package com.quasarix.otoreport.library;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the fields exchanged with the server with AES. An empty key means the app's own key;
 * any other key is the member's password.
 */
public class CryptoUtil {
    private static final String APP_KEY = "otoreport-app";

    public byte[] encrypt(String text, String key) throws Exception {
        // A null text is encrypted as an empty string instead of throwing.
        return cipher(Cipher.ENCRYPT_MODE, key).doFinal((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
    }

    public byte[] decrypt(String encoded, String key) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(encoded));
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // A null or empty key falls back to APP_KEY. The key is hashed with SHA-256 and only the
        // first 16 bytes are used, so keys of any length give an AES-128 key.
        String secret = key == null || key.isEmpty() ? APP_KEY : key;
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(hash, 0, 16, "AES"));
        return cipher;
    }
}
