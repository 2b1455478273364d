/*
 * Holds one page of students with the paging counters that isLastPage compares, and is Parcelable
 * so it can be passed between Android components.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class AllStudents(
    var pagesNumber :Int? = 0,
    var currentPage :Int? = 0,
    var studentsList :ArrayList<StudentByAll>? = null
):Parcelable {

    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(StudentByAll.CREATOR)
    )

    // Without paging info the current page counts as the last one
    fun isLastPage():Boolean{
       // Only numbers are compared here: currentPage 1 with pagesNumber 4 returns false, and
       // currentPage 5 with pagesNumber 4 returns true.
       return currentPage == null || pagesNumber == null || currentPage!! >= pagesNumber!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in the same order the Parcel constructor reads them. writeValue keeps
        // a null page counter null.
        dest.writeValue(pagesNumber)
        dest.writeValue(currentPage)
        dest.writeTypedList(studentsList)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllStudents> = object : Parcelable.Creator<AllStudents> {
            override fun createFromParcel(source: Parcel): AllStudents = AllStudents(source)
            override fun newArray(size: Int): Array<AllStudents?> = arrayOfNulls(size)
        }
    }
}
