/*
 * Defines an activity card that extends Card with an activity id, a duration and a list of
 * attachments, and makes it Parcelable so it can be passed between Android components. The
 * secondary constructor and writeToParcel work as a pair: fields are written and read back in one
 * fixed order, so a change on one side must be mirrored on the other.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

class ActivityCard(
        sessionId: String? = null,
        var activityId: String? = null,
        title: String? = null,
        visibility: Int? = null,
        date: String? = null,
        description: String? = null,
        isEvaluable: Boolean? = null,
        hasBeenEvaluated: Boolean? = null,
        var duration: Int? = null,
        var attachmentsList: ArrayList<Attachment>? = null
): Card(sessionId, title,visibility, date, description, isEvaluable, hasBeenEvaluated), Parcelable {
        /**
         * Reads values in exactly the order writeToParcel writes them. Nullable Int and Boolean
         * fields use readValue, so a null survives the round trip.
         */
        constructor(source: Parcel): this(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readString(),
                source.readValue(Boolean::class.java.classLoader) as Boolean?,
                source.readValue(Boolean::class.java.classLoader) as Boolean?,
                source.readValue(Int::class.java.classLoader) as Int?,
                source.createTypedArrayList (Attachment.CREATOR)) {
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(sessionId)
                dest.writeString(activityId)
                dest.writeString(title)
                dest.writeValue(visibility)
                dest.writeString(date)
                dest.writeString(description)
                dest.writeValue(isEvaluable)
                dest.writeValue(hasBeenEvaluated)
                dest.writeValue(duration)
                // Writes a count and then each attachment through its own writeToParcel. A null
                // list is written as -1 and comes back as null.
                dest.writeTypedList<Attachment>(attachmentsList)
        }

        override fun describeContents() = 0

        companion object {
                @JvmField val CREATOR: Parcelable.Creator<ActivityCard> = object : Parcelable.Creator<ActivityCard> {
                        override fun createFromParcel(source: Parcel): ActivityCard = ActivityCard(source)
                        override fun newArray(size: Int): Array<ActivityCard?> = arrayOfNulls(size)
                }
        }
}
