/*
 * Carries energy, question_list and task_id across an Android Parcel. writeToParcel puts a
 * presence flag before energy and the list, and the private constructor reads the fields back in
 * exactly that order. Each Question is written and read in its own Parcel format. Both sides must
 * change together, because any added, dropped or reordered write shifts every later read.
 */
package com.melrevia.duoyu.bean.free

import android.os.Parcel
import android.os.Parcelable

data class AnswerTaskBean(
    val energy: Int?,
    val question_list: List<Question>? = emptyList(),
    val task_id: String?
) : Parcelable {
    // 可空的值先写一个有无标记（1 有值，0 为 null）
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) {
            // The size follows the flag, so two questions arrive as 1, 2, then two Question
            // records, and a null list is a lone 0 that comes back as null, not as the empty-list
            // default.
            val size = parcel.readInt()
            val list = ArrayList<Question>(size)
            repeat(size) { list.add(Question.CREATOR.createFromParcel(parcel)) }
            list
        } else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (energy != null) {
            parcel.writeInt(1)
            parcel.writeInt(energy)
        } else {
            parcel.writeInt(0)
        }
        if (question_list != null) {
            parcel.writeInt(1)
            parcel.writeInt(question_list.size)
            for (question in question_list) {
                question.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // task_id needs no flag because writeString carries null itself, and it is read last to
        // match this position.
        parcel.writeString(task_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerTaskBean> {
        override fun createFromParcel(parcel: Parcel): AnswerTaskBean {
            return AnswerTaskBean(parcel)
        }

        override fun newArray(size: Int): Array<AnswerTaskBean?> {
            return arrayOfNulls(size)
        }
    }
}
