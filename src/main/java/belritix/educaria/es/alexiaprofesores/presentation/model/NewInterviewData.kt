/*
 * Gathers the inputs for a new interview (student, participant ids, schedule id, date and reason)
 * and passes them through a Parcel. Every field has a default, so NewInterviewData() with no
 * arguments gives empty values.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class NewInterviewData(var studentId: String = "",
                            var participantsIdsList: ArrayList<String> = ArrayList(),
                            var scheduleId: String = "",
                            var date: String = "",
                            var reason: String = ""): Parcelable{

    /**
     * Mirrors the order of writeToParcel exactly, and turns any null string it reads into "" so
     * the non-null fields always get a value.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.createStringArrayList(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(studentId)
        // The id list sits between two strings, so moving it on only one side would shift every
        // later read.
        writeStringList(participantsIdsList)
        writeString(scheduleId)
        writeString(date)
        writeString(reason)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewInterviewData> = object : Parcelable.Creator<NewInterviewData> {
            override fun createFromParcel(source: Parcel): NewInterviewData = NewInterviewData(source)

            override fun newArray(size: Int): Array<NewInterviewData?> = arrayOfNulls(size)
        }
    }
}
