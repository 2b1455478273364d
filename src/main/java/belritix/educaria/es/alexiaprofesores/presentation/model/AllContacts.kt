/*
 * Holds one page of contacts with the paging counters that isLastPage compares, and is Parcelable
 * so it can be passed between Android components.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class AllContacts (
    var pagesNumber :Int? = 0,
    var currentPage :Int? = 0,
    var contactsList :ArrayList<ContactDestination>? = null
):Parcelable {
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(ContactDestination.CREATOR)
    )

    // Without paging info the current page counts as the last one
    fun isLastPage():Boolean{
        // For example, currentPage 3 with pagesNumber 3 gives true, and currentPage 2 with
        // pagesNumber 3 gives false. With the defaults of 0 and 0 this also returns true.
        return currentPage == null || pagesNumber == null || currentPage!! >= pagesNumber!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the order in which the Parcel constructor reads the fields
        // back.
        dest.writeValue(pagesNumber)
        dest.writeValue(currentPage)
        dest.writeTypedList(contactsList)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllContacts> = object : Parcelable.Creator<AllContacts> {
            override fun createFromParcel(source: Parcel): AllContacts = AllContacts(source)
            override fun newArray(size: Int): Array<AllContacts?> = arrayOfNulls(size)
        }
    }
}
