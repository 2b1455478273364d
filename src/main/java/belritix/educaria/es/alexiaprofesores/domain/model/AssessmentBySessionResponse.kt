package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AssessmentBySessionResponse(
    val ErrorCode:Int,
    val NumeroResultados:Int?,
    val ResultadosTotales:Int?,
    val Descripcion:String?,
    val Coleccion:ArrayList<AssessmentValueResponse>
):BaseResponse(ErrorCode,Descripcion) , Parcelable{
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        ArrayList<AssessmentValueResponse>().apply {
            // readList fills this fresh list. Each element was written with writeValue, so it must
            // be a type Parcel can write as a value.
            source.readList(this, AssessmentValueResponse::class.java.classLoader)
        }
    )

    /**
     * The order here must stay in step with the constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ErrorCode)
        dest.writeValue(NumeroResultados)
        dest.writeValue(ResultadosTotales)
        dest.writeString(Descripcion)
        dest.writeList(Coleccion)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssessmentBySessionResponse> = object : Parcelable.Creator<AssessmentBySessionResponse> {
            override fun createFromParcel(source: Parcel): AssessmentBySessionResponse = AssessmentBySessionResponse(source)
            override fun newArray(size: Int): Array<AssessmentBySessionResponse?> = arrayOfNulls(size)
        }
    }
}
