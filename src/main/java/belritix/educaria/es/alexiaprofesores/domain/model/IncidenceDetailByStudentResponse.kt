/*
 * Holds one student incidence's detail along with an error code and description, which are also
 * passed up to BaseResponse, and lets Android carry it in a Parcel. writeToParcel writes all
 * seventeen fields in declaration order and the Parcel constructor reads them back in that same
 * order, so any field added, removed or moved must change in both places together. Android
 * rebuilds instances through CREATOR.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IncidenceDetailByStudentResponse(
    val errorCode: Int,
    val descripcion: String?,
    val typeIncidence: String,
    val titleIncidence: String,
    val guidSesion: String?,
    val guidAsignatura: String?,
    val guidIncidence: String?,
    val nombreAsignatura: String?,
    val questionIncidence: String,
    val isJustificable: Boolean,
    val isJustified: Boolean,
    val answerValueMultiSelection: ArrayList<String>?,
    val answerValueNumeric: Int?,
    val answerValuePicker: String?,
    val answerValueBoolean: Boolean?,
    val fecha: String,
    val annotation: String
): BaseResponse(errorCode, descripcion), Parcelable {
    /**
     * Non-null String fields fall back to "" when the parcel holds null. Booleans arrive as ints
     * where only 1 counts as true, so 0 or 2 both give false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: "",
        1 == parcel.readInt(),
        1 == parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString() ?: "",
        parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errorCode)
        parcel.writeString(descripcion)
        parcel.writeString(typeIncidence)
        parcel.writeString(titleIncidence)
        parcel.writeString(guidSesion)
        parcel.writeString(guidAsignatura)
        parcel.writeString(guidIncidence)
        parcel.writeString(nombreAsignatura)
        parcel.writeString(questionIncidence)
        // Stored as 1 or 0, which the Parcel constructor turns back into a Boolean by comparing
        // with 1.
        parcel.writeInt(if (isJustificable) 1 else 0)
        parcel.writeInt(if (isJustified) 1 else 0)
        // Paired with createStringArrayList on read, so a null list comes back as null rather than
        // empty.
        parcel.writeStringList(answerValueMultiSelection)
        // writeValue tags the type, so a null Int or Boolean is read back as null by readValue,
        // which writeInt could not express.
        parcel.writeValue(answerValueNumeric)
        parcel.writeString(answerValuePicker)
        parcel.writeValue(answerValueBoolean)
        parcel.writeString(fecha)
        parcel.writeString(annotation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidenceDetailByStudentResponse> = object : Parcelable.Creator<IncidenceDetailByStudentResponse> {
            override fun createFromParcel(parcel: Parcel): IncidenceDetailByStudentResponse {
                return IncidenceDetailByStudentResponse(parcel)
            }

            override fun newArray(size: Int): Array<IncidenceDetailByStudentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
