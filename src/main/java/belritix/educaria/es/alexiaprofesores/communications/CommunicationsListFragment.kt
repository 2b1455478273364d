/*
 * Shows a paged list of communications with pull-to-refresh in two modes, listMode 2 and listMode
 * 3, which the options menu switches between. onViewCreated sets up the layout manager, an
 * endless-scroll listener and two swipe layouts, then asks the presenter for the first page. The
 * presenter answers through showCommunications or showError. Each answer rebuilds the adapter over
 * allCommunications, removes a trailing footer row when no page follows, and switches between the
 * list layout and the empty/error layout. Row callbacks open the detail screen or a reply screen,
 * and a successful new or reply screen sets refreshOnResume so that onResume reloads the list.
 */
package belritix.educaria.es.alexiaprofesores.communications

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.adapter.CommunicationsAdapter
import belritix.educaria.es.alexiaprofesores.common.adapter.CredentialsListener
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.communicationDetail.CommunicationDetailActivity
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.model.CommunicationsList
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.newCommunication.NewCommunicationActivity
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys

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

class CommunicationsListFragment : BaseFragment() , CommunicationsView, SelectionListener {

    companion object {
        /**
         * TAG is returned as the screen title by getScreenTitle and is sent as the key with every
         * toolbar title change.
         */
        private var TAG: String = "CommunicationsListFragment"
        /**
         * onActivityResult checks only the new-communication and reply request codes.
         */
        private var REQUEST_CODE_NEW_COMMUNICATION = 104
        private var REQUEST_CODE_REPLY = 2
        private const val REQUEST_CODE_DETAIL = 202

        fun getTag() = TAG
    }

    /**
     * Set in onAttach only when the host context implements CredentialsListener; while it is null,
     * the safe calls skip every title update.
     */
    private var toolbarHost: CredentialsListener? = null

    internal lateinit var linearLayoutManager: LinearLayoutManager

    lateinit private var adapter: CommunicationsAdapter

    lateinit private var presenter: CommunicationsPresenter

    /**
     * Holds the latest page set from the presenter and stays null until the first answer;
     * updateEmptyState treats null the same as an empty list.
     */
    internal var allCommunications: CommunicationsList? = null

    internal var firstVisibleCount = 0

    internal var visibleCount = 0

    internal var totalCount = 0

    /**
     * Row index that is scrolled to after a load that is not a refresh.
     */
    internal var position = 0

    /**
     * Set by onActivityResult after a new or reply screen returns RESULT_OK, and cleared in
     * onResume before that method reloads the list.
     */
    private var refreshOnResume = false

    /**
     * Passed to every presenter load and changed by the menu; updateToolbarTitle maps 2 to the
     * received title and any other value to the sent title.
     */
    private var listMode = 2

    override fun showCommunications(communications: CommunicationsList, isRefresh: Boolean) {
        // The presenter can answer after the view is destroyed, and every view lookup below goes
        // through view!!, which would throw, so the whole result is dropped then.
        if (view != null) {
            this.allCommunications = communications
            if(this.allCommunications != null) {
                if (isRefresh) {
                    // Both branches rebuild the adapter over the new list; only a load that is not
                    // a refresh then scrolls back to position.
                    setupAdapter()
                } else {
                    setupAdapter()
                    (view!!.findViewById(R.id.communicationsRecyclerView) as RecyclerView).scrollToPosition(position)
                }

                // The footer is removed when the page is the last one, and also when isLastPage is
                // null. When isLastPage is false, the footer row stays, so the scroll listener can
                // ask for the next page.
                if(this.allCommunications?.isLastPage != null){
                    if(this.allCommunications!!.isLastPage){
                        removeFooter()
                    }
                }else{
                    removeFooter()
                }
            }
            // On both the refresh path and the paging path, this picks the visible layout and
            // stops the spinners.
            updateEmptyState()
            setLoadingVisible(false)
        }
    }

    /**
     * With no network, the list is swapped for the empty layout right away and allCommunications
     * is left as it was. With a network, the loader is shown and the first page of the current
     * listMode is requested.
     */
    fun refreshCommunications() {
        if (isNetworkAvailable()) {
            loadCommunications()
        } else {
            Toast.makeText(context, getString(R.string.error_connection), Toast.LENGTH_SHORT).show()
            val layout = view!!.findViewById(R.id.communicationListSwipeRefresh) as SwipeRefreshLayout
            layout.visibility = View.GONE
            val emptyView = view!!.findViewById(R.id.communicationsListEmptyView) as SwipeEmptyViewComponent
            emptyView.bindViewModel(EmptyState.EMPTY_COMMUNICATIONS_LIST)
            val errorLayout = view!!.findViewById(R.id.communicationsListErrorSwipeRefresh) as SwipeRefreshLayout
            errorLayout.visibility = View.VISIBLE
            hideRefreshing()
        }
    }

    /**
     * Unlike a refresh, a missing connection here only shows a toast and keeps the current list on
     * screen.
     */
    fun loadMoreIfConnected() {
        if (isNetworkAvailable()) {
            loadNextPage()
        } else {
            Toast.makeText(context, getString(R.string.error_connection), Toast.LENGTH_SHORT).show()
        }
    }

    private fun openNewCommunication(){
        val intent = Intent(context, NewCommunicationActivity::class.java)
        intent.putExtra(NewCommunicationActivity.EXTRA_MODE, NewCommunicationActivity.MODE_NEW)
        startActivityForResult(intent, REQUEST_CODE_NEW_COMMUNICATION)
    }

    /**
     * The list layout is shown only when the page exists and its list has at least one item, and
     * communicationsList is asserted non-null at that point. A null page and an empty list both
     * lead to the error layout bound to EMPTY_COMMUNICATIONS_LIST.
     */
    private fun updateEmptyState() {
        if (allCommunications != null) {
            if (allCommunications!!.communicationsList!!.isNotEmpty()) {
                val layout = view!!.findViewById(R.id.communicationListSwipeRefresh) as SwipeRefreshLayout
                layout.visibility = View.VISIBLE
                val errorLayout = view!!.findViewById(R.id.communicationsListErrorSwipeRefresh) as SwipeRefreshLayout
                errorLayout.visibility = View.GONE
                hideRefreshing()
            } else {
                val layout = view!!.findViewById(R.id.communicationListSwipeRefresh) as SwipeRefreshLayout
                layout.visibility = View.GONE
                val emptyView = view!!.findViewById(R.id.communicationsListEmptyView) as SwipeEmptyViewComponent
                emptyView.bindViewModel(EmptyState.EMPTY_COMMUNICATIONS_LIST)
                val errorLayout = view!!.findViewById(R.id.communicationsListErrorSwipeRefresh) as SwipeRefreshLayout
                errorLayout.visibility = View.VISIBLE
                hideRefreshing()
            }
        } else {
            val layout = view!!.findViewById(R.id.communicationListSwipeRefresh) as SwipeRefreshLayout
            layout.visibility = View.GONE
            val emptyView = view!!.findViewById(R.id.communicationsListEmptyView) as SwipeEmptyViewComponent
            emptyView.bindViewModel(EmptyState.EMPTY_COMMUNICATIONS_LIST)
            val errorLayout = view!!.findViewById(R.id.communicationsListErrorSwipeRefresh) as SwipeRefreshLayout
            errorLayout.visibility = View.VISIBLE
            hideRefreshing()
        }
    }

    /**
     * The loader turned on here is turned off again by showCommunications or showError.
     */
    private fun loadCommunications() {
        setLoadingVisible(true)
        presenter.loadFirstPage(listMode)
    }

    /**
     * No loader is shown for further pages.
     */
    private fun loadNextPage() {
        presenter.loadNextPage(listMode)
    }

    /**
     * Both swipe layouts are stopped, because either one could have started the pull.
     */
    private fun hideRefreshing() {
        val errorLayout =  view!!.findViewById(R.id.communicationsListErrorSwipeRefresh) as SwipeRefreshLayout
        errorLayout.isRefreshing = false
        val layout =  view!!.findViewById(R.id.communicationListSwipeRefresh) as SwipeRefreshLayout

        // set refresh to false
        layout.isRefreshing = false
    }

    /**
     * Only the last item is checked, and its isFooter is asserted non-null. For example, [a, b,
     * footer] becomes [a, b], while [a, b] is left unchanged. The shortened list is written back
     * and the adapter is notified so that the row disappears.
     */
    fun removeFooter() {
        val items = allCommunications?.communicationsList
        if (items != null) {
            if (items.size > 0) {
                if (items[items.size - 1].isFooter!!) {
                    items.removeAt(items.size - 1)
                    if (allCommunications != null){
                        allCommunications!!.communicationsList = items
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun showError(error: Error) {
        if (view != null) {
            // errorCode is cast to Int before ErrorCode turns it into a message.
            val errorMessage = ErrorCode.getMessage(error.errorCode as Int, this.context!!)
            Log.d("getCommsListError", errorMessage)
            showToast(errorMessage)
            // After handleError from BaseFragment runs, the same layout and loader cleanup as on
            // success is done, so the earlier allCommunications decides between the list and the
            // empty view.
            handleError(error)
            updateEmptyState()
            setLoadingVisible(false)
        }
    }

    private fun setupScrollListener(){
        //Setup pagination
        val recyclerView = view!!.findViewById(R.id.communicationsRecyclerView) as RecyclerView
        recyclerView.addOnScrollListener(object : EndlessScrollListener(this) {

            override fun onLoadMore(currentPage: Int, totalItemsCount: Int) {
                // Nothing is loaded once the hosting activity has been destroyed.
                if(!requireActivity().isDestroyed) {
                    // The adapter's last index is used to index communicationsList, so both are
                    // expected to have the same size. For example, with 21 rows and row 20 a
                    // footer, the next page is loaded; once the footer is removed, row 20 is a
                    // normal item and nothing is loaded.
                    val lastItem = adapter.itemCount - 1
                    if (lastItem >= 0) {
                        val lastCommunication = allCommunications?.communicationsList?.get(lastItem)
                        if (lastCommunication != null) {
                            if (lastCommunication?.isFooter!!) {
                                loadMoreIfConnected()
                            }
                        }
                    } else {
                        // An empty adapter also triggers a load.
                        loadMoreIfConnected()
                    }
                }
            }
        })
    }

    /**
     * Only binds the empty state and changes no visibility, so the error layout already has its
     * content ready when a mode switch leads to it.
     */
    private fun showEmptyView(){
        val emptyView = view!!.findViewById(R.id.communicationsListEmptyView) as SwipeEmptyViewComponent
        emptyView.bindViewModel(EmptyState.EMPTY_COMMUNICATIONS_LIST)
    }

    private fun setupRefreshListeners(){

        //Setup view and refresh listeners
        val emptyView = view!!.findViewById(R.id.communicationsListEmptyView) as SwipeEmptyViewComponent
        emptyView.bindViewModel(EmptyState.EMPTY_COMMUNICATIONS_LIST)
        val layout = view!!.findViewById(R.id.communicationListSwipeRefresh) as SwipeRefreshLayout
        // Both swipe layouts call the same refresh, so pulling on the empty/error layout also
        // retries the first page.
        layout.setOnRefreshListener { refreshCommunications() }
        layout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent)
        val errorLayout = view!!.findViewById(R.id.communicationsListErrorSwipeRefresh) as SwipeRefreshLayout
        errorLayout.setOnRefreshListener { refreshCommunications() }
        errorLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent)
    }

    private fun updateToolbarTitle() =
        if(listMode == 2){
            toolbarHost?.onToolbarTitleChanged(getString(R.string.received_toolbar_text), TAG)
        }else{
            toolbarHost?.onToolbarTitleChanged(getString(R.string.sent_toolbar_text), TAG)
        }

    private fun setupAdapter(){
        // A new adapter is built on every answer, with this fragment as its SelectionListener, so
        // taps on rows come back through onToggle and onClear.
        adapter = CommunicationsAdapter(allCommunications?.communicationsList, this)
        val recyclerView = view!!.findViewById(R.id.communicationsRecyclerView) as RecyclerView
        recyclerView.adapter = adapter
    }

    private fun openCommunicationDetail(position: Int) {
        val intent = Intent(context, CommunicationDetailActivity::class.java)
        // The row's guidComunicado is passed to the detail screen, which is started without a
        // request code, so returning from it causes no refresh.
        intent.putExtra(CommunicationDetailActivity.extraCommunicationId, allCommunications?.communicationsList?.get(position)?.guidComunicado)
        startActivity(intent)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)

        if (context is CredentialsListener) {
            toolbarHost = context
        }
    }

    override fun getScreenTitle(): String {
        return TAG
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
         val id = item?.itemId

            // A mode switch resets the view to the empty state, shows the loader, sets the title
            // and reloads the first page. It does not check the network first. The returned flag
            // always comes from the base class.
            if (id == R.id.addCommunication) {
                openNewCommunication()
            } else if (id == R.id.requested_interviews) {
                listMode = 2
                showEmptyView()
                setLoadingVisible(true)
                toolbarHost?.onToolbarTitleChanged(getString(R.string.received_toolbar_text), TAG)
                presenter.loadFirstPage(listMode)
            } else if (id == R.id.scheduled_interviews) {
                listMode = 3
                showEmptyView()
                setLoadingVisible(true)
                toolbarHost?.onToolbarTitleChanged(getString(R.string.sent_toolbar_text), TAG)
                presenter.loadFirstPage(listMode)
            }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onClear(position: Int) {
        // Opens the compose screen in MODE_ANSWER, filled with the row's sender id, name, role and
        // subject; the reply request code lets a successful send refresh the list.
        val intent = Intent(context, NewCommunicationActivity::class.java)
        intent.putExtra(NewCommunicationActivity.EXTRA_SENDER_ID, allCommunications?.communicationsList?.get(position)?.guidRemitente)
        intent.putExtra(NewCommunicationActivity.EXTRA_SENDER_NAME, allCommunications?.communicationsList?.get(position)?.remitente)
        intent.putExtra(NewCommunicationActivity.EXTRA_SENDER_ROLE, allCommunications?.communicationsList?.get(position)?.role)
        intent.putExtra(NewCommunicationActivity.EXTRA_SUBJECT, allCommunications?.communicationsList?.get(position)?.titulo)
        intent.putExtra(NewCommunicationActivity.EXTRA_MODE, NewCommunicationActivity.MODE_ANSWER)
        startActivityForResult(intent, REQUEST_CODE_REPLY)
    }

    override fun onToggleAll(selectedItems: SparseBooleanArray) {
    }

    override fun onToggle(position: Int) {
        openCommunicationDetail(position)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The title is pushed again each time the fragment becomes visible to the user.
        if (userVisibleHint) {
            updateToolbarTitle()
        }
    }

    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = AlexiaTeacherApplication.instance?.firebaseAnalytics
        // Reports the screen to analytics before any deferred refresh runs.
        firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.communicationsMainScreen, null)

        // The flag is cleared before refreshing, so each successful result causes exactly one
        // reload.
        if (refreshOnResume) {
            refreshOnResume = false
            refreshCommunications()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /*INITIALIZATION METHODS*/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_communications_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager is attached before any adapter is set.
        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val recyclerView = view!!.findViewById(R.id.communicationsRecyclerView) as RecyclerView
        recyclerView.layoutManager = linearLayoutManager

        // These helpers look up views through view!!, so they can only run once onCreateView has
        // returned a view.
        setupScrollListener()
        setupRefreshListeners()

        // A new first-page load runs on every view creation.
        refreshCommunications()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu provides the add, requested_interviews and scheduled_interviews items handled
        // in onOptionsItemSelected.
        inflater!!.inflate(R.menu.communications_list_menu, menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The title is reset to match the current listMode on every result.
        updateToolbarTitle()
        // The reload waits for onResume instead of running here; only RESULT_OK from the new or
        // reply screen sets the flag.
        if (requestCode == REQUEST_CODE_NEW_COMMUNICATION) {
            if (resultCode == Activity.RESULT_OK) {
                refreshOnResume = true
            }
        } else if (requestCode == REQUEST_CODE_REPLY) {
            if (resultCode == Activity.RESULT_OK) {
                refreshOnResume = true
            }
        }
    }

    /**
     * Must be called before the view is created, because onViewCreated already uses the lateinit
     * presenter through refreshCommunications.
     */
    override fun setPresenter(presenter: CommunicationsPresenter){
        this.presenter = presenter
    }
}
