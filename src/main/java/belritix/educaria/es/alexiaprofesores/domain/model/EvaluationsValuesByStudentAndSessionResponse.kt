/*
 * A Parcelable response carrying an error code, a description, an optional result count, an
 * optional editable flag and a list of EvaluationValueResponse items. writeToParcel and the Parcel
 * constructor must agree field by field on order. Each list item is written and rebuilt through
 * EvaluationValueResponse's own CREATOR.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EvaluationsValuesByStudentAndSessionResponse(val errorCode:Int,
                                                        val descripcion:String?,
                                                        val NumeroResultados:Int?,
                                                        val isEditable:Boolean?,
                                                        val coleccion:ArrayList<EvaluationValueResponse>):
        BaseResponse(errorCode, descripcion),
       Parcelable {
    /**
     * Read order matches writeToParcel: errorCode, descripcion, NumeroResultados, isEditable, then
     * coleccion.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.createTypedArrayList(EvaluationValueResponse.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(errorCode)
        writeString(descripcion)
        // writeValue rather than writeInt keeps a null count distinct from 0, and the constructor
        // reads it back with readValue.
        writeValue(NumeroResultados)
        // isEditable also goes through writeValue, so null, true and false each survive the round
        // trip.
        writeValue(isEditable)
        // coleccion is non-null, so the list is always present on read and the `!!` in the
        // constructor holds for parcels written here.
        writeTypedList(coleccion)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluationsValuesByStudentAndSessionResponse> = object : Parcelable.Creator<EvaluationsValuesByStudentAndSessionResponse> {
            override fun createFromParcel(source: Parcel): EvaluationsValuesByStudentAndSessionResponse = EvaluationsValuesByStudentAndSessionResponse(source)
            override fun newArray(size: Int): Array<EvaluationsValuesByStudentAndSessionResponse?> = arrayOfNulls(size)
        }
    }
}
