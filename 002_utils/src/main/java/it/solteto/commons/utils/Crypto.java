/*
 * Encrypts and decrypts bytes with a javax.crypto Cipher whose key, optional IV, transformation
 * and key algorithm are fixed at construction, passing data through pluggable Base64 callbacks.
 * Encryption encodes the raw ciphertext with the encode callback, and decryption runs the decode
 * callback before the cipher, so both sides expect the same encoding. Each call builds a fresh key
 * spec and Cipher, so an instance keeps no state between calls. Checked crypto failures are
 * rethrown as CommonsException.
 */
package it.solteto.commons.utils;

import it.solteto.commons.CommonsException;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("WeakerAccess")
public abstract class Crypto {

    @FunctionalInterface
    public interface Base64Callback {
        byte[] callback(byte[] input);
    }

    @NotNull
    private final Base64Callback encodeBase64Callback;

    @NotNull
    private final Base64Callback decodeBase64Callback;

    @NotNull
    private final String key;

    /**
     * When null, the cipher is initialised with no parameter spec; otherwise the IV is its UTF-8
     * bytes, which for AES/CBC must be 16 bytes long.
     */
    @Nullable
    private final String iv;

    @NotNull
    private final String cipher;

    @NotNull
    private final String keySpec;

    /**
     * Protected, so instances come from subclasses such as the one CryptoBuilder.build creates.
     */
    protected Crypto(@NotNull final String key,
                     @Nullable final String iv,
                     @NotNull final String cipher,
                     @NotNull final String keySpec,
                     @NotNull final Base64Callback encodeBase64Callback,
                     @NotNull final Base64Callback decodeBase64Callback) {
        this.key = key;
        this.iv = iv;
        this.cipher = cipher;
        this.keySpec = keySpec;
        this.encodeBase64Callback = encodeBase64Callback;
        this.decodeBase64Callback = decodeBase64Callback;
    }

    @NotNull
    public byte[] encrypt(@NotNull final String text) throws CommonsException {
        return encrypt(text.getBytes());
    }

    @NotNull
    public byte[] encrypt(@NotNull final byte[] bytes) throws CommonsException {
        try {
            final IvParameterSpec iv = this.iv != null
                    ? new IvParameterSpec(this.iv.getBytes(StandardCharsets.UTF_8))
                    : null;
            // The key string's UTF-8 bytes become the raw key, so their length must suit the
            // algorithm, such as 16, 24 or 32 bytes for AES, or init throws InvalidKeyException.
            final SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), keySpec);
            final Cipher cipher = Cipher.getInstance(this.cipher);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            final byte[] encrypted = cipher.doFinal(bytes);
            // The result is the Base64 form as bytes, not raw ciphertext, which is what decrypt
            // expects back.
            return encodeBase64Callback.callback(encrypted);
        } catch (final InvalidKeyException
                | InvalidAlgorithmParameterException
                | NoSuchPaddingException
                | NoSuchAlgorithmException
                | IllegalBlockSizeException
                | BadPaddingException e) {
            throw new CommonsException(e);
        }
    }

    @NotNull
    public String encryptToString(@NotNull final String text) throws CommonsException {
        // Turns the encoded bytes into a string that decryptToString(String) can accept.
        return new String(encrypt(text));
    }

    @NotNull
    public byte[] decrypt(@NotNull final String cipheredText) throws CommonsException {
        return decrypt(cipheredText.getBytes());
    }

    @NotNull
    public byte[] decrypt(@NotNull final byte[] cipheredBytes) throws CommonsException {
        try {
            final IvParameterSpec iv = this.iv != null
                    ? new IvParameterSpec(this.iv.getBytes(StandardCharsets.UTF_8))
                    : null;
            final SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), keySpec);
            final Cipher cipher = Cipher.getInstance(this.cipher);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // Decoding must come before doFinal because the input is the encoded form produced by
            // encrypt.
            return cipher.doFinal(decodeBase64Callback.callback(cipheredBytes));
        } catch (final IllegalArgumentException
                | InvalidKeyException
                | InvalidAlgorithmParameterException
                | NoSuchPaddingException
                | NoSuchAlgorithmException
                | IllegalBlockSizeException
                | BadPaddingException e) {
            throw new CommonsException(e);
        }
    }

    @NotNull
    public String decryptToString(@NotNull final byte[] cipheredText) throws CommonsException {
        // Converts the decrypted plaintext bytes to a string with the platform default charset.
        return new String(decrypt(cipheredText));
    }

    @NotNull
    public String decryptToString(@NotNull final String cipheredText) throws CommonsException {
        return new String(decrypt(cipheredText.getBytes()));
    }

}
