package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.AllStudentsResponse

/**
 * Use case to fetch all students.
 *
 * @property repository The repository to interact with the network layer.
 */
class AllStudentsFetcher(private val repository: TeacherApiRequests) {

    /**
     * Fetches all students.
     *
     * @param token The authentication token.
     * @param tipoBusqueda The type of search.
     * @param page The page number.
     * @param nombreApellidosBusqueda The search query for name and surnames.
     * @param incluirNoEnlazados The non-linked students filter.
     * @param soloSinCorreo The students without email filter.
     * @param niveles The levels filter.
     * @param listener The callback to handle the response.
     */
    fun fetchAllStudents(
        token: String,
        tipoBusqueda: Int,
        page: Int?,
        nombreApellidosBusqueda: String?,
        incluirNoEnlazados: String?,
        soloSinCorreo: String?,
        niveles: Boolean?,
        listener: ResultCallback<AllStudentsResponse>
    ) {
        // tipoBusqueda is the only required filter, and the nullable filters are forwarded as null
        // rather than defaulted. incluirNoEnlazados and soloSinCorreo are adjacent nullable
        // strings, so swapping their order would still compile.
        repository.createIncidence(
            token,
            tipoBusqueda,
            page,
            nombreApellidosBusqueda,
            incluirNoEnlazados,
            soloSinCorreo,
            niveles,
            AllStudentsListenerAdapter(listener)
        )
    }
}
