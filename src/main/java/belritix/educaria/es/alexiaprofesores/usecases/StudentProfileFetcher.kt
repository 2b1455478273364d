package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.StudentProfileResponse

/**
 * Use case to fetch student profile.
 *
 * @property repository The repository to fetch student profile data.
 */
class StudentProfileFetcher(private val repository: TeacherApiRequests) {

    /**
     * Fetches student profile.
     *
     * @param token The authentication token.
     * @param guidAlumno The student GUID.
     * @param version The app version.
     * @param listener The callback to handle the response or error.
     */
    fun fetchStudentProfile(
        token: String,
        guidAlumno: String,
        version: String?,
        listener: ResultCallback<StudentProfileResponse>
    ) {
        // version may be null and is forwarded as null. guidAlumno and token are required but not
        // checked for emptiness. A new adapter wraps each listener.
        repository.fetchStudentDetail(token, guidAlumno, version, StudentProfileListenerAdapter(listener))
    }
}
