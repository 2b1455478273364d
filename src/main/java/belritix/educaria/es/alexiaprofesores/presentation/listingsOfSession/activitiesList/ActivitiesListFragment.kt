/*
 * Shows the activities of one teaching session as a list and sends the teacher on to create, edit,
 * evaluate or delete them. The four session values arrive as fragment arguments built by
 * newInstance and are read in onCreate. The presenter is injected through setPresenter and must be
 * set before onViewCreated calls loadData. The presenter answers through showActivities,
 * showActivitiesError, showDeleteSuccess and showDeleteError. Screens started for a result report
 * back in onActivityResult, which either asks the presenter to delete the current card or flags a
 * reload for the next onResume.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.adapter.ActivitiesAdapter
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.model.ActivityCard
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.studentsList.StudentsListActivity
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionActivity
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionPresenter
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.util.SparseBooleanArray
import android.view.MenuItem
import android.view.View
import android.widget.Toast

class ActivitiesListFragment : belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.ActivitiesListFragment(), ActivitiesListView {

  /**
   * Held as RefreshableView because setPresenter casts to it; it is lateinit, so any use before
   * setPresenter throws UninitializedPropertyAccessException.
   */
  private lateinit var presenter: RefreshableView
  /**
   * Set in onActivityResult and consumed once in onResume, which clears it before reloading.
   */
  private var refreshOnResume = false
  private var hasError = false
  /**
   * Request code for the students evaluation screen that onClear starts.
   */
  private val studentsRequestCode = 5

  override fun getScreenTitle(): String = Companion.TAG

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    activity!!.title = sessionTitle
    setHasOptionsMenu(true)
    setLoadingVisible(true)
    // Starts the first load through the presenter; showActivities or showActivitiesError later
    // hides the loading indicator shown just above.
    loadData()
    showListState()
    setupRefreshListeners()
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    if(item?.itemId == R.id.new_item) {
      // An empty ActivityCard opens the detail screen for a new activity; the call still falls
      // through to super.
      openSubentityDetail(SubentityDetailSessionActivity.EXTRA_ACTIVITY, ActivityCard())
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Each argument is force-unwrapped, so the fragment must be built by newInstance; a missing
    // key throws here.
    sessionId = arguments?.getString(sessionIdArgument)!!
    sessionDate = arguments?.getString(sessionDateArgument)!!
    sessionTitle = arguments?.getString(sessionTitleArgument)!!
    subjectId = arguments?.getString(subjectIdArgument)!!
  }

  override fun loadData() {
    presenter.start()
  }

  override fun initViews() {
    view!!.findViewById<SwipeEmptyViewComponent>(R.id.activitiesListEmptyView).bindViewModel(EmptyState.EMPTY_ACTIVITIES_LIST)
  }

  override fun onClear(position: Int) {
    // Opens the students list in evaluation mode for the tapped card, taking the session and
    // activity ids from the card and the subject and date from the arguments.
    val intent = Intent(context, StudentsListActivity::class.java)
    val card = list[position] as ActivityCard
    intent.putExtra(StudentsListActivity.extraGuidSession, card.sessionId)
    intent.putExtra(StudentsListActivity.extraGuidActivity, card.activityId)
    intent.putExtra(StudentsListActivity.extraGuidSubject, arguments?.getString(subjectIdArgument))
    intent.putExtra(StudentsListActivity.extraSessionName, sessionTitle)
    intent.putExtra(StudentsListActivity.extraDate, arguments?.getString(sessionDateArgument))
    intent.putExtra(StudentsListActivity.mode, StudentsListActivity.studentsToEvaluate)
    startActivityForResult(intent, studentsRequestCode)
  }

  override fun showActivitiesError(error: Error) {
    // view?.let drops presenter callbacks that arrive after the view is gone; the other show
    // methods follow the same rule.
    view?.let {
      setLoadingVisible(false)
      hasError = true
      showErrorState()
      val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
      Log.d("StudentsBySessionError", message)
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
      handleError(error)
    }
  }

  override fun onResume() {
    super.onResume()
    AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.sessionActivityListScreen, null)
    // onActivityResult runs before onResume, so a reload flagged there happens here, once, with
    // the loading indicator shown until showActivities answers.
    if (refreshOnResume) {
      refreshOnResume = false
      setLoadingVisible(true)
      presenter.loadActivities()
    }
  }

  override fun showDeleteSuccess() {
    view?.let {
      // Runs after a successful delete and removes the item at currentPosition from the adapter.
      listAdapter.removeItem(currentPosition)
      setLoadingVisible(false)
      Toast.makeText(context, "Actividad eliminada correctamente", Toast.LENGTH_LONG).show()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // On OK, the card at currentPosition goes to the presenter for removal. Otherwise the whole
    // adapter is redrawn so the list matches the unchanged data.
    if (requestCode == BaseFragment.requestCode) {
      if (resultCode == Activity.RESULT_OK) {
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.deleteActivityListScreen, Bundle())
        // Relies on currentPosition still indexing the swiped card; showDeleteSuccess or
        // showDeleteError later hides the loading indicator.
        presenter.removeActivity(sessionId, sessionDate, list[currentPosition] as ActivityCard)
        setLoadingVisible(true)
      } else {
        listAdapter.notifyDataSetChanged()
      }
    } else if (requestCode == this.requestCode) {
      refreshOnResume = true
    }
  }

  override fun showDeleteError(error: Error) {
    view?.let {
      setLoadingVisible(false)
      Toast.makeText(context, "Se ha producido un error al eliminar la actividad", Toast.LENGTH_LONG).show()
    }
  }

  override fun showActivities(activitiesList: ArrayList<ActivityCard>) {
    view?.let {
      // Replaces the whole list and rebuilds the adapter, so each load redraws every row.
      list = activitiesList
      showActivities()
      Log.d(Companion.TAG, "activitiesListOK")
      updateListState()
      setLoadingVisible(false)
    }
  }

  override fun setPresenter(presenter: SubentityDetailSessionPresenter) {
    // Throws ClassCastException if the presenter does not also implement RefreshableView.
    this.presenter = presenter as RefreshableView
  }

  override fun onToggle(position: Int) {
    AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.editActivityListScreen, Bundle())
    val intent = Intent(context, SubentityDetailSessionActivity::class.java)
    // Sends the existing card together with the session extras so the detail screen edits it; the
    // result comes back under requestCode.
    intent.putExtra(SubentityDetailSessionActivity.EXTRA_ACTIVITY, list[position] as ActivityCard)
    intent.putExtra(SubentityDetailSessionActivity.EXTRA_SESSION_ID, sessionId)
    intent.putExtra(SubentityDetailSessionActivity.EXTRA_SESSION_DATE, sessionDate)
    intent.putExtra(SubentityDetailSessionActivity.EXTRA_SESSION_NAME, sessionTitle)
    intent.putExtra(SubentityDetailSessionActivity.EXTRA_GUID_SUBJECT, arguments?.getString(subjectIdArgument))
    startActivityForResult(intent, requestCode)
  }

  /**
   * Selecting all items does nothing on this screen.
   */
  override fun onToggleAll(selectedItems: SparseBooleanArray) {}

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun showActivities() {
    // A new layout manager and adapter are created on every call, and the item touch helper is set
    // up again.
    view!!.findViewById<RecyclerView>(R.id.activitiesRecyclerView).layoutManager = LinearLayoutManager(context)
    listAdapter = ActivitiesAdapter(list, this, context!!)
    view!!.findViewById<RecyclerView>(R.id.activitiesRecyclerView).adapter = listAdapter
    setupItemTouchHelper()
  }

  companion object {
    private val TAG = "ActivitiesListFragment"
    /**
     * Bundle keys shared by newInstance and onCreate; changing one side alone makes onCreate
     * throw.
     */
    private val sessionIdArgument = "argumentSessionId"
    private val sessionDateArgument = "argumentSessionDate"
    private val sessionTitleArgument = "ArgSessionTitle"
    private val subjectIdArgument = "ArgumentSubjectId"

    fun newInstance(sessionId: String, sessionDate: String, sessionTitle: String, subjectId: String): ActivitiesListFragment {
      val fragment = ActivitiesListFragment()
      val arguments = Bundle()
      arguments.putString(sessionIdArgument, sessionId)
      arguments.putString(sessionDateArgument, sessionDate)
      arguments.putString(sessionTitleArgument, sessionTitle)
      arguments.putString(subjectIdArgument, subjectId)
      fragment.arguments = arguments
      return fragment
    }
  }
}
