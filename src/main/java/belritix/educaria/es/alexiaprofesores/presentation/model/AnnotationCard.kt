/*
 * Defines an annotation card that extends Card with its own id and a related activity id, and
 * makes it Parcelable. Card's evaluable and evaluated flags are fixed to false and are never
 * written to the parcel, so a restored card gets them from the constructor again.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

class AnnotationCard(
        sessionId: String? = null,
        var annotationId: String? = null,
        description: String? = null,
        var guidActividadRelacionada: String? = null,
        title: String? = null,
        date: String? = null,
        visibility: Int? = null
): Card(sessionId, title, visibility, date, description, false, false), Parcelable {
    /**
     * Six strings are read in the order sessionId, annotationId, description,
     * guidActividadRelacionada, title and date, which matches the writes below. Visibility is read
     * last as a nullable Int.
     */
    constructor(source: Parcel): this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?) {

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(sessionId)
            dest.writeString(annotationId)
            dest.writeString(description)
            dest.writeString(guidActividadRelacionada)
            dest.writeString(title)
            dest.writeString(date)
            dest.writeValue(visibility)

    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AnnotationCard> = object : Parcelable.Creator<AnnotationCard> {
            override fun createFromParcel(source: Parcel): AnnotationCard = AnnotationCard(source)
            override fun newArray(size: Int): Array<AnnotationCard?> = arrayOfNulls(size)
        }
    }

}
