/*
 * Holds one page of interviews with its paging counters and flattens them into a Parcel. The
 * secondary constructor rebuilds the object by reading the values back in exactly the order they
 * were written.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class InterviewsList(var pagesNumber: Int = 0,
                          var currentPage: Int = 0,
                          val interviewsList: ArrayList<Interview> = ArrayList()): Parcelable{

    /**
     * Rebuilds each Interview through Interview.CREATOR, so the list comes back with the same
     * elements in the same order that writeTypedList wrote them.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.createTypedArrayList(Interview.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(pagesNumber)
        writeInt(currentPage)
        writeTypedList(interviewsList)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterviewsList> = object : Parcelable.Creator<InterviewsList> {
            override fun createFromParcel(source: Parcel): InterviewsList = InterviewsList(source)

            override fun newArray(size: Int): Array<InterviewsList?> = arrayOfNulls(size)
        }
    }
}
