/*
 * Receives the answer to the profile fetch that the presenter's start begins. On success it maps
 * the response to the presentation model and hands it to the view; on failure it reports the
 * error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentProfileResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.StudentProfileResponseToStudentProfile

class LoadProfileCallback(private val presenter: StudentProfilePresenterImpl): ResultCallback<StudentProfileResponse>{
    override fun onSuccess(result: StudentProfileResponse?) {
        // Expects a non-null result; a null one throws before reaching the view.
        presenter.view.showProfile(StudentProfileResponseToStudentProfile.turnInto(result!!))
    }

    override fun onError(errorResponse: ErrorResponse?) {
        // When errorResponse is null, both fields of the Error are null.
        presenter.view.showLoadError(Error(errorResponse?.errorCode, errorResponse?.descripcion))
    }
}
