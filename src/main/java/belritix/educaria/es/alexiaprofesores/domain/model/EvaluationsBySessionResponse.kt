package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EvaluationsBySessionResponse (val ErrorCode: Int,
                                    val Descripcion: String?,
                                    val NumeroResultados: Int?,
                                    val ResultadosTotales: Int?,
                                    val Coleccion: ArrayList<EvaluationResponse>?):
                                    BaseResponse(ErrorCode, Descripcion),
        Parcelable {
    /**
     * This must mirror writeToParcel exactly: ErrorCode, Descripcion, the two counts, then the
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
        writeInt(ErrorCode)
        writeString(Descripcion)
        writeValue(NumeroResultados)
        writeValue(ResultadosTotales)
        // A null Coleccion is written as a null marker, and createTypedArrayList returns null for
        // it, so null round-trips.
        writeTypedList(Coleccion)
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
