/*
 * Shows the paged notification list and acts as the view for a presenter that arrives through
 * setPresenter and is started once the layout exists. The presenter reports back through
 * showFilters, showNotifications, showListError and showFiltersError, and each of these does
 * nothing when the view is already gone. Filter lists from the presenter are stored, keeping
 * earlier selections, and are handed to FiltersActivity from the menu. The returned choice becomes
 * one interview id plus joined incidence ids for filterNotifications. The scroll and refresh
 * listeners are given this fragment itself.
 */
package belritix.educaria.es.alexiaprofesores.notifications

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.adapter.NotificationAdapter
import belritix.educaria.es.alexiaprofesores.common.adapter.CredentialsListener
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.utils.StringListUtils
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.filters.FiltersActivity
import belritix.educaria.es.alexiaprofesores.presentation.main.MainActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseNotification
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

class NotificationsListFragment :
    BaseFragment(), NotificationsListView {

    /**
     * Assigned only in onAttach, when the host implements CredentialsListener. If the host does
     * not, onActivityResult throws UninitializedPropertyAccessException.
     */
    private lateinit var baseActivityFragmentListener: CredentialsListener

    /**
     * Every call goes through ?., so nothing happens until setPresenter has run.
     */
    var notificationsListPresenter: NotificationsListPresenter? = null
    private var adapter: NotificationAdapter? = null
    /**
     * True only when the last showFilters delivered at least one filter. It decides whether the
     * filters screen opens, and showFiltersError resets it.
     */
    private var hasActiveFilters = false
    /**
     * Public, unlike most state here; showNotifications sets it back to false after each delivery.
     */
    var loading = false
    /**
     * These two lists keep the last known filters with their selection state. Both showFilters and
     * the filters screen result replace them.
     */
    private var interviewFilters: ArrayList<Filter> = ArrayList()
    private var incidenceFilters: ArrayList<Filter> = ArrayList()
    /**
     * Replaced by setupRecyclerView once the view exists.
     */
    var layoutManager = LinearLayoutManager(context)

    companion object {
        /** Request code used when opening the filters screen */
        private var filtersRequestCode = 202
        // Used as the screen title, as the log tag and as the tag sent with onToolbarTitleChanged.
        private var TAG = "NotificateListFragment"
        val tag: String
            get() = TAG

        fun newInstance() = NotificationsListFragment()
    }

    /**
     * Called from onViewCreated; it is a no-op if no presenter has been set.
     */
    fun startPresenter() {
        notificationsListPresenter?.start()
    }

    private fun showEmptyView() {
        view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.notificationListEmptyView).
            bindViewModel(EmptyState.EMPTY_NOTIFICATIONS_LIST)
    }

    /**
     * A fresh layout manager is created for each new view. The scroll listener receives this
     * fragment.
     */
    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(ViewIds.notificationListRecyclerView).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(ViewIds.notificationListRecyclerView).addOnScrollListener(
            NotificationsScrollListener(this)
        )
    }

    private fun setupRefreshLayouts() {
        // The list and the error layout each have their own swipe layout and refresh listener
        // class, but they share one colour cycle.
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.notificationListSwipeRefresh).setOnRefreshListener(
            NotificationsRefreshListener(this)
        )
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.notificationListErrorSwipeRefresh).setOnRefreshListener(
            NotificationsSwipeListener(this)
        )

        view!!.findViewById<SwipeRefreshLayout>(ViewIds.notificationListSwipeRefresh).setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorAccent,
            R.color.colorPrimary,
            R.color.colorAccent
        )
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.notificationListErrorSwipeRefresh).setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorAccent,
            R.color.colorPrimary,
            R.color.colorAccent
        )
    }

    /**
     * Both spinners are cleared, because either layout may be the one that started the refresh.
     */
    private fun stopRefreshing() {
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.notificationListSwipeRefresh).isRefreshing = false
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.notificationListErrorSwipeRefresh).isRefreshing = false
    }

    /**
     * interviewId stays -1 when nothing is selected. If several interview filters are selected,
     * the last one wins: with ids "3" and "7" both selected, the id sent is 7. All selected
     * incidence ids are kept in list order.
     */
    private fun applySelectedFilters(interviewList: ArrayList<Filter>, incidenceList:ArrayList<Filter>) {
        var interviewId = -1

        for (interviewFilter in interviewList) {
            if (interviewFilter.isSelected) {
                interviewId = Integer.parseInt(interviewFilter.id.orEmpty())
            }
        }

        val incidenceIds: MutableList<String> = ArrayList()

        for (incidenceFilter in incidenceList) {
            if (incidenceFilter.isSelected) {
                incidenceIds.add(incidenceFilter.id.orEmpty())
            }
        }
        notificationsListPresenter?.filterNotifications(interviewId, StringListUtils.joinWithNewlines(incidenceIds))
    }

    /**
     * Each target filter takes isSelected from the saved filter with an equal id. A target with no
     * match keeps its incoming value, and when saved ids repeat, the last match wins.
     */
    private fun copySelection(targetFilters: ArrayList<Filter>, savedFilters: ArrayList<Filter>) {

        for (targetFilter in targetFilters) {
            for (previousSavedFilter in savedFilters) {
                if (previousSavedFilter.id == targetFilter.id) {
                    targetFilter.isSelected = previousSavedFilter.isSelected
                }
            }
        }
    }

    /**
     * Exactly one of the two swipe layouts is visible after each call.
     */
    private fun toggleErrorView(showError: Boolean) {
        if (showError) {
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.notificationListSwipeRefresh).visibility = View.GONE
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.notificationListErrorSwipeRefresh).visibility = View.VISIBLE
        } else {
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.notificationListErrorSwipeRefresh).visibility = View.GONE
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.notificationListSwipeRefresh).visibility = View.VISIBLE
        }
    }

    /**
     * Each reload attaches a new adapter over the list it is given.
     */
    private fun showNotificationsList(notifications: ArrayList<BaseNotification>) {
        this.adapter = NotificationAdapter(notifications)
        view!!.findViewById<RecyclerView>(ViewIds.notificationListRecyclerView).adapter = this.adapter
    }

    /**
     * Clearing hasActiveFilters makes the menu show the no-filters toast instead of opening the
     * filters screen. The error code is cast to Int before the message is looked up, logged,
     * toasted and handed to handleError.
     */
    override fun showFiltersError(error: Error) {
        if (null != view) {
            hasActiveFilters = false
            val errorMessage = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("NotificatFiltersError", errorMessage)
            showToast(errorMessage)
            handleError(error)
            setLoadingVisible(false)
        }
    }

    override fun getScreenTitle(): String = NotificationsListFragment.TAG

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is CredentialsListener) {
            baseActivityFragmentListener = context
        }
    }

    /**
     * Passes both filter lists and the notifications-mode flag to FiltersActivity. The method
     * always falls through to super, which supplies the return value.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        when (item?.itemId) {
            R.id.setFilters -> {
                if (hasActiveFilters) {
                    val intent = Intent(context, FiltersActivity::class.java)
                    intent.putParcelableArrayListExtra(FiltersActivity.getGeneralsFiltersListKey(), interviewFilters)
                    intent.putParcelableArrayListExtra(FiltersActivity.getSectionsFiltersListKey(), incidenceFilters)
                    intent.putExtra(FiltersActivity.getNotificationsListModeKey(), true)
                    startActivityForResult(intent, filtersRequestCode)
                } else {
                    Toast.makeText(context, getString(R.string.filters_no_filters), Toast.LENGTH_SHORT).show()
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun setPresenter(presenter: NotificationsListPresenter) {
        this.notificationsListPresenter = presenter
    }

    /**
     * Stops both spinners and switches to the error layout before showing the message.
     */
    override fun showListError(error: Error) {
        if (null != view) {
            Log.d(TAG, error.toString())
            stopRefreshing()
            toggleErrorView(true)
            val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("StudentsFiltersError", message)
            showToast(message)
            handleError(error)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to analytics on every resume; activity!! requires the fragment to be
        // attached.
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.notificationsMainScreen, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_notifications_list, container, false)

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Reuses the students list menu resource; onOptionsItemSelected reacts only to
        // R.id.setFilters from it.
        inflater!!.inflate(R.menu.complete_students_list_menu, menu)
    }

    /**
     * The views are configured and the empty state is bound before the presenter starts, because
     * the presenter's callbacks write into these views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupRefreshLayouts()
        showEmptyView()
        startPresenter()
    }

    /**
     * The incoming lists take over the earlier selections before they replace the stored ones, so
     * the choices made survive a reload. For example, if saved "5" was selected and the new list
     * holds "5" and "6", then "5" becomes selected and "6" keeps its incoming value.
     */
    override fun showFilters(interviewFilters: ArrayList<Filter>, incidenceFilters:ArrayList<Filter>) {
        if (null != view) {
            hasActiveFilters = interviewFilters.isNotEmpty() || incidenceFilters.isNotEmpty()
            copySelection(interviewFilters, this.interviewFilters)
            this.interviewFilters = interviewFilters

            copySelection(incidenceFilters, this.incidenceFilters)
            this.incidenceFilters = incidenceFilters

            setLoadingVisible(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The toolbar title is reset on every result, including a cancelled one and any other
        // request code.
        baseActivityFragmentListener.onToolbarTitleChanged(getString(R.string.notifications_list_toolbar_title), TAG)

        // Only an OK result from the filters screen applies filters, and its data must be present
        // for the !! to hold. The lists come back under MainActivity's extra keys, not
        // FiltersActivity's.
        if (requestCode == filtersRequestCode && resultCode == Activity.RESULT_OK) {
            interviewFilters = data?.getParcelableArrayListExtra<Filter>(MainActivity.generalFiltersExtra)!!
            incidenceFilters = data.getParcelableArrayListExtra(MainActivity.sectionsFiltersExtra)
            applySelectedFilters(interviewFilters, incidenceFilters)
        }
    }

    /**
     * A reload attaches a new adapter, while a later page only notifies the current one. An empty
     * list switches to the error layout, and in both cases loading is cleared and the spinners
     * stop.
     */
    override fun showNotifications(notifications: ArrayList<BaseNotification>, isReload: Boolean) {
        if (null != view) {
            Log.d(TAG, notifications.toString())
            if (isReload) {
                showNotificationsList(notifications)
            }
            this.adapter?.notifyDataSetChanged()
            toggleErrorView(notifications.isEmpty())
            loading = false
            stopRefreshing()
        }
    }

}
