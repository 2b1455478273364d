/*
 * Wraps a paged server reply that lists DestinatarioResponse items. It passes errorCode and
 * descripcion to BaseResponse and adds page and result counts. As a Parcelable, writeToParcel and
 * the Parcel constructor must handle the fields in the same order, and CREATOR lets Android
 * rebuild instances through that constructor.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AllDestinatariosResponse(
    var errorCode: Int,
    var descripcion: String? = null,
    var numeroPaginas: Int? = null,
    var paginaActual: Int? = null,
    var NumeroResultados: Int? = null,
    var ResultadosTotales: Int? = null,
    var coleccion: ArrayList<DestinatarioResponse>? = null
) : BaseResponse(errorCode, descripcion), Parcelable {
    /**
     * Reads fields back in the order writeToParcel wrote them. The list is read into a fresh
     * ArrayList, so coleccion is never null after unparceling, even if it was null when written.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readValue(Int::class.java.classLoader) as? Int,
        ArrayList<DestinatarioResponse>().apply {
            source.readList(this, DestinatarioResponse::class.java.classLoader)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(errorCode)
        dest.writeString(descripcion)
        // The nullable counts go through writeValue rather than writeInt so that a null survives
        // the round trip.
        dest.writeValue(numeroPaginas)
        dest.writeValue(paginaActual)
        dest.writeValue(NumeroResultados)
        dest.writeValue(ResultadosTotales)
        dest.writeList(coleccion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllDestinatariosResponse> = object : Parcelable.Creator<AllDestinatariosResponse> {
            override fun createFromParcel(source: Parcel): AllDestinatariosResponse {
                return AllDestinatariosResponse(source)
            }

            override fun newArray(size: Int): Array<AllDestinatariosResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
