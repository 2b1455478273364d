package belritix.educaria.es.alexiaprofesores.students

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.CredentialsListener
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.adapter.StudentsAdapter
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.filters.CompleteStudentsFiltersFragment
import belritix.educaria.es.alexiaprofesores.presentation.filters.FiltersActivity
import belritix.educaria.es.alexiaprofesores.presentation.main.MainActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.AllStudents
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Filter
import belritix.educaria.es.alexiaprofesores.presentation.studentProfile.StudentProfileActivity
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.utils.StringListUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

/**
 * Fragment with the complete list of students and its filters
 */

class CompleteStudentsListFragment : BaseFragment(), AllStudentsView, SelectionListener {

    //  Main objects

    private lateinit var presenter: Presenter

    /**
     * Assigned in onAttach only when the host activity implements CredentialsListener.
     * onActivityResult reads it without a check, so the host must implement it.
     */
    private lateinit var baseActivityFragmentListener: CredentialsListener

    //  Layout objects

    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Rebuilt by setupAdapter on every showStudents call that carries data; removeFooter only
     * touches it once a non-empty list exists.
     */
    private lateinit var adapter: StudentsAdapter

    //  Lists objects, positions and states

    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    var firstVisibleItem: Int = 0

    /**
     * Null means no data arrived, and updateViewVisibility shows the error view; the scroll
     * listener assumes it is non-null.
     */
    var allStudents: AllStudents? = null

    /**
     * True when the presenter delivered at least one non-empty filter list. It gates the filters
     * menu button and decides whether applyFilters keeps the state value or sends null.
     */
    private var hasActiveFilters: Boolean = false

    /**
     * Row to scroll back to after a page load, set by the scroll listener to the list size minus
     * 10, e.g. 50 rows gives 40.
     */
    var position: Int = 0
    /**
     * Nullable on purpose: null is sent to the presenter when no filters were available at apply
     * time.
     */
    private var selectedState: Boolean? = true

    //  Filters lists

    private var generalFilters: ArrayList<Filter> = arrayListOf()
    private var sectionFilters: ArrayList<Filter> = arrayListOf()

    /**
     * REQUEST_FILTERS must match the check in onActivityResult or returned filters are ignored.
     */
    companion object {
        //  Request code for FiltersActivity
        private var REQUEST_FILTERS = 202
        //  Tag for navigation
        private var fragmentTag = "CompleteStudentsListFragment"
        //  Get the tag for navigation
        fun getTag(): String = fragmentTag
    }

    ///////////////////////////////////////   MAIN LIFECYCLE FUNCTIONS   //////////////////////////////////////

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_complete_students_list, container, false)

    /**
     * Order matters: the layout manager exists before the scroll listener reads it, and listeners
     * are attached before loadStudents can deliver data. The presenter must already be bound here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //  Setup linear layout manager, students recycler view and general UI
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(ViewIds.studentsRecyclerView).layoutManager = linearLayoutManager
        setupScrollListener()
        setupRefresh()
        //  Load students
        loadStudents()
    }

    /**
     * Without this, onCreateOptionsMenu is never called and the filters button does not appear.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //  Setup option menu
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        //  Setup activity listener for navigation
        if(context != null && context is CredentialsListener){
            baseActivityFragmentListener = context
        }
    }

    override fun onResume() {
        super.onResume()
        //  Firebase analytics
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.studentListMainScreen, null)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        //  Inflate filters menu
        inflater!!.inflate(R.menu.complete_students_list_menu, menu)
    }

    /**
     * The toolbar title is reset for every result, including cancelled ones, before the request
     * code is checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        baseActivityFragmentListener.onToolbarTitleChanged(getString(R.string.complete_student_list_toolbar_title), fragmentTag)
        //  If the call comes from the option menu and has filters added
        if(requestCode == REQUEST_FILTERS && resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the general filters extra must be present, or the forced unwrap throws.
            // The result is read with MainActivity's keys, not the FiltersActivity.extraKeys used
            // when launching.
            generalFilters = data?.getParcelableArrayListExtra(MainActivity.generalFiltersExtra)!!
            sectionFilters = data.getParcelableArrayListExtra(MainActivity.sectionsFiltersExtra)
            applyFilters(generalFilters, sectionFilters)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        //  Go to the next screen
        if(item?.itemId == R.id.setFilters){
            //  If there are filters available
            if(hasActiveFilters) {
                //  Start activity for result
                val intent = Intent(requireContext(), FiltersActivity::class.java)
                // Current lists and state are sent so the filters screen opens with the existing
                // selection.
                intent.putParcelableArrayListExtra(FiltersActivity.getGeneralsFiltersListKey(), generalFilters)
                intent.putParcelableArrayListExtra(FiltersActivity.getSectionsFiltersListKey(), sectionFilters)
                intent.putExtra(FiltersActivity.getStudentFilterKey(), selectedState)
                intent.putExtra(FiltersActivity.getCompleteStudentsListModeKey(), true)
                startActivityForResult(intent, REQUEST_FILTERS)
            }else {
                //  Show an error
                Toast.makeText(requireContext(), getString(R.string.filters_no_filters), Toast.LENGTH_SHORT).show()
            }
        }
        // The super result is returned even when the filters item was handled here.
        return super.onOptionsItemSelected(item)
    }

    ////////////////////////////////////////////////////   PRESENTER CALLS   ////////////////////////////////////////////////////

    /**
     * First presenter call
     */
    fun loadStudents(){
        // Loading is hidden again by whichever of showStudents, showError, showFilters or
        // showFilterError answers.
        setLoadingVisible(true)
        presenter.start()
    }

    /**
     * Calls the presenter for load more students
     */
    fun loadNextPage(){
        presenter.loadMore()
    }

    ////////////////////////////////////////////////////   SETUP FUNCTIONS   /////////////////////////////////////////////////////

    /**
     * Show empty view or error view if needed
     */
    private fun updateViewVisibility(){
        //  If there are students list
        if(allStudents != null){
            //  If students list has entries
            if(allStudents!!.studentsList!!.isNotEmpty()){
                //  Show students
                view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh).visibility = View.VISIBLE
                // The error layout hosts the empty view, so it is shown whenever the list layout
                // is hidden.
                view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh).visibility = View.GONE
                hideRefreshing()
            }else{
                //  Show empty view
                view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh).visibility = View.GONE
                // Empty data and missing data both bind EMPTY_STUDENTS_LIST, replacing the
                // EMPTY_AGENDA state bound in setupRefresh.
                view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.studentsListEmptyView).bindViewModel(EmptyState.EMPTY_STUDENTS_LIST)
                view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh).visibility = View.VISIBLE
                hideRefreshing()
            }
        }else{
            //  Show error view
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh).visibility = View.GONE
            view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.studentsListEmptyView).bindViewModel(EmptyState.EMPTY_STUDENTS_LIST)
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh).visibility = View.VISIBLE
            hideRefreshing()
        }
    }

    /**
     * Hide refresh view
     */
    private fun hideRefreshing(){
        // Both layouts are stopped because the refresh may have been started from either one.
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh).isRefreshing = false
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh).isRefreshing = false
    }

    /**
     * Remove the list footer
     */
    fun removeFooter(){
        // Only one trailing footer row is removed per call; isFooter must be non-null on the last
        // item.
        val studentsList = allStudents?.studentsList
        //  If there are students
        if(studentsList != null && studentsList.size > 0) {
            //  If last item is a footer
            if (studentsList[studentsList.size - 1].isFooter!!) {
                //  Remove last item and refresh the adapter
                studentsList.removeAt(studentsList.size - 1)
                allStudents?.studentsList = studentsList
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Set scroll listener for pagination
     */
    private fun setupScrollListener(){
        //  Add scroll listener
        view!!.findViewById<RecyclerView>(ViewIds.studentsRecyclerView).addOnScrollListener(StudentsScrollListener(this))
    }

    /**
     * Add swipe refresh listener
     */
    private fun setupRefresh(){
        //  Setup empty view
        view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.studentsListEmptyView).bindViewModel(EmptyState.EMPTY_AGENDA)
        //  Setup swipe refresh layout listener
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh).setOnRefreshListener(StudentsRefreshListener(this))
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListSwipeRefresh)
                .setColorSchemeResources(R.color.colorPrimary,
                        R.color.colorAccent,
                        R.color.colorPrimary,
                        R.color.colorAccent)
        //  Setup empty view swipe refresh layout
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh).setOnRefreshListener(ErrorRefreshListener(this))
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.studentListErrorSwipeRefresh)
                .setColorSchemeResources(R.color.colorPrimary,
                        R.color.colorAccent,
                        R.color.colorPrimary,
                        R.color.colorAccent)
    }

    /**
     * Add student list to the adapter
     */
    private fun setupAdapter(){
        // Recreated on every load, which resets the scroll position; showStudents restores it for
        // page loads.
        adapter = StudentsAdapter(allStudents?.studentsList, this)
        view!!.findViewById<RecyclerView>(ViewIds.studentsRecyclerView).adapter = adapter
    }

    /**
     * Set selected entries from filters screen
     */
    private fun applyFilters(completeStudentsFilters: ArrayList<Filter>, sectionsFilters: ArrayList<Filter>){
        //  Prepare empty array list
        val completeStudentsFiltersIdList: ArrayList<String> = arrayListOf()
        //  Collect selected general filter ids, iterating a copy because the state filter is removed
        for(filter in ArrayList(completeStudentsFilters)) {
            //  If it is the students state filter
            if(filter.id == CompleteStudentsFiltersFragment.getBooleanTypeKey()){
                //  Add selected state value
                selectedState = if(hasActiveFilters) filter.isSelected else null
                //  Remove state filter
                completeStudentsFilters.remove(filter)
            }else if(filter.isSelected!!) {
                //  Add selected filter id
                completeStudentsFiltersIdList.add(filter.id!!)
            }
        }
        //  Prepare empty array lists
        val courseFiltersIdList: ArrayList<String> = arrayListOf()
        //  Collect selected section filter ids
        for (filter in sectionsFilters)
            // Every section filter must have non-null isSelected and id or the unwraps throw.
            if(filter.isSelected!!)
                courseFiltersIdList.add(filter.id!!)
        //  Call to the presenter
        presenter.setFilters(StringListUtils.joinWithNewlines(completeStudentsFiltersIdList), StringListUtils.joinWithNewlines(courseFiltersIdList), selectedState)
    }

    ////////////////////////////////////////////   CUSTOM FRAGMENT INTERFACE FUNCTIONS   ///////////////////////////////////////////

    override fun getScreenTitle(): String = fragmentTag

    /**
     * Throws ClassCastException if anything other than a Presenter is passed.
     */
    override fun setPresenter(presenter: Presenter?) {
        bindPresenter(presenter as Presenter)
    }

    /**
     * The view check drops callbacks that arrive after the view is destroyed.
     */
    override fun showStudents(studentsData: AllStudents?, refreshList: Boolean) {
        //  If fragment is valid
        if(view != null) {
            allStudents = studentsData
            //  If there is data
            if (allStudents != null) {
                //  Set adapter and move to last position read
                if (refreshList) {
                    setupAdapter()
                } else {
                    setupAdapter()
                    // Only page loads (refreshList false) scroll back to the saved position; a
                    // full refresh starts at the top.
                    view!!.findViewById<RecyclerView>(ViewIds.studentsRecyclerView).scrollToPosition(position)
                }
                //  If last page, remove footer
                if (allStudents?.isLastPage() != null) {
                    // A null isLastPage is treated like the last page and the footer is removed.
                    if (allStudents!!.isLastPage()) {
                        //  Mark last page
                        removeFooter()
                    }
                } else {
                    //  Mark last page
                    removeFooter()
                }
            }
            //  Hide loading
            updateViewVisibility()
            // Runs even when data is null, so the error view replaces the spinner.
            setLoadingVisible(false)
        }
    }

    /**
     * allStudents is left unchanged, so earlier rows stay visible and the error view appears only
     * if nothing was loaded. errorCode must be an Int or the cast throws.
     */
    override fun showError(error: Error) {
        if(view != null) {
            val errorMessage = ErrorCode.getMessage(error.errorCode as Int, this.context!!)
            Log.d("StudentsBySessionError", errorMessage)
            showToast(errorMessage)
            handleError(error)
            updateViewVisibility()
            //  Hide loading
            setLoadingVisible(false)
        }
    }

    /**
     * Previous selections are copied onto the new lists by id before replacing them, so reloading
     * filters keeps the user's choices.
     */
    override fun showFilters(generalsFiltersList: ArrayList<Filter>, sectionsFiltersList: ArrayList<Filter>) {
        //  If fragment is valid
        if(view != null) {
            //  Enable filters menu button
            hasActiveFilters = generalsFiltersList.isNotEmpty() || sectionsFiltersList.isNotEmpty()
            //  Keep previous selection
            mergeSelection(generalsFiltersList, generalFilters)
            generalFilters = generalsFiltersList
            mergeSelection(sectionsFiltersList, sectionFilters)
            sectionFilters = sectionsFiltersList
            //  Hide loading
            setLoadingVisible(false)
        }
    }

    /**
     * Disables the filters button so tapping it shows the no-filters message instead of opening an
     * empty screen.
     */
    override fun showFilterError(error: Error) {
        //  If fragment is valid
        if(view != null) {
            //  Change filters button state
            hasActiveFilters = false
            //  Show and log error message
            val errorMessage = ErrorCode.getMessage(error.errorCode as Int, this.context!!)
            Log.d("StudentsFiltersError", errorMessage)
            showToast(errorMessage)
            handleError(error)
            setLoadingVisible(false)
        }
    }

    /**
     * Add selection from old list to new one
     */
    private fun mergeSelection(newList: ArrayList<Filter>, oldList: ArrayList<Filter>){
        // Filters without a match in the old list keep their own selection; with duplicate old ids
        // the last match wins.
        for(activeFilter in newList){
            for(oldFilter in oldList){
                if(oldFilter.id == activeFilter.id){
                    activeFilter.isSelected = oldFilter.isSelected
                }
            }
        }
    }

    fun bindPresenter(presenter: Presenter) {
        this.presenter = presenter
    }

    /**
     * A row tap opens the profile; the other SelectionListener callbacks do nothing on this
     * screen.
     */
    override fun onToggle(position: Int) {
        //  Launch intent for student profile
        openStudentProfile(position)
    }

    override fun onToggleAll(selectedItems: SparseBooleanArray) {
        //  Overriden method
    }

    override fun onClear(position: Int) {
        //  Overriden method
    }

    /**
     * Open student profile
     */
    private fun openStudentProfile(position: Int){
        //  Start activity
        val profileIntent = Intent(requireContext(), StudentProfileActivity::class.java)
        // The position indexes allStudents' list directly; the footer row has to be excluded by
        // the adapter's click handling.
        profileIntent.putExtra(StudentProfileActivity.getExtraGuidStudent(), allStudents?.studentsList?.get(position)?.studentId)
        startActivity(profileIntent)
    }

}
