/*
 * Holds one recorded answer to an incidence and lets it travel through an Android Parcel. The
 * secondary constructor reads fields in exactly the order writeToParcel writes them, and the
 * CREATOR companion builds instances through that constructor. Any added or reordered field must
 * change both methods together.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IncidenceValueResponse (
    val guidIncidence : String,
    val annotation : String,
    val isJustified : Boolean,
    val answerValueBoolean : Boolean?,
    val answerValueNumeric : Int?,
    val answerValuePicker : AnswerOption?,
    val answerValueMultiSelection : ArrayList<AnswerOption>?,
    val rowEstado : Int,
    val fechaModificacion: String // last modification date
    ):  Parcelable {
    /**
     * Null strings read back as empty text, so the three String fields are never null after
     * unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() == 1,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readParcelable(AnswerOption::class.java.classLoader),
        parcel.createTypedArrayList(AnswerOption.CREATOR),
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guidIncidence)
        parcel.writeString(annotation)
        parcel.writeInt(if (isJustified) 1 else 0)
        parcel.writeValue(answerValueBoolean)
        parcel.writeValue(answerValueNumeric)
        // With flag 0 the option is written as it is, and it is read back with AnswerOption's
        // class loader.
        parcel.writeParcelable(answerValuePicker, 0)
        parcel.writeTypedList(answerValueMultiSelection)
        parcel.writeInt(rowEstado)
        parcel.writeString(fechaModificacion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncidenceValueResponse> {
        override fun createFromParcel(parcel: Parcel): IncidenceValueResponse {
            return IncidenceValueResponse(parcel)
        }

        override fun newArray(size: Int): Array<IncidenceValueResponse?> {
            return arrayOfNulls(size)
        }
    }
}
