package com.jaldeto.android.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The user who owns a shelter. Shelters writes it inline into its own parcel and reads it back
 * through CREATOR, so both sides handle exactly the id.
 */
data class Owner(
    val id: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Owner> {
            override fun createFromParcel(parcel: Parcel) = Owner(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Owner>(size)
        }
    }
}
