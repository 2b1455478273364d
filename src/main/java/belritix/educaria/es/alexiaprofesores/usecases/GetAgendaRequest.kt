package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AgendaResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.utils.AppConstants

class GetAgendaRequest(private val repository: TeacherApiRequests) {
  fun execute(
    userId: String?,
    startDate: String,
    endDate: String,
    includeCancelled: Boolean?,
    includeAll: Boolean?,
    subjectId: String?,
    groupId: String?,
    centerId: String?,
    skip: Int?,
    take: Int?,
    listener: ResultCallback<AgendaResponse>
  ) {
    // Only take gets a default: a null take becomes AppConstants.agendaPageSizeDefault, while take = 20
    // is sent as 20. skip and the other nullable filters pass through unchanged.
    repository.fetchCalendarEvents(
      userId,
      startDate,
      endDate,
      includeCancelled,
      includeAll,
      subjectId,
      groupId,
      centerId,
      skip,
      if(take != null) take else AppConstants.agendaPageSizeDefault,
      AgendaListenerAdapter(listener)
    )
  }
}
