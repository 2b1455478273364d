/*
 * Abstract fragment that shows a session's list inside one of two swipe-to-refresh layouts: the
 * list layout while `list` has items, the error layout while it is empty. Subclasses supply
 * `loadData` and `initViews` and must set the lateinit fields before the state switch or card
 * opening reads them. Tapping a card goes through `openSubentityDetail`, which packs the session
 * fields into an intent and starts SubentityDetailSessionActivity for a result. The host activity
 * becomes `activityListener` in `onAttach` only if it implements TextListener.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.adapter.ActivitiesAdapter
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.common.adapter.TextListener
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Card
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.RelatedActivity
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionActivity
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionPresenter
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionView

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.android.synthetic.main.fragment_activities_list.*

abstract class ActivitiesListFragment : BaseFragment(), SubentityDetailSessionView,
        SelectionListener {
    // Set only in onAttach when the host implements TextListener; otherwise reading it throws
    // UninitializedPropertyAccessException.
    internal lateinit var activityListener: TextListener
    protected lateinit var relatedActivities: ArrayList<RelatedActivity>
    protected lateinit var listAdapter: ActivitiesAdapter
    internal lateinit var sessionId: String
    internal lateinit var sessionDate: String
    protected lateinit var sessionTitle: String
    protected lateinit var subjectId: String

    // Star-projected so subclasses can keep any element type here; this class only checks whether
    // it is empty, and it must be assigned before updateListState runs.
    protected lateinit var list: ArrayList<*>
    internal var currentPosition = 0

    // Sent with startActivityForResult, so a result handler can match the returned code against 2.
    protected val requestCode = 2

    // Clears the spinner on both layouts, since the pull could have started on either one.
    private fun stopRefreshing() {
        activitiesListErrorSwipeRefresh.isRefreshing = false
        activitiesListSwipeRefresh.isRefreshing = false
    }

    override fun setPresenter(presenter: SubentityDetailSessionPresenter) {

    }

    // The callback gets drag flags 0 and swipe flags LEFT or RIGHT; this needs the inflated view
    // because it attaches to activitiesRecyclerView.
    fun setupItemTouchHelper() {
        // swipe to the left or to the right, no drag
        val callback = SwipeToDeleteCallback(this, 0,
                (ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT))

        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(activitiesRecyclerView)
    }

    // Zero items switches to the error layout, and one or more items switches to the list layout;
    // both paths stop any running refresh.
    protected open fun updateListState() {
        if (list.isEmpty())
            showErrorState()
        else
            showListState()
    }

    abstract fun loadData()

    // Runs initViews first, then gives the list layout a ListingsRefreshListener and the error
    // layout a ScheduleRefreshListener, each built with this fragment.
    protected fun setupRefreshListeners() {
        initViews()
        activitiesListSwipeRefresh.setOnRefreshListener(ListingsRefreshListener(this))
        activitiesListSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent)
        activitiesListErrorSwipeRefresh.setOnRefreshListener(ScheduleRefreshListener(this))
        activitiesListErrorSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent)
    }

    // Calls initViews between hiding the list and showing the error layout, so subclass view setup
    // runs again each time this state is entered.
    protected fun showErrorState() {

        activitiesListSwipeRefresh.visibility = View.GONE
        initViews()
        activitiesListErrorSwipeRefresh.visibility = View.VISIBLE
        stopRefreshing()
    }

    override fun showUpdateSuccess() {
    }

    // Same switch as showErrorState in reverse, but without calling initViews.
    protected fun showListState() {
        activitiesListSwipeRefresh.visibility = View.VISIBLE
        activitiesListErrorSwipeRefresh.visibility = View.GONE
        stopRefreshing()
    }

    override fun showError(error: Error) {
    }

    override fun showDeleteError(error: Error) {
    }

    override fun showSaveError(error: Error) {
    }

    override fun showDeleteSuccess() {
    }

    override fun showCreateSuccess() {
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is TextListener) {
            this.activityListener = context
        }
    }

    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_activities_list, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.duties_schedule_list_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    // extraKey chooses the extra the card travels under, and the card goes in even when null;
    // sessionId, sessionDate, sessionTitle and subjectId must all be initialised before this is
    // called.
    protected fun openSubentityDetail(extraKey: String, card: Card?) {
        val intent = Intent(context, SubentityDetailSessionActivity::class.java)
        intent.putExtra(SubentityDetailSessionActivity.EXTRA_SESSION_ID, sessionId)
        intent.putExtra(SubentityDetailSessionActivity.EXTRA_SESSION_DATE, sessionDate)
        // Related activities go along only for annotation cards, so relatedActivities must be
        // initialised before opening one of those.
        if(extraKey== SubentityDetailSessionActivity.EXTRA_ANNOTATION)
            intent.putExtra(SubentityDetailSessionActivity.EXTRA_RELATED_ACTIVITIES, relatedActivities)
        intent.putExtra(extraKey, card)
        intent.putExtra(SubentityDetailSessionActivity.EXTRA_SESSION_NAME, sessionTitle)
        intent.putExtra(SubentityDetailSessionActivity.EXTRA_GUID_SUBJECT, subjectId)
        startActivityForResult(intent, requestCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Called by setupRefreshListeners and by every showErrorState, so implementations may run more
    // than once.
    abstract fun initViews()
}
