/*
 * Replaces the encrypted body of successful responses with its decrypted text before the rest of
 * the app reads it. The request URL decides which responses are decrypted: under the main base URL
 * only the listed endpoints, and under the three other base URLs every response. Failed responses,
 * null bodies and unmatched URLs pass through untouched.
 */
package com.lorratia.sim.utils.interceptor

import android.net.Uri

import com.lorratia.sim.data.remote.ApiConfig
import com.lorratia.sim.utils.interceptor.crypto.ChCrypto

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptionInterceptor : Interceptor {

    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) try {
            val body = response.body
            if (body == null) {
                return response
            } else {
                var decryptedResponseString: String? = null
                val url = chain.request().url.toString()
                // The main base URL is tested first, so a URL that also contains another base is
                // handled by the endpoint list. For example, a successful call ending in
                // profilUser is decrypted, while one ending in rating is passed on as received.
                if (url.contains(ApiConfig.baseUrl())) {
                    when (Uri.parse(url).lastPathSegment) {
                        "jawaban",
                        "formPayment",
                        "profilUser",
                        "cariNIKV2",
                        "Qrpemohon",
                        "authmobileuser",
                        "cekQRpemohonV2",
                        "generateToken" -> {
                            // string() consumes the body, so from here the response can only go on
                            // with the new body built below.
                            val strResponse = body.string()
                            decryptedResponseString =
                                ChCrypto.decrypt(strResponse, ApiConfig.secretKeyInstance())
                        }
                    }
                } else if (url.contains(ApiConfig.baseWco())) {
                    val strResponse = body.string()
                    decryptedResponseString = ChCrypto.decrypt(strResponse, ApiConfig.secretKeyInstance())
                } else if (url.contains(ApiConfig.baseQr())) {
                    val strResponse = body.string()
                    decryptedResponseString = ChCrypto.decrypt(strResponse, ApiConfig.secretKeyInstance())
                } else if (url.contains(ApiConfig.baseQris())) {
                    val strResponse = body.string()
                    decryptedResponseString = ChCrypto.decrypt(strResponse, ApiConfig.secretKeyInstance())
                }

                return if (decryptedResponseString == null)
                    response
                else response.newBuilder()
                    .body(decryptedResponseString.toResponseBody())
                    .build()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The body may be read by now, so the response is not handed on; the call fails.
            throw e as? IOException ?: IOException(e)
        }
        return response
    }
}
