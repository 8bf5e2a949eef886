package com.dorlavio.dtedu.util

import app.jwt.JwtBuilder
import app.jwt.algorithm.HmacSigner
import app.jwt.algorithm.SecretKeySigner

/**
 * Signs the book API's parameters into the HS256 JWT that goes out as the sign query value.
 */
object DTJWTUtils {
    /** Parameter that carries the key id; it goes into the header as kid. */
    const val JWT_KEY = "key"
    /** Parameter that carries the secret; it signs and is never sent. */
    const val JWT_SECRET = "secret"

    @JvmStatic
    fun getJWTToken(params: Map<String, Any?>): String {
        val builder = JwtBuilder.Builder()
        builder.headerClaims["kid"] = params[JWT_KEY]?.toString() ?: ""
        for ((name, value) in params) {
            if (name != JWT_KEY && name != JWT_SECRET) builder.payloadClaims[name] = value
        }
        val secret = SecretKeySigner.toSecretBytes(params[JWT_SECRET]?.toString() ?: "")
        return builder.sign(SecretKeySigner(HmacSigner(), "HS256", "HmacSHA256", secret))
    }
}
