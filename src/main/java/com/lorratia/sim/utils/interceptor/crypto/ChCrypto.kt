package com.lorratia.sim.utils.interceptor.crypto

import android.util.Base64
import com.lorratia.sim.data.remote.ApiConfig
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.RequestBody
import okio.Buffer

/**
 * The request/response encryption: ApiConfig's cipher and algorithm with the given key; a random
 * 16-byte IV goes in front of the ciphertext and the whole is sent as Base64 text.
 */
object ChCrypto {

    private const val IV_SIZE = 16

    fun requestBodyToString(body: RequestBody): String {
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8()
    }

    fun encrypt(text: String, key: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = cipher(Cipher.ENCRYPT_MODE, key, iv)
        return Base64.encodeToString(iv + cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(text: String, key: String): String {
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        val cipher = cipher(Cipher.DECRYPT_MODE, key, bytes.copyOfRange(0, IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    }

    private fun cipher(mode: Int, key: String, iv: ByteArray): Cipher =
        Cipher.getInstance(ApiConfig.cypherInstance()).apply {
            init(mode, SecretKeySpec(key.toByteArray(Charsets.UTF_8), ApiConfig.algorithmInstance()), IvParameterSpec(iv))
        }
}
