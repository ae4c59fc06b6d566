/*
 * Parcelable pair of nullable key and value strings stored in Question's select_list.
 * writeToParcel writes key and then value, and the private constructor reads them back in that
 * order. Changing the order on only one side would swap the two fields silently.
 */
package com.melrevia.duoyu.bean.free

import android.os.Parcel
import android.os.Parcelable

data class Select(
    val key: String?,
    val value: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Select> {
        override fun createFromParcel(parcel: Parcel): Select {
            return Select(parcel)
        }

        override fun newArray(size: Int): Array<Select?> {
            return arrayOfNulls(size)
        }
    }
}
