/*
 * Holds question text, a select_list of Select entries and uq_id, and moves them through an
 * Android Parcel. The order is the text, a 1/0 list flag, the list size, each Select, then uq_id.
 * The private constructor reads in that same order, so it must change together with writeToParcel.
 */
package com.melrevia.duoyu.bean.free

import android.os.Parcel
import android.os.Parcelable

data class Question(
    val question: String?,
    val select_list: List<Select>? = emptyList(),
    val uq_id: String?
) : Parcelable {
    // 列表先写一个有无标记（1 有值，0 为 null）
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // With the flag set, a list of three reads 3 and then three Select records in their
            // written order.
            val size = parcel.readInt()
            val list = ArrayList<Select>(size)
            repeat(size) { list.add(Select.CREATOR.createFromParcel(parcel)) }
            list
        } else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        if (select_list != null) {
            parcel.writeInt(1)
            parcel.writeInt(select_list.size)
            for (select in select_list) {
                select.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(uq_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
