/*
 * Turns the student-tutors response into a StudentTutors and passes it, or an error, to the
 * presenter's view.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentTutorsResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsTutorsResponse
import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.StudentTutorsResponseToStudentTutors

class ReceiversCallback(private val presenter: AddReceiversPresenterImpl)
    : ResultCallback<StudentsTutorsResponse> {
    override fun onSuccess(data: StudentsTutorsResponse?) {
        // Only the first element of coleccion is mapped, cast to StudentTutorsResponse, and data
        // and coleccion are forced non-null. An empty collection is mapped from a
        // StudentTutorsResponse built from the student id, so the view still gets a result and the
        // student entry is still added; a missing student name becomes an empty string.
        if (data!!.coleccion!!.isNotEmpty())
            presenter.view
                .showStudentTutors(StudentTutorsResponseToStudentTutors
                    .turnInto(
                        data.coleccion!!.first() as StudentTutorsResponse,
                        presenter.student.name ?: ""
                    )
                )
        else
            presenter.view
                .showStudentTutors(StudentTutorsResponseToStudentTutors
                    .turnInto(StudentTutorsResponse(presenter.student.studentId),
                        presenter.student.name ?: ""))
    }

    override fun onError(error: ErrorResponse?) {
        // Null response fields pass through as nulls in the Error.
        val baseError = Error(error?.errorCode, error?.descripcion)
        presenter.view.showError(baseError)
    }
}
