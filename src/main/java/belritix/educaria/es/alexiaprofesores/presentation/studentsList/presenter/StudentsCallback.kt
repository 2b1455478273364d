/*
 * Converts a students response into presentation Student objects and passes the list to the view
 * reached through the given StudentsListPresenter2. A failure is wrapped into an Error with the
 * response's code and description and sent to the view's students error handler. Unlike the
 * evaluations callback, it stores nothing in a shared container.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentsList.presenter

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsByProgramacionDidacticaResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.StudentResponseToStudent

class StudentsCallback(private val presenterView: StudentsListPresenter2) : ResultCallback<StudentsByProgramacionDidacticaResponse> {

    override fun onSuccess(response: StudentsByProgramacionDidacticaResponse?) {
        val list = arrayListOf<Student>()
        // A null response or a null coleccion produces an empty list, and that empty list is still
        // delivered to the view.
        response?.coleccion?.forEach {
            list.add(StudentResponseToStudent.turnInto(it))
        }

        presenterView.view.showStudents(list)
    }

    override fun onError(response: ErrorResponse?) {
        presenterView.view.showStudentsError(
            Error(
                response?.errorCode,
                response?.descripcion
            )
        )
    }
}
