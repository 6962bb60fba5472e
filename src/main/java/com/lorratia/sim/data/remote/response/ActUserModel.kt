/*
 * A flat record of thirty nullable text fields that Android can pass between components as a
 * Parcelable. writeToParcel writes the fields one by one in declaration order, the Parcel
 * constructor reads them back in that same order, and CREATOR rebuilds an instance or allocates an
 * array when a parcel is read. Nothing is parsed, checked or converted on either side, so amounts,
 * dates and flags stay exactly the text that was set, and a null field comes back as null. Because
 * it is a data class, equality and copy cover all thirty fields.
 */
package com.lorratia.sim.data.remote.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field, amounts and flags included, is a nullable String defaulting to null. Flags such as
 * is_paid, is_ms, is_msth and is_diskon are compared with the string "1".
 */
data class ActUserModel(
    var id_kesehatan: String? = null,
    var no_pengajuan: String? = null,
    var nama: String? = null,
    var nik: String? = null,
    var kabkota: String? = null,
    var pengajuan: String? = null,
    var jns_pengajuan: String? = null,
    var tgl_periksa: String? = null,
    var log_insert: String? = null,
    var log_verif: String? = null,
    var nama_polrestabes: String? = null,
    var is_msth: String? = null,
    var is_ms: String? = null,
    var link_pdf: String? = null,
    var is_paid: String? = null,
    var jns_pembayaran: String? = null,
    var ket_pembayaran: String? = null,
    var date_expired_paid: String? = null,
    var harga: String? = null,
    var fee_admin: String? = null,
    var total_harga: String? = null,
    var kesehatan_group_descp: String? = null,
    var kesehatan_harga_descp: String? = null,
    var kesehatan_adm_descp: String? = null,
    var kesehatan_reg_descp: String? = null,
    var kesehatan_reg: String? = null,
    var is_diskon: String? = null,
    var nm_diskon: String? = null,
    var amount_diskon: String? = null,
    var ket_diskon: String? = null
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * This order must match the Parcel constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a missing field still takes its slot in the parcel and is
        // read back as null. Dropping one write here without dropping its read would shift every
        // later field by one.
        parcel.writeString(id_kesehatan)
        parcel.writeString(no_pengajuan)
        parcel.writeString(nama)
        parcel.writeString(nik)
        parcel.writeString(kabkota)
        parcel.writeString(pengajuan)
        parcel.writeString(jns_pengajuan)
        parcel.writeString(tgl_periksa)
        parcel.writeString(log_insert)
        parcel.writeString(log_verif)
        parcel.writeString(nama_polrestabes)
        // is_msth and is_ms go out as raw text, so a value other than "1", such as "0" or null,
        // round-trips unchanged.
        parcel.writeString(is_msth)
        parcel.writeString(is_ms)
        parcel.writeString(link_pdf)
        parcel.writeString(is_paid)
        parcel.writeString(jns_pembayaran)
        parcel.writeString(ket_pembayaran)
        // The price fields harga, fee_admin and total_harga are written as text, not numbers, so a
        // value like "150000" or a malformed one arrives the same way on the reading side.
        parcel.writeString(date_expired_paid)
        parcel.writeString(harga)
        parcel.writeString(fee_admin)
        parcel.writeString(total_harga)
        parcel.writeString(kesehatan_group_descp)
        parcel.writeString(kesehatan_harga_descp)
        parcel.writeString(kesehatan_adm_descp)
        parcel.writeString(kesehatan_reg_descp)
        parcel.writeString(kesehatan_reg)
        // The discount group is written last, from is_diskon to ket_diskon, and the constructor's
        // last four reads take them in this order.
        parcel.writeString(is_diskon)
        parcel.writeString(nm_diskon)
        parcel.writeString(amount_diskon)
        parcel.writeString(ket_diskon)
    }

    /**
     * Returns 0 because no field holds a file descriptor; every field is a plain string.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a CREATOR; newArray returns slots that start as null.
     */
    companion object CREATOR : Parcelable.Creator<ActUserModel> {
        /**
         * Delegates to the Parcel constructor, so the read order is defined in one place only.
         */
        override fun createFromParcel(parcel: Parcel): ActUserModel {
            return ActUserModel(parcel)
        }

        /**
         * For a size of 0 this gives an empty array, and for 3 it gives three null slots.
         */
        override fun newArray(size: Int): Array<ActUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
