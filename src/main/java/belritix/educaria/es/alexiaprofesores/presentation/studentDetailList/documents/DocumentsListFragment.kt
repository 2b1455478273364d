package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.documents

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.adapter.DocumentsAdapter
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Document
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import kotlinx.android.synthetic.main.fragment_documents_list.*

class DocumentsListFragment : BaseFragment(), DocumentsView, SelectionListener {

    private lateinit var adapter: DocumentsAdapter
    // This is null until the first response arrives. onToggle returns early while it is null.
    private var documents:ArrayList<Document>? = null
    private lateinit var presenter: DocumentsPresenter

    companion object {
        private var TAG = "DocumentsListFragment" //Name for this screen
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_documents_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        loadDocuments()
    }

    // This runs when the view is created and from both swipe listeners. setPresenter must have
    // been called before, or the presenter access throws.
    fun loadDocuments() {
        setLoadingVisible(true) //show loading
        presenter.start() //start request
    }

    /**
     * Refresh visibility of documents list and swipe controls
     */
    private fun refreshVisibility() {
        // Only one of the two swipe layouts is visible at a time: the list when there are
        // documents, otherwise the empty/error layout. Both spinners stop either way.
        if (documents.isNullOrEmpty().not()) { //filter for not null or empty collections
            studentDetailListSwipeRefresh.visibility = View.VISIBLE //show the documents list
            studentDetailListErrorSwipeRefresh.visibility = View.GONE //hide items to visualice errors and empty screen
            stopRefreshing() //stop swipe refresh control
        } else {
            studentDetailListSwipeRefresh.visibility = View.GONE //hide the documents list
            studentDetailListEmptyView.bindViewModel(EmptyState.EMPTY_DOCUMENTS_LIST) //bind the empty documents list state
            studentDetailListErrorSwipeRefresh.visibility = View.VISIBLE //show items to visualice errors and empty screen
            stopRefreshing() //stop swipe refresh control
        }
    }

    /**
     * Define all Listeners
     */
    private fun setupListeners() {
        // The empty state is bound here too, so the empty view has content before any response
        // arrives.
        studentDetailListEmptyView.bindViewModel(EmptyState.EMPTY_DOCUMENTS_LIST) //bind the empty documents list state
        studentDetailListSwipeRefresh.setOnRefreshListener(SwipeRefreshListener(this)) //set refreshListener
        studentDetailListSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent) //set anim color
        studentDetailListErrorSwipeRefresh.setOnRefreshListener(ErrorSwipeRefreshListener(this)) //set refreshListener
        studentDetailListErrorSwipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorAccent) //set anim color
    }

    /**
     * Stop Swipe Refresh
     */
    private fun stopRefreshing() {
        studentDetailListErrorSwipeRefresh.isRefreshing = false
        studentDetailListSwipeRefresh.isRefreshing = false
    }

    private fun setupRecyclerView() {
        studentDetailRecyclerView.layoutManager = LinearLayoutManager(context) //set layout manager
        // A new adapter is built for each response instead of updating the old one. It is given
        // the list this fragment keeps, and onToggle indexes into that same list.
        adapter = DocumentsAdapter(documents, this) //set adapter
        studentDetailRecyclerView.adapter = adapter //set adapter list
    }

    /**
     * Fill the student documents received
     *
     * @param documentsList the student documents list
     */
    override fun showDocuments(documentsList: ArrayList<Document>) {
        // A response can arrive after the view is gone. The synthetic view lookups below need a
        // live view.
        if (view != null) { //null check
            this.documents = documentsList //update variable
            setupRecyclerView() //setup recycler view
            refreshVisibility() //refresh visibility
            setLoadingVisible(false) //hide loading
        }
    }

    /**
     * Refresh and show errors
     *
     * @param error class [Error]
     * @see Error
     */
    override fun showError(error: Error) {
        if (view != null) { //null check
            // documents is not cleared on error, so a list shown earlier stays visible. Without
            // one, the empty state is shown.
            refreshVisibility() //refresh visibility
            val msg = ErrorCode.getMessage(error.errorCode as Int, context!!) //get error message by its id code
            Log.d("ConfirmListError",msg) //print message in console
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() //show message to the user
            handleError(error) //handle the error
            setLoadingVisible(false) //hide loading
        }
    }

    override fun getScreenTitle(): String = TAG

    override fun setPresenter(presenter: DocumentsPresenter) {
        this.presenter = presenter
    }

    override fun onResume() {
        super.onResume()
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.studentDocumentsScreen, null)
    }

    /**
     * on single item click, opens the document when it has url and name
     * @param index [Int]
     */
    override fun onToggle(index: Int) {
        // Nothing is opened when the list, the url or the name is null.
        val url = documents?.get(index)?.url ?: return
        val name = documents?.get(index)?.name ?: return
        presenter.openDocument(url = url,
                fileName = name)
    }

    /**
     * Not used in this screen
     * @param selectedItems [SparseBooleanArray]
     */
    override fun onToggleAll(selectedItems: SparseBooleanArray) {

    }

    /**
     * Not used in this screen
     * @param index [Int]
     */
    override fun onClear(index: Int) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
