/*
 * Holds the header and back-icon colors and opacities for the partner screen as a Parcelable. Null
 * colors are replaced by defaults at construction, so the public color properties are never null.
 * The Parcel constructor must read fields in the same order that writeToParcel writes them, so any
 * reordering must change both.
 */
package com.prirovia.gateway.portal

import android.os.Parcel
import android.os.Parcelable

class SmallplugPartnerProps(
    headerColor: String? = null,
    val headerOpacity: Double = 1.0,
    backIconColor: String? = null,
    val backIconOpacity: Double = 1.0
): Parcelable {
    /**
     * Both the plain and the Parcel constructors pass through this fallback, so
     * SmallplugPartnerProps() gives headerColor "#2F363F".
     */
    val headerColor = headerColor ?: DEFAULT_HEADER_COLOR
    val backIconColor = backIconColor ?: DEFAULT_BACK_ICON_COLOR

    constructor(parcel: Parcel) : this(
        headerColor = parcel.readString(),
        headerOpacity = parcel.readDouble(),
        backIconColor = parcel.readString(),
        backIconOpacity = parcel.readDouble()
    ) {
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<SmallplugPartnerProps> {
        const val DEFAULT_HEADER_COLOR = "#2F363F"
        const val DEFAULT_BACK_ICON_COLOR = "#FFFFFF"
        override fun createFromParcel(parcel: Parcel): SmallplugPartnerProps {
            return SmallplugPartnerProps(parcel)
        }

        override fun newArray(size: Int): Array<SmallplugPartnerProps?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * With a null parcel, nothing is written.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(headerColor)
        parcel?.writeDouble(headerOpacity)
        parcel?.writeString(backIconColor)
        parcel?.writeDouble(backIconOpacity)
    }

    override fun describeContents(): Int {
        return 0
    }
}
