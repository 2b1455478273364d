/*
 * Mutable holder for one interview's detail: date and formatted date, student, course, group,
 * status, reason, observations, ownership, whether it can be accepted or cancelled, and
 * participant names. participantsList starts empty; all other fields start null.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

data class InterviewDetail(
        var date: String? = null,
        var stringDate: String? = null,
        var evaluation: String? = null,
        var group: String? = null,
        var studentGuid: String? = null,
        var studentName: String? = null,
        var course: String? = null,
        var interviewStatus: Char? = null,
        var reason: String? = null,
        var observations: String? = null,
        var urlProfileImage: String? = null,
        var isMyInterview: Boolean? = null,
        var guidInterview: String? = null,
        var isAceptable: Boolean? = null,
        var isCancelable: Boolean? = null,
        var participantsList: ArrayList<String>? = ArrayList()
)
