@file:JvmName("ApiServiceKt")

package com.lorratia.sim.data.remote

/**
 * Annotation arguments must be compile-time constants, which is why these are const val. Paths are
 * case-sensitive, so "Payment" and "Qrpemohon" must keep their capitals.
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
