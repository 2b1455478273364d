/*
 * Drives the incidence detail screen for one incidence id. Each action builds a fresh use case on
 * the attached repository, plus a callback that routes the result back to view. attach must run
 * before start, justifyIncidence or deleteIncidence, because view and repository are lateinit and
 * reading them earlier throws. Every request takes the session token from UserContainer and throws
 * a NullPointerException if that token is null.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidenceDetail

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.IncidenceDetailByStudentUseCase
import belritix.educaria.es.alexiaprofesores.usecases.IncidenceDetailDeleter
import belritix.educaria.es.alexiaprofesores.usecases.JustifyIncidenceUseCase
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceDetailDeleteBody
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceDetailJustifyBody
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import android.content.Context

class IncidenceDetailPresenterImpl(private val sessionIncidenceId: String) : IncidenceDetailPresenter {

    /**
     * Public so that the callback classes can reach the view through the presenter.
     */
    lateinit var view: IncidenceDetailView
    private var context: Context? = null
    private lateinit var repository: TeacherApiRequests


    override fun start() {
        loadIncidenceDetail()
    }


    /**
     * Called from start; the response goes to FetchIncidenceDetailCallback, which shows the detail
     * or an error.
     */
    fun loadIncidenceDetail() {

        val useCase = IncidenceDetailByStudentUseCase(repository)
        val loadCallback = FetchIncidenceDetailCallback(this)
        val token = UserContainer.instance.token
        useCase.loadIncidenceDetail(token!!,
                sessionIncidenceId, AppConstants.apiVersion, loadCallback)
    }

    override fun attach(context: Context, view: IncidenceDetailView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    override fun justifyIncidence() {
        val useCase = JustifyIncidenceUseCase(repository)
        val callback = JustifyIncidenceCallback(this)
        val token = UserContainer.instance.token
        useCase.justifyIncidence(IncidenceDetailJustifyBody(token!!, sessionIncidenceId, true), callback)
    }

    override fun deleteIncidence() {
        val deleter = IncidenceDetailDeleter(repository)
        val callback = DeleteIncidenceCallback(this)
        val token = UserContainer.instance.token
        deleter.deleteIncidenceDetail(IncidenceDetailDeleteBody(token!!, sessionIncidenceId), callback)
    }
}
