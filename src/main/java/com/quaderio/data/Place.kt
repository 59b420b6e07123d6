package com.quaderio.data

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

/**
 * A place found by a search or picked on the map: a short primary text (street) and a secondary
 * one, the full description, and its position once known.
 */
data class Place(
    val placeId: String,
    val description: String,
    @get:JvmName("primaryTextValue") val primaryText: String,
    @get:JvmName("secondaryTextValue") val secondaryText: String,
    var location: LatLng? = null,
) : Parcelable {
    fun getPrimaryText(): String = primaryText
    fun getSecondaryText(): String = secondaryText

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeId)
        dest.writeString(description)
        dest.writeString(primaryText)
        dest.writeString(secondaryText)
        dest.writeValue(location?.let { doubleArrayOf(it.latitude, it.longitude) })
    }

    companion object CREATOR : Parcelable.Creator<Place> {
        override fun createFromParcel(source: Parcel): Place = Place(
            source.readString() ?: "", source.readString() ?: "", source.readString() ?: "", source.readString() ?: "",
            (source.readValue(null) as DoubleArray?)?.let { LatLng(it[0], it[1]) }
        )

        override fun newArray(size: Int): Array<Place?> = arrayOfNulls(size)
    }
}
