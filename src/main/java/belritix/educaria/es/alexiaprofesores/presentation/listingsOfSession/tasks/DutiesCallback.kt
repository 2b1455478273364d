/*
 * Receives the result of the duties-by-session request and passes it to the presenter's view. A
 * success becomes a list of TaskCards for showTasks, and a failure becomes an Error for
 * showTasksError.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.DutiesBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.DutyResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.TaskCard
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.DutyResponsetoTaskCard

/**
 * Turns the list response into TaskCards for tasksView, so attach must have set tasksView before
 * any result arrives.
 */
internal class DutiesCallback(private val presenter: TaskListPresenterImpl) : ResultCallback<DutiesBySessionResponse> {

    override fun onError(errorResponse: ErrorResponse?) {

        // When errorResponse is null, both the code and the description are null, so the view gets
        // an Error with no content.
        val error = Error(errorResponse?.errorCode, errorResponse?.descripcion)

        presenter.tasksView.showTasksError(error)
    }

    override fun onSuccess(dutiesBySessionResponse: DutiesBySessionResponse?) {

        val list: ArrayList<TaskCard> = ArrayList()

        // The response and its collection are both asserted non-null, so a success with no body
        // throws here. An empty collection gives an empty list, and the cards keep the response
        // order.
        for (res: DutyResponse in dutiesBySessionResponse!!.coleccion!!)

            list.add(DutyResponsetoTaskCard.turnInto(res))

        presenter.tasksView.showTasks(list)
    }
}
