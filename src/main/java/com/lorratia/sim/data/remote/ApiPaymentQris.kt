/*
 * Retrofit contract for a QRIS payment service with the same two relative paths as ApiPaymentQR.
 * Here the status query is keyed by no_pengajuan rather than an order id, and the QR request sends
 * only no_pengajuan, amount and fcm_token.
 */
package com.lorratia.sim.data.remote

import com.lorratia.sim.data.remote.response.QrisResponse
import com.lorratia.sim.data.remote.response.QrisStatusResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiPaymentQris {

    @POST("status")
    @FormUrlEncoded
    suspend fun getStatusPayment(
        @Field("no_pengajuan") no_pengajuan: String,
    ): Response<QrisStatusResponse>

    @POST("qrcode")
    @FormUrlEncoded
    suspend fun getQrPayment(
        @Field("no_pengajuan") no_pengajuan: String,
        @Field("amount") amount: String,
        @Field("fcm_token") fcm_token: String
    ): Response<QrisResponse>
}
