/*
 * Base fragment for a list of students that can be selected in bulk. Subclasses supply the
 * recycler setup, the action-mode hooks, reloading and how the loaded list is shown. This class
 * wires the select-all checkbox, the two swipe-refresh layouts and the action mode. Selection is
 * kept in the StudentSelectionAdapter, and toggleSelection keeps the action mode and the checkbox
 * in step with it. onCreate reads the session guid and builds the ActionModeHolder. onViewCreated
 * installs the layout manager and listeners, and onResume shows loading and reloads on every
 * resume. setupAdapter must have run before any toggle or refresh, because studentListAdapter is
 * lateinit.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentsList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.adapter.StudentSelectionAdapter
import belritix.educaria.es.alexiaprofesores.common.adapter.Marker
import belritix.educaria.es.alexiaprofesores.common.adapter.RefreshListener
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.common.ui.ActionModeCallback
import belritix.educaria.es.alexiaprofesores.common.ui.ActionModeHolder
import belritix.educaria.es.alexiaprofesores.common.ui.EmptyItemTouchListener
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.view.ActionMode
import android.support.v7.widget.LinearLayoutManager
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.fragment_students_list.*

abstract class BaseStudentsListFragment : BaseFragment(), RefreshListener, Marker, SelectionListener {

    companion object

    //state variables
    protected var studentsLoadFailed: Boolean = false
    protected var selectAllVisible: Boolean = false
    var students = arrayListOf<Student>()
        protected set
    protected lateinit var studentListAdapter: StudentSelectionAdapter
    var selectedItems = SparseBooleanArray()
        protected set
    private var touchListener: EmptyItemTouchListener? = null
    protected lateinit var recyclerClickListener: ActionModeHolder
    protected lateinit var sessionGuid: String

    protected abstract fun setupRecyclerView()

    private fun setupSelectAllCheckbox() {
        // Checking the box selects every row one at a time through toggleSelection, so the first
        // one starts the action mode. Unchecking clears the adapter and calls onRefresh, which
        // ends selection mode.
        selectAllCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Skips rows that this fragment's selectedItems already marks; onToggleAll
                // replaces that array, and it is separate from the adapter's own selection.
                for ((index, _) in students.withIndex()) {
                    if (!selectedItems.get(index)) {
                        toggleSelection(index)
                    }
                }
            } else {
                studentListAdapter.clearSelections()
                onRefresh()
            }
        }
    }

    private fun removeRecyclerViewClickListener() {
        // A local copy is needed because a mutable nullable property cannot be smart-cast to
        // non-null.
        val listener = touchListener
        if (listener != null) {
            studentsRecyclerView.removeOnItemTouchListener(listener)
        }
    }

    protected abstract fun startActionMode()

    protected abstract fun stopActionMode()

    // There are four cases. If the first row is selected and no mode is active, the action mode
    // starts. If the last row is deselected, the mode finishes and the checkbox is hidden and
    // unchecked. If rows are selected and all are covered, the box is checked. Otherwise the box
    // is unchecked silently. For example, deselecting one row of three that were selected leads to
    // the last case.
    open fun toggleSelection(position: Int) {
        studentListAdapter.toggleSelection(position)
        val hasSelectedItems = studentListAdapter.selectedItems.size() > 0

        if (hasSelectedItems && recyclerClickListener.getActionMode() == null) {
            recyclerClickListener.setActionMode((activity as AppCompatActivity)
                    .startSupportActionMode(ActionModeCallback(this.context!!, studentListAdapter, this)))
            selectAllCheckbox.visibility = View.VISIBLE
            startActionMode()
        } else if (!hasSelectedItems && recyclerClickListener.getActionMode() != null) {
            (recyclerClickListener.getActionMode() as ActionMode).finish()
            selectAllCheckbox.visibility = View.GONE
            selectAllCheckbox.isChecked = false
            stopActionMode()
        } else if (hasSelectedItems && recyclerClickListener.getActionMode() != null
                && studentListAdapter.selectedItems.size() == studentListAdapter.itemCount) {
            // Setting this fires the listener installed by setupSelectAllCheckbox.
            selectAllCheckbox.isChecked = true
        } else {
            // The listener is removed first so that unchecking does not clear every selection. It
            // is then reinstalled.
            selectAllCheckbox.setOnCheckedChangeListener(null)
            selectAllCheckbox.isChecked = false
            setupSelectAllCheckbox()
        }
        // After every toggle, the title is blanked while an action mode is active.
        if (recyclerClickListener.getActionMode() != null) {
            (recyclerClickListener.getActionMode() as ActionMode).title = ""
        }
    }

    private fun setupRefreshLayouts() {
        studentsListEmptyView.bindViewModel(EmptyState.EMPTY_AGENDA)
        // Refreshing the main list discards the selection before the reload. It removes the touch
        // listener, clears the adapter and ends selection mode.
        studentListSwipeRefresh.setOnRefreshListener {
            onRefreshStarted()
            removeRecyclerViewClickListener()
            studentListAdapter.clearSelections()
            onRefresh()
            reloadList()
        }
        studentListSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent)
        // The error layout only restarts loading, because it has no selection to reset.
        studentListErrorSwipeRefresh.setOnRefreshListener {
            onRefreshStarted()
            reloadList()
        }
        studentListErrorSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent)
    }

    override fun onRefresh() {
        endSelectionMode()
    }

    override fun handleError(error: Error) {
        // errorCode must be non-null, or the !! throws. Codes that ErrorCode flags log the user
        // out, and any other error still shows the list.
        if (ErrorCode.shouldLogOut(error.errorCode!!)) {
            basePresenter.logout()
        } else {
            showListWhenLoaded()
        }
    }

    abstract fun showListWhenLoaded()

    protected abstract fun reloadList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_students_list, container, false)
    }

    protected abstract fun onRefreshStarted()

    protected abstract fun endSelectionMode()

    override fun onToggleAll(selectedItems: SparseBooleanArray) {
        this.selectedItems = selectedItems
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments or the "ArgumentGuidSession" string are missing.
        sessionGuid = (arguments?.getString("ArgumentGuidSession"))!!
        recyclerClickListener = ActionModeHolder(this)
    }


    override fun onResume() {
        super.onResume()
        setLoadingVisible(true)
        reloadList()
    }


    // Rebuilds the adapter over the current students list. A position of -1 means the view does
    // not scroll.
    protected fun setupAdapter(justClickedPosition: Int) {
        studentListAdapter = StudentSelectionAdapter(students, this,
                this.context!!)
        studentsRecyclerView.adapter = studentListAdapter

        if (justClickedPosition != -1) {
            studentsRecyclerView.scrollToPosition(justClickedPosition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        studentsRecyclerView.layoutManager = LinearLayoutManager(activity)
        setupRecyclerView()
        setupSelectAllCheckbox()
        setupRefreshLayouts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
