package belritix.educaria.es.alexiaprofesores.presentation.interviewList

import belritix.educaria.es.alexiaprofesores.domain.model.InterviewStatus
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.presentation.model.FooterInterview
import belritix.educaria.es.alexiaprofesores.presentation.model.Interview
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewsList
import belritix.educaria.es.alexiaprofesores.usecases.GetInterviewsByTeacherUseCase
import belritix.educaria.es.alexiaprofesores.usecases.PostInterviewStatusUseCase
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import android.content.Context

/**
 * Class that will manage all the view logic for an interview list view
 */
class InterviewListPresenterImpl(private var lastPage: Boolean = false,
                              private val teacherId: String? = null) : InterviewListPresenter {

    /**
     * attach() must run before any fetch or post. Otherwise these lateinit properties throw on
     * first access.
     */
    private lateinit var context: Context
    lateinit var view: InterviewListView
    private lateinit var repository: TeacherApiRequests
    private var statusFilter: Int = 0
    private var offset: Int = 0
    var interviews: ArrayList<Interview> = ArrayList()

    override fun attach(context: Context, view: InterviewListView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    /**
     * Reset the last page field
     *
     * @param pagesNumber the total pages number
     */
    fun updateLastPage(pagesNumber: Int) {
        // A total of zero pages, or no page after the one just loaded, marks the last page.
        // addInterviews applies its own rule when appending.
        setLastPage(pagesNumber <= offset)
    }

    fun setLastPage(lastPage: Boolean) {
        this.lastPage = lastPage
    }

    /**
     * This returns the last-page flag unchanged, so addFooter skips the footer whenever it is
     * true.
     */
    override fun isLastPage(): Boolean {
        return lastPage
    }

    override fun loadNextPage(statusFilter: Int) {
        // The status filter argument is ignored. This fetches the next page and appends the result
        // to the existing list.
        fetchInterviews(true)
    }

    override fun acceptInterview(interviewId: String) {
        val useCase = PostInterviewStatusUseCase(repository)
        // A missing session token throws before any request is made.
        useCase.postInterviewStatus(InterviewStatus(UserContainer.instance.token!!, interviewId, AppConstants.codeA, null),
                InterviewStatusCallback(this))
    }

    private fun fetchInterviews(append: Boolean) {
        val useCase = GetInterviewsByTeacherUseCase(repository)
        // The filter comes from the last loadFirstPage call and the page number (offset) moves
        // on by one per request, from 1. The page size is always the default constant.
        offset++
        useCase.getInterviewsByTeacher(UserContainer.instance.token!!, AppConstants.apiVersion, null, null, statusFilter,
                teacherId, offset, AppConstants.pageSizeDefault, InterviewsListCallback(this, append))
    }

    /**
     * This loads the first page for the given filter and replaces the whole list through a
     * non-appending callback.
     */
    override fun loadFirstPage(statusFilter: Int) {
        this.statusFilter = statusFilter
        offset = 0
        fetchInterviews(false)
    }

    /**
     * Add a footer to the list if it's not the last page
     */
    private fun addFooter() {
        // This depends on the last-page flag being current, so it must run after that flag is
        // updated.
        if (!isLastPage()) interviews.add(FooterInterview())
    }

    /**
     * Remove the footer, append the new interviews and then add the footer again or mark the last page
     */
    fun addInterviews(list: InterviewsList) {
        // Every footer is removed before appending, so at most one footer remains and it stays at
        // the end.
        interviews.removeAll { it is FooterInterview }
        interviews.addAll(list.interviewsList)
        // A footer is kept while more pages remain. For example, pagesNumber 3 with currentPage 2
        // adds a footer, and currentPage 3 or pagesNumber 0 marks the last page.
        if (list.pagesNumber != 0 && list.pagesNumber != list.currentPage) addFooter() else setLastPage(true)
    }
}
