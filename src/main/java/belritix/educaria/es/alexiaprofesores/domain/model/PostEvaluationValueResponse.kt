/*
 * Pairs an evaluation guid with its value text and makes the pair Parcelable, writing and reading
 * both strings in the same order.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PostEvaluationValueResponse(val guidEvaluation: String,
                                       val value: String) : Parcelable {
    /**
     * Both fields are non-null, so a null string read from the Parcel is replaced by an empty
     * string instead of failing.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: ""
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(guidEvaluation)
        writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostEvaluationValueResponse> = object : Parcelable.Creator<PostEvaluationValueResponse> {
            override fun createFromParcel(source: Parcel): PostEvaluationValueResponse = PostEvaluationValueResponse(source)
            override fun newArray(size: Int): Array<PostEvaluationValueResponse?> = arrayOfNulls(size)
        }
    }
}
