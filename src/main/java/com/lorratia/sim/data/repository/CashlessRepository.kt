/*
 * Exposes six payment calls, each as a Flow of State values. Every call builds a new anonymous
 * NetworkRequestRepository and returns its asFlow(). In that object, fetchFromRemote makes one
 * Retrofit call on one of the three injected APIs, and fetchFromData passes the base class's
 * request property through a matching private helper. Each helper emits its argument once, or
 * nothing when it is null. Apart from the three API clients, the repository holds no state between
 * calls.
 */
package com.lorratia.sim.data.repository

import com.lorratia.sim.data.remote.ApiPaymentQR
import com.lorratia.sim.data.remote.ApiPaymentQris
import com.lorratia.sim.data.remote.ApiPaymentWCO
import com.lorratia.sim.data.remote.response.LinkAjaQRResponse
import com.lorratia.sim.data.remote.response.LinkAjaStatusResponse
import com.lorratia.sim.data.remote.response.LinkAjaWCOStatusResponse
import com.lorratia.sim.data.remote.response.LinkAjaWCOTokenResponse
import com.lorratia.sim.data.remote.response.QrisResponse
import com.lorratia.sim.data.remote.response.QrisStatusResponse
import com.lorratia.sim.extensions.State
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * One instance is shared through injection. It keeps only the three API clients, and each public
 * call creates its own request object, so separate calls share nothing mutable here.
 */
@Singleton
class CashlessRepository @Inject constructor(
    private val apiPaymentWCO: ApiPaymentWCO,
    private val apiPaymentQR: ApiPaymentQR,
    private val apiPaymentQris: ApiPaymentQris
) {
    /**
     * Wraps a possibly null response in a cold flow. Nothing runs until the flow is collected;
     * then it emits the value once, or completes empty for null. The five helpers below follow the
     * same pattern for the other response types.
     */
    private fun resultWCOToken(response: LinkAjaWCOTokenResponse?) = flow{
        response?.let {
            emit(it)
        }
    }

    private fun resultWCOStatus(response: LinkAjaWCOStatusResponse?) = flow{
        response?.let {
            emit(it)
        }
    }

    private fun resultQrStatus(response: LinkAjaStatusResponse?) = flow{
        response?.let {
            emit(it)
        }
    }

    private fun resultQR(response: LinkAjaQRResponse?) = flow{
        response?.let {
            emit(it)
        }
    }

    private fun resultQrisStatus(response: QrisStatusResponse?) = flow{
        response?.let {
            emit(it)
        }
    }

    private fun resultQris(response: QrisResponse?) = flow{
        response?.let {
            emit(it)
        }
    }

    /**
     * Each call builds a fresh request object, so every returned flow is independent of earlier
     * ones. All five string arguments go to the API unchanged.
     */
    fun getWCOToken(no_pengajuan: String, type: String, amount: String, id_pemohon: String, notlp: String): Flow<State<LinkAjaWCOTokenResponse>> {
        // Both type arguments are the same response type, so no mapping step sits between the
        // remote result and the data emitted.
        return object : NetworkRequestRepository<LinkAjaWCOTokenResponse, LinkAjaWCOTokenResponse>(){
            /**
             * Returns the raw Retrofit Response, leaving HTTP status and body handling to the base
             * class.
             */
            override suspend fun fetchFromRemote(): Response<LinkAjaWCOTokenResponse> {
                return apiPaymentWCO.getWCOToken(no_pengajuan, type, amount, id_pemohon, notlp)
            }

            /**
             * Whatever request holds is passed through as is. A null there gives an empty
             * flow, not an error value.
             */
            override fun fetchFromData(): Flow<LinkAjaWCOTokenResponse> {
                return resultWCOToken(this.request)
            }
        }.asFlow()
    }

    fun getWCOStatus(ref_num: String): Flow<State<LinkAjaWCOStatusResponse>> {
        return object : NetworkRequestRepository<LinkAjaWCOStatusResponse, LinkAjaWCOStatusResponse>(){
            override suspend fun fetchFromRemote(): Response<LinkAjaWCOStatusResponse> {
                return apiPaymentWCO.getWCOStatus(ref_num)
            }

            /**
             * As with the token call, a null request yields an empty flow rather than an error.
             */
            override fun fetchFromData(): Flow<LinkAjaWCOStatusResponse> {
                return resultWCOStatus(this.request)
            }
        }.asFlow()
    }

    /**
     * Goes to the QR API, not the WCO one. id_dokter and fcm_token are forwarded exactly as given.
     */
    fun getQR(no_pengajuan: String, type: String, amount: String, id_dokter: String, fcm_token: String): Flow<State<LinkAjaQRResponse>> {
        return object : NetworkRequestRepository<LinkAjaQRResponse, LinkAjaQRResponse>(){
            override suspend fun fetchFromRemote(): Response<LinkAjaQRResponse> {
                return apiPaymentQR.getQrPayment(no_pengajuan, type, amount, id_dokter, fcm_token)
            }

            override fun fetchFromData(): Flow<LinkAjaQRResponse> {
                return resultQR(this.request)
            }
        }.asFlow()
    }

    /**
     * Status lookup on the QR API, keyed by order_id alone.
     */
    fun getQrStatus(order_id: String): Flow<State<LinkAjaStatusResponse>> {
        return object : NetworkRequestRepository<LinkAjaStatusResponse, LinkAjaStatusResponse>(){
            override suspend fun fetchFromRemote(): Response<LinkAjaStatusResponse> {
                return apiPaymentQR.getStatusPayment(order_id)
            }

            override fun fetchFromData(): Flow<LinkAjaStatusResponse> {
                return resultQrStatus(this.request)
            }
        }.asFlow()
    }

    /**
     * Takes no type argument, unlike getQR; only three strings reach the Qris API.
     */
    fun getQris(no_pengajuan: String, amount: String, fcm_token: String): Flow<State<QrisResponse>> {
        return object : NetworkRequestRepository<QrisResponse, QrisResponse>(){
            override suspend fun fetchFromRemote(): Response<QrisResponse> {
                return apiPaymentQris.getQrPayment(no_pengajuan, amount, fcm_token)
            }

            override fun fetchFromData(): Flow<QrisResponse> {
                return resultQris(this.request)
            }
        }.asFlow()
    }

    /**
     * Status lookup on the Qris API, keyed by no_pengajuan, the same parameter getQris accepts.
     */
    fun getQrisStatus(no_pengajuan: String): Flow<State<QrisStatusResponse>> {
        return object : NetworkRequestRepository<QrisStatusResponse, QrisStatusResponse>(){
            override suspend fun fetchFromRemote(): Response<QrisStatusResponse> {
                return apiPaymentQris.getStatusPayment(no_pengajuan)
            }

            override fun fetchFromData(): Flow<QrisStatusResponse> {
                return resultQrisStatus(this.request)
            }
        }.asFlow()
    }

}
