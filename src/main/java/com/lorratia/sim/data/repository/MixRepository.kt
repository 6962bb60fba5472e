/*
 * Wraps each remote call of ApiService as a Flow of State values that callers collect. Every
 * public method builds a fresh anonymous NetworkRequestRepository with two overrides: a suspend
 * fetchFromRemote that passes the method's arguments to the matching apiService call, and a
 * fetchFromData that feeds the inherited request value through one of the private result helpers.
 * Each method then returns that object's asFlow(). The helpers turn a nullable response into a
 * cold flow that emits it once or completes empty. The injected apiService is the only state
 * shared between calls, since each call gets its own request object; when the two overrides run,
 * and what State carries, is decided by the base class.
 */
package com.lorratia.sim.data.repository

import com.lorratia.sim.data.remote.ApiService
import com.lorratia.sim.data.remote.raw.RegisterModel
import com.lorratia.sim.data.remote.response.ActDoctorResponse
import com.lorratia.sim.data.remote.response.ActUserResponse
import com.lorratia.sim.data.remote.response.CheckStatusResponse
import com.lorratia.sim.data.remote.response.DataUserResponse
import com.lorratia.sim.data.remote.response.DefaultResponse
import com.lorratia.sim.data.remote.response.FormPaymentResponse
import com.lorratia.sim.data.remote.response.JawabanResponse
import com.lorratia.sim.data.remote.response.KabKotaResponse
import com.lorratia.sim.data.remote.response.KecResponse
import com.lorratia.sim.data.remote.response.LoginResponse
import com.lorratia.sim.data.remote.response.PekerjaanResponse
import com.lorratia.sim.data.remote.response.ProvResponse
import com.lorratia.sim.data.remote.response.QRResponse
import com.lorratia.sim.data.remote.response.SearchNikResponse
import com.lorratia.sim.data.remote.response.SelectSIMResponse
import com.lorratia.sim.data.remote.response.SoalResponse
import com.lorratia.sim.extensions.State

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.Response

/**
 * With a javax.inject container this class is built once per scoped component and reused by every
 * caller, so it must hold no per-request fields; each method keeps its request state inside the
 * object it creates.
 */
@Singleton
class MixRepository @Inject constructor(private val apiService: ApiService) {

    // Each helper emits the response only when one is present.
    private fun resultDefault(response: DefaultResponse?): Flow<DefaultResponse> = flow { if (response != null) emit(response) }
    /**
     * flow {} is cold, so the null check runs again each time the flow is collected. Collecting
     * resultLogin(null) completes at once with no item, while a non-null response is emitted
     * exactly once per collection.
     */
    private fun resultLogin(response: LoginResponse?): Flow<LoginResponse> = flow { if (response != null) emit(response) }
    /**
     * Shared by searchNIK and scanQR, because both endpoints answer with SearchNikResponse.
     */
    private fun resultSearchNIK(response: SearchNikResponse?): Flow<SearchNikResponse> = flow { if (response != null) emit(response) }
    private fun resultFormPayment(response: FormPaymentResponse?): Flow<FormPaymentResponse> = flow { if (response != null) emit(response) }
    /**
     * Used by both getHandled and getNotHandled, so the two doctor lists share one response shape.
     */
    private fun resultActDoctor(response: ActDoctorResponse?): Flow<ActDoctorResponse> = flow { if (response != null) emit(response) }
    private fun resultSIM(response: SelectSIMResponse?): Flow<SelectSIMResponse> = flow { if (response != null) emit(response) }
    private fun resultProv(response: ProvResponse?): Flow<ProvResponse> = flow { if (response != null) emit(response) }
    /**
     * Reused by getKabKota, getAllKabKota and getPriceLoc, since all three return KabKotaResponse.
     */
    private fun resultKabKota(response: KabKotaResponse?): Flow<KabKotaResponse> = flow { if (response != null) emit(response) }
    private fun resultKec(response: KecResponse?): Flow<KecResponse> = flow { if (response != null) emit(response) }
    private fun resultPekerjaan(response: PekerjaanResponse?): Flow<PekerjaanResponse> = flow { if (response != null) emit(response) }
    private fun resultActUser(response: ActUserResponse?): Flow<ActUserResponse> = flow { if (response != null) emit(response) }
    private fun resultQR(response: QRResponse?): Flow<QRResponse> = flow { if (response != null) emit(response) }
    /**
     * Serves both question sets, soalPenglihatan and soalPendengaran.
     */
    private fun resultSoal(response: SoalResponse?): Flow<SoalResponse> = flow { if (response != null) emit(response) }
    private fun resultJawaban(response: JawabanResponse?): Flow<JawabanResponse> = flow { if (response != null) emit(response) }
    private fun resultDataUser(response: DataUserResponse?): Flow<DataUserResponse> = flow { if (response != null) emit(response) }
    /**
     * Backs both checkStatus and forceLogout, which share CheckStatusResponse.
     */
    private fun resultCheckStatus(response: CheckStatusResponse?): Flow<CheckStatusResponse> = flow { if (response != null) emit(response) }


    /**
     * Sends the sign-in details along with a platform tag; fcm_token may be null and is passed on
     * unchanged.
     */
    fun login(
        email: String,
        uid: String,
        pic: String,
        nama: String,
        fcm_token: String?
    ): Flow<State<LoginResponse>> {
        // A new anonymous object is created on every call, so two logins started together never
        // share a request value.
        return object : NetworkRequestRepository<LoginResponse, LoginResponse>() {
            override suspend fun fetchFromRemote(): Response<LoginResponse> {
                // "Android" is inserted as the fifth argument, between nama and fcm_token. The
                // positional order must keep matching apiService.login, because every argument is
                // a String and a swap would still compile.
                return apiService.login(email, uid, pic, nama, "Android", fcm_token)
            }

            /**
             * fetchFromData reads the inherited request member rather than the Response from
             * fetchFromRemote, so what it emits depends on how the base class fills request.
             */
            override fun fetchFromData(): Flow<LoginResponse> {
                return resultLogin(request)
            }

        }.asFlow()
    }

    /**
     * Passes id_mobile and phone straight to the OTP endpoint. The outcome comes back as a generic
     * DefaultResponse through resultDefault.
     */
    fun generateOTP(
        id_mobile: String,
        phone: String
    ): Flow<State<DefaultResponse>> {
        return object : NetworkRequestRepository<DefaultResponse, DefaultResponse>() {
            override suspend fun fetchFromRemote(): Response<DefaultResponse> {
                return apiService.generateOTP(id_mobile, phone)
            }

            override fun fetchFromData(): Flow<DefaultResponse> {
                return resultDefault(request)
            }

        }.asFlow()
    }

    /**
     * Forwards to apiService.autOTP with the same id_mobile parameter name as generateOTP. The
     * result goes through the shared DefaultResponse path.
     */
    fun authOTP(
        id_mobile: String,
        otp: String
    ): Flow<State<DefaultResponse>> {
        return object : NetworkRequestRepository<DefaultResponse, DefaultResponse>() {
            override suspend fun fetchFromRemote(): Response<DefaultResponse> {
                return apiService.autOTP(id_mobile, otp)
            }

            override fun fetchFromData(): Flow<DefaultResponse> {
                return resultDefault(request)
            }

        }.asFlow()
    }

    /**
     * Sends the nik with the doctor id. An empty nik is not rejected here and still reaches the
     * server.
     */
    fun searchNIK(
        nik: String,
        id_dokter: String
    ): Flow<State<SearchNikResponse>> {
        return object : NetworkRequestRepository<SearchNikResponse, SearchNikResponse>() {
            override suspend fun fetchFromRemote(): Response<SearchNikResponse> {
                return apiService.searchNIK(nik, id_dokter)
            }

            override fun fetchFromData(): Flow<SearchNikResponse> {
                return resultSearchNIK(request)
            }

        }.asFlow()
    }

    /**
     * Hits a different endpoint from searchNIK but yields the same SearchNikResponse, so one
     * screen can handle a scanned code and a typed NIK alike.
     */
    fun scanQR(
        qr: String,
        id_dokter: String
    ): Flow<State<SearchNikResponse>> {
        return object : NetworkRequestRepository<SearchNikResponse, SearchNikResponse>() {
            override suspend fun fetchFromRemote(): Response<SearchNikResponse> {
                return apiService.scanQR(qr, id_dokter)
            }

            override fun fetchFromData(): Flow<SearchNikResponse> {
                return resultSearchNIK(request)
            }

        }.asFlow()
    }

    /**
     * Single-argument call keyed by id_kesehatan.
     */
    fun formPayment(
        id_kesehatan: String
    ): Flow<State<FormPaymentResponse>> {
        return object : NetworkRequestRepository<FormPaymentResponse, FormPaymentResponse>() {
            override suspend fun fetchFromRemote(): Response<FormPaymentResponse> {
                return apiService.formPayment(id_kesehatan)
            }

            override fun fetchFromData(): Flow<FormPaymentResponse> {
                return resultFormPayment(request)
            }

        }.asFlow()
    }

    /**
     * date_awal and date_akhir are passed as raw strings. No format or range check happens here,
     * so an end date before the start date still goes to the server.
     */
    fun getHandled(
        id_dokter: String,
        date_awal: String,
        date_akhir: String
    ): Flow<State<ActDoctorResponse>> {
        return object : NetworkRequestRepository<ActDoctorResponse, ActDoctorResponse>() {
            override suspend fun fetchFromRemote(): Response<ActDoctorResponse> {
                return apiService.getHandled(id_dokter, date_awal, date_akhir)
            }

            override fun fetchFromData(): Flow<ActDoctorResponse> {
                return resultActDoctor(request)
            }

        }.asFlow()
    }

    /**
     * Identical in shape to getHandled and differs only in which apiService endpoint it calls.
     */
    fun getNotHandled(
        id_dokter: String,
        date_awal: String,
        date_akhir: String
    ): Flow<State<ActDoctorResponse>> {
        return object : NetworkRequestRepository<ActDoctorResponse, ActDoctorResponse>() {
            override suspend fun fetchFromRemote(): Response<ActDoctorResponse> {
                return apiService.getNotHandled(id_dokter, date_awal, date_akhir)
            }

            override fun fetchFromData(): Flow<ActDoctorResponse> {
                return resultActDoctor(request)
            }

        }.asFlow()
    }

    /**
     * Takes no arguments, so every call asks the server for the full list again; nothing is cached
     * in this class.
     */
    fun getSIM(): Flow<State<SelectSIMResponse>> {
        return object : NetworkRequestRepository<SelectSIMResponse, SelectSIMResponse>() {
            override suspend fun fetchFromRemote(): Response<SelectSIMResponse> {
                return apiService.getSIM()
            }

            override fun fetchFromData(): Flow<SelectSIMResponse> {
                return resultSIM(request)
            }

        }.asFlow()
    }

    /**
     * Like getSIM, it refetches on every call because the repository keeps no stored copy.
     */
    fun getProv(): Flow<State<ProvResponse>> {
        return object : NetworkRequestRepository<ProvResponse, ProvResponse>() {
            override suspend fun fetchFromRemote(): Response<ProvResponse> {
                return apiService.getProv()
            }

            override fun fetchFromData(): Flow<ProvResponse> {
                return resultProv(request)
            }

        }.asFlow()
    }

    /**
     * kota_id is passed through as given, blank values included.
     */
    fun getKec(kota_id: String): Flow<State<KecResponse>> {
        return object : NetworkRequestRepository<KecResponse, KecResponse>() {
            override suspend fun fetchFromRemote(): Response<KecResponse> {
                return apiService.getKec(kota_id)
            }

            override fun fetchFromData(): Flow<KecResponse> {
                return resultKec(request)
            }

        }.asFlow()
    }

    /**
     * Filters by provinsi_id on the server side. Compare getAllKabKota, which takes no filter.
     */
    fun getKabKota(provinsi_id: String): Flow<State<KabKotaResponse>> {
        return object : NetworkRequestRepository<KabKotaResponse, KabKotaResponse>() {
            override suspend fun fetchFromRemote(): Response<KabKotaResponse> {
                return apiService.getKabKota(provinsi_id)
            }

            override fun fetchFromData(): Flow<KabKotaResponse> {
                return resultKabKota(request)
            }

        }.asFlow()
    }

    /**
     * Unfiltered variant returning the same KabKotaResponse type as getKabKota.
     */
    fun getAllKabKota(): Flow<State<KabKotaResponse>> {
        return object : NetworkRequestRepository<KabKotaResponse, KabKotaResponse>() {
            override suspend fun fetchFromRemote(): Response<KabKotaResponse> {
                return apiService.getAllKabKota()
            }

            override fun fetchFromData(): Flow<KabKotaResponse> {
                return resultKabKota(request)
            }

        }.asFlow()
    }

    /**
     * Although named for prices, it answers with KabKotaResponse and goes through resultKabKota,
     * so callers read it with the same model as the city lists.
     */
    fun getPriceLoc(): Flow<State<KabKotaResponse>> {
        return object : NetworkRequestRepository<KabKotaResponse, KabKotaResponse>() {
            override suspend fun fetchFromRemote(): Response<KabKotaResponse> {
                return apiService.getPriceLoc()
            }

            override fun fetchFromData(): Flow<KabKotaResponse> {
                return resultKabKota(request)
            }

        }.asFlow()
    }

    /**
     * Argument-free list call following the same pattern as getProv.
     */
    fun getPekerjaan(): Flow<State<PekerjaanResponse>> {
        return object : NetworkRequestRepository<PekerjaanResponse, PekerjaanResponse>() {
            override suspend fun fetchFromRemote(): Response<PekerjaanResponse> {
                return apiService.getPekerjaan()
            }

            override fun fetchFromData(): Flow<PekerjaanResponse> {
                return resultPekerjaan(request)
            }

        }.asFlow()
    }

    /**
     * Hands the whole RegisterModel to apiService.register in one piece; field mapping is left to
     * that call.
     */
    fun register(data: RegisterModel): Flow<State<DefaultResponse>> {
        return object : NetworkRequestRepository<DefaultResponse, DefaultResponse>() {
            override suspend fun fetchFromRemote(): Response<DefaultResponse> {
                return apiService.register(data)
            }

            override fun fetchFromData(): Flow<DefaultResponse> {
                return resultDefault(request)
            }

        }.asFlow()
    }


    /**
     * Looks up a user by id and emits DataUserResponse through its own helper.
     */
    fun getDataUser(id: String): Flow<State<DataUserResponse>> {
        return object : NetworkRequestRepository<DataUserResponse, DataUserResponse>() {
            override suspend fun fetchFromRemote(): Response<DataUserResponse> {
                return apiService.getDataUser(id)
            }

            override fun fetchFromData(): Flow<DataUserResponse> {
                return resultDataUser(request)
            }

        }.asFlow()
    }

    /**
     * Shares ActUserResponse with getVerif, so the two lists are read by the same model.
     */
    fun getPending(id_pemohon: String): Flow<State<ActUserResponse>> {
        return object : NetworkRequestRepository<ActUserResponse, ActUserResponse>() {
            override suspend fun fetchFromRemote(): Response<ActUserResponse> {
                return apiService.getPending(id_pemohon)
            }

            override fun fetchFromData(): Flow<ActUserResponse> {
                return resultActUser(request)
            }

        }.asFlow()
    }

    /**
     * Same shape as getPending, with a different endpoint.
     */
    fun getVerif(id_pemohon: String): Flow<State<ActUserResponse>> {
        return object : NetworkRequestRepository<ActUserResponse, ActUserResponse>() {
            override suspend fun fetchFromRemote(): Response<ActUserResponse> {
                return apiService.getVerif(id_pemohon)
            }

            override fun fetchFromData(): Flow<ActUserResponse> {
                return resultActUser(request)
            }

        }.asFlow()
    }

    /**
     * lat and lng travel as strings in that order. Note that postJawaban takes long before lat, so
     * callers must not reuse argument order between the two.
     */
    fun getQR(
        id_kesehatan: String,
        lat: String,
        lng: String
    ): Flow<State<QRResponse>> {
        return object : NetworkRequestRepository<QRResponse, QRResponse>() {
            override suspend fun fetchFromRemote(): Response<QRResponse> {
                return apiService.getQR(id_kesehatan, lat, lng)
            }

            override fun fetchFromData(): Flow<QRResponse> {
                return resultQR(request)
            }

        }.asFlow()
    }

    /**
     * Cancels by id_kesehatan alone and reports through DefaultResponse.
     */
    fun cancelBook(id_kesehatan: String): Flow<State<DefaultResponse>> {
        return object : NetworkRequestRepository<DefaultResponse, DefaultResponse>() {
            override suspend fun fetchFromRemote(): Response<DefaultResponse> {
                return apiService.cancelBook(id_kesehatan)
            }

            override fun fetchFromData(): Flow<DefaultResponse> {
                return resultDefault(request)
            }

        }.asFlow()
    }

    /**
     * The three strings are forwarded positionally in declared order.
     */
    fun postPengajuanSIM(
        pengajuan: String,
        datakesehatan: String,
        id_pemohon: String
    ): Flow<State<DefaultResponse>> {
        return object : NetworkRequestRepository<DefaultResponse, DefaultResponse>() {
            override suspend fun fetchFromRemote(): Response<DefaultResponse> {
                return apiService.postPengajuanSIM(pengajuan, datakesehatan, id_pemohon)
            }

            override fun fetchFromData(): Flow<DefaultResponse> {
                return resultDefault(request)
            }

        }.asFlow()
    }

    /**
     * Fetches one question set. soalPendengaran has the same structure with another endpoint.
     */
    fun soalPenglihatan(): Flow<State<SoalResponse>> {
        return object : NetworkRequestRepository<SoalResponse, SoalResponse>() {
            override suspend fun fetchFromRemote(): Response<SoalResponse> {
                return apiService.getSoalPenglihatan()
            }

            override fun fetchFromData(): Flow<SoalResponse> {
                return resultSoal(request)
            }

        }.asFlow()
    }


    /**
     * Both question sets share SoalResponse and resultSoal.
     */
    fun soalPendengaran(): Flow<State<SoalResponse>> {
        return object : NetworkRequestRepository<SoalResponse, SoalResponse>() {
            override suspend fun fetchFromRemote(): Response<SoalResponse> {
                return apiService.getSoalPendengaran()
            }

            override fun fetchFromData(): Flow<SoalResponse> {
                return resultSoal(request)
            }

        }.asFlow()
    }


    /**
     * Sends answers, test start and end times and position. Longitude precedes latitude in both
     * this signature and the forwarded call.
     */
    fun postJawaban(
        jawaban: String,
        id_pemohon: String,
        waktu_mulai_test: String,
        waktu_selesai_test: String,
        long: String,
        lat: String
    ): Flow<State<JawabanResponse>> {
        return object : NetworkRequestRepository<JawabanResponse, JawabanResponse>() {
            override suspend fun fetchFromRemote(): Response<JawabanResponse> {
                // Argument order here mirrors the parameter list one-for-one. Reordering either
                // side silently mixes values because all six are Strings.
                return apiService.postJawaban(
                    jawaban,
                    id_pemohon,
                    waktu_mulai_test,
                    waktu_selesai_test,
                    long,
                    lat
                )
            }

            override fun fetchFromData(): Flow<JawabanResponse> {
                return resultJawaban(request)
            }

        }.asFlow()
    }


    /**
     * The booking date tgl_boking is passed as an unparsed string.
     */
    fun paymentPublic(
        id_kesehatan: String,
        tgl_boking: String,
        id_lokasi: String
    ): Flow<State<DefaultResponse>> {
        return object : NetworkRequestRepository<DefaultResponse, DefaultResponse>() {
            override suspend fun fetchFromRemote(): Response<DefaultResponse> {
                return apiService.paymentPublic(id_kesehatan, tgl_boking, id_lokasi)
            }

            override fun fetchFromData(): Flow<DefaultResponse> {
                return resultDefault(request)
            }

        }.asFlow()
    }


    /**
     * amount is a String, so no numeric check happens before sending. The two photo arguments are
     * also forwarded as strings.
     */
    fun paymentDoctor(
        id_kesehatan: String,
        id_dokter: String,
        jns_pembayaran: String,
        amount: String,
        foto_bayar: String,
        foto_msth: String
    ): Flow<State<DefaultResponse>> {
        return object : NetworkRequestRepository<DefaultResponse, DefaultResponse>() {
            override suspend fun fetchFromRemote(): Response<DefaultResponse> {
                // Six same-typed arguments go out in declared order, so a change to
                // apiService.paymentDoctor's parameter order must be repeated here.
                return apiService.paymentDoctor(
                    id_kesehatan,
                    id_dokter,
                    jns_pembayaran,
                    amount,
                    foto_bayar,
                    foto_msth
                )
            }

            override fun fetchFromData(): Flow<DefaultResponse> {
                return resultDefault(request)
            }

        }.asFlow()
    }


    /**
     * Thirteen String parameters carry the doctor's examination fields. None is validated here;
     * blank strings are sent as they are.
     */
    fun verifDoctor(
        tensi: String,
        nadi: String,
        is_pendengaran: String,
        ket_pendengaran: String,
        visus_kanan: String,
        visus_kiri: String,
        pandangan: String,
        ket_pandangan: String,
        buta_warna: String,
        ket_buta_warna: String,
        id_dokter: String,
        id_kesehatan: String,
        datakesehatan: String
    ): Flow<State<DefaultResponse>> {
        return object : NetworkRequestRepository<DefaultResponse, DefaultResponse>() {
            override suspend fun fetchFromRemote(): Response<DefaultResponse> {
                // Purely positional forwarding of thirteen Strings means the compiler cannot catch
                // two swapped fields, so keep this order aligned with apiService.verifDoctor.
                return apiService.verifDoctor(
                    tensi,
                    nadi,
                    is_pendengaran,
                    ket_pendengaran,
                    visus_kanan,
                    visus_kiri,
                    pandangan,
                    ket_pandangan,
                    buta_warna,
                    ket_buta_warna,
                    id_dokter,
                    id_kesehatan,
                    datakesehatan
                )
            }

            override fun fetchFromData(): Flow<DefaultResponse> {
                return resultDefault(request)
            }

        }.asFlow()
    }

    /**
     * Sends the verification status and its note for one id_kesehatan and reports through
     * DefaultResponse.
     */
    fun finalResult(
        id_kesehatan: String,
        id_dokter: String,
        sts_verifikasi: String,
        keterangan: String
    ): Flow<State<DefaultResponse>> {
        return object : NetworkRequestRepository<DefaultResponse, DefaultResponse>() {
            override suspend fun fetchFromRemote(): Response<DefaultResponse> {
                return apiService.finalResult(
                    id_kesehatan,
                    id_dokter,
                    sts_verifikasi,
                    keterangan
                )
            }

            override fun fetchFromData(): Flow<DefaultResponse> {
                return resultDefault(request)
            }

        }.asFlow()
    }

    /**
     * The caller supplies versi here, unlike rating, which fixes its version value inside this
     * class.
     */
    fun checkStatus(
        id_user: String,
        tipe_user: String,
        versi :String
    ): Flow<State<CheckStatusResponse>> {
        return object : NetworkRequestRepository<CheckStatusResponse, CheckStatusResponse>() {
            override suspend fun fetchFromRemote(): Response<CheckStatusResponse> {
                // The three values keep their declared order.
                return apiService.checkStatus(
                    id_user,
                    tipe_user,
                    versi
                )
            }

            override fun fetchFromData(): Flow<CheckStatusResponse> {
                return resultCheckStatus(request)
            }

        }.asFlow()
    }

    /**
     * Reassigns a location by id_kesehatan and id_lokasi.
     */
    fun editLoc(
        id_kesehatan: String,
        id_lokasi: String
    ): Flow<State<DefaultResponse>> {
        return object : NetworkRequestRepository<DefaultResponse, DefaultResponse>() {
            override suspend fun fetchFromRemote(): Response<DefaultResponse> {
                return apiService.editLoc(
                    id_kesehatan,
                    id_lokasi
                )
            }

            override fun fetchFromData(): Flow<DefaultResponse> {
                return resultDefault(request)
            }

        }.asFlow()
    }

    /**
     * Only id, email, rating and review come from the caller; rating arrives as a String.
     */
    fun rating(
        id: String,
        email: String,
        rating: String,
        review: String
    ): Flow<State<DefaultResponse>> {
        return object : NetworkRequestRepository<DefaultResponse, DefaultResponse>() {
            override suspend fun fetchFromRemote(): Response<DefaultResponse> {
                // The last two arguments are fixed literals, "Android" and "1.2.1", so every
                // rating sent from here carries those values whatever the caller passes.
                return apiService.rating(
                    id,
                    email,
                    rating,
                    review,
                    "Android",
                    "1.2.1"
                )
            }

            override fun fetchFromData(): Flow<DefaultResponse> {
                return resultDefault(request)
            }

        }.asFlow()
    }


    /**
     * Takes only an email yet answers with CheckStatusResponse, so its result is read through the
     * same helper as checkStatus.
     */
    fun forceLogout(
        email: String
    ): Flow<State<CheckStatusResponse>> {
        return object : NetworkRequestRepository<CheckStatusResponse, CheckStatusResponse>() {
            override suspend fun fetchFromRemote(): Response<CheckStatusResponse> {
                return apiService.forceLogout(
                    email
                )
            }

            override fun fetchFromData(): Flow<CheckStatusResponse> {
                return resultCheckStatus(request)
            }

        }.asFlow()
    }


    /**
     * fcm is nullable and is passed through without substitution, so a null token reaches
     * apiService.updateFcm unchanged.
     */
    fun updateFcm(
        id_user: String, fcm: String?
    ): Flow<State<DefaultResponse>> {
        return object : NetworkRequestRepository<DefaultResponse, DefaultResponse>() {
            override suspend fun fetchFromRemote(): Response<DefaultResponse> {
                return apiService.updateFcm(
                    id_user, fcm
                )
            }

            /**
             * Like every other method, it routes the inherited request value through a helper,
             * resultDefault here, so a null value yields a flow with no item.
             */
            override fun fetchFromData(): Flow<DefaultResponse> {
                return resultDefault(request)
            }

        }.asFlow()
    }

}
