/*
 * Declares the main Retrofit contract: top-level path constants plus one function per endpoint,
 * most of them form-encoded suspend calls that return a typed Response. Retrofit hands back a
 * non-2xx reply as a Response instead of throwing, so callers read code(), which
 * handlerErrorResponse can turn into text. Network or conversion failures surface as exceptions,
 * which messageErrorApi turns into text.
 */
package com.lorratia.sim.data.remote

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
import com.lorratia.sim.data.remote.response.TokenResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * These must be const vals because annotation arguments have to be compile-time constants; values
 * are sent exactly as written, case included, so PATH_PAYMENT hits "Payment" and PATH_CARI_NIK
 * hits "cariNIKV2".
 */
const val PATH_AUTH_MOBILE = "authmobileuser"
const val PATH_CANCEL_PENGAJUAN = "cancelPengajuan"
const val PATH_CARI_NIK = "cariNIKV2"
const val PATH_CEK_ANDROID = "cekAndroid"
const val PATH_CEK_EMAIL = "cekEmail"
const val PATH_CEK_QR_PEMOHON = "cekQRpemohonV2"
const val PATH_CHECK_OTP = "cekOTP"
const val PATH_DATA_VERIFIKASI = "dataverifikasi"
const val PATH_EDIT_LOKASI = "editLokasi"
const val PATH_FORM_PAYMENT = "formPayment"
const val PATH_GENERATE_OTP = "generateOTP"
const val PATH_GENERATE_TOKEN = "generateToken"
const val PATH_HANDLED = "handled"
const val PATH_HASIL_FINAL = "hasilFinal"
const val PATH_JAWABAN = "jawaban"
const val PATH_NOT_HANDLED = "nothandled"
const val PATH_PAYMENT = "Payment"
const val PATH_PAYMENT_PUBLIC = "paymentPublic"
const val PATH_PENGAJUAN_SIM = "pengajuansim"
const val PATH_PERMOHONAN = "permohonan"
const val PATH_PROFILE_USER = "profilUser"
const val PATH_QR_PEMOHON = "Qrpemohon"
const val PATH_RATING = "rating"
const val PATH_REGISTER_USER = "registrasiUser2"
const val PATH_UPDATE_FCM = "updateToken"
const val PATH_VARIF_KESEHATAN = "verifKesehatan"

interface ApiService {

    @POST(PATH_CANCEL_PENGAJUAN)
    @FormUrlEncoded
    suspend fun cancelBook(
        @Field("id_kesehatan") id_kesehatan: String
    ): Response<DefaultResponse>

    @POST(PATH_EDIT_LOKASI)
    @FormUrlEncoded
    suspend fun editLoc(
        @Field("id_kesehatan") id_kesehatan: String,
        @Field("id_lokasi") id_lokasi: String
    ): Response<DefaultResponse>

    @POST(PATH_UPDATE_FCM)
    @FormUrlEncoded
    suspend fun updateFcm(
        @Field("id_mobile") id_user: String,
        @Field("token") fcm: String?
    ): Response<DefaultResponse>

    /**
     * Shares CheckStatusResponse with forceLogout, which posts only an email to PATH_CEK_EMAIL;
     * versi is a plain string, so the caller chooses its format.
     */
    @POST(PATH_CEK_ANDROID)
    @FormUrlEncoded
    suspend fun checkStatus(
        @Field("id_user") id_user: String,
        @Field("tipe_user") tipe_user: String,
        @Field("versi") versi: String
    ): Response<CheckStatusResponse>

    @POST(PATH_FORM_PAYMENT)
    @FormUrlEncoded
    suspend fun formPayment(
        @Field("id_kesehatan") id_kesehatan: String
    ): Response<FormPaymentResponse>

    @POST(PATH_HASIL_FINAL)
    @FormUrlEncoded
    suspend fun finalResult(
        @Field("id_kesehatan") id_kesehatan: String,
        @Field("id_dokter") id_dokter: String,
        @Field("sts_verifikasi") sts_verifikasi: String,
        @Field("keterangan") keterangan: String
    ): Response<DefaultResponse>

    /**
     * foto_bayar and lampiran_msth travel as ordinary form strings, not multipart parts, so any
     * file content must already be turned into text by the caller.
     */
    @POST(PATH_PAYMENT)
    @FormUrlEncoded
    suspend fun paymentDoctor(
        @Field("id_kesehatan") id_kesehatan: String,
        @Field("id_dokter") id_dokter: String,
        @Field("jns_pembayaran") jns_pembayaran: String,
        @Field("amount") amount: String,
        @Field("foto_bayar") foto_bayar: String,
        @Field("lampiran_msth") lampiran_msth: String
    ): Response<DefaultResponse>

    @POST(PATH_PAYMENT_PUBLIC)
    @FormUrlEncoded
    suspend fun paymentPublic(
        @Field("id_kesehatan") id_kesehatan: String,
        @Field("tgl_boking") tgl_boking: String,
        @Field("id_lokasi") id_lokasi: String
    ): Response<DefaultResponse>

    @POST(PATH_PENGAJUAN_SIM)
    @FormUrlEncoded
    suspend fun postPengajuanSIM(
        @Field("pengajuan") pengajuan: String,
        @Field("datakesehatan") datakesehatan: String,
        @Field("id_pemohon") id_pemohon: String
    ): Response<DefaultResponse>

    /**
     * lat and lng are strings here, so the caller fixes their formatting and precision before the
     * call.
     */
    @POST(PATH_QR_PEMOHON)
    @FormUrlEncoded
    suspend fun getQR(
        @Field("id_kesehatan") id_kesehatan: String,
        @Field("lat") lat: String,
        @Field("lng") lng: String
    ): Response<QRResponse>

    /**
     * scanQR and searchNIK both parse into SearchNikResponse and both send id_dokter; one is keyed
     * by the scanned qr text, the other by nik.
     */
    @POST(PATH_CEK_QR_PEMOHON)
    @FormUrlEncoded
    suspend fun scanQR(
        @Field("qr") qr: String,
        @Field("id_dokter") id_dokter: String
    ): Response<SearchNikResponse>

    @POST(PATH_CARI_NIK)
    @FormUrlEncoded
    suspend fun searchNIK(
        @Field("nik") nik: String,
        @Field("id_dokter") id_dokter: String
    ): Response<SearchNikResponse>

    /**
     * Shares KabKotaResponse with getKabKota and getAllKabKota, so all three replies are parsed
     * into one shape.
     */
    @GET("hargaKota")
    suspend fun getPriceLoc(): Response<KabKotaResponse>

    @POST(PATH_REGISTER_USER)
    suspend fun register(@Body data: RegisterModel): Response<DefaultResponse>

    /**
     * fcm_token is nullable and is left out of the form when null; every other field must be
     * non-null.
     */
    @POST(PATH_AUTH_MOBILE)
    @FormUrlEncoded
    suspend fun login(
        @Field("email") email: String,
        @Field("uid") uid: String,
        @Field("pic") pic: String,
        @Field("nama") nama: String,
        @Field("mobile_type") mobile_type: String,
        @Field("fcm_token") fcm_token: String?,
    ): Response<LoginResponse>

    @POST(PATH_PROFILE_USER)
    @FormUrlEncoded
    suspend fun getDataUser(
        @Field("mobile_id") mobile_id: String
    ): Response<DataUserResponse>

    @GET("getProvinsi")
    suspend fun getProv(): Response<ProvResponse>

    /**
     * provinsi_id here and kota_id in getKec are the only filter keys for these two list calls.
     */
    @POST("getKota")
    @FormUrlEncoded
    suspend fun getKabKota(@Field("provinsi_id") provinsi_id: String): Response<KabKotaResponse>

    @GET("getkabkota")
    suspend fun getAllKabKota(): Response<KabKotaResponse>

    @POST("getKec")
    @FormUrlEncoded
    suspend fun getKec(@Field("kota_id") kota_id: String): Response<KecResponse>

    /**
     * getPending and getVerif take the same id_pemohon and both parse into ActUserResponse,
     * differing only by path.
     */
    @POST(PATH_PERMOHONAN)
    @FormUrlEncoded
    suspend fun getPending(
        @Field("id_pemohon") id_pemohon: String
    ): Response<ActUserResponse>

    /**
     * The longitude goes out under the field name "long".
     */
    @POST(PATH_JAWABAN)
    @FormUrlEncoded
    suspend fun postJawaban(
        @Field("jawaban") jawaban: String,
        @Field("id_pemohon") id_pemohon: String,
        @Field("waktu_mulai_test") waktu_mulai_test: String,
        @Field("waktu_selesai_test") waktu_selesai_test: String,
        @Field("long") lng: String,
        @Field("lat") lat: String
    ): Response<JawabanResponse>

    @POST(PATH_DATA_VERIFIKASI)
    @FormUrlEncoded
    suspend fun getVerif(
        @Field("id_pemohon") id_pemohon: String
    ): Response<ActUserResponse>

    /**
     * All thirteen measurements, notes and ids go out as strings, so every value must be rendered
     * to text by the caller before the call.
     */
    @POST(PATH_VARIF_KESEHATAN)
    @FormUrlEncoded
    suspend fun verifDoctor(
        @Field("tensi") tensi: String,
        @Field("nadi") nadi: String,
        @Field("is_pendengaran") is_pendengaran: String,
        @Field("ket_pendengaran") ket_pendengaran: String,
        @Field("visus_kanan") visus_kanan: String,
        @Field("visus_kiri") visus_kiri: String,
        @Field("pandangan") pandangan: String,
        @Field("ket_pandangan") ket_pandangan: String,
        @Field("buta_warna") buta_warna: String,
        @Field("ket_buta_warna") ket_buta_warna: String,
        @Field("id_dokter") id_dokter: String,
        @Field("id_kesehatan") id_kesehatan: String,
        @Field("datakesehatan") datakesehatan: String
    ): Response<DefaultResponse>

    /**
     * getHandled and getNotHandled send the same id_dokter and date_awal/date_akhir range and
     * parse into ActDoctorResponse; the dates are raw strings whose format the caller sets.
     */
    @POST(PATH_HANDLED)
    @FormUrlEncoded
    suspend fun getHandled(
        @Field("id_dokter") id_dokter: String,
        @Field("date_awal") date_awal: String,
        @Field("date_akhir") date_akhir: String
    ): Response<ActDoctorResponse>

    @POST(PATH_NOT_HANDLED)
    @FormUrlEncoded
    suspend fun getNotHandled(
        @Field("id_dokter") id_dokter: String,
        @Field("date_awal") date_awal: String,
        @Field("date_akhir") date_akhir: String
    ): Response<ActDoctorResponse>

    @POST(PATH_CEK_EMAIL)
    @FormUrlEncoded
    suspend fun forceLogout(
        @Field("email") email: String
    ): Response<CheckStatusResponse>

    /**
     * These GET calls take no arguments and send no query, so each reply depends on the server
     * alone.
     */
    @GET("soalpendengaran")
    suspend fun getSoalPendengaran(): Response<SoalResponse>

    @GET("soalpenglihatan")
    suspend fun getSoalPenglihatan(): Response<SoalResponse>

    @GET("getPekerjaan")
    suspend fun getPekerjaan(): Response<PekerjaanResponse>

    @GET("Alljenissim")
    suspend fun getSIM(): Response<SelectSIMResponse>

    /**
     * generateOTP and autOTP share the key id_mobile: the first sends a phone number, the second
     * sends the otp for that same id_mobile.
     */
    @POST(PATH_GENERATE_OTP)
    @FormUrlEncoded
    suspend fun generateOTP(
        @Field("id_mobile") id_mobile: String,
        @Field("phone") phone: String,
    ): Response<DefaultResponse>

    @POST(PATH_CHECK_OTP)
    @FormUrlEncoded
    suspend fun autOTP(
        @Field("id_mobile") id_mobile: String,
        @Field("otp") otp: String,
    ): Response<DefaultResponse>

    /**
     * rating and review are strings, so a numeric score is formatted by the caller; type and versi
     * go out with each review.
     */
    @POST(PATH_RATING)
    @FormUrlEncoded
    suspend fun rating(
        @Field("id_user") id_user: String,
        @Field("email") email: String,
        @Field("rating") rating: String,
        @Field("review") review: String,
        @Field("type") type: String,
        @Field("versi") versi: String,
    ): Response<DefaultResponse>

    /**
     * Unlike every other method here it is not suspend and returns a Call, so the caller must
     * execute() or enqueue() it. grant_type defaults to the OAuth2 value "client_credentials" when
     * a Kotlin caller passes no argument.
     */
    @POST(PATH_GENERATE_TOKEN)
    @FormUrlEncoded
    fun generateToken(
        @Field("grant_type") grant_type: String = "client_credentials",
    ): Call<TokenResponse>
}
