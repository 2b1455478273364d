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
     * @param page The page number.
     * @param pageSize The number of items per page.
     * @param version The app version.
     * @param groupsFilter The groups filter.
     * @param subjectsFilter The subjects filter.
     * @param studentsFilter The students filter.
     * @param listener The callback to handle the response.
     */
    fun fetchAllStudents(
        token: String,
        page: Int,
        pageSize: Int?,
        version: String?,
        groupsFilter: String?,
        subjectsFilter: String?,
        studentsFilter: Boolean?,
        listener: ResultCallback<AllStudentsResponse>
    ) {
        // page is the only required value, and the nullable ones are forwarded as null rather than
        // defaulted. groupsFilter and subjectsFilter are adjacent nullable strings, so swapping
        // their order would still compile.
        repository.fetchStudentsByUser(
            token,
            page,
            pageSize,
            version,
            groupsFilter,
            subjectsFilter,
            studentsFilter,
            AllStudentsListenerAdapter(listener)
        )
    }
}
