package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.StudentMarksResponse

/**
 * Use case to fetch student marks.
 *
 * @property repository The repository to interact with the network layer.
 */
class StudentMarksFetcher(private val repository: TeacherApiRequests) {

    /**
     * Fetches student marks.
     *
     * @param token The authentication token.
     * @param studentId The student ID.
     * @param listener The callback to handle the response.
     */
    fun fetchStudentMarks(token: String, studentId: String, listener: ResultCallback<StudentMarksResponse>) {
        // Token and studentId are required but not checked, so an empty studentId is forwarded as
        // is. Results reach the caller only through the listener.
        repository.fetchStudentMarks(token, studentId, StudentMarksListenerAdapter(listener))
    }
}
