/*
 * Produces a signed compact JWT. Callers fill the Builder's header and payload maps and call sign.
 * sign fixes the alg and typ header claims, then a JwtBuilder serializes both maps to JSON through
 * the shared Jackson mapper and auth0's claim serializers. The two JSON strings are
 * Base64url-encoded, an HMAC over "header.payload" is computed with the algorithm's HmacSigner,
 * and the encoded signature becomes the third dot-separated segment.
 */
package app.jwt;

import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTCreationException;
import com.auth0.jwt.exceptions.SignatureGenerationException;
import com.auth0.jwt.impl.HeaderClaimsHolder;
import com.auth0.jwt.impl.HeaderSerializer;
import com.auth0.jwt.impl.PayloadClaimsHolder;
import com.auth0.jwt.impl.PayloadSerializer;

import android.util.Base64;

import app.jwt.algorithm.SecretKeySigner;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JwtBuilder 类的目的是创建和设置 JWT 的头部和载荷，并根据指定的算法生成签名
 */
public final class JwtBuilder {

    public static final SimpleModule MODULE = new SimpleModule();
    public static final ObjectMapper MAPPER;

    static {
        MODULE.addSerializer(PayloadClaimsHolder.class, new PayloadSerializer());
        MODULE.addSerializer(HeaderClaimsHolder.class, new HeaderSerializer());
        MAPPER = JsonMapper.builder()
                .configure(MapperFeature.SORT_PROPERTIES_ALPHABETICALLY, true)
                .build()
                .registerModule(MODULE);
    }

    public final Algorithm algorithm;
    /**
     * header and payload hold plain JSON text; Base64url encoding happens later in Builder.sign.
     */
    public final String header;
    public final String payload;

    /**
     * 创建“JwtBuilder”实例的新构造函数。
     */
    public JwtBuilder(Algorithm algorithm, Map<String, Object> headerClaims, Map<String, Object> payloadClaims) {
        this.algorithm = algorithm;
        try {
            // Both parts are serialized once, at construction; a failure is rethrown as
            // JWTCreationException with the original cause attached.
            this.header = MAPPER.writeValueAsString(new HeaderClaimsHolder(headerClaims));
            this.payload = MAPPER.writeValueAsString(new PayloadClaimsHolder(payloadClaims));
        } catch (JsonProcessingException e) {
            throw new JWTCreationException("Some of the Claims couldn't be converted to a valid JSON format.", e);
        }
    }

    public static class Builder {
        /**
         * Callers add claims to these maps directly before calling sign; LinkedHashMap keeps the
         * order in which they were put.
         */
        public final Map<String, Object> headerClaims;
        public final Map<String, Object> payloadClaims;


        public Builder() {
            this.headerClaims = new LinkedHashMap<>();
            this.payloadClaims = new LinkedHashMap<>();
        }

        /**
         * 使用指定的算法，使用提供的密钥对 JWT 进行签名。
         */
        public String sign(Algorithm algorithm) {
            // Any existing alg is overwritten, so the header always names the algorithm actually
            // used; typ is only defaulted, so a caller's value survives. Both puts change this
            // Builder's map and persist into later sign calls.
            headerClaims.put("alg", algorithm.getName());
            if (!headerClaims.containsKey("typ")) {
                headerClaims.put("typ", "JWT");
            }

            // Serialization happens here, and a JWTCreationException from the constructor
            // propagates out of sign.
            JwtBuilder stringBuilder = new JwtBuilder(algorithm, headerClaims, payloadClaims);
            // 在 JWT 处理中，Base64 编码用于将二进制数据转换为 ASCII 字符，以便在 JSON 中安全传输和存储。
            // 11 即 URL_SAFE | NO_WRAP | NO_PADDING
            int encodeFlags = 11;
            String headerString = Base64.encodeToString(stringBuilder.header.getBytes(StandardCharsets.UTF_8),
                    encodeFlags);
            String payloadString = Base64.encodeToString(stringBuilder.payload.getBytes(StandardCharsets.UTF_8),
                    encodeFlags);
            // This string is used only for the result. computeHmac rebuilds the MAC input from the
            // two segments: header bytes, then a '.', then payload bytes. With segments H and P,
            // the MAC covers "H.P" and the token is "H.P.S".
            String dataString = String.format("%s.%s", headerString, payloadString);

            // Any Algorithm other than a SecretKeySigner makes this cast throw ClassCastException.
            SecretKeySigner signer = (SecretKeySigner) stringBuilder.algorithm;
            byte[] signatureBytes;
            try {
                // On an auth0 Algorithm, toString() returns its description, which names the JCA
                // MAC here; secret is the signer's own key copy.
                signatureBytes = signer.signer.computeHmac(signer.toString(), signer.secret,
                        headerString.getBytes(StandardCharsets.UTF_8), payloadString.getBytes(StandardCharsets.UTF_8));
            } catch (NoSuchAlgorithmException | InvalidKeyException e) {
                // SignatureGenerationException keeps both the signer and the cause.
                throw new SignatureGenerationException(signer, e);
            }

            String signatureString = Base64.encodeToString(signatureBytes, encodeFlags);

            return String.format("%s.%s", dataString, signatureString);
        }

    }
}
