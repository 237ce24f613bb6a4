package com.zenlabex.luminousiot.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Derives the mesh network passphrase. The same inputs always give the same passphrase, so a
 * user's devices join the same network on every phone.
 */
public class PassphraseUtil {

    private static final char[] ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789".toCharArray();

    /**
     * A passphrase of the given length (at most 32) made from the SHA-256 digest of the two
     * texts.
     */
    public String generatePassphrase(String first, String second, int length) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((String.valueOf(first) + ":" + String.valueOf(second))
                    .getBytes(StandardCharsets.UTF_8));
            int size = Math.max(0, Math.min(length, hash.length));
            StringBuilder passphrase = new StringBuilder(size);
            for (int i = 0; i < size; i++) {
                passphrase.append(ALPHABET[(hash[i] & 0xff) % ALPHABET.length]);
            }
            return passphrase.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
