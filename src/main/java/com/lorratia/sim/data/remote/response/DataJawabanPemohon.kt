/*
 * Holds six nullable strings and makes them Parcelable, so an instance can travel in an Intent or
 * Bundle; writing and reading must use the same field order.
 */
package com.lorratia.sim.data.remote.response

import android.os.Parcel
import android.os.Parcelable

data class DataJawabanPemohon(
    var nama: String? = null,
    var no_pengajuan: String? = null,
    var id_kesehatan: String? = null,
    var nik: String? = null,
    var pengajuan: String? = null,
    var jns_pengajuan: String? = null
): Parcelable {
    /**
     * Reads the six strings in exactly the order writeToParcel writes them; reordering either side
     * would shift values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes every property, nulls included, so each readString call in the constructor lines up
     * one-to-one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nama)
        parcel.writeString(no_pengajuan)
        parcel.writeString(id_kesehatan)
        parcel.writeString(nik)
        parcel.writeString(pengajuan)
        parcel.writeString(jns_pengajuan)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's unparceling finds it as the required static field.
     */
    companion object CREATOR : Parcelable.Creator<DataJawabanPemohon> {
        override fun createFromParcel(parcel: Parcel): DataJawabanPemohon {
            return DataJawabanPemohon(parcel)
        }

        /**
         * Slots start null for the caller to fill.
         */
        override fun newArray(size: Int): Array<DataJawabanPemohon?> {
            return arrayOfNulls(size)
        }
    }
}
