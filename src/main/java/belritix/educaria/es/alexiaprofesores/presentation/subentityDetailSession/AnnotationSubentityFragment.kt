/*
 * The fragment edits one session annotation. newInstance stores the card, session date and id and
 * the related activities in its arguments. onCreate takes the card back, and onViewCreated fills
 * the form, shows the date and builds the related-activity spinner before attaching any listener.
 * Save and confirmed erase hand the card to the AnnotationSubentityPresenter, which answers
 * through the show callbacks: success sets RESULT_OK, failure shows a toast and calls handleError,
 * and both do nothing once the view is gone.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.presentation.model.AnnotationCard
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.RelatedActivity
import belritix.educaria.es.alexiaprofesores.utils.DateHelper

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Toast

/**
 * Detail of one session annotation: title, description, date, visibility and the activity it
 * relates to. Save, delete and the back question work as in the task and activity details.
 */
class AnnotationSubentityFragment : BaseSubentityDetailSessionFragment(),
        DatePickerDialog.OnDateSetListener, AnnotationSubentityView {

    /**
     * Starts as an empty card. onCreate replaces it with the argument card, which is null if the
     * arguments lack one, and onViewCreated swaps any card without an annotationId for a fresh
     * one.
     */
    internal var annotationCard: AnnotationCard? = AnnotationCard()

    override fun getScreenTitle(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_annotation_detail, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        annotationCard = arguments?.getParcelable(ANNOTATION_ARGUMENT_KEY)
    }

    /**
     * erase and save cast this presenter to AnnotationSubentityPresenter, so it must be one.
     */
    override fun setPresenter(presenter: SubentityDetailSessionPresenter) {
        this.presenter = presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityListener.onTextChanged(getString(R.string.events_annotations))
        // An annotationId means a saved annotation: its fields are filled in. Otherwise a new card
        // dated at the session is used and the create button is shown.
        if (annotationCard?.annotationId != null) {
            view.findViewById<EditText>(ViewIds.titleTextView).setText(annotationCard?.title)
            view.findViewById<EditText>(ViewIds.descriptionTextView).setText(annotationCard?.description)
            // 1 is private, any other value public, as the session lists show it.
            view.findViewById<RadioButton>(ViewIds.rbtnPrivateVisibility).isChecked = annotationCard?.visibility == 1
            view.findViewById<RadioButton>(ViewIds.rbtnPublicVisibility).isChecked = annotationCard?.visibility != 1
        } else {
            // A fresh card has no date, so showDate falls back to sessionDate, and save later
            // stores sessionDate in it.
            annotationCard = AnnotationCard()
            // Only a new annotation makes the create button visible here; for a saved one the
            // layout's own visibility stays.
            view.findViewById<Button>(ViewIds.createAnnotationButton).visibility = View.VISIBLE
        }
        // Both read annotationCard, so they run after it has been settled above.
        showDate()
        setupRelatedActivities(view)
        // Attached after the form is filled, so loading an annotation does not mark it modified.
        view.findViewById<EditText>(ViewIds.dateTimeEditView).setOnClickListener(SessionDateClickListener(this))
        // Each listener is given this fragment; both text fields share the same textWatcher.
        view.findViewById<RadioGroup>(ViewIds.rgrpVisibility).setOnCheckedChangeListener(CheckedChangeListener(this))
        view.findViewById<EditText>(ViewIds.titleTextView).addTextChangedListener(textWatcher)
        view.findViewById<EditText>(ViewIds.descriptionTextView).addTextChangedListener(textWatcher)
        view.findViewById<Button>(ViewIds.createAnnotationButton).setOnClickListener(SaveClickListener(this))
    }

    /**
     * The spinner lists a "none" entry, then the related activities; the map gives the activity
     * id of each position (none for the first).
     */
    private fun setupRelatedActivities(view: View) {
        val relatedActivities = arguments?.getParcelableArrayList<RelatedActivity>(RELATED_ACTIVITIES_ARGUMENT_KEY) ?: ArrayList()
        val names = arrayListOf(getString(R.string.single_selection_none_option))
        val ids = HashMap<Int, String?>()
        // Position 0 is the none entry and maps to null, so picking it clears the related
        // activity.
        ids[0] = null
        relatedActivities.forEachIndexed { index, relatedActivity ->
            names.add(relatedActivity.name ?: "")
            // Shifted by one for the none entry: the activity at index 0 sits at spinner position
            // 1.
            ids[index + 1] = relatedActivity.id
        }
        val spinner = view.findViewById<Spinner>(ViewIds.spinnerRelatedActivities)
        spinner.adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_dropdown_item, names)
        // indexOfFirst gives -1 when no activity id matches the card's, so -1 + 1 = 0 selects
        // none; a match at index 2 selects position 3.
        spinner.setSelection(Math.max(0, relatedActivities.indexOfFirst { it.id == annotationCard?.guidActividadRelacionada } + 1))
        spinner.onItemSelectedListener = RelatedActivitySpinnerListener(this, ids)
    }

    /**
     * Stores the activity id for a spinner position; position 0, or a position missing from the
     * map, sets it to null.
     */
    fun getRelatedActivityId(relatedActivityIds: HashMap<*, *>, position: Int) {
        annotationCard?.guidActividadRelacionada = relatedActivityIds[position] as String?
    }

    private fun showDate() {
        // A null or empty card date falls back to the session date, so a new card shows the
        // session date.
        val date = if (annotationCard?.date != null && annotationCard?.date != "") annotationCard?.date else sessionDate
        view!!.findViewById<EditText>(ViewIds.dateTimeEditView).setText(DateHelper.formatLongDate(date))
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The picker month is zero-based, hence month + 1. Day and month are padded to two digits
        // and the time is set to 00:00, so day 5 of month index 2 gives "05" and "03".
        annotationCard?.date = DateHelper.buildIsoDateTime(String.format("%02d", dayOfMonth),
                String.format("%02d", month + 1), year.toString(), "00", "00")
        showDate()
        modified = true
    }

    // Confirmed erase (see confirmErase in the base class).
    override fun erase() {
        (presenter as AnnotationSubentityPresenter).deleteAnnotation(sessionId, sessionDate, annotationCard!!)
    }

    // Saves only when title and description are filled; otherwise a toast is shown.
    override fun save() {
        // Reads the fields through view!!, so save must only run while the view exists.
        val title = view!!.findViewById<EditText>(ViewIds.titleTextView).text.toString()
        val description = view!!.findViewById<EditText>(ViewIds.descriptionTextView).text.toString()
        // Both must be non-empty; text made only of spaces still passes.
        if (title != "" && description != "") {
            // The session id is set on every save, and a missing date becomes the session date
            // just before sending.
            annotationCard?.sessionId = sessionId
            if (annotationCard?.date == null || annotationCard?.date == "") annotationCard?.date = sessionDate
            annotationCard?.title = title
            annotationCard?.description = description
            // 1 for private, 2 otherwise; on load the form reads any value other than 1 back as
            // public.
            annotationCard?.visibility = if (view!!.findViewById<RadioButton>(ViewIds.rbtnPrivateVisibility).isChecked) 1 else 2
            (presenter as AnnotationSubentityPresenter).saveAnnotation(sessionId, sessionDate, annotationCard!!)
        } else {
            Toast.makeText(context, getString(R.string.activity_empty_fields), Toast.LENGTH_LONG).show()
        }
    }

    // Delete, create and update successes all close the screen with RESULT_OK.
    override fun showDeleteSuccess() = onSaved()

    override fun showCreateSuccess() = onSaved()

    override fun showUpdateSuccess() = onSaved()

    /**
     * Skipped once the view is gone; otherwise it sets RESULT_OK with an empty Intent and calls
     * activityListener.onEnabled(true).
     */
    private fun onSaved() {
        if (view != null) {
            activity?.setResult(Activity.RESULT_OK, Intent())
            activityListener.onEnabled(true)
        }
    }

    override fun showError(error: Error) = onFailed(error)

    override fun showDeleteError(error: Error) = onFailed(error)

    override fun showSaveError(error: Error) = onFailed(error)

    private fun onFailed(error: Error) {
        if (view != null) {
            // The cast needs errorCode to hold an Int; the text comes from ErrorCode.getMessage
            // for that code.
            Toast.makeText(context, ErrorCode.getMessage(error.errorCode as Int, context!!), Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    companion object {
        private const val TAG = "AnnotationSubentityFragment"
        private const val ANNOTATION_ARGUMENT_KEY = "AnnotationArgument"
        private const val RELATED_ACTIVITIES_ARGUMENT_KEY = "RelatedActivitiesArgument"

        /**
         * relatedActivities may be null, and setupRelatedActivities then reads an empty list; the
         * session date and id go under the argument keys argumentSessionDate and
         * argumentSessionId.
         */
        fun newInstance(annotationCard: AnnotationCard, sessionDate: String, sessionId: String,
                        relatedActivities: ArrayList<RelatedActivity>?): AnnotationSubentityFragment {
            return AnnotationSubentityFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ANNOTATION_ARGUMENT_KEY, annotationCard)
                    putString(argumentSessionDate, sessionDate)
                    putString(argumentSessionId, sessionId)
                    putParcelableArrayList(RELATED_ACTIVITIES_ARGUMENT_KEY, relatedActivities)
                }
            }
        }
    }
}
