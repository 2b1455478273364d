package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AgendaResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.utils.AppConstants

class GetAgendaRequest(private val repository: TeacherApiRequests) {
  fun execute(
    token: String?,
    startDate: String,
    endDate: String,
    sessionsFilter: Boolean?,
    interviewsFilter: Boolean?,
    subjectsFilter: String?,
    groupsFilter: String?,
    version: String?,
    page: Int?,
    pageSize: Int?,
    listener: ResultCallback<AgendaResponse>
  ) {
    // Only pageSize gets a default: a null pageSize becomes AppConstants.agendaPageSizeDefault, while
    // pageSize = 20 is sent as 20. page and the other nullable filters pass through unchanged.
    repository.fetchCalendarEvents(
      token,
      startDate,
      endDate,
      sessionsFilter,
      interviewsFilter,
      subjectsFilter,
      groupsFilter,
      version,
      page,
      if(pageSize != null) pageSize else AppConstants.agendaPageSizeDefault,
      AgendaListenerAdapter(listener)
    )
  }
}
