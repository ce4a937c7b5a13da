/*
 * Holds one shelter record and makes it Parcelable so it can be passed between Android components.
 * writeToParcel writes the sixteen fields in a fixed order, and CREATOR rebuilds an instance
 * through the private constructor, which reads them back in that same order. The two sequences
 * must stay in step, or values land in the wrong fields.
 */
package com.jaldeto.android.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Shelters(
    val id: Int,
    val updatedAt: String,
    val phone: String,
    val location: String,
    val contactEmail: String,
    val name: String,
    val createdAt: String,
    val address: String,
    val latitude: Double,
    val imageURL: String?,
    val longitude: Double,
    val owner: Owner,
    val websiteURL: String,
    val description: String,
    val adoptionPolicy: String,
    val whatsApp: String
) : Parcelable {

    // Constructor from parcel
    private constructor(parcel: Parcel) : this(
        parcel.readInt(), // id
        parcel.readString()!!, // updatedAt
        parcel.readString()!!, // phone
        parcel.readString()!!, // location
        parcel.readString()!!, // contactEmail
        parcel.readString()!!, // name
        parcel.readString()!!, // createdAt
        parcel.readString()!!, // address
        parcel.readDouble(), // latitude
        parcel.readString(), // imageURL
        parcel.readDouble(), // longitude
        Owner.CREATOR.createFromParcel(parcel), // owner
        parcel.readString()!!, // websiteURL
        parcel.readString()!!, // description
        parcel.readString()!!, // adoptionPolicy
        parcel.readString()!! // whatsApp
    )

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * The order here mirrors the parcel constructor. Every String except imageURL is read back
     * with !!, so those fields must never be null; imageURL alone may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(updatedAt)
        dest.writeString(phone)
        dest.writeString(location)
        dest.writeString(contactEmail)
        dest.writeString(name)
        dest.writeString(createdAt)
        dest.writeString(address)
        dest.writeDouble(latitude)
        dest.writeString(imageURL)
        dest.writeDouble(longitude)
        // Owner is written inline with no wrapper, so the constructor reads it back directly
        // through Owner.CREATOR.
        owner.writeToParcel(dest, flags)
        dest.writeString(websiteURL)
        dest.writeString(description)
        dest.writeString(adoptionPolicy)
        dest.writeString(whatsApp)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Shelters> {
            override fun createFromParcel(parcel: Parcel) = Shelters(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Shelters>(size)
        }
    }
}
