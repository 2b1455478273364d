/*
 * Maps a loaded teacher profile response into the presentation model and shows it, or shows a
 * server error built from the error response.
 */
package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.TeacherProfileResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.TeacherProfileResponseToTeacherProfile

class TeacherProfileCallback(val presenter: TeacherProfilePresenterImpl) : ResultCallback<TeacherProfileResponse> {
    override fun onSuccess(response: TeacherProfileResponse?) {
        // The response is asserted non-null, so a success call with no body throws instead of
        // reaching the view.
        val profile = TeacherProfileResponseToTeacherProfile.turnInto(response!!)
        presenter.view.showProfile(profile)
    }

    override fun onError(response: ErrorResponse?) {
        val error = Error(response?.errorCode, response?.descripcion)
        presenter.view.showServerError(error)
    }
}
