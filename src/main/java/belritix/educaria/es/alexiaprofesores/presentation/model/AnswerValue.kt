/*
 * Carries an answer for an incidence: notes, a justified flag, a boolean or numeric value and a
 * list of chosen options. It is Parcelable so it can be passed between Android components.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class AnswerValue (
    var incidenceID: String? = null,
    var annotations: String? = "",
    var justified: Boolean? = false,
    var answerBooleanValue: Boolean? = false,
    var answerNumericValue: Int? = null,
    var optionsPositions: ArrayList<Option> = ArrayList()
):Parcelable {
    /**
     * Boolean and Int fields use readValue, so a null stays null instead of becoming false or 0.
     * The option list is rebuilt through Option.CREATOR.
     */
    constructor(source: Parcel): this(
            source.readString(),
            source.readString(),
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.createTypedArrayList(Option.CREATOR)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(incidenceID)
        dest.writeString(annotations)
        dest.writeValue(justified)
        dest.writeValue(answerBooleanValue)
        dest.writeValue(answerNumericValue)
        dest.writeTypedList<Option>(optionsPositions)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnswerValue> {
            override fun createFromParcel(source: Parcel): AnswerValue = AnswerValue(source)
            override fun newArray(size: Int): Array<AnswerValue?> = arrayOfNulls(size)
        }
    }
}
