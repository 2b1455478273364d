/*
 * Handles the result of one schedules request and forwards it to the presenter's view. The
 * isLoadMore value given at construction decides the path. A first page replaces the presenter's
 * groups and keys and sets its last-page state. A later page is merged through
 * removeFooterAndConcat. Either way, the view receives the groups filtered by
 * getSchedulesWithValidId, and the adapter is rebuilt only for a first page.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.schedule

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.SchedulesListResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.SchedulesListMapper

internal class SchedulesResponseCallback (private val presenter: SchedulePresenter, private val isLoadMore: Boolean):ResultCallback<SchedulesListResponse>{

    override fun onError(error: ErrorResponse?) {
        // Both the code and the description are null when no ErrorResponse arrives.
        presenter.view.showError(Error(error?.errorCode,error?.descripcion))
    }

    override fun onSuccess(data: SchedulesListResponse?) {
        // A successful response must carry data, since the !! throws on null.
        val scheduleListModel = SchedulesListMapper.turnInto(data!!)
        // A first page replaces the current groups, further pages are appended
        if (!isLoadMore) {
            presenter.scheduleGroupList = scheduleListModel.schedulesGroupsList
            presenter.keys = scheduleListModel.keys
            // Only first pages update the last-page state. Appended pages leave it as it was.
            presenter.setIsLastPage(scheduleListModel.pagesNumber)
            presenter.addCurrentGroup()
        } else {
            presenter.removeFooterAndConcat(scheduleListModel)
        }

        presenter.view.showSchedules(presenter.getSchedulesWithValidId(presenter.scheduleGroupList),presenter.keys,!isLoadMore)
    }

}
