/*
 * Decrypts Base64 text with DES in CBC mode with PKCS5 padding: the key string's bytes build a DES
 * key, a fixed 8-byte IV starts the chain, and the plaintext bytes become a String.
 */
package com.stone.wechatcleaner.base.util;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 加密工具
 */
public class DesCipher {


    /**
     * CBC needs an IV exactly one DES block, 8 bytes, long; otherwise init throws
     * InvalidAlgorithmParameterException.
     */
    private static final byte[] IV_BYTES = "12345678".getBytes();

    public static String decrypt(String key, String encrypted) throws
        InvalidAlgorithmParameterException, InvalidKeyException,
        NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
        IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = createCipher(key, Cipher.DECRYPT_MODE);
        // Base64 flag 0 is DEFAULT; ciphertext whose length is not a multiple of 8, or bad padding
        // after decryption, raises IllegalBlockSizeException or BadPaddingException.
        byte[] decrypted = cipher.doFinal(Base64.decode(encrypted, 0));
        return new String(decrypted);
    }

    private static Cipher createCipher(String key, int type) throws
        InvalidAlgorithmParameterException, InvalidKeyException,
        NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        // DESKeySpec reads only the first 8 bytes of the key and throws InvalidKeyException when
        // fewer are given.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(type, secretKey, new IvParameterSpec(IV_BYTES));
        return cipher;
    }
}
