/*
 * Holds one incidence submission: its identifier, an annotation, a justified flag and up to four
 * optional answer values (multi-select, numeric, boolean, picker). It implements Parcelable so
 * instances can travel in Android Intents or Bundles; the Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IncidencesPost(
    val guidIncidence: String,
    val annotation: String = "",
    val isJustified: Boolean = false,
    val answerValueMultiSelection: List<GuidAnswer>?,
    val answerValueNumeric: Int?,
    val answerValueBoolean: Boolean?,
    val answerValuePicker: GuidAnswer?
): Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; a null string read back becomes an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() == 1,
        parcel.createTypedArrayList(GuidAnswer.CREATOR),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readParcelable<GuidAnswer>(GuidAnswer::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guidIncidence)
        parcel.writeString(annotation)
        // The flag is stored as 1 or 0, and the constructor treats only 1 as true.
        parcel.writeInt(if (isJustified) 1 else 0)
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null.
        parcel.writeTypedList(answerValueMultiSelection)
        // writeValue writes a type tag before the value, so null numeric and boolean answers come
        // back as null rather than 0 or false.
        parcel.writeValue(answerValueNumeric)
        parcel.writeValue(answerValueBoolean)
        parcel.writeParcelable(answerValuePicker, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidencesPost> = object : Parcelable.Creator<IncidencesPost> {
            override fun createFromParcel(parcel: Parcel): IncidencesPost {
                return IncidencesPost(parcel)
            }

            override fun newArray(size: Int): Array<IncidencesPost?> {
                return arrayOfNulls(size)
            }
        }
    }
}
