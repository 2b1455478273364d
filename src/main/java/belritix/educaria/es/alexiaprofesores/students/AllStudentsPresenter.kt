/*
 * Runs the paginated list of all students and its filters. setFilters stores the search, sort and
 * active-only values and calls refresh, and loadMore asks for the following page. Both paths go
 * through loadStudents, which moves the page counter kept inside allStudentsResponse and hands the
 * result to AllStudentsCallback. That callback reads endlessData to decide whether to replace the
 * stored response or append to it, and it writes allStudentsResponse back. attach must run before
 * start, because context, view and repository are lateinit.
 */
package belritix.educaria.es.alexiaprofesores.students

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.AllStudentsFetcher
import belritix.educaria.es.alexiaprofesores.usecases.GetFilters
import belritix.educaria.es.alexiaprofesores.domain.model.AllStudentsResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentResponseByAll
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.utils.AppConstants

import android.content.Context

class AllStudentsPresenter : Presenter {

    private lateinit var context: Context
    private lateinit var repository: TeacherApiRequests
    private var searchQuery: String? = null
    private var sortOrder: String? = null
    private var onlyActive: Boolean? = null

    lateinit var view: AllStudentsView
    var allStudentsResponse: AllStudentsResponse? = null
    /**
     * True while a loadMore request is pending and false after refresh. AllStudentsCallback reads
     * it to choose between replacing and appending.
     */
    var  endlessData = false

    /**
     * Re-applying the stored filters triggers refresh, so start reloads page 1 and fetches the
     * filter lists.
     */
    override fun start() {
        setFilters(searchQuery, sortOrder, onlyActive)
        loadFilters()
    }

    override fun attach(context: Context, view: AllStudentsView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    fun loadFilters() {
        val filtersFetcher = GetFilters(repository)
        filtersFetcher.execute(
                UserContainer.instance.token!!,
                AppConstants.apiVersion,
                FiltersCallback(this)
        )
    }

    /**
     * Resetting the page to 0 makes nextPage request page 1. Clearing endlessData makes the
     * callback replace the list rather than extend it.
     */
    fun refresh() {
        endlessData = false
        if (allStudentsResponse != null)
            allStudentsResponse!!.paginaActual = 0
        loadStudents()
    }

    /**
     * This does nothing when the stored collection is null or empty. Otherwise the old trailing
     * footer is dropped before the new page, which already carries its own footer, is added. For
     * example, [a, b, footer] plus [c, footer] gives [a, b, c, footer].
     */
    fun appendStudents(response: AllStudentsResponse) {
        if (allStudentsResponse?.coleccion != null && allStudentsResponse!!.coleccion!!.size > 0) {
            val tempArray = allStudentsResponse?.coleccion
            if (tempArray!![tempArray.size - 1].isFooter!!)
                tempArray.removeAt(tempArray.size - 1)
            tempArray.addAll(response.coleccion!!)
            allStudentsResponse?.coleccion = tempArray
        }
    }

    override fun setFilters(searchQuery: String?, sortOrder: String?, onlyActive: Boolean?) {
        this.searchQuery = searchQuery
        this.sortOrder = sortOrder
        this.onlyActive = onlyActive
        this.refresh()
    }

    override fun loadMore() {
        endlessData = true
        loadStudents()
    }

    /**
     * This mutates and returns the same response. A response with a null collection comes back
     * unchanged.
     */
    fun addFooter(response: AllStudentsResponse): AllStudentsResponse {
        val footer = StudentResponseByAll()
        footer.isFooter = true
        val coleccion = response.coleccion
        if (coleccion != null) {
            coleccion.add(footer)
            response.coleccion = coleccion
        }
        return response
    }

    companion object {

        /**
         * This is the number of students asked for in each request, exposed through getPageSize.
         */
        private var pageSize = 20
        fun getPageSize() : Int  {
            return this.pageSize
        }
    }

    private fun loadStudents() {
        val nextPage =  this.nextPage()

        val allStudentsFetcher = AllStudentsFetcher(repository)
        allStudentsFetcher.fetchAllStudents(
                UserContainer.instance.token!!,
                nextPage,
                AllStudentsPresenter.pageSize,
                AppConstants.apiVersion,
                searchQuery,
                sortOrder,
                onlyActive,
                AllStudentsCallback(this)
        )
    }

    /**
     * Increments the stored page before returning it: 0 after refresh gives 1, then 2, 3. The
     * counter moves when the request is made; AllStudentsCallback moves it back when a next page
     * fails.
     */
    private fun nextPage(): Int {
        // With no stored response, page 1 is requested and nothing is recorded. The callback then
        // stores the response it receives.
        return if (allStudentsResponse != null) {
            allStudentsResponse!!.paginaActual =  allStudentsResponse!!.paginaActual!! + 1
            allStudentsResponse!!.paginaActual!!
        } else 1
    }
}
