/*
 * A flat record of twenty-eight nullable text fields that Android can pass between components as a
 * Parcelable. writeToParcel writes each field in declaration order, the Parcel constructor reads
 * them back in that order, and CREATOR turns a parcel into an instance or allocates an array.
 * Height, weight, scores and photo fields are all carried as text, with no parsing or checks, so
 * whatever was set, including null, comes back unchanged. As a data class, its equality and copy
 * cover every field.
 */
package com.lorratia.sim.data.remote.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field, scores and measurements included, is a nullable String defaulting to null. Flags
 * such as tato, is_tandalahir, is_cacatfisik and riwayat are compared with the string "1".
 */
data class DataPemohon(
    var id_kesehatan: String? = null,
    var no_pengajuan: String? = null,
    var nik: String? = null,
    var nama: String? = null,
    var tempat_lahir: String? = null,
    var tgl_lahir: String? = null,
    var alamat: String? = null,
    var kecamatan: String? = null,
    var kota: String? = null,
    var provinsi: String? = null,
    var nama_pekerjaan: String? = null,
    var is_sex: String? = null,
    var golongan_darah: String? = null,
    var tinggi: String? = null,
    var berat: String? = null,
    var obat: String? = null,
    var tato: String? = null,
    var is_tandalahir: String? = null,
    var is_cacatfisik: String? = null,
    var ket_cacat: String? = null,
    var riwayat: String? = null,
    var ket_riwayat: String? = null,
    var foto_badan: String? = null,
    var foto_gigi: String? = null,
    var nilai_pendengaran: String? = null,
    var total_pendengaran: String? = null,
    var nilai_penglihatan: String? = null,
    var total_penglihatan: String? = null
): Parcelable {
    /**
     * Reads must match writeToParcel's order exactly; reordering either side shifts every field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * This order must match the Parcel constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString takes null, so an absent field still fills its slot. If one write here were
        // removed or moved, every read after it in the constructor would land in the wrong field.
        parcel.writeString(id_kesehatan)
        parcel.writeString(no_pengajuan)
        parcel.writeString(nik)
        parcel.writeString(nama)
        parcel.writeString(tempat_lahir)
        parcel.writeString(tgl_lahir)
        parcel.writeString(alamat)
        parcel.writeString(kecamatan)
        parcel.writeString(kota)
        parcel.writeString(provinsi)
        parcel.writeString(nama_pekerjaan)
        parcel.writeString(is_sex)
        parcel.writeString(golongan_darah)
        // tinggi and berat are sent as text, so "170" stays "170" and is never turned into a
        // number here.
        parcel.writeString(tinggi)
        parcel.writeString(berat)
        parcel.writeString(obat)
        // The yes-or-no markers tato, is_tandalahir and is_cacatfisik keep their raw text, so "0",
        // "1" and null all survive the trip.
        parcel.writeString(tato)
        parcel.writeString(is_tandalahir)
        parcel.writeString(is_cacatfisik)
        parcel.writeString(ket_cacat)
        parcel.writeString(riwayat)
        parcel.writeString(ket_riwayat)
        parcel.writeString(foto_badan)
        parcel.writeString(foto_gigi)
        // The four hearing and sight values are written last, and the constructor's last four
        // reads take them in the same order.
        parcel.writeString(nilai_pendengaran)
        parcel.writeString(total_pendengaran)
        parcel.writeString(nilai_penglihatan)
        parcel.writeString(total_penglihatan)
    }

    /**
     * Returns 0 because no field holds a file descriptor; all of them are strings.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a CREATOR; newArray returns slots that start as null.
     */
    companion object CREATOR : Parcelable.Creator<DataPemohon> {
        /**
         * Hands the parcel to the secondary constructor, which holds the read order.
         */
        override fun createFromParcel(parcel: Parcel): DataPemohon {
            return DataPemohon(parcel)
        }

        /**
         * A size of 0 gives an empty array, and a size of 2 gives two null slots to be filled by
         * the caller.
         */
        override fun newArray(size: Int): Array<DataPemohon?> {
            return arrayOfNulls(size)
        }
    }
}
