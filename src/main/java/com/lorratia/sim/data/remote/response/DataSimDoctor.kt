/*
 * Holds five nullable string fields and makes them Parcelable, so the record can be passed between
 * Android components inside a Parcel.
 */
package com.lorratia.sim.data.remote.response

import android.os.Parcel
import android.os.Parcelable

data class DataSimDoctor(
        var id_pemohon:String?=null,
        var id_sim:  String?=null,
        var jenis_sim:  String?=null,
        var pengajuan:  String?=null,
        var keterangan:  String?=null
):Parcelable {
    /**
     * Reads the fields back in the same order writeToParcel writes them; reordering either side
     * shifts every value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id_pemohon)
        parcel.writeString(id_sim)
        parcel.writeString(jenis_sim)
        parcel.writeString(pengajuan)
        parcel.writeString(keterangan)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataSimDoctor> {
        override fun createFromParcel(parcel: Parcel): DataSimDoctor {
            return DataSimDoctor(parcel)
        }

        override fun newArray(size: Int): Array<DataSimDoctor?> {
            return arrayOfNulls(size)
        }
    }
}
