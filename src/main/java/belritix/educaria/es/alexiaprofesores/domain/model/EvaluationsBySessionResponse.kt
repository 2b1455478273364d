package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EvaluationsBySessionResponse (val errorCode: Int,
                                    val descripcion: String?,
                                    val NumeroResultados: Int?,
                                    val ResultadosTotales: Int?,
                                    val coleccion: ArrayList<EvaluationResponse>?):
                                    BaseResponse(errorCode, descripcion),
        Parcelable {
    /**
     * This must mirror writeToParcel exactly: errorCode, descripcion, the two counts, then the
     * list. The counts go through writeValue/readValue so null survives instead of turning into 0.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(EvaluationResponse.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(errorCode)
        writeString(descripcion)
        writeValue(NumeroResultados)
        writeValue(ResultadosTotales)
        // A null coleccion is written as a null marker, and createTypedArrayList returns null for
        // it, so null round-trips.
        writeTypedList(coleccion)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluationsBySessionResponse> = object : Parcelable.Creator<EvaluationsBySessionResponse> {
            override fun createFromParcel(source: Parcel): EvaluationsBySessionResponse = EvaluationsBySessionResponse(source)
            override fun newArray(size: Int): Array<EvaluationsBySessionResponse?> = arrayOfNulls(size)
        }
    }
}
