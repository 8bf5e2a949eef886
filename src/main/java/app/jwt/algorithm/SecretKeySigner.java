package app.jwt.algorithm;

import app.jwt.algorithm.a_2;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

//这个类是一个基于密钥的抽象签名的实现
public class SecretKeySigner extends a_2 {
    public final HmacSigner signer;
    //用于存储对称密钥的字节数组的副本，以字节数组的形式存储，以避免对存储在内存中的密钥进行更改
    public final byte[] secret;

    public SecretKeySigner(HmacSigner signer, String algorithmName, String description, byte[] secretBytes) {
        super(algorithmName, description);

        // Null is rejected. An empty array passes this check.
        if (secretBytes == null) {
            throw new IllegalArgumentException("The Secret cannot be null");
        }

        this.secret = Arrays.copyOf(secretBytes, secretBytes.length);
        this.signer = signer;
    }

    /**
     * A null secret throws instead of yielding empty key bytes.
     */
    public static byte[] toSecretBytes(String secret) {
        if (secret == null) {
            throw new IllegalArgumentException("The Secret cannot be null");
        }
        // UTF-8 is fixed, so the same string gives the same key bytes whatever the platform
        // default charset is.
        return secret.getBytes(StandardCharsets.UTF_8);
    }

}
