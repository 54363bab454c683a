/*
 * Wraps the JDK Cipher for AES in CBC mode with PKCS5 padding. There is one call to encrypt and
 * one to decrypt, and each builds a fresh Cipher and returns null instead of throwing on any
 * failure. The two constant byte arrays are the key and IV that LoggerHelper.copyFile passes when
 * decrypting stored log lines.
 */
package com.galnovo.base.tools.utils.log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    /**
     * Key bytes come from the UTF-8 encoding of the literal, and AES accepts only 16, 24 or 32
     * byte keys, so a literal of another length makes init throw and both methods return null.
     */
    public static final byte[] EncryptKey = "PLACEHOLDER_KEY1".getBytes(StandardCharsets.UTF_8);
    /**
     * CBC requires a 16-byte IV, the AES block size.
     */
    public static final byte[] IvKey = "PLACEHOLDER_IV01".getBytes(StandardCharsets.UTF_8);

    /**
     * AES 加密操作
     */
    public static byte[] encryptCBC( byte[] content, byte[] encryptKey, byte[] encryptIV) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"algorithm/mode/padding"
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(encryptKey, "AES"),
                    new IvParameterSpec(encryptIV));
            // Padding rounds output up to the next multiple of 16 bytes, always adding at least
            // one byte, so 20 input bytes give 32 and 16 also give 32.
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES 解密操作
     */
    public static byte[] decryptCBC(byte[] content, byte[] encryptKey, byte[] encryptIV) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(encryptKey, "AES"),
                    new IvParameterSpec(encryptIV));
            // A wrong key, bad padding or input whose length is not a multiple of 16 ends in the
            // catch below, so callers must handle a null result.
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
