/*
 * Parcelable incidence record for a student, with every field defaulting to null except isFooter,
 * which defaults to false and is mutable. Strings use writeString, nullable Boolean and Int values
 * use writeValue, and the multi-selection list uses writeStringList, so each kind keeps its null
 * on the round trip.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IncidenceByStudentResponse(
    val guidIncidenciaSession: String? = null,
    val guidIncidence: String? = null,
    val titleIncidence: String? = null,
    val guidAsignatura: String? = null,
    val nombreAsignatura: String? = null,
    val fecha: String? = null,
    val isJustificable: Boolean? = null,
    val isJustified: Boolean? = null,
    val answerValueBoolean: Boolean? = null,
    val answerValueNumeric: Int? = null,
    val answerValuePicker: String? = null,
    val answerValueMultiSelection: ArrayList<String>? = null,
    var isFooter: Boolean = false
) : Parcelable {
    /**
     * Thirteen reads in writeToParcel's order: six strings, three nullable Booleans, one nullable
     * Int, one string, one string list, then isFooter.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as? Boolean,
        source.readValue(Boolean::class.java.classLoader) as? Boolean,
        source.readValue(Boolean::class.java.classLoader) as? Boolean,
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readString(),
        source.createStringArrayList(),
        source.readValue(Boolean::class.java.classLoader) as Boolean
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guidIncidenciaSession)
        dest.writeString(guidIncidence)
        dest.writeString(titleIncidence)
        dest.writeString(guidAsignatura)
        dest.writeString(nombreAsignatura)
        dest.writeString(fecha)
        dest.writeValue(isJustificable)
        dest.writeValue(isJustified)
        dest.writeValue(answerValueBoolean)
        dest.writeValue(answerValueNumeric)
        dest.writeString(answerValuePicker)
        // createStringArrayList reads this back and returns null when null was written, so an
        // absent selection stays distinct from an empty one.
        dest.writeStringList(answerValueMultiSelection)
        dest.writeValue(isFooter)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidenceByStudentResponse> = object : Parcelable.Creator<IncidenceByStudentResponse> {
            override fun createFromParcel(source: Parcel): IncidenceByStudentResponse = IncidenceByStudentResponse(source)
            override fun newArray(size: Int): Array<IncidenceByStudentResponse?> = arrayOfNulls(size)
        }
    }
}
