/*
 * Drives paged loading of one student's incidences. start and reload fetch the first page,
 * loadMore fetches the next, and each request reports to an IncidenceListCallback that updates
 * lastResponse here before showing the list. attach must run before start or loadMore, because
 * view and repository are set only there. lastResponse holds both the accumulated items and the
 * page counter that nextPage advances.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.incidence

import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceByStudentResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesListByStudentResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.IncidencesListByStudentUseCase

import android.content.Context

class IncidenceListPresenter(private val studentId: String)
    : StudentIncidencesPresenter {

    private lateinit var context: Context
    internal lateinit var view: StudentIncidencesView
    private lateinit var repository: TeacherApiRequests
    internal var lastResponse: IncidencesListByStudentResponse? = null
    internal var endlessData: Boolean = false

    private fun loadIncidences() {
        val page = nextPage()

        IncidencesListByStudentUseCase(repository).loadIncidencesListByStudent(
                UserContainer.instance.token!!,
                studentId,
                page,
                AppConfig.pageSizeDefault,
                IncidenceListCallback(this))
    }

    /**
     * The page number lives in lastResponse and is advanced in place when the request is built.
     * With no response yet, page 1 is used. After reload sets it to 0 it becomes 1, and a
     * following loadMore moves it to 2.
     */
    private fun nextPage(): Int {
        var page = 1
        if (lastResponse != null) {
            lastResponse!!.paginaActual = lastResponse!!.paginaActual!!.plus(1)
            page = lastResponse!!.paginaActual!!
        }
        return page
    }

    override fun attach(context: Context, view: StudentIncidencesView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    fun reload() {
        endlessData = false
        lastResponse?.paginaActual = 0
        loadIncidences()
    }

    override fun start() {
        reload()
    }

    override fun loadMore() {
        endlessData = true
        loadIncidences()
    }

    internal fun appendResponse(response: IncidencesListByStudentResponse) {
        // Merges only into a non-empty list. The trailing footer is dropped, then the new page,
        // which already ends with its own footer, is added, so a single footer stays last.
        lastResponse?.coleccion.let {
            if (it != null && it.size > 0) {
                if (it[it.size - 1].isFooter!!) {
                    it.removeAt(it.size - 1)
                }
                it.addAll(response.coleccion!!)
                lastResponse?.coleccion = it
            }
        }
    }

    // Appends an empty item flagged as footer to the end of the list
    internal fun addFooter(response: IncidencesListByStudentResponse): IncidencesListByStudentResponse {
        val footer = IncidenceByStudentResponse()
        footer.isFooter = true
        // A response without a collection is returned unchanged.
        response.coleccion?.let {
            it.add(footer)
            response.coleccion = it
        }
        return response
    }

}
