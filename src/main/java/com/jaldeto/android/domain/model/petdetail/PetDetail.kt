/*
 * Carries one pet's detail record between Android components through a Parcel. writeToParcel
 * writes every property in declaration order, and CREATOR.createFromParcel reads them back in that
 * same order, passing them positionally to the constructor. The two sides share only the parcel's
 * read position, so any added, removed or reordered property must change identically in both, or
 * later fields are read from the wrong bytes.
 */
package com.jaldeto.android.domain.model.petdetail

import android.os.Parcel
import android.os.Parcelable

/**
 * The nullable Boolean and Double properties need a presence flag in the parcel, while the
 * nullable String and List properties do not, since writeString and writeStringList already encode
 * null.
 */
data class PetDetail(
    val adoptionInfo: String? = null,
    val adoptionStatus: String?,
    val adoptionType: List<String>?,
    val age: String? = null,
    val breed: String? = null,
    val description: String? = null,
    val distance: Double,
    val forgotten: Boolean?,
    val gender: String,
    val id: Int,
    val idealHome: String? = null,
    val imageURLs: List<String>?,
    val medicalCondition: String? = null,
    val name: String,
    val oldest: Boolean?,
    val pair: Boolean?,
    val personality: String? = null,
    val shelterID: Int,
    val size: String? = null,
    val specialCare: Boolean?,
    val species: String,
    val urgent: Boolean?,
    val lat: Double?,
    val lon: Double?
) : Parcelable {
    /**
     * Named CREATOR so the Parcelable framework can find it when rebuilding a PetDetail.
     */
    companion object CREATOR : Parcelable.Creator<PetDetail> {
        override fun createFromParcel(parcel: Parcel): PetDetail {
            // Every argument is positional, so the constructor defaults never apply here. For a
            // nullable Boolean, the first readInt is the presence flag and the second, read only
            // when the flag is nonzero, is the value: forgotten = false is written as 1, 0 and
            // read back as false. The !! on gender, name and species mirrors their non-null types.
            return PetDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        /**
         * Returns a null-filled array for the framework to fill.
         */
        override fun newArray(size: Int): Array<PetDetail?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero, since no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adoptionInfo)
        parcel.writeString(adoptionStatus)
        // A null list comes back as null through createStringArrayList.
        parcel.writeStringList(adoptionType)
        parcel.writeString(age)
        parcel.writeString(breed)
        parcel.writeString(description)
        parcel.writeDouble(distance)
        if (forgotten == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (forgotten) 1 else 0)
        }
        parcel.writeString(gender)
        parcel.writeInt(id)
        parcel.writeString(idealHome)
        parcel.writeStringList(imageURLs)
        parcel.writeString(medicalCondition)
        parcel.writeString(name)
        if (oldest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (oldest) 1 else 0)
        }
        if (pair == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (pair) 1 else 0)
        }
        parcel.writeString(personality)
        parcel.writeInt(shelterID)
        parcel.writeString(size)
        if (specialCare == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (specialCare) 1 else 0)
        }
        parcel.writeString(species)
        if (urgent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (urgent) 1 else 0)
        }
        // The coordinates use the same flag scheme but write the value with writeDouble, which
        // matches the reader's readDouble.
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }
    }

}
