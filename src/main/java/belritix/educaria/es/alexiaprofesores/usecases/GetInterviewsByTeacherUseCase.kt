package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewsByTeacherResponse

class GetInterviewsByTeacherUseCase(
    private val repository: TeacherApiRequests
) {

    fun getInterviewsByTeacher(
        token: String,
        query: String?,
        page: Int?,
        pageSize: Int?,
        offset: Int?,
        filter: String?,
        limit: Int?,
        sortOrder: Int?,
        listener: ResultCallback<in InterviewsByTeacherResponse>
    ) {
        // Arguments go to fetchSessionsPage by position. query and filter are both String? and
        // five Int? values sit together, so a reordering compiles silently. Nulls are passed
        // through.
        repository.fetchSessionsPage(
            token,
            query,
            page,
            pageSize,
            offset,
            filter,
            limit,
            sortOrder,
            InterviewsByTeacherListenerAdapter(listener)
        )
    }
}
