package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EvaluationsByStudentAndEdProgrammingResponse(
        val errorCode:Int,
        val NumeroResultados: Int?,
        val ResultadosTotales: Int?,
        val descripcion: String?,
        val coleccion: ArrayList<EvaluationValueResponse>) :
        BaseResponse(errorCode, descripcion),
        Parcelable {
    /**
     * Unlike the sibling responses, the counts come before descripcion here, matching
     * writeToParcel. Changing only one side misreads every later field.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.createTypedArrayList(EvaluationValueResponse.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(errorCode)
        writeValue(NumeroResultados)
        writeValue(ResultadosTotales)
        writeString(descripcion)
        // coleccion is non-null, so writeTypedList always writes a list, and the `!!` in the
        // parcel constructor holds for parcels this class wrote.
        writeTypedList(coleccion)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluationsByStudentAndEdProgrammingResponse> = object : Parcelable.Creator<EvaluationsByStudentAndEdProgrammingResponse> {
            override fun createFromParcel(source: Parcel): EvaluationsByStudentAndEdProgrammingResponse = EvaluationsByStudentAndEdProgrammingResponse(source)
            override fun newArray(size: Int): Array<EvaluationsByStudentAndEdProgrammingResponse?> = arrayOfNulls(size)
        }
    }
}
