package belritix.educaria.es.alexiaprofesores.communications

import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationResponse
import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationsByUserResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.FetchCommunicationsUseCase
import belritix.educaria.es.alexiaprofesores.utils.AppConfig

import android.content.Context

/**
 * Implementation of [CommunicationsPresenter] interface.
 */
class CommunicationsPresenterImpl : CommunicationsPresenter {

    companion object {
        /**
         * Every page request asks for 20 items.
         */
        private val PAGESIZE = 20
    }

    private lateinit var context: Context
    lateinit var view: CommunicationsView

    private lateinit var repository: TeacherApiRequests

    var currentResponse: CommunicationsByUserResponse? = null

    var endlessData = false

    /**
     * Starting filter, sent with every request until loadFirstPage replaces it.
     */
    private var filter = 2


    /**
     * Attach method for initialize values.
     *
     * @param context The context of the presenter
     * @param view The view that shows the communications and errors
     * @param repository The repository used for the requests of the communications
     */
    override fun attach(context: Context, view: CommunicationsView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    /**
     * Requests the next page and appends its items to the current ones.
     */
    override fun loadNextPage(filter: Int) {
        // Marks the next response to be appended to the current list instead of replacing it.
        endlessData = true
        requestPage()
    }

    /**
     * Method used for make the request of the next page of communications
     * for the current filter.
     */
    fun requestPage() {
        // The page number stored in currentResponse is advanced before the request is sent.
        val pageExit = incrementPage()
        val communication = FetchCommunicationsUseCase(repository)
        // Requires a stored user token. A null token throws before any request is made.
        val token = UserContainer.instance.token!!

        communication.execute(token, filter, AppConfig.apiVersion,
                pageExit, PAGESIZE,
                PageRequestCallback(this))
    }

    /**
     * Adds a footer item at the end of the collection of the response.
     */
    internal fun addFooter(response: CommunicationsByUserResponse): CommunicationsByUserResponse {
        val footer = CommunicationResponse()
        footer.isFooter = true
        // When the response has no collection, it is returned unchanged and without a footer.
        response.coleccion?.let {
            it.add(footer)
            response.coleccion = it
        }

        return response
    }

    /**
     * Removes the footer of the current items, if any, and appends the items of the response.
     * Nothing is appended when there are no current items.
     */
    internal fun removeFooterAndAddItems(response: CommunicationsByUserResponse) {
        // The old footer is removed before appending. The only footer left is then the one at the
        // end of the new page.
        currentResponse?.coleccion?.let {
            if (it.size > 0) {
                if (it[it.size - 1].isFooter!!) {
                    it.removeAt(it.size - 1)
                }
                // Throws if the new response has no collection.
                it.addAll(response.coleccion!!)
                currentResponse?.coleccion = it
            }
        }
    }

    /**
     * Method used for increase the page number when the next page is request.
     * Returns 1 when there is no response yet.
     */
    private fun incrementPage(): Int {
        var page = 1

        // For example, paginaActual 3 is written back as 4, and page 4 is requested.
        currentResponse?.let {
            val number = it.paginaActual!!
            it.paginaActual = number + 1
            page = currentResponse!!.paginaActual!!
        }

        return page
    }

    /**
     * Changes the filter and requests its communications from the start.
     */
    override fun loadFirstPage(filter: Int) {
        this.filter = filter
        endlessData = false
        // With paginaActual reset to 0, incrementPage asks for page 1. With no response yet, it
        // also gives 1.
        currentResponse?.paginaActual = 0
        requestPage()
    }

}
