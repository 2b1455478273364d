/*
 * Holds an optional id and name and moves them through an Android Parcel. writeToParcel writes id
 * then name, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class RelatedActivity(
    var id: String? = null,
    var name: String? = null
) : Parcelable {

    /**
     * Either read may give null, which the nullable fields keep as is.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelatedActivity> = object : Parcelable.Creator<RelatedActivity> {
            override fun createFromParcel(source: Parcel): RelatedActivity = RelatedActivity(source)
            override fun newArray(size: Int): Array<RelatedActivity?> = arrayOfNulls(size)
        }
    }
}
