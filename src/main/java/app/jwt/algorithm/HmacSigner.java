package app.jwt.algorithm;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

//这个类提供了计算 HMAC 的方法，用于对消息进行签名
public class HmacSigner {
    //computeHmac 是一个用于计算 HMAC（基于哈希的消息认证码）的方法。该方法包含四个参数，分别是 algorithm、secret、valueBytes 和 headerBytes，用于指定 HMAC 算法、密钥以及以 '.' 连接后参与计算的两段数据。
    //Mac.getInstance(algorithm) 创建一个实现所指定算法的 Mac 对象，例如 HMAC-SHA256 或 HMAC-SHA512。
    // new SecretKeySpec(secret, algorithm) 从密钥字节和算法名称生成一个 SecretKeySpec 对象，以用于初始化 Mac 对象。
    // mac.update(valueBytes) 和 mac.update((byte) '.') 分别将 valueBytes 和一个分隔符 . 添加到预备使用计算 HMAC 的数据中。
    // mac.doFinal(headerBytes) 计算并返回最终的 HMAC 值，该方法实现了签名过程。
    public byte[] computeHmac(String algorithm, byte[] secret, byte[] valueBytes, byte[] headerBytes)
            throws InvalidKeyException, NoSuchAlgorithmException {
        // A fresh Mac per call keeps calls independent. An unknown name throws
        // NoSuchAlgorithmException.
        Mac mac = Mac.getInstance(algorithm);
        // SecretKeySpec rejects an empty key array with IllegalArgumentException.
        mac.init(new SecretKeySpec(secret, algorithm));
        // The input is valueBytes, then '.', then headerBytes. Swapping the arguments changes the
        // result.
        mac.update(valueBytes);
        mac.update((byte) '.');
        return mac.doFinal(headerBytes);
    }
}
