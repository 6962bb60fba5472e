/*
 * Retrofit contract for a WCO payment service: getWCOToken form-posts no_pengajuan, type, amount,
 * id_pemohon and notlp to "wcotoken", and getWCOStatus queries "wcostatusV2" with a ref_num. Both
 * are suspend calls returning the raw Response, so the caller must check the status code itself.
 */
package com.lorratia.sim.data.remote

import com.lorratia.sim.data.remote.response.LinkAjaWCOStatusResponse
import com.lorratia.sim.data.remote.response.LinkAjaWCOTokenResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiPaymentWCO {
    @FormUrlEncoded
    @POST("wcostatusV2")
    suspend fun getWCOStatus(
        @Field("ref_num") ref_num: String
    ): Response<LinkAjaWCOStatusResponse>

    @FormUrlEncoded
    @POST("wcotoken")
    suspend fun getWCOToken(
        @Field("no_pengajuan") no_pengajuan: String,
        @Field("type") type: String,
        @Field("amount") amount: String,
        @Field("id_pemohon") id_pemohon: String,
        @Field("notlp") notlp: String
    ): Response<LinkAjaWCOTokenResponse>
}
