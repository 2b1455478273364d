/*
 * Fragment that lists the annotations of one session, reusing the list, adapter and empty view of
 * ActivitiesListFragment. Two loads report back through separate callbacks, annotations and
 * related activities, and each sets its own loaded and failed flags. refreshContent builds the
 * list only once both have loaded. Tapping a row opens SubentityDetailSessionActivity for a
 * result, and a RESULT_OK on BaseFragment's requestCode sends a delete through the presenter.
 * setPresenter has to be called before onViewCreated, and the four arguments set by newInstance
 * have to be present before onCreate.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.presenters

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.adapter.AnnotationsAdapter
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.ActivitiesListFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.AnnotationCard
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.RelatedActivity
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionActivity
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionPresenter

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

class AnnotationsListFragment : ActivitiesListFragment(), AnnotationsListView {
    /**
     * Left empty: toggling all rows or clearing one has no effect on this list.
     */
    override fun onToggleAll(selectedItems: SparseBooleanArray) {
    }

    override fun onClear(position: Int) {
    }

    /**
     * Set only through setPresenter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: AnnotationsPresenter
    /**
     * Set by a REQUEST_REFRESH result and cleared by onResume when it reloads.
     */
    private var needsRefresh = false
    /**
     * A success callback sets its loaded flag and clears its failed flag, while an error callback
     * only sets the failed flag. After one earlier success, a later failure therefore leaves
     * loaded true and failed true together.
     */
    private var relatedActivitiesLoaded = false
    private var relatedActivitiesFailed = false
    private var annotationsLoaded = false
    private var annotationsFailed = false

    /**
     * Both success callbacks call this, so the first to arrive finds the other load still missing
     * and shows the error state. Example: annotations arrive first, so annotationsLoaded is true
     * and relatedActivitiesLoaded false, and the error state shows; then related activities
     * arrive, both flags are true, and the list is built. The loading indicator is hidden in both
     * cases.
     */
    @Synchronized private fun refreshContent() {
        if (annotationsLoaded && relatedActivitiesLoaded) {
            setupRecyclerView()
            updateListState()
        } else {
            showErrorState()
        }
        setLoadingVisible(false)
    }

    /**
     * Each call builds a fresh adapter over the current list object, and the touch helper is
     * attached only after the adapter is set. The list must hold AnnotationCard items for the cast
     * to pass.
     */
    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        view!!
                .findViewById<RecyclerView>(
                R.id.activitiesRecyclerView)
                .layoutManager = linearLayoutManager
        listAdapter = AnnotationsAdapter(list as ArrayList<AnnotationCard>, this, context!!)
        view!!
                .findViewById<RecyclerView>(R.id.activitiesRecyclerView)
                .adapter = listAdapter
        setupItemTouchHelper()
    }

    override fun getScreenTitle(): String {
        return TAG
    }

    /**
     * The title starts as the plain string, and showAnnotations later appends the count. Loading
     * is shown until a callback hides it.
     */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activityListener.onTextValue(getString(R.string.events_annotations))
        setHasOptionsMenu(true)
        setupRefreshListeners()
        setLoadingVisible(true)
        presenter!!.start()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.new_item ->
                // A new annotation needs the related activities to be loaded first.
                if (relatedActivitiesLoaded) openSubentityDetail(SubentityDetailSessionActivity.EXTRA_ANNOTATION, AnnotationCard())
                else Toast.makeText(context,
                        getString(R.string.annotations_list_error_related_activities),
                        Toast.LENGTH_SHORT)
                        .show()
        }

        // Every item id, new_item included, is also passed on to the superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * An empty list is treated the same as a failed load.
     */
    override fun updateListState() {
        if (list.isEmpty()
                || annotationsFailed
                || relatedActivitiesFailed) showErrorState() else showListState()
    }

    /**
     * Each argument is force-unwrapped, so a fragment built without newInstance throws here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionId = arguments?.getString(ARG_SESSION_ID)!!
        sessionDate = arguments?.getString(ARG_SESSION_DATE)!!
        sessionTitle = arguments?.getString(ARG_SESSION_NAME)!!
        subjectId = arguments?.getString(ARG_SUBJECT_ID)!!
    }

    /**
     * Reloads in the same way as onViewCreated, but without showing the loading indicator.
     */
    override fun loadData() {
        presenter!!.start()
    }

    override fun initViews() {
        view!!
                .findViewById<SwipeEmptyViewComponent>(
                        R.id.activitiesListEmptyView)
                .bindViewModel(EmptyState.EMPTY_ANNOTATIONS_LIST)
    }

    /**
     * Callbacks arriving after the view is gone are ignored. errorCode must be an Int or the cast
     * throws. annotationsLoaded is left as it was.
     */
    override fun showAnnotationsError(error: Error) {
        if (view == null) return
        setLoadingVisible(false)
        annotationsFailed = true
        val errorCode = error.errorCode as Int
        val errorMessage = ErrorCode.getMessage(errorCode, context!!)
        Log.d("StudentsBySessionError",
                errorMessage)
        Toast.makeText(context,
                errorMessage,
                Toast.LENGTH_SHORT)
                .show()
        handleError(error)
    }

    /**
     * Logs an analytics event, then opens the detail screen for the tapped annotation with the
     * session id, date and the related activities stored by showRelatedActivities.
     */
    override fun onToggle(position: Int) {
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.editAnnotationListScreen,
                Bundle())
        val intent = Intent(context,
                SubentityDetailSessionActivity::class.java)
        intent.putExtra(SubentityDetailSessionActivity.EXTRA_ANNOTATION,
                list[position] as AnnotationCard)
        intent.putExtra(SubentityDetailSessionActivity.EXTRA_SESSION_ID,
                sessionId)
        intent.putExtra(SubentityDetailSessionActivity.EXTRA_SESSION_DATE,
                sessionDate)
        intent.putExtra(SubentityDetailSessionActivity.EXTRA_RELATED_ACTIVITIES,
                relatedActivities)
        startActivityForResult(intent,
                requestCode)
    }

    override fun onResume() {
        super.onResume()
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity!!,
                ScreenKeys.sessionAnnotationListScreen,
                null)
        // The flag is cleared before the reload, so each refresh result triggers one reload only.
        if (needsRefresh) {
            needsRefresh = false
            setLoadingVisible(true)
            presenter!!.start()
        }
    }

    override fun setPresenter(presenter: SubentityDetailSessionPresenter) {
        // Any presenter that is not an AnnotationsPresenter fails this cast.
        this.presenter = presenter as AnnotationsPresenter
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode,
                resultCode,
                data)
        // RESULT_OK for this request code is taken as a confirmed delete of the item at
        // currentPosition, so that position must still match the list. Any other result only
        // clears the selection.
        if (requestCode == BaseFragment.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.deleteAnnotationListScreen,
                        Bundle())
                presenter.removeAnnotation(sessionId,
                        sessionDate,
                        list[currentPosition] as AnnotationCard)
                setLoadingVisible(true)
            } else listAdapter.notifyDataSetChanged()
        } else if (requestCode == REQUEST_REFRESH) needsRefresh = true
    }

    override fun showDeleteSuccess() {
        if (view == null) return
        // Success callback for a delete. It removes the row at the same currentPosition the
        // delete was sent for.
        listAdapter.removeItem(currentPosition)
        setLoadingVisible(false)
        Toast.makeText(context,
                "Anotación eliminada correctamente",
                Toast.LENGTH_LONG)
                .show()
    }

    /**
     * The list and currentPosition stay unchanged, so the row remains shown.
     */
    override fun showDeleteError(error: Error) {
        if (view == null) return
        setLoadingVisible(false)
        Toast.makeText(context,
                "Se ha producido un error al eliminar la anotación",
                Toast.LENGTH_LONG)
                .show()
    }

    /**
     * Replaces the whole list and puts the count in the title: three annotations give the title
     * string followed by " (3)".
     */
    override fun showAnnotations(annotationsList: ArrayList<AnnotationCard>) {
        if (view == null) return
        list = annotationsList
        activityListener.onTextValue(getString(R.string.events_annotations) + " (" + annotationsList.size.toString() + ")")
        annotationsLoaded = true
        annotationsFailed = false
        refreshContent()
    }

    /**
     * Same handling as the annotation error, applied to the related-activities flags.
     */
    override fun showRelatedActivitiesError(error: Error) {
        if (view == null) return
        setLoadingVisible(false)
        relatedActivitiesFailed = true
        val errorCode = error.errorCode as Int
        val errorMessage = ErrorCode.getMessage(errorCode, context!!)
        Log.d("RelatedActivities",
                errorMessage)
        Toast.makeText(context,
                errorMessage, Toast.LENGTH_SHORT)
                .show()
        handleError(error)
    }

    /**
     * Stored so that onToggle can pass them to the detail screen.
     */
    override fun showRelatedActivities(relatedActivities: ArrayList<RelatedActivity>) {
        if (view == null) return
        this.relatedActivities = relatedActivities
        relatedActivitiesLoaded = true
        relatedActivitiesFailed = false
        refreshContent()
    }

    companion object {
        private val ARG_SESSION_ID = "argumentSessionId"
        private val ARG_SESSION_DATE = "argumentSessionDate"
        private val ARG_SESSION_NAME = "argSessionName"
        private val ARG_SUBJECT_ID = "argSubjectId"
        private val TAG = "AnnotationsListFragment"
        /**
         * Must differ from BaseFragment.requestCode, or refresh results would take the
         * delete branch.
         */
        private val REQUEST_REFRESH = 2

        //Static constructor of the fragment.
        //Using this method ensures that the instance has the necessary parameters.
        fun newInstance(sessionId: String,
                        sessionDate: String,
                        sessionTitle: String,
                        subjectId: String): AnnotationsListFragment {
            val anOrder = AnnotationsListFragment()

            val args = Bundle()
            args.putString(ARG_SESSION_ID,
                    sessionId)
            args.putString(ARG_SESSION_DATE,
                    sessionDate)
            args.putString(ARG_SESSION_NAME,
                    sessionTitle)
            args.putString(ARG_SUBJECT_ID,
                    subjectId)
            // onCreate reads these four keys back and requires every one of them.
            anOrder.arguments = args
            return anOrder
        }
    }
}
