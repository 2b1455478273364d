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
     * @param guidProgramacionDidactica The programación didáctica GUID.
     * @param version The app version.
     * @param page The page number.
     * @param pageSize The number of items per page.
     * @param listener The callback to handle the response.
     */
    fun fetchStudentsByProgramacionDidactica(
        token: String,
        guidProgramacionDidactica: String,
        version: String?,
        page: Int?,
        pageSize: Int?,
        listener: ResultCallback<StudentsByProgramacionDidacticaResponse>
    ) {
        // Goes through the shared instance rather than the injected repository
        TeacherApiRequests.fetchStudentsByProgramacionDidactica(
            token,
            guidProgramacionDidactica,
            version,
            page,
            pageSize,
            StudentsByProgramacionDidacticaListenerAdapter(listener)
        )
    }
}
