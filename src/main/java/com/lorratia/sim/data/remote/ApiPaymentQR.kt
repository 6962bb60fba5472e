/*
 * Retrofit contract for a QR payment service: getQrPayment form-posts no_pengajuan, type, amount,
 * id_dokter and fcm_token to "qrcode", and getStatusPayment form-posts an order_id to "status".
 * Both paths are relative and resolve against the base URL of the Retrofit instance that builds
 * this interface.
 */
package com.lorratia.sim.data.remote

import com.lorratia.sim.data.remote.response.LinkAjaQRResponse
import com.lorratia.sim.data.remote.response.LinkAjaStatusResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiPaymentQR {

    @POST("status")
    @FormUrlEncoded
    suspend fun getStatusPayment(
        @Field("order_id") order_id: String
    ): Response<LinkAjaStatusResponse>

    @POST("qrcode")
    @FormUrlEncoded
    suspend fun getQrPayment(
        @Field("no_pengajuan") no_pengajuan: String,
        @Field("type") type: String,
        @Field("amount") amount: String,
        @Field("id_dokter") id_dokter: String,
        @Field("fcm_token") fcm_token: String
    ): Response<LinkAjaQRResponse>
}
