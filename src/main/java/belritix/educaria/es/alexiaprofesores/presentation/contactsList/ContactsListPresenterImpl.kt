/*
 * Loads recipients page by page through GetRecipientsInteractor and keeps the pages loaded so far
 * in currentResponse, while searches fill searchResponse. attach must run first, because view and
 * repository are lateinit and both requests and callbacks use them. loadContacts and
 * searchContacts only start requests. FirstPageCallback and SearchCallback then call back into
 * addFooter and removeFooterAndAddItems and set the internal fields, so those members are shared
 * state between this class and the callbacks. endlessData decides whether a result replaces the
 * list or is appended to it.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.domain.model.AllDestinatariosResponse
import belritix.educaria.es.alexiaprofesores.domain.model.DestinatarioResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.recipient.RecipientType
import belritix.educaria.es.alexiaprofesores.students.AllStudentsPresenter
import belritix.educaria.es.alexiaprofesores.usecases.GetRecipientsInteractor
import belritix.educaria.es.alexiaprofesores.utils.AppConfig

import android.content.Context
import android.util.Log

class ContactsListPresenterImpl : ContactsPresenter{


    private var context: Context? = null
    lateinit internal var view: ContactsView
    private lateinit var repository: TeacherApiRequests
    /**
     * Holds every page loaded so far, with a footer row at the end; paginaActual is the last page
     * requested.
     */
    internal var currentResponse: AllDestinatariosResponse? = null
    internal var searchResponse: AllDestinatariosResponse? = null
    /**
     * False means the next result replaces currentResponse; loadNextPage sets it true so that
     * results are appended instead.
     */
    internal var endlessData = false

    override fun attach(context: Context, view: ContactsView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    override fun loadNextPage(recipientType: RecipientType) {

        endlessData = true
        loadContacts(recipientType)
    }

    /**
     * After this, the next loadContacts asks for page 1 and the result replaces the list.
     */
    override fun resetPaging() {
        currentResponse = null
        endlessData = false

    }

    private fun nextSearchPage(): Int {
        var page = 1
        // searchContacts clears searchResponse just before calling this, so a search always asks
        // for page 1.
        if (searchResponse != null) {
            page = (searchResponse!!.paginaActual!! + 1).also { searchResponse!!.paginaActual = it }
        }

        return page
    }

    public override fun loadContacts(recipientType: RecipientType) {
        // The page counter moves forward here, before the request is sent;
        // FirstPageCallback.onError moves it back if the request fails.
        val page = nextPageNumber()
        Log.d(TAG, "page: $page")
        val interactor = GetRecipientsInteractor(repository)
        interactor.execute(UserContainer.instance.token!!,
                page,
                AllStudentsPresenter.getPageSize(),
                AppConfig.apiVersion,
                recipientType,
                null,
                FirstPageCallback(this, recipientType))
    }

    private fun nextPageNumber(): Int {
        var page = 1
        if (currentResponse != null) {
            // paginaActual is raised in place as well as returned. For example, with paginaActual
            // 2 this returns 3 and stores 3.
            page = (currentResponse!!.paginaActual!! + 1).also { currentResponse!!.paginaActual = it }
        }

        return page
    }

    internal fun removeFooterAndAddItems(response: AllDestinatariosResponse) {
        val currentItems = currentResponse?.coleccion
        // Nothing is merged when there is no current list or it is empty, and the new items are
        // then dropped.
        if (currentItems != null && currentItems.size > 0) {
            // Drops the old trailing footer. The incoming items already end with their own footer
            // from addFooter, so the list keeps exactly one footer, at the end.
            if (currentItems[currentItems.size - 1].isFooter!!) {
                currentItems.removeAt(currentItems.size - 1)
            }

            currentItems.addAll(response.coleccion!!)
            currentResponse?.coleccion = currentItems
        }
    }

    /**
     * Changes the given response in place, adding a footer row when coleccion is non-null, and
     * returns that same object.
     */
    internal fun addFooter(response: AllDestinatariosResponse): AllDestinatariosResponse {
        val footer = DestinatarioResponse()
        footer.isFooter = true
        val destinatarios = response.coleccion
        if (destinatarios != null) {
            destinatarios.add(footer)
            response.coleccion = destinatarios
        }

        return response
    }


    override fun searchContacts(recipientType: RecipientType, query: String) {
        searchResponse = null
        val page = nextSearchPage()


        val interactor = GetRecipientsInteractor(repository)
        interactor.execute(UserContainer.instance.token!!,
                page,
                AllStudentsPresenter.getPageSize(),
                AppConfig.apiVersion,
                recipientType,
                query,
                SearchCallback(this, false, recipientType))
    }

    companion object {
        private val TAG = "ContactsListPresenter"
        private val PAGESIZE = 20
    }
}
