/*
 * Base for agenda entries. It holds the date, hour, type and group fields they share and gives
 * subclasses protected helpers that write and read those fields. describeContents is fixed at 0
 * for any subclass that does not override it.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One agenda entry: a Session (event type 18) or an InterviewEvent (types 1 and 2).
 * isCurrentSession is filled by DateHelper.updateSessionState.
 */
abstract class Event : Parcelable {
    var guidSession: String? = null
    var guidSubject: String? = null
    var guidInterview: String? = null
    var date: String? = null
    /**
     * dayOfMonth, dayOfWeek and eventType are Int? and travel through writeValue and readValue, so
     * null is kept across a Parcel.
     */
    var dayOfMonth: Int? = null
    var dayOfWeek: Int? = null
    var startHour: String? = null
    var endHour: String? = null
    var eventType: Int? = null
    var group: String? = null
    /**
     * Written and read last among the shared fields. A null state is kept through writeValue.
     */
    var isCurrentSession: Boolean? = null

    /**
     * Subclasses write these fields first and read them back with readEvent in the same order.
     */
    protected fun writeEvent(dest: Parcel) {
        dest.writeString(guidSession)
        dest.writeString(guidSubject)
        dest.writeString(guidInterview)
        dest.writeString(date)
        dest.writeValue(dayOfMonth)
        dest.writeValue(dayOfWeek)
        dest.writeString(startHour)
        dest.writeString(endHour)
        dest.writeValue(eventType)
        dest.writeString(group)
        dest.writeValue(isCurrentSession)
    }

    /**
     * Overwrites this object's fields from the Parcel, so it must start where the data from
     * writeEvent begins. Afterwards the Parcel sits just past isCurrentSession, ready for any
     * fields a subclass reads next.
     */
    protected fun readEvent(source: Parcel) {
        guidSession = source.readString()
        guidSubject = source.readString()
        guidInterview = source.readString()
        date = source.readString()
        dayOfMonth = source.readValue(Int::class.java.classLoader) as Int?
        dayOfWeek = source.readValue(Int::class.java.classLoader) as Int?
        startHour = source.readString()
        endHour = source.readString()
        eventType = source.readValue(Int::class.java.classLoader) as Int?
        group = source.readString()
        isCurrentSession = source.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    override fun describeContents() = 0
}
