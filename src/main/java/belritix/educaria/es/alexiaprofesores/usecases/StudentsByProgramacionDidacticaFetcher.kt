package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsByProgramacionDidacticaResponse

/**
 * Use case to fetch students by programación didáctica.
 *
 * @property repository The repository to interact with the network layer.
 */
class StudentsByProgramacionDidacticaFetcher(private val repository: TeacherApiRequests) {

    /**
     * Fetches students by programación didáctica.
     *
     * @param token The authentication token.
     * @param guidSubject The subject GUID.
     * @param guidEstudio The study GUID.
     * @param curso The course.
     * @param grupo The group.
     * @param listener The callback to handle the response.
     */
    fun fetchStudentsByProgramacionDidactica(
        token: String,
        guidSubject: String,
        guidEstudio: String?,
        curso: Int?,
        grupo: Int?,
        listener: ResultCallback<StudentsByProgramacionDidacticaResponse>
    ) {
        // Goes through the shared instance rather than the injected repository
        TeacherApiRequests.fetchSubjectDetail(
            token,
            guidSubject,
            guidEstudio,
            curso,
            grupo,
            StudentsByProgramacionDidacticaListenerAdapter(listener)
        )
    }
}
