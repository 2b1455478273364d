/*
 * Creates, edits or deletes one task of a session through a form. newInstance stores the task and
 * session values as arguments, and onCreate reads the task back. onViewCreated either fills the
 * form from an existing task or starts a blank one dated at the session, then attaches listeners
 * that flag edits. Picking a date runs in a chain: onDateSet stores the day, opens the time
 * dialog, and onTimeSet writes both the shown text and the ISO date into taskCard. save and erase
 * pass taskCard to the presenter, which replies through the show* callbacks.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.presentation.customViews.TimePickerFragment
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks.TaskListView
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.TaskCard
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import kotlinx.android.synthetic.main.fragment_task_detail.*

class TaskSubentityFragment : BaseSubentityDetailSessionFragment(),
    DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, TaskListView {

    // taskCard is replaced in onCreate by the argument, and in onViewCreated by a blank card when
    // taskId is null. DatePickerClickListener also reads its date.
    internal var taskCard: TaskCard? = TaskCard()
    // year, month and dayOfMonth hold the picked date from onDateSet until onTimeSet joins them
    // with the time. month is the picker's zero-based index, and onTimeSet dereferences it with
    // !!.
    private var year: Int? = null
    private var month: Int? = null
    private var dayOfMonth: Int? = null


    // Only empty text fails this check, so a title or description made only of spaces counts as
    // valid.
    private val isFormValid: Boolean
        get() = titleTextView.text.toString() != "" && descriptionTextView.text.toString() != ""

    // This is the new-task path: the field shows the session date until the user picks another
    // date.
    private fun setDefaultDateTime() {
        val eventDate = DateHelper.formatLongDateTime(sessionDate)
        dateTimeEditView.setText(eventDate)
        createTaskButton.visibility = View.VISIBLE
    }


    private fun populateForm() {
        // The field shows deliveryDate, while the picker and readFormIntoTaskCard work with date.
        dateTimeEditView.setText(DateHelper.formatLongDateTime(taskCard?.deliveryDate))
        titleTextView.setText(taskCard?.title)
        descriptionTextView.setText(taskCard?.description)
        // Visibility 1 selects only students, and any other value, null included, selects students
        // and family.
        if (taskCard?.visibility == 1) {
            rbtnOnlyStudents.isChecked = true
            rbtnStudentsFamily.isChecked = false
        } else {
            rbtnOnlyStudents.isChecked = false
            rbtnStudentsFamily.isChecked = true
        }
        // Comparing with true maps a null isEvaluable to unchecked.
        taskEvaluableCheckBox.isChecked = taskCard?.isEvaluable == true
    }

    private fun readFormIntoTaskCard() {
        if (taskCard == null) {
            taskCard = TaskCard()
        }

        taskCard?.sessionId = sessionId
        // A date already set by onTimeSet is kept, and only a null or empty date falls back to
        // sessionDate.
        taskCard?.date = if (taskCard?.date != null && taskCard?.date != "") taskCard?.date else sessionDate
        taskCard?.title = titleTextView.text.toString()
        taskCard?.description = descriptionTextView.text.toString()
        // These are the same two codes that populateForm reads back.
        taskCard?.visibility = if (rbtnOnlyStudents.isChecked) 1 else 2
        taskCard?.isEvaluable = taskEvaluableCheckBox.isChecked
    }

    private fun setupListeners() {
        // A click opens the date dialog, whose result then opens the time dialog through
        // onDateSet.
        dateTimeEditView.setOnClickListener(DatePickerClickListener(this))
        rgrpVisibility.setOnCheckedChangeListener(
            VisibilityChangeListener(this)
        )
        taskEvaluableCheckBox.setOnCheckedChangeListener(EvaluableChangeListener(this))
        titleTextView.addTextChangedListener(textWatcher)
        descriptionTextView.addTextChangedListener(textWatcher)
        descriptionTextView.addTextChangedListener(textWatcher)
        createTaskButton.setOnClickListener(
            CreateTaskClickListener(this)
        )
    }

    private fun showDatePicker() {
        // Despite its name, this opens the time dialog, seeded with the same date fallback. Its
        // result comes back through onTimeSet because this fragment implements OnTimeSetListener.
        val date = if (taskCard?.date != null && taskCard?.date != "") taskCard?.date else sessionDate
        val datePickerDialog = TimePickerFragment.newInstance(
            this,
            DateHelper.parseEventDate(date)
        )
        datePickerDialog.show(
            activity?.supportFragmentManager,
            TimePickerFragment.fragmentTag
        )
    }

    override fun getScreenTitle(): String {
        return TAG
    }

    override fun erase() {
        // The delete event is logged before the presenter is asked to delete the task.
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(
            ScreenKeys.deleteTaskDetailScreen,
            Bundle()
        )
        (presenter as TaskSubentityPresenter).deleteTask(sessionId, sessionDate, taskCard!!)
    }

    override fun save() {
        // The form is copied into taskCard before saving, so the presenter gets the current field
        // values. An invalid form only shows a toast and sends nothing.
        if (isFormValid) {
            readFormIntoTaskCard()
            (presenter as TaskSubentityPresenter).saveTask(sessionId, sessionDate, taskCard!!)
        } else {
            Toast.makeText(context, getString(R.string.task_empty_fields), Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_task_detail, group, false)
    }

    override fun setPresenter(presenter: SubentityDetailSessionPresenter) {
        this.presenter = presenter
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The task comes from the argument bundle that newInstance fills. It is null when there
        // are no arguments or no task in them.
        taskCard = arguments?.getParcelable(TASK_ARGUMENT_KEY)
    }


    override fun showUpdateSuccess() {
        // Presenter replies can arrive after the view is gone, so the toast and result are skipped
        // in that case. RESULT_OK tells the calling activity that the data changed.
        if (view != null) {
            Toast.makeText(context, getString(R.string.task_update_successfully), Toast.LENGTH_LONG)
                .show()
            activity?.setResult(Activity.RESULT_OK, Intent())
            activityListener.onEnabled(true)
        }
    }

    // The date is kept until a time is chosen, and the date field is only updated in onTimeSet.
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        this.year = year
        this.month = month
        this.dayOfMonth = dayOfMonth
        showDatePicker()
        modified = true
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // In the shown text the day and hour are not padded and only the minute is. The zero-based
        // month is used directly for its name, while the ISO value below adds one.
        dateTimeEditView.setText("$dayOfMonth" + AppConfig.spaceSeparator +
                DateHelper.getMonthName(month!!) + AppConfig.spaceSeparator + year + AppConfig.spaceSeparator + hourOfDay + AppConfig.colonSeparator + String.format("%02d", minute))
        // Day 5, month index 2, 9:07 gives day "05", month "03", hour "09" and minute "07".
        taskCard?.date = DateHelper.buildIsoDateTime(
            String.format("%02d", dayOfMonth), String.format("%02d", month!! + 1), year.toString(),
            String.format("%02d", hourOfDay),
            String.format("%02d", minute)
        )

    }



    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, it is reported to analytics as the task detail screen.
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(
            activity!!, ScreenKeys.taskDetailScreen, null
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        activityListener.onTextChanged(getString(R.string.task_detail_title))
        // A card without a taskId, including one passed in as an argument, is replaced by a blank
        // TaskCard and handled as a new task.
        if (taskCard?.taskId != null) {
            populateForm()
            updateEvaluateButton(taskCard, evaluateButton)
        } else {
            this.taskCard = TaskCard()
            setDefaultDateTime()
        }
        // The listeners are attached only after the form is filled, so the initial setText and
        // isChecked calls do not flag the form as modified.
        setupListeners()
        bindEvaluateButton(evaluateButton, taskCard)
    }

    // Reports a deletion success.
    override fun showDeleteSuccess() {
        if (view != null) {
            Toast.makeText(context, getString(R.string.task_delete_successfully), Toast.LENGTH_LONG)
                .show()
            activity?.setResult(Activity.RESULT_OK, Intent())
            activityListener.onEnabled(true)
        }
    }

    override fun showCreateSuccess() {
        if (view != null) {
            Toast.makeText(context, getString(R.string.task_created_successfully), Toast.LENGTH_LONG).show()
            activity?.setResult(Activity.RESULT_OK, Intent())
            activityListener.onEnabled(true)
        }
    }

    override fun showError(error: Error) {
        // showError, showDeleteError and showSaveError share one flow: the error code is turned
        // into a message by ErrorCode, logged, shown as a short toast, and then passed to
        // handleError.
        if (view != null) {
            val messageError = ErrorCode.getMessage(error.errorCode as Int,
                this.context!!
            )
            Log.d("TaskSubentityError", messageError)
            Toast.makeText(context, messageError, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    override fun showDeleteError(error: Error) {
        if (view != null) {
            val messageError = ErrorCode.getMessage(error.errorCode as Int,
                this.context!!
            )
            Log.d("TaskSubentityError", messageError)
            Toast.makeText(context, messageError, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    override fun showSaveError(error: Error) {
        if (view != null) {
            val messageError = ErrorCode.getMessage(error.errorCode as Int,
                this.context!!
            )
            Log.d("TaskSubentityError", messageError)
            Toast.makeText(context, messageError, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * TAG also serves as the screen title returned by getScreenTitle.
         */
        var TAG = "TaskSubentityFragment"
        private var TASK_ARGUMENT_KEY = "TaskArgument"

        /**
         * The task is stored under this class's own key, and the session values go under keys
         * defined by BaseSubentityDetailSessionFragment.
         */
        fun newInstance(
            taskCard: TaskCard, sessionDate: String,
            sessionId: String, sessionName: String, subjectId: String
        ): TaskSubentityFragment {
            val taskSubentityFragment = TaskSubentityFragment()
            val bundle = Bundle().apply {
                putParcelable(TASK_ARGUMENT_KEY, taskCard)
                putString(BaseSubentityDetailSessionFragment.argumentSessionDate, sessionDate)
                putString(BaseSubentityDetailSessionFragment.argumentSessionId, sessionId)
                putString(BaseSubentityDetailSessionFragment.argumentSubjectId, subjectId)
                putString(BaseSubentityDetailSessionFragment.argumentSessionName, sessionName)
            }
            taskSubentityFragment.arguments = bundle
            return taskSubentityFragment
        }
    }
}
