/*
 * An auth0 Algorithm that signs and verifies with an HMAC secret. Its description is the JCA Mac
 * name, used by sign here and, through the held HmacSigner, by JwtBuilder. verify recomputes the
 * MAC and compares it with the token's signature.
 */
package app.jwt.algorithm;

import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.SignatureGenerationException;
import com.auth0.jwt.exceptions.SignatureVerificationException;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

//这个类是一个基于密钥的抽象签名的实现
public class SecretKeySigner extends Algorithm {
    public final HmacSigner signer;
    //用于存储对称密钥的字节数组的副本，以字节数组的形式存储，以避免对存储在内存中的密钥进行更改
    public final byte[] secret;

    public SecretKeySigner(HmacSigner signer, String algorithmName, String description, byte[] secretBytes) {
        super(algorithmName, description);

        // The null check has to come before copyOf, which would otherwise fail on
        // secretBytes.length with a NullPointerException.
        if (secretBytes == null) {
            throw new IllegalArgumentException("The Secret cannot be null");
        }

        this.secret = Arrays.copyOf(secretBytes, secretBytes.length);
        this.signer = signer;
    }

    public static byte[] toSecretBytes(String secret) {
        if (secret == null) {
            throw new IllegalArgumentException("The Secret cannot be null");
        }
        return secret.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void verify(DecodedJWT jwt) throws SignatureVerificationException {
        // DecodedJWT returns the still-encoded header and payload segments, so the MAC is
        // recomputed over the same text that was signed.
        byte[] expected = sign(jwt.getHeader().getBytes(StandardCharsets.UTF_8),
                jwt.getPayload().getBytes(StandardCharsets.UTF_8));
        // MessageDigest.isEqual does not stop at the first differing byte. The signature segment
        // is Base64url, so the URL decoder is used, and a malformed signature makes decode throw
        // IllegalArgumentException.
        if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(jwt.getSignature()))) {
            throw new SignatureVerificationException(this);
        }
    }

    /**
     * The description names the JCA MAC, e.g. HmacSHA256 for HS256.
     */
    @Override
    public byte[] sign(byte[] contentBytes) throws SignatureGenerationException {
        try {
            // A new Mac is created and keyed on every call, so no Mac state carries over between
            // calls.
            Mac mac = Mac.getInstance(toString());
            mac.init(new SecretKeySpec(secret, toString()));
            return mac.doFinal(contentBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new SignatureGenerationException(this, e);
        }
    }
}
