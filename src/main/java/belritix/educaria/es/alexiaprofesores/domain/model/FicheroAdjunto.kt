package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FicheroAdjunto(val Fichero:String,
                          val Alias:String?) :
        Parcelable {
    /**
     * Read in write order. A null Fichero comes back as "" because the property is non-null, while
     * Alias keeps null.
     */
    constructor(source: Parcel) : this(
            source.readString() ?:"",
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(Fichero)
        writeString(Alias)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FicheroAdjunto> = object : Parcelable.Creator<FicheroAdjunto> {
            override fun createFromParcel(source: Parcel): FicheroAdjunto = FicheroAdjunto(source)
            override fun newArray(size: Int): Array<FicheroAdjunto?> = arrayOfNulls(size)
        }
    }
}
