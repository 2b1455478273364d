package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FicheroAdjunto(val fichero:String,
                          val alias:String?) :
        Parcelable {
    /**
     * Read in write order. A null fichero comes back as "" because the property is non-null, while
     * alias keeps null.
     */
    constructor(source: Parcel) : this(
            source.readString() ?:"",
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(fichero)
        writeString(alias)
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
