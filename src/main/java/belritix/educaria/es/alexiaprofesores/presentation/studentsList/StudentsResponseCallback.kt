/*
 * Turns the students-of-the-session result into presentation Student objects for showStudents, or
 * a failure into an Error for showStudentsError. Both paths read presenter.view, so attach must
 * have run first.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentsList

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsBySessionResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.StudentResponseToStudent

/**
 * Response callback for loading students
 */
class StudentsResponseCallback(private val presenter: StudentsListPresenterImpl) : ResultCallback<StudentsBySessionResponse> {

    override fun onSuccess(response: StudentsBySessionResponse?) {

        val studentList=ArrayList<Student>()

        // A null response or null coleccion leaves the list empty, and showStudents still runs
        // with it.
        response?.coleccion?.let{
            it.forEach{ studentResponse  ->
                studentList.add(StudentResponseToStudent.turnInto(studentResponse))
            }
        }
        presenter.view.showStudents(studentList)
    }

    override fun onError(response: ErrorResponse?) {
        // Both Error fields are null when the error response is null.
        val error= Error(response?.errorCode,response?.descripcion )
        presenter.view.showStudentsError(error)
    }

}
