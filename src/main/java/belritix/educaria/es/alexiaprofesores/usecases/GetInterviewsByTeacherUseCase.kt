package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewsByTeacherResponse

class GetInterviewsByTeacherUseCase(
    private val repository: TeacherApiRequests
) {

    fun getInterviewsByTeacher(
        token: String,
        version: String?,
        monthFilter: Int?,
        yearFilter: Int?,
        statusFilter: Int?,
        studentFilter: String?,
        page: Int?,
        pageSize: Int?,
        listener: ResultCallback<in InterviewsByTeacherResponse>
    ) {
        // Arguments go to fetchInterviewsByTeacher by position. version and studentFilter are both
        // String? and five Int? values sit together, so a reordering compiles silently. Nulls are
        // passed through.
        repository.fetchInterviewsByTeacher(
            token,
            version,
            monthFilter,
            yearFilter,
            statusFilter,
            studentFilter,
            page,
            pageSize,
            InterviewsByTeacherListenerAdapter(listener)
        )
    }
}
