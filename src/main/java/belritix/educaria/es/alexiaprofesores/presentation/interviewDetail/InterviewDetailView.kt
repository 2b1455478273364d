/*
 * Screen contract that the interview detail presenter drives. It has one success method and one
 * error method for each of loading, status update and observation saving, and it carries errors as
 * presentation Error objects.
 */
package belritix.educaria.es.alexiaprofesores.presentation.interviewDetail

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewDetail

interface InterviewDetailView : GenericMarker<InterviewDetailPresenter> {

    fun showObservationsError(error: Error)

    fun showStatusError(error: Error)

    fun showInterviewDetail(interviewDetail: InterviewDetail)

    fun showObservationsSaved()

    fun showStatusUpdated()

    fun showLoadError(error: belritix.educaria.es.alexiaprofesores.presentation.model.Error)
}
