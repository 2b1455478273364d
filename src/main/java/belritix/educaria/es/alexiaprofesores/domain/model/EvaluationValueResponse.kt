/*
 * A Parcelable value holding three strings for one evaluation entry. writeToParcel writes them in
 * declaration order, and the Parcel constructor reads them back in that same order. CREATOR is the
 * hook Android uses to rebuild single instances and arrays.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EvaluationValueResponse(val guidEvaluation:String,
                                   val nombreEvaluation:String,
                                   val nota:String):
    Parcelable {
    /**
     * Any null string read back becomes "" because every property is non-null.
     */
    constructor(source: Parcel) : this(
            source.readString() ?:"",
            source.readString() ?:"",
            source.readString() ?:""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(guidEvaluation)
        writeString(nombreEvaluation)
        writeString(nota)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluationValueResponse> = object : Parcelable.Creator<EvaluationValueResponse> {
            override fun createFromParcel(source: Parcel): EvaluationValueResponse = EvaluationValueResponse(source)
            override fun newArray(size: Int): Array<EvaluationValueResponse?> = arrayOfNulls(size)
        }
    }
}
