/*
 * Shows a paged, selectable list of contacts for one recipient type and turns the user's choice
 * into the host activity's result. The type comes from the fragment arguments in onCreate. A
 * presenter, which must be set through setPresenter before the view is created, loads, searches
 * and pages the data and returns it through showContacts or showError. Adapter callbacks (onLeft,
 * onRight) either toggle a row's selection or open a single contact. A non-empty selection starts
 * an action mode, shows the select-all checkbox and confirm button, and shrinks the list. Contacts
 * picked here or returned from AddReceiversActivity are put into a result intent, and the host
 * activity is finished.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.Marker
import belritix.educaria.es.alexiaprofesores.common.adapter.PairListener
import belritix.educaria.es.alexiaprofesores.common.adapter.RefreshListener
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.recipient.RecipientType
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.adapter.ContactsAdapter
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.utils.NumberUtils
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.presentation.addReceivers.AddReceiversActivity
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.model.AllContacts
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseStudent
import belritix.educaria.es.alexiaprofesores.presentation.model.ContactDestination
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentTutors
import belritix.educaria.es.alexiaprofesores.presentation.newCommunication.NewCommunicationFragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.view.ActionMode
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.Toast

open class ContactsListFragment : BaseFragment(),
        ContactsView,
        SwipeRefreshLayout.OnRefreshListener,
        RefreshListener,
        Marker,
        PairListener
{

    internal var position: Int = 0
    // Stays null until the presenter first answers, and again after resetState. An append result
    // replaces the whole object, and a non-append result refills its list in place.
    internal var allContacts: AllContacts? = null
        private set
    internal lateinit var adapter: ContactsAdapter
    // Guards requestNextPage so that only one next-page request is in flight at a time. It is
    // cleared in showContacts and resetState.
    private var isLoading: Boolean = false
    private lateinit var presenter: ContactsPresenter

    internal var pageOffset: Int = 0
    internal var pageSize: Int = 0
    internal var pageCount: Int = 0

    protected lateinit var contactListSwipeRefresh: SwipeRefreshLayout
    protected lateinit var contactListEmptyView: SwipeEmptyViewComponent
    protected lateinit var contactListErrorSwipeRefresh: SwipeRefreshLayout
    protected lateinit var contactRecyclerView: RecyclerView
    private var selectAllCheckBox: CheckBox? = null
    private var actionMode: ActionMode? = null
    internal lateinit var tipoDestinatario: RecipientType
    // Replaced in onViewCreated by a manager built once the fragment has a context, and attached
    // to the RecyclerView there.
    internal var linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private var searchQuery = ""


    // Walks contacts by index and keeps those the adapter's selection marks at that index, in list
    // order. For example, with 4 contacts and indices 0 and 2 selected, it returns two students.
    // With no loaded contacts, it returns an empty list.
    val selectedStudents: ArrayList<BaseStudent>
        get() {
            val studentsList = ArrayList<BaseStudent>()
            val contactsList = allContacts?.contactsList ?: emptyList<ContactDestination>()

            for ((index, contact) in contactsList.withIndex()) {
                if (adapter.selection()[index]) {
                    studentsList.add(BaseStudent(contact.idContacto, contact.imageProfileUrl, contact.name))
                }
            }
            return studentsList
        }

    // Teacher recipients get the "add" label, because choosing them finishes the screen directly.
    // Every other type gets "next".
    protected open fun setupConfirmButtonText() {
        val confirmButton = view!!.findViewById<Button>(R.id.confirmListButton)

        when (tipoDestinatario) {
            RecipientType.TIPO_DESTINATARIO_TEACHER -> confirmButton.text = getString(R.string.add_receivers_add)

            else -> confirmButton.text = getString(R.string.commons_next)
        }
    }

    // Any selection mode is closed first, then the presenter resets paging and loads the first
    // page for the current type.
    fun refresh(){
        actionMode?.finish()
        setLoadingVisible(true)
        presenter.resetPaging()
        // This always calls loadContacts, even if a search query is stored, unlike
        // requestContacts.
        presenter.loadContacts(tipoDestinatario)
    }

    // When offline, the presenter is not called at all. The user sees a toast and the empty-state
    // view instead.
    fun loadContacts() {

        if (isNetworkAvailable()) {
            requestContacts()
        } else{
            Toast.makeText(context, getString(R.string.error_connection), Toast.LENGTH_SHORT).show()
            showEmptyState()
        }
    }

    // The empty view lives inside the error swipe layout, so that layout is shown while the main
    // list's layout is hidden. Pull-to-refresh still works there through ContactsRefreshListener.
    private fun showEmptyState() {
        contactListSwipeRefresh.visibility =  View.GONE
        contactListEmptyView.bindViewModel(EmptyState.EMPTY_CONTACTS_LIST)
        contactListErrorSwipeRefresh.visibility = View.VISIBLE
        hideRefreshIndicators()
    }

    // Leaves selection mode and resets paging before the request. A non-empty stored query takes
    // the search path; otherwise the first page is loaded.
    private fun requestContacts() {
        resetSelectionAndPaging()
        setLoadingVisible(true)
        if (searchQuery != "") presenter.searchContacts(tipoDestinatario, searchQuery)
        else presenter.loadContacts(tipoDestinatario)
    }


    // A null contacts object and an empty list both lead to the empty state. Only a non-empty list
    // shows the main list.
    private fun updateVisibility() {
        if (allContacts != null) {
            if (allContacts?.contactsList?.isNotEmpty()!!) {
                contactListSwipeRefresh.visibility = View.VISIBLE
                contactListErrorSwipeRefresh.visibility = View.GONE
                hideRefreshIndicators()
            } else {
                showEmptyState()
            }
        } else {
            showEmptyState()
        }
    }

    private fun hideRefreshIndicators() {
        contactListErrorSwipeRefresh.isRefreshing = false
        contactListSwipeRefresh.isRefreshing = false
    }

    // Drops the last row only when it is flagged as a footer, so calling this when there is no
    // footer leaves the list unchanged.
    fun removeLoadingFooter() {
        val list = allContacts?.contactsList
        if (list != null && list.size > 0) {  // Check size first
            val isFooter = list[list.size - 1].isFooter!!
            if (isFooter) {
                list.removeAt(list.size - 1)
                allContacts?.contactsList = list
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setupScrollListener() {
        contactRecyclerView.addOnScrollListener(ContactsScrollListener(this))
    }

    protected open fun setupConfirmButton() {
        val confirmButton = view!!.findViewById<View>(R.id.confirmListButton) as Button
        confirmButton.setOnClickListener(ContactsActionClickListener(this))
    }

    protected open fun setupCheckBoxListener() {
        selectAllCheckBox?.setOnCheckedChangeListener(SelectAllListener(this))
    }

    // Both swipe layouts get the same four-color spinner scheme. Each has its own listener object,
    // one for the error/empty layout and one for the main list.
    private fun setupRefreshListeners() {
        contactListEmptyView.bindViewModel(EmptyState.EMPTY_CONTACTS_LIST)
        contactListErrorSwipeRefresh.setOnRefreshListener(ContactsRefreshListener(this))
        contactListErrorSwipeRefresh.setColorSchemeResources(
                R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent
        )
        contactListSwipeRefresh.setOnRefreshListener(ContactsSwipeListener(this))
        contactListSwipeRefresh.setColorSchemeResources(
                R.color.colorPrimary, R.color.colorAccent,
                R.color.colorPrimary, R.color.colorAccent
        )
    }

    // On the last page, every row is a contact. On earlier pages, the last row is a loading
    // footer, so the footer variant is used and its select-all count leaves that row out. The list
    // height is updated afterwards, because the selection may have started or ended action mode.
    open fun toggleSelection(position: Int) {
        adapter.toggleSelection(position)
        val hasSelection = adapter.selection().size() > 0

        // This line requires allContacts to be loaded, or the !! throws.
        if(allContacts?.isLastPage()!!) updateSelectionMode(hasSelection)
        else updateSelectionModeWithFooter(hasSelection)
        setContactListSwipeRefreshHeight()
    }

    private fun setupAdapter() {
        adapter = ContactsAdapter(
            allContacts?.contactsList,
            this
        )
        contactRecyclerView.adapter = adapter
    }

    // Handles three cases. The first selected item starts action mode and shows the selection
    // controls. An empty selection finishes action mode and hides them. Otherwise, the select-all
    // checkbox is synced with the selection count.
    private fun updateSelectionMode(isSelectionMode: Boolean) {
        if (isSelectionMode && actionMode == null) {
            actionMode =
                    (activity as AppCompatActivity).startSupportActionMode(
                            ActionModeCallback(view!!.context, adapter, this)
                    )
            selectAllCheckBox?.visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.confirmListButton)!!.visibility = View.VISIBLE
            setupCheckBoxListener()
        } else if (!isSelectionMode && actionMode != null) {
            actionMode!!.finish()
            selectAllCheckBox?.visibility = View.GONE
            selectAllCheckBox?.isChecked = false
            view!!.findViewById<View>(R.id.confirmListButton)!!.visibility = View.GONE
        } else {
            if(isSelectionMode && actionMode != null) {
                // The checkbox is checked only when every adapter item is selected. For example,
                // 12 of 12 checks it, and 11 of 12 unchecks it.
                if(adapter.selection().size() == adapter.itemCount) selectAllCheckBox?.isChecked = true
                else {
                    // The listener is detached before the checkbox is unchecked, so this
                    // programmatic change does not reach SelectAllListener. It is then reattached.
                    selectAllCheckBox?.setOnCheckedChangeListener(null)
                    selectAllCheckBox?.isChecked = false
                    setupCheckBoxListener()
                }
            }
            else {
                selectAllCheckBox?.setOnCheckedChangeListener(null)
                selectAllCheckBox?.isChecked = false
                setupCheckBoxListener()
            }
        }
    }

    private fun updateSelectionModeWithFooter(isSelectionMode: Boolean) {
        if (isSelectionMode && actionMode == null) {
            actionMode =
                    (activity as AppCompatActivity).startSupportActionMode(
                            ActionModeCallback(view!!.context, adapter, this)
                    )
            selectAllCheckBox?.visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.confirmListButton)!!.visibility = View.VISIBLE
            setupCheckBoxListener()
        } else if (!isSelectionMode && actionMode != null) {
            actionMode!!.finish()
            selectAllCheckBox?.visibility = View.GONE
            selectAllCheckBox?.isChecked = false
            view!!.findViewById<View>(R.id.confirmListButton)!!.visibility = View.GONE
        } else {
            if(isSelectionMode && actionMode != null) {
                // Because the last item is the loading footer, all contacts are selected when the
                // count equals itemCount minus one. For example, with 21 items, 20 selected checks
                // the box.
                if(adapter.selection().size() == adapter.itemCount - 1) selectAllCheckBox?.isChecked = true
                else {
                    selectAllCheckBox?.setOnCheckedChangeListener(null)
                    selectAllCheckBox?.isChecked = false
                    setupCheckBoxListener()
                }
            }
            else {
                selectAllCheckBox?.setOnCheckedChangeListener(null)
                selectAllCheckBox?.isChecked = false
                setupCheckBoxListener()
            }
        }
    }

    // Each recipient type ends differently. A student opens AddReceiversActivity in single mode
    // with no image URL. A group sends a one-student list in group mode. A teacher finishes the
    // host immediately with a Receiver. Other types do nothing.
    fun openSingleContact(position: Int) {
        Log.d("ContactsListFragment", "Single item selected: ${allContacts?.contactsList?.get(position)?.name}")

        when (tipoDestinatario) {
            RecipientType.TIPO_DESTINATARIO_STUDENT -> {
                val student = allContacts?.contactsList!![position]
                val intent = Intent(context, AddReceiversActivity::class.java)
                intent.putExtra(
                    AddReceiversActivity.extraStudent, BaseStudent(
                        student.idContacto,
                        "",
                        student.name
                    )
                )
                intent.putExtra(AddReceiversActivity.extraMode, AddReceiversActivity.modeUni)
                startActivityForResult(intent, addReceiversRequestCode)
            }

            RecipientType.TIPO_DESTINATARIO_GROUP -> {
                val studentsList = ArrayList<BaseStudent>()
                val selectedStudent = allContacts?.contactsList!![position]
                val student = BaseStudent(
                    selectedStudent.idContacto,
                    selectedStudent.imageProfileUrl,
                    selectedStudent.name
                )
                studentsList.add(student)
                goToAddReceiversScreen(studentsList, AddReceiversActivity.modeGroup)
            }

            RecipientType.TIPO_DESTINATARIO_TEACHER -> {
                val contact = allContacts?.contactsList!![position]
                // This requires the teacher contact to have both an id and a name, or the !!
                // throws.
                finishWithReceiver(
                    NewCommunicationFragment.getUniTeacherKey(),
                    Receiver(
                        contact.idContacto!!,
                        contact.name!!,
                        getString(R.string.add_receivers_teacher),
                        AppConstants.teacherReceiverRole
                    )
                )
            }

            else -> {
                // Do nothing for other types
            }
        }
    }

    // Does nothing when no action mode is active. actionMode is nulled before
    // setContactListSwipeRefreshHeight runs, so that call takes its MATCH_PARENT branch. The
    // adapter selection is cleared last.
    fun exitSelectionMode() {
        val currentActionMode = actionMode
        currentActionMode?.let {
            it.finish()
            actionMode = null
            selectAllCheckBox?.visibility = View.GONE
            selectAllCheckBox?.isChecked = false
            view!!.findViewById<View>(R.id.confirmListButton)!!.visibility = View.GONE
            setContactListSwipeRefreshHeight()
            adapter.selection().clear()
        }
    }

    // Only in action mode on the last page is the list cut to 280dp, or 350dp for groups, and
    // scrolled to the last item. In every other state it fills its parent. The allContacts!! is
    // reached only once actionMode is known to be non-null.
    protected open fun setContactListSwipeRefreshHeight() {
        if (actionMode != null && allContacts!!.isLastPage()) {
            if (tipoDestinatario != RecipientType.TIPO_DESTINATARIO_GROUP)
                contactListSwipeRefresh.layoutParams.height =
                        NumberUtils.dpToPx(280, context!!)
            else
                contactListSwipeRefresh.layoutParams.height =
                        NumberUtils.dpToPx(350, context!!)

            val layoutManager = contactRecyclerView.layoutManager
            if (layoutManager != null) {
                // The last position is the list size minus one. For example, 15 contacts scroll to
                // index 14.
                val lastPosition = allContacts?.contactsList?.size?.minus(1)!!
                layoutManager.scrollToPosition(lastPosition)
            }
        } else contactListSwipeRefresh.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    // The flag is set after the request, inside the lock on the fragment. A second call before
    // showContacts clears the flag is ignored.
    fun requestNextPage() {
        synchronized(this) {
            if (!isLoading) {
                presenter.loadNextPage(tipoDestinatario)
                isLoading = true
            }
        }
    }

    // Turns on the main list's spinner before refreshing. showContacts or showError later calls
    // updateVisibility, which turns it off when the list is shown or empty.
    override fun onRefresh() {
        contactListSwipeRefresh.isRefreshing = true
        refresh()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contacts_list, container, false)
    }

    // findViews must run first, because every later step uses the lateinit views. loadContacts
    // calls the presenter, so setPresenter must already have been called.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViews(view)

        linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        setupScrollListener()
        setupRefreshListeners()
        loadContacts()
        setupConfirmButtonText()
        setupCheckBoxListener()
        setupConfirmButton()
        contactRecyclerView.layoutManager = linearLayoutManager
    }

    // Each cast throws if the layout lacks that id, because a null result cannot be cast to a
    // non-null view type.
    protected open fun findViews(view: View?) {
        this.contactListSwipeRefresh = view?.findViewById<View>(R.id.contactListSwipeRefresh) as SwipeRefreshLayout
        this.contactListEmptyView = view?.findViewById<View>(R.id.contactListEmptyView) as SwipeEmptyViewComponent
        this.contactListErrorSwipeRefresh = view?.findViewById<View>(R.id.contactListErrorSwipeRefresh) as SwipeRefreshLayout
        this.contactRecyclerView = view?.findViewById<View>(R.id.contactRecyclerView) as RecyclerView
        this.selectAllCheckBox = view?.findViewById<View>(R.id.selectAllContactsCheckbox) as CheckBox
    }


    /*OPEN ADD RECEIVER ACTIVITY*/
    internal fun goToAddReceiversScreen(ids: ArrayList<BaseStudent>, mode: String) {
        val intent = Intent(context, AddReceiversActivity::class.java)
        intent.putExtra(
                AddReceiversActivity.extraIdsList,
                ids
        )
        intent.putExtra(AddReceiversActivity.extraMode, mode)
        startActivityForResult(intent, addReceiversRequestCode)
    }

    // Only RESULT_OK replies to this fragment's request code are handled. A single-student extra,
    // a multi-student list and a group list are each forwarded under their
    // NewCommunicationFragment key, and the host activity is finished.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == addReceiversRequestCode && resultCode == Activity.RESULT_OK) {
            if (data?.hasExtra("ExtraUniStudentReceiversList")!!) {
                finishWithStudentTutors(
                        NewCommunicationFragment.getUniStudentsKey(),
                        data.getParcelableExtra("ExtraUniStudentReceiversList")!!
                )
            }
            if (data!!.hasExtra("ExtraMultiStudentReceiversList")) {
                finishWithStudentTutorsList(
                        NewCommunicationFragment.getMultiStudentsKey(),
                        data.getParcelableArrayListExtra("ExtraMultiStudentReceiversList")!!
                )
            }
            if (data.hasExtra("ExtraGroup")) {
                setResultOkAndFinishMultiTeacherOrGroup(
                        NewCommunicationFragment.getGroupKey(),
                        data.getParcelableArrayListExtra("ExtraGroup")!!
                )
            }
        }
    }

    // Puts one extra under the given key, marks the host's result as OK and finishes it. The
    // following three methods do the same for their payload types.
    private fun finishWithReceiver(key: String, receiver: Receiver) {
        val intent = Intent()
        intent.putExtra(key, receiver)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun finishWithStudentTutors(key: String, studentTutors: StudentTutors) {
        val intent = Intent()
        intent.putExtra(key, studentTutors)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun finishWithStudentTutorsList(key: String, studentTutors: ArrayList<StudentTutors>) {
        val intent = Intent()
        intent.putExtra(key, studentTutors)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    internal fun setResultOkAndFinishMultiTeacherOrGroup(key: String, receivers: ArrayList<Receiver>) {
        val intent = Intent()
        intent.putExtra(key, receivers)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    // Must be called before onViewCreated, because loadContacts, refresh, search and paging all
    // use the lateinit presenter.
    override fun setPresenter(presenter: ContactsPresenter) {
        this.presenter = presenter
    }

    companion object {
        /**
         * Both launches of AddReceiversActivity use this code, and onActivityResult matches on it.
         */
        private var addReceiversRequestCode: Int = 104

        /**
         * Stores the type's int value under "TiposDestinatario", which onCreate reads back through
         * RecipientType.fromValue.
         */
        fun create(tipoDestinatario: RecipientType): ContactsListFragment {
            val args = Bundle()
            val fragment = ContactsListFragment()
            args.putInt("TiposDestinatario", tipoDestinatario.tipoDestinatario)
            fragment.arguments = args
            return fragment
        }
    }

    // Clears the stored query too, so the reload after the reset takes the plain load path rather
    // than a search.
    fun resetState() {
        allContacts = null
        isLoading = false
        pageOffset = 0
        pageSize = 0
        pageCount = 0
        position = 0
        searchQuery = ""
        loadContacts()
    }

    // This leaves selection mode, clearing the selection, and asks the presenter to reset paging
    // before the new request.
    fun resetSelectionAndPaging() {
        exitSelectionMode()
        presenter.resetPaging()
    }

    // Without arguments the type falls back to OTHER, for which openSingleContact and onResume do
    // nothing.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tipoDestinatario = if (arguments != null) RecipientType.fromValue(arguments!!.getInt("TiposDestinatario"))
        else RecipientType.TIPO_DESTINATARIO_OTHER
    }

    // Stores the query so that later loadContacts calls repeat the same search. Unlike
    // requestContacts, this does not reset paging itself.
    fun search(queryString: String) {
        this.searchQuery = queryString
        setLoadingVisible(true)
        actionMode?.finish()
        presenter.searchContacts(tipoDestinatario, queryString)
    }

    // ContactsView
    override fun showContacts(allContacts: AllContacts, isAppend: Boolean) {
        isLoading = false
        if (view != null) {
            if (!isAppend){

                this.allContacts!!.contactsList?.clear()
                this.allContacts!!.contactsList!!.addAll(allContacts.contactsList!!)
                this.allContacts?.currentPage = allContacts.currentPage
            } else {
                this.allContacts = allContacts
            }
            if (this.allContacts != null) {
                // Any new data resets the select-all checkbox, with its listener detached so that
                // the reset does not change the selection.
                selectAllCheckBox?.setOnCheckedChangeListener(null)
                selectAllCheckBox?.isChecked = false
                setupCheckBoxListener()
                if(isAppend) setupAdapter()
                else  adapter.notifyDataSetChanged()
                // A null answer from isLastPage is handled like a last page. Either way the footer
                // is removed and the list height recomputed.
                if (this.allContacts?.isLastPage() != null) {
                    if (this.allContacts!!.isLastPage()) {
                        removeLoadingFooter()
                        setContactListSwipeRefreshHeight()
                    }
                } else{
                    removeLoadingFooter()
                    setContactListSwipeRefreshHeight()
                }

            }

            updateVisibility()
            setLoadingVisible(false)
        }
    }

    // The error code is cast to Int to look up a localized message, which is logged and shown as a
    // toast. updateVisibility then falls back to the empty state if no contacts are loaded.
    override fun showError(error: Error) {
        if (view != null) {
            val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("ContactsListError",message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            handleError(error)
            updateVisibility()
            setLoadingVisible(false)
        }
    }

    // The left gesture always toggles selection, whether or not selection mode is active.
    override fun onLeft(position: Int) {
        toggleSelection(position)
    }

    // While anything is selected, the right gesture toggles the row. Otherwise it opens the
    // contact. For example, with 2 selected, tapping row 5 selects row 5 instead of opening it.
    override fun onRight(position: Int) {
        if (adapter.getSelectedCount() > 0 ) toggleSelection(position)
        else openSingleContact(position)
    }

    override fun getScreenTitle(): String  =  "ContactsListFragment"

    // Reports a distinct analytics screen name for the student, group and teacher lists. Other
    // types report nothing.
    override fun onResume() {
        super.onResume()
        when (tipoDestinatario) {
            RecipientType.TIPO_DESTINATARIO_STUDENT -> AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(
                activity!!,
                ScreenKeys.studentCommunicationListScreen,
                null /* class override */
            )

            RecipientType.TIPO_DESTINATARIO_GROUP -> AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(
                activity!!,
                ScreenKeys.groupCommunicationListScreen,
                null /* class override */
            )

            RecipientType.TIPO_DESTINATARIO_TEACHER -> AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(
                activity!!,
                ScreenKeys.teacherCommunicationListScreen,
                null /* class override */
            )

            else -> {
            }
        }
    }
}
