/*
 * Encrypts and decrypts strings with AES in CBC mode under one key built at construction. encrypt
 * returns Base64 of the IV followed by the ciphertext, and decrypt splits that same layout apart
 * again, so a value only decrypts under the same key.
 */
package lormerix.co.skidata.fdi.component;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * AES/CBC encryption; the IV is stored in the first 16 bytes of the Base64 output.
 */
@Component
public class Encrypter {

    final String encType = "AES/CBC/PKCS5padding";
    /**
     * The key is the encrypter.key setting (config/service.properties). AES accepts only 16, 24 or
     * 32 key bytes; any other UTF-8 length makes init fail in both methods.
     */
    final SecretKey aesKey;

    /**
     * The UTF-8 bytes of the setting are used directly as key material, with no hashing or
     * stretching.
     */
    public Encrypter(@Value("${encrypter.key}") final String myKey) {
        this.aesKey = new SecretKeySpec(myKey
                .getBytes(StandardCharsets.UTF_8), "AES");
    }

    public String encrypt(final String data) {
        try {
            final Cipher c = Cipher.getInstance(encType);
            // No IV is passed here, so the cipher supplies one itself, which getIV reads back
            // below.
            c.init(Cipher.ENCRYPT_MODE, aesKey);
            final byte[] encVal = c.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // Example: a 5-byte input pads to 16 bytes, and with the 16-byte IV that gives 32
            // bytes, which Base64 turns into 44 characters.
            final byte[] result = new byte[c.getIV().length + encVal.length];
            System.arraycopy(c.getIV(), 0, result, 0, c.getIV().length);
            System.arraycopy(encVal, 0, result, c.getIV().length, encVal.length);
            return new String(Base64.getEncoder().encode(result), StandardCharsets.UTF_8);
        } catch (final Exception ex) {
        }
        // Reached when any step throws, so the caller gets an empty string instead of an
        // exception.
        return "";
    }

    public String decrypt(final String encryptedData) {

        try {
            final Cipher c = Cipher.getInstance(encType);
            final byte[] value = Base64.getDecoder().decode(encryptedData);
            final byte[] iv = new byte[16];
            // Input that decodes to fewer than 16 bytes makes this copy throw, which ends in the
            // empty-string return.
            System.arraycopy(value, 0, iv, 0, iv.length);
            final byte[] decodedValue = new byte[value.length - 16];
            for (int i = 16; i < value.length; i++) {
                decodedValue[i - 16] = value[i];
            }

            c.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(iv));
            final byte[] decValue = c.doFinal(decodedValue);

            return new String(decValue, StandardCharsets.UTF_8);

        } catch (final Exception ex) {
        }
        return "";
    }


}
