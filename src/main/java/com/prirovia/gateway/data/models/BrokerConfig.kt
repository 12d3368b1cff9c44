/*
 * Per-broker settings read from JSON and passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * exactly that order, so both must change together. Booleans travel as single bytes: 1 for true
 * and 0 for false.
 */
package com.prirovia.gateway.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One broker of the config API: where its login lives and how it is opened.
 */
data class BrokerConfig(
    @SerializedName("broker") val broker: String,
    @SerializedName("brokerDisplayName") val brokerDisplayName: String? = null,
    @SerializedName("brokerIcon") val brokerIcon: String? = null,
    @SerializedName("baseLoginURL") val baseLoginURL: String? = null,
    @SerializedName("platformURL") val platformURL: String = "",
    @SerializedName("leprechaunURL") val leprechaunURL: String = "",
    @SerializedName("isIframePlatform") val isIframePlatform: Boolean = false,
    @SerializedName("nativeLoginSupported") val nativeLoginSupported: Boolean = false,
    @SerializedName("androidPackageName") val androidPackageName: String? = null
) : Parcelable {
    /**
     * Reads broker, platformURL and leprechaunURL with !! because those three fields are non-null.
     * A null in any of those slots throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    /**
     * Ignores flags and writes every field, nullable strings included, because writeString accepts
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(broker)
        parcel.writeString(brokerDisplayName)
        parcel.writeString(brokerIcon)
        parcel.writeString(baseLoginURL)
        parcel.writeString(platformURL)
        parcel.writeString(leprechaunURL)
        parcel.writeByte(if (isIframePlatform) 1 else 0)
        parcel.writeByte(if (nativeLoginSupported) 1 else 0)
        parcel.writeString(androidPackageName)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BrokerConfig> {
        override fun createFromParcel(parcel: Parcel): BrokerConfig = BrokerConfig(parcel)

        /**
         * Returns an array of nulls of the requested size, for the platform to fill.
         */
        override fun newArray(size: Int): Array<BrokerConfig?> = arrayOfNulls(size)
    }
}
