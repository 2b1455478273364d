/*
 * Screen contract implemented by the fragment. For each of the three requests (detail, related
 * activities, assessments), the callbacks call either a success method with mapped data or an
 * error method with an Error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.sessionDetail

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.RelatedActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.SessionDetail

interface SessionDetailView : GenericMarker<SessionDetailPresenter> {

    fun showSessionDetail(sessionDetail: SessionDetail)

    fun showRelatedActivities(activityList: ArrayList<RelatedActivity>)

    fun showRelatedActivitiesError(relatedActivitiesError: Error)

    fun showSessionDetailError(sessionDetailError: Error)

    /**
     * No list is passed here; the assessments are read from AssessmentListContainer, which
     * AssessmentsCallback fills first.
     */
    fun showAssessmentsLoaded()

    fun showAssessmentError(assessmentError: Error)

}
