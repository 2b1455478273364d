/*
 * Shows a checkable list of one student's tutors plus the student, and returns the selected
 * entries to the calling activity. onViewCreated wires the select-all checkbox, the add button and
 * two swipe-refresh layouts, disables the button, and starts loading when online. The presenter
 * answers through showStudentTutors or showError. The listener classes share studentAndTutors and
 * adapter with this fragment, change each entry's isSending flag, and call back into
 * updateAddButtonState or finishWithResult.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.adapter.ReceiverAdapter
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.common.adapter.ToggleListener
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseInterviewFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseInterviewCommunicationInformation
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentTutors
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast

open class AddUniReceiverFragment
    :
    BaseInterviewFragment(),
    ToggleListener,
    AddReceiversView
{

    // Set through setPresenter; loadIfConnected ends up calling start on it.
    internal lateinit var presenter: AddReceiversPresenter
    // Assigned only in showStudentTutors; the toggle, select-all and submit paths all read it, so
    // they expect a result to have arrived.
    internal lateinit var studentAndTutors: StudentTutors
    // Rebuilt on every result; SelectAllCheckListener calls notifyDataSetChanged on it after
    // changing the flags.
    internal lateinit var adapter: ReceiverAdapter

    // Binding must happen before onViewCreated, which
    // starts the presenter.
    override fun setPresenter(presenter: AddReceiversPresenter) = bindPresenter(presenter)

    fun bindPresenter(presenter: AddReceiversPresenter) {
        this.presenter = presenter
    }

    // Creates a fresh adapter over the current tutorsList on each call, so a refresh replaces the
    // previous list content.
    protected fun setupRecyclerView() {
        view!!.findViewById<RecyclerView>(ViewIds.receiversRecyclerView).layoutManager =
                LinearLayoutManager(context)
        createAdapter()
        view!!.findViewById<RecyclerView>(ViewIds.receiversRecyclerView).adapter = adapter
    }


    private fun createAdapter() {
        adapter = ReceiverAdapter(studentAndTutors.tutorsList, this)
    }

    // Called by ReceiverAdapter with an index into tutorsList; the model is updated first so the
    // checkbox and button checks below see the new flag.
    override fun onToggleChange(position: Int, isSending: Boolean) {
        studentAndTutors.tutorsList[position].isSending = isSending
        syncSelectAllCheckbox()
        updateAddButtonState()
    }
    // Example with three entries: three selected checks select-all, none unchecks it, one or two
    // leaves it unchanged. Checking it fires SelectAllCheckListener on a state change, which sets
    // every flag to true again.
    private fun syncSelectAllCheckbox() {
        var counter = 0
        for (tutor in studentAndTutors.tutorsList)
            if (tutor.isSending) counter++
        if (counter == studentAndTutors.tutorsList.size)
            view!!.findViewById<CheckBox>(ViewIds.selectAllCheckbox).isChecked = true
        else if (counter == 0)
            view!!.findViewById<CheckBox>(ViewIds.selectAllCheckbox).isChecked = false
    }
    // Enables the add button while at least one receiver is selected, disables it otherwise
    internal fun updateAddButtonState() {
        // Counts unselected entries, while each selected entry enables the button. Example: with 1
        // of 3 selected the counter ends at 2, not 3, so the button stays enabled; with none
        // selected it reaches 3 and the button is disabled.
        var counter = 0
        for (tutor in studentAndTutors.tutorsList)
            if (tutor.isSending) {
                enableAddButton()
            }
            else {
                counter++
            }
        if (counter == studentAndTutors.tutorsList.size) {
            disableAddButton()
        }
    }
    private fun enableAddButton() {
        view!!.findViewById<AppCompatButton>(ViewIds.addReceiversButton).isEnabled = true
        view!!.findViewById<AppCompatButton>(ViewIds.addReceiversButton).alpha = 1f
    }
    private fun disableAddButton() {
        // Alpha 0.6 dims the disabled button; enableAddButton restores full opacity.
        view!!.findViewById<AppCompatButton>(ViewIds.addReceiversButton).isEnabled = false
        view!!.findViewById<AppCompatButton>(ViewIds.addReceiversButton).alpha = 0.6f
    }

    private fun bindSelectAllListener() {
        view!!.findViewById<CheckBox>(ViewIds.selectAllCheckbox)
                .setOnCheckedChangeListener(SelectAllCheckListener(this))
    }
    private fun bindAddButtonListener() {
        view!!.findViewById<AppCompatButton>(ViewIds.addReceiversButton)
                .setOnClickListener(SubmitReceiversClickListener(this))
    }
    // The list layout and the error layout each get their own refresh listener and the same colour
    // scheme.
    private fun setupRefreshLayouts() {
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.receiversListSwipeRefresh).setOnRefreshListener(
            ReceiversRefreshListener(
                this
            )
        )
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.receiversListSwipeRefresh).setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorAccent
        )

            view!!.findViewById<SwipeRefreshLayout>(ViewIds.receiversListErrorSwipeRefresh).setOnRefreshListener(
                ReceiversRefreshListenerTwo(
                    this
                )
            )
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.receiversListErrorSwipeRefresh).setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorAccent
            )
    }

    // Both spinners are stopped because either layout may have started the refresh.
    protected fun stopRefreshing() {
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.receiversListSwipeRefresh).isRefreshing = false
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.receiversListErrorSwipeRefresh).isRefreshing = false
    }

    // The button starts disabled until a receiver is selected; loading comes last so the listeners
    // are in place when the data arrives.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefreshLayouts()
        bindSelectAllListener()
        bindAddButtonListener()
        disableAddButton()
        loadIfConnected()
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_add_receivers, container, false)

    // The screen title is the TAG string.
    override fun getScreenTitle(): String = TAG

    override fun showStudentTutors(studentAndTutors: StudentTutors) {
        // Results can arrive after the view is destroyed. In that case nothing is touched, because
        // view!! would throw.
        if (view != null) {
            this.studentAndTutors = studentAndTutors
            // The student is appended as the last receiver, labelled with the
            // add_receivers_student string and AppConfig.codeA, so the list always holds at least
            // that entry.
            this.studentAndTutors
                    .tutorsList
                    .add(Receiver(studentAndTutors.studentId, studentAndTutors.studentName,
                    getString(R.string.add_receivers_student), AppConfig.codeA))
            setupRecyclerView()
            stopRefreshing()
            setLoadingVisible(false)
        }
    }

    // When offline, nothing is requested: a short toast is shown and the activity closes.
    internal fun loadIfConnected() {
        if (isNetworkAvailable()) {
            requestReceivers()
        }
        else {
            Toast
                .makeText(context, getString(R.string.error_connection), Toast.LENGTH_SHORT)
                .show()
            activity?.finish()
        }
    }
    private fun requestReceivers() {
        // The loading state shown here is cleared in showStudentTutors or showError.
        setLoadingVisible(true)
        presenter.start()
    }

    override fun showError(error: Error) {
        if (view != null) {
            // The error code is cast to Int and turned into a message by ErrorCode.getMessage.
            val errorText = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("TutorsListError", errorText)
            Toast
                .makeText(context, errorText, Toast.LENGTH_SHORT)
                .show()
            stopRefreshing()
            // Runs after refreshing has stopped; it may log out or close the activity.
            handleError(error)
            setLoadingVisible(false)
        }
    }

    // Nothing to redraw here; the list is rebuilt only by showStudentTutors.
    override fun refreshView() {}

    // This screen carries no interview information, so it returns null.
    override fun getInterviewInformation(): BaseInterviewCommunicationInformation? {
        return null
    }

    override fun handleError(error: Error) {
        // Codes accepted by ErrorCode.shouldLogOut go to basePresenter.logout(). Any other code
        // closes the activity.
        val errorCode = error.errorCode!!
        if (ErrorCode.shouldLogOut(errorCode))
            basePresenter.logout()
        else
            activity?.finish()
    }

    companion object {
        private var TAG = "AddUniReceiverFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    internal fun finishWithResult() {
        // The list, already pruned by SubmitReceiversClickListener, is returned under the
        // ExtraUniStudentReceiversList key with RESULT_OK; with no attached activity both calls
        // are skipped.
        val data = Intent()
        data.putExtra("ExtraUniStudentReceiversList", studentAndTutors)
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }
}
