/*
 * Collects Crypto settings through chained setters that each return this, starting from AES in CBC
 * mode with PKCS5 padding and MIME Base64 callbacks; build then creates a Crypto from the current
 * values. The builder can be reused, since build copies the fields into a new instance each time.
 */
package it.solteto.commons.utils;

import java.util.Base64;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public final class CryptoBuilder {

    private String key = "aesEncryptionKey";

    private String iv = "encryptionIntVec";

    private String cipher = "AES/CBC/PKCS5PADDING";

    private String keySpec = "AES";

    /**
     * The MIME encoder splits output into 76-character lines separated by CRLF, and the MIME
     * decoder ignores characters outside the Base64 alphabet, so those line breaks survive a round
     * trip.
     */
    private Crypto.Base64Callback encodeBase64Callback = Base64.getMimeEncoder()::encode;

    private Crypto.Base64Callback decodeBase64Callback = Base64.getMimeDecoder()::decode;

    @NotNull
    public CryptoBuilder setKey(@NotNull final String key) {
        this.key = key;
        return this;
    }

    @Deprecated
    @NotNull
    public CryptoBuilder setInitVector(@NotNull final String iv) {
        // Sets the same field as setIV.
        this.iv = iv;
        return this;
    }

    @NotNull
    public CryptoBuilder setIV(@NotNull final String iv) {
        this.iv = iv;
        return this;
    }

    @NotNull
    public CryptoBuilder setCipher(@NotNull final String cipher) {
        this.cipher = cipher;
        return this;
    }

    @NotNull
    public CryptoBuilder setKeySpec(@NotNull final String keySpec) {
        this.keySpec = keySpec;
        return this;
    }

    @NotNull
    @Deprecated
    public CryptoBuilder setEncryptBase64Callback(@NotNull final Crypto.Base64Callback encryptBase64Callback) {
        // Delegates to setEncodeBase64Callback, so both set the same callback.
        return setEncodeBase64Callback(encryptBase64Callback);
    }

    @NotNull
    public CryptoBuilder setEncodeBase64Callback(@NotNull final Crypto.Base64Callback encodeBase64Callback) {
        this.encodeBase64Callback = encodeBase64Callback;
        return this;
    }

    @Deprecated
    @NotNull
    public CryptoBuilder setDecryptBase64Callback(@NotNull final Crypto.Base64Callback decryptBase64Callback) {
        return setDecodeBase64Callback(decryptBase64Callback);
    }

    @NotNull
    public CryptoBuilder setDecodeBase64Callback(@NotNull final Crypto.Base64Callback decodeBase64Callback) {
        this.decodeBase64Callback = decodeBase64Callback;
        return this;
    }

    @SuppressWarnings("anonymous")
    @NotNull
    public Crypto build() {
        // An empty anonymous subclass is needed because Crypto is abstract with a protected
        // constructor.
        return new Crypto(key, iv, cipher, keySpec, encodeBase64Callback, decodeBase64Callback) {
        };
    }

}
