/*
 * Mutable holder for a session's detail: date, hours, evaluation, group, subject, whether the roll
 * was taken and the session evaluated, totals of activities, annotations, duties and incidences,
 * and one list per kind plus evaluations. Lists start empty; the other fields start null.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

class SessionDetail(
    var date: String? = null,
    var startHour: String? = null,
    var endHour: String? = null,
    var evaluation: String? = null,
    var group: String? = null,
    var sessionName: String? = null,
    var guidSubject: String? = null,
    var hasTakenRegister: Boolean? = null,
    var isSessionEvaluated: Boolean? = null,
    var totalActivities: Int? = null,
    var totalAnnotations: Int? = null,
    var totalDuties: Int? = null,
    var totalIncidences: Int? = null,
    var activitiesList: ArrayList<String>? = ArrayList(),
    var annotationsList: ArrayList<String>? = ArrayList(),
    var incidencesList: ArrayList<IncidenceOverview>? = ArrayList(),
    var dutiesList: ArrayList<DutyOverview>? = ArrayList(),
    var evalutationList: ArrayList<EvaluationOverview>? = ArrayList()
)
