/*
 * Holds one incidence recorded for a student, with its subject, justification state, date and an
 * answer value in one of several forms, and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the thirteen fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * change together.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class IncidenceByStudent (
    var sessionIncidenceId :  String? = null,
    var subjectId :  String? = null,
    var subjectName :  String? = "",
    var incidenceName :  String? = null,
    var incidenceId :  String? = null,
    var isJustificable :  Boolean? = null,
    var isJustified :  Boolean? = null,
    var date :  String? = null,
    var answerValueBoolean: Boolean? = null,
    var answerValuePicker: String? = null,
    var answerValueMultiSelection: ArrayList<String>? = null,
    var answerValueNumeric : Int? = null,
    var isFooter :  Boolean? = null
    ) : Parcelable {
    /**
     * The nullable Booleans and the Int go through readValue, so a written null comes back as null
     * rather than false or zero.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.createStringArrayList(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionIncidenceId)
        dest.writeString(subjectId)
        dest.writeString(subjectName)
        dest.writeString(incidenceName)
        dest.writeString(incidenceId)
        dest.writeValue(isJustificable)
        dest.writeValue(isJustified)
        dest.writeString(date)
        dest.writeValue(answerValueBoolean)
        dest.writeString(answerValuePicker)
        // Pairs with createStringArrayList in the constructor; a null list is read back as null.
        dest.writeStringList(answerValueMultiSelection)
        dest.writeValue(answerValueNumeric)
        dest.writeValue(isFooter)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IncidenceByStudent> = object : Parcelable.Creator<IncidenceByStudent> {
            override fun createFromParcel(source: Parcel): IncidenceByStudent {
                return IncidenceByStudent(source)
            }

            override fun newArray(size: Int): Array<IncidenceByStudent?> {
                return arrayOfNulls(size)
            }
        }
    }

}
