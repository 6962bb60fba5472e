/*
 * Encrypts the body of outgoing requests before they are sent. Requests are chosen by URL the same
 * way DecryptionInterceptor chooses responses: under the main base URL only the listed endpoints,
 * and under the three other base URLs every request. Requests without a body, and requests whose
 * URL matches none of these, go on unchanged.
 */
package com.lorratia.sim.utils.interceptor

import android.net.Uri

import com.lorratia.sim.data.remote.ApiConfig
import com.lorratia.sim.utils.interceptor.crypto.ChCrypto

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class EncryptionInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        try {
            var encryptedRequest : String? = null
            val url = request.url.toString()

            if (url.contains(ApiConfig.baseUrl())) {
                // This list is longer than the one DecryptionInterceptor decrypts. An endpoint
                // such as rating therefore sends an encrypted body, but its response is passed on
                // as received.
                when (Uri.parse(url).lastPathSegment) {
                    "hasilFinal",
                    "cekAndroid",
                    "jawaban",
                    "cekOTP",
                    "registrasiUser2",
                    "formPayment",
                    "profilUser",
                    "cekEmail",
                    "rating",
                    "pengajuansim",
                    "updateToken",
                    "permohonan",
                    "cariNIKV2",
                    "verifKesehatan",
                    "Qrpemohon",
                    "authmobileuser",
                    "cekQRpemohonV2",
                    "handled",
                    "Payment",
                    "generateOTP",
                    "dataverifikasi",
                    "paymentPublic",
                    "cancelPengajuan",
                    "generateToken",
                    "editLokasi",
                    "nothandled" -> encryptedRequest = encryption(request)
                }
            } else if (url.contains(ApiConfig.baseWco())) {
                encryptedRequest = encryption(request)
            } else if (url.contains(ApiConfig.baseQr())) {
                encryptedRequest = encryption(request)
            } else if (url.contains(ApiConfig.baseQris())) {
                encryptedRequest = encryption(request)
            }

            if (encryptedRequest != null) {
                // The HTTP method is kept, and the body is swapped for the encrypted text, which
                // carries no media type.
                return chain.proceed(
                    request.newBuilder()
                        .method(request.method, encryptedRequest.toRequestBody())
                        .build()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A request that was to be encrypted fails here; it is never sent again in plain text.
            throw e as? IOException ?: IOException(e)
        }
        return chain.proceed(request.newBuilder().build())
    }

    @Throws(Exception::class)
    private fun encryption(request: Request): String? {
        val requestBody = request.body
        if (requestBody != null) {
            val content = ChCrypto.requestBodyToString(requestBody)
            return ChCrypto.encrypt(content, ApiConfig.secretKeyInstance())
        }
        return null
    }
}
