/*
 * Checks the cipher made by the builder against the JDK's AES/CBC/PKCS5Padding run with the same
 * key and IV, and that every failure surfaces as CommonsException.
 */
package it.solteto.commons.utils;

import it.solteto.commons.CommonsException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CryptoTest {
    /**
     * Both strings are 16 ASCII characters: a 128-bit AES key and the 16-byte IV that CBC needs.
     */
    private static final String KEY = "0123456789abcdef";
    private static final String IV = "fedcba9876543210";

    @Test
    void encryptsWithBuilderSettingsToBase64AndBack() throws Exception {
        Crypto crypto = new CryptoBuilder().setKey(KEY).setIV(IV).build();
        String ciphered = crypto.encryptToString("testo segreto");

        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        // The library's output must equal plain Base64 of the JDK ciphertext, so a change of mode,
        // padding or encoding breaks this.
        assertEquals(Base64.getEncoder().encodeToString(aes.doFinal("testo segreto".getBytes())), ciphered);
        assertEquals("testo segreto", crypto.decryptToString(ciphered));
        // Decryption also accepts the Base64 text as bytes.
        assertEquals("testo segreto", crypto.decryptToString(ciphered.getBytes()));
    }

    @Test
    void wrongKeyOrBadInputGivesCommonsException() throws Exception {
        String ciphered = new CryptoBuilder().build().encryptToString("testo segreto");
        // The default builder key differs from KEY, so decrypting with KEY fails.
        assertThrows(CommonsException.class, () -> new CryptoBuilder().setKey(KEY).build().decryptToString(ciphered));
        // A 5-character key is not a valid AES key length.
        assertThrows(CommonsException.class, () -> new CryptoBuilder().setKey("short").build().encrypt("x"));
        // Text that is not Base64 must fail too, not only a bad key.
        assertThrows(CommonsException.class, () -> new CryptoBuilder().build().decrypt("not base64!"));
    }
}
