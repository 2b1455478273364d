/*
 * Shows one incidence and lets the user justify or delete it. Once the view exists, onViewCreated
 * wires the justify button and starts the presenter with the spinner shown. The presenter answers
 * through the IncidenceDetailView methods, each of which first checks that the view still exists
 * and then hides or keeps the spinner. Deletion goes through a confirmation dialog; its OK result
 * arrives in onActivityResult, which calls the presenter. A successful justify or delete sets
 * RESULT_OK on the activity, and a successful delete also closes it. setPresenter must run before
 * the view is created, because the presenter is lateinit.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidenceDetail

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.utils.inflateView
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidenceDetail
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

class IncidenceDetailFragment : BaseFragment(), IncidenceDetailView {

    // Presenter
    internal lateinit var presenter: IncidenceDetailPresenter

    /**
     * The screen title is the fixed TAG string, not a localized text.
     */
    override fun getScreenTitle(): String =
        TAG


    /**
     * This runs only because onActivityCreated calls setHasOptionsMenu(true), and it adds the
     * delete item.
     */
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater!!.inflate(R.menu.incidence_detail_menu, menu)
    }

    /**
     * Delete only opens a confirmation dialog. The actual delete happens in onActivityResult after
     * the dialog returns OK. Every item, delete included, still goes to super, whose value is
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.deleteIncidence) {
            val title = getString(R.string.incidence_detail_delete_incidence)
            val message = getString(R.string.incidence_detail_erase_confirmation_message)
            showConfirmationDialog(title, message)
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setJustifyClickListener() {
        // view!! throws before the view exists, so this is called from onViewCreated.
        view!!.findViewById<Button>(R.id.justifyButton).setOnClickListener(JustifyClickListener(this))
    }

    override fun onResume() {
        super.onResume()

        // The screen is reported to Firebase Analytics only when both the application instance and
        // its analytics object are non-null.
        val application = AlexiaTeacherApplication.instance
        application?.let {
            val firebaseAnalytics = it.firebaseAnalytics
            firebaseAnalytics?.setCurrentScreen(activity!!,
                    ScreenKeys.studentIncidentDetailScreen, null)
        }

    }


    override fun showJustifiedSuccess() {
        // A result can arrive after the view is destroyed. Without this check, the view!!
        // calls below would throw.
        if (view != null) {
            // The UI switches to the justified layout locally, without fetching the detail again.
            showJustifiedLayout()
            setLoadingVisible(false)
            Toast.makeText(context, getString(R.string.incidence_detail_justified_incidence),
                    Toast.LENGTH_SHORT).show()
            // Intent result ONLY IF success.
            val returnIntent = Intent()
            // The result is set but the activity stays open, unlike after a delete.
            activity?.setResult(Activity.RESULT_OK, returnIntent)
        }
    }

    override fun showDeleteSuccess() {
        if (view != null) {
            Toast.makeText(context, getString(R.string.incidence_delete_succesfully), Toast.LENGTH_SHORT).show()
            // Intent result ONLY IF success.
            val returnIntent = Intent()
            activity?.setResult(Activity.RESULT_OK, returnIntent)
            // Finishing right away hands RESULT_OK to the caller, so the spinner is never hidden
            // here.
            activity?.finish()
        }
    }

    private fun showJustifyButton() {
        val justifyButton = view!!.findViewById<Button>(R.id.justifyButton)
        justifyButton.visibility = View.VISIBLE
        val isJustifiedLinearLayout = view!!.findViewById<LinearLayout>(ViewIds.isJustifiedLinearLayout)
        isJustifiedLinearLayout.visibility = View.GONE
    }

    /**
     * The two flags give four cases. Justified always shows the justified layout, whatever
     * isJustificable is. Not justified shows the button only when justificable and otherwise hides
     * both. For example, isJustificable=false with isJustified=true shows the justified layout.
     * Both flags must be non-null, or !! throws.
     */
    private fun updateJustificationUi(incidenceDetail: IncidenceDetail) {
        if (incidenceDetail.isJustificable!!) {
            if (!incidenceDetail.isJustified!!) {
                showJustifyButton()
            } else {
                showJustifiedLayout()
            }
        } else {
            if (!incidenceDetail.isJustified!!) {
                hideJustifyButton()
            } else {
                showJustifiedLayout()
            }
        }
    }

    /**
     * It is displayed once the incidence has been justified.
     */
    private fun showJustifiedLayout() {
        val justifyButton = view!!.findViewById<Button>(R.id.justifyButton)
        justifyButton.visibility = View.GONE
        val isJustifiedLinearLayout = view!!.findViewById<LinearLayout>(ViewIds.isJustifiedLinearLayout)
        isJustifiedLinearLayout.visibility = View.VISIBLE
    }

    /**
     * Used when the incidence is neither justifiable nor justified.
     */
    private fun hideJustifyButton() {
        val justifyButton = view!!.findViewById<Button>(R.id.justifyButton)
        justifyButton.visibility = View.GONE
        val isJustifiedLinearLayout = view!!.findViewById<LinearLayout>(ViewIds.isJustifiedLinearLayout)
        isJustifiedLinearLayout.visibility = View.GONE
    }

    /**
     * idLayout must have a TextView as its root. The fragment must have a context, because with a
     * null context the cast of null to TextView throws.
     */
    private fun addTextView(text: String, idLayout: Int, container: ViewGroup) {
        val layout = context?.let { it.inflateView(idLayout, container) } as TextView
        layout.text = text
        container.addView(layout)
    }

    private fun addAnswerText(text: String) {
        addTextView(text, R.layout.include_date_duty_text_view,
                view!!.findViewById(ViewIds.containerLinearLayout))

    }

    /**
     * The inflated root must be a LinearLayout that contains an overviewTextView. Each call
     * appends one row to the answer container.
     */
    private fun addAnswerItem(text: String) {
        val layout = context?.let {
            it.inflateView(R.layout.include_linear_layout_container,
                    view!!.findViewById(ViewIds.containerLinearLayout))
        } as LinearLayout
        val overviewTextView = layout.findViewById<TextView>(ViewIds.overviewTextView)
        overviewTextView.text = text
        val containerLinearLayout = view!!.findViewById<LinearLayout>(ViewIds.containerLinearLayout)
        containerLinearLayout.addView(layout)
    }

    /**
     * Writes a count header, then one row per answer. For two answers the header is "2", then
     * spaceSeparator, then the plural string; for one answer it uses the singular string. An empty
     * list adds neither header nor rows.
     */
    private fun addMultipleAnswers(answerMultiple: ArrayList<String>) {
        if (!answerMultiple.isEmpty()) {
            val text = answerMultiple.size.toString() + AppConfig.spaceSeparator + getString(if (answerMultiple.size > 1) R.string.incidence_detail_selects else R.string.incidence_detail_select)
            addTextView(text, R.layout.include_date_duty_text_view, view!!.findViewById(ViewIds.containerLinearLayout))
        }
        for (answer in answerMultiple) {
            addAnswerItem(answer)
        }
    }

    private fun startLoading() {
        // The spinner is shown before start, so a result that arrives synchronously and hides it
        // is not overridden.
        setLoadingVisible(true)
        presenter.start()
    }

    /**
     * Only the first non-null answer field is shown, checked in this order: multiple selection,
     * numeric, picker, boolean. A boolean answer adds no text and hides the whole answer
     * container. When all fields are null, nothing is added.
     */
    private fun showAnswer(incidenceDetail: IncidenceDetail) {
        if (incidenceDetail.answerValueMultiseleccion != null) {
            addMultipleAnswers(incidenceDetail.answerValueMultiseleccion!!)
        } else if (incidenceDetail.answerValueNumeric != null) {
            addAnswerText(incidenceDetail.answerValueNumeric.toString())
        } else if (incidenceDetail.answerValuePicker != null) {
            addAnswerText(incidenceDetail.answerValuePicker!!)
        } else if (incidenceDetail.answerValueBoolean != null) {
            val linearLayout = view!!.findViewById<LinearLayout>(ViewIds.containerLinearLayout)
            linearLayout.visibility = View.GONE
        }
    }

    private fun showAnnotation(incidenceDetail: IncidenceDetail) {
        val annotationTextView = view!!.findViewById<TextView>(ViewIds.annotationTextView)
        // A null or empty annotation hides its TextView instead of showing blank text.
        if (incidenceDetail.annotation != null && incidenceDetail.annotation != "") {
            annotationTextView.text = incidenceDetail.annotation
        } else {
            annotationTextView.visibility = View.GONE
        }
    }

    /**
     * The header fields are filled first. The spinner is hidden and the justification controls are
     * set only after the answer rows are added.
     */
    override fun showIncidenceDetail(incidenceDetail: IncidenceDetail) {
        if (view != null) {
            view!!.findViewById<TextView>(ViewIds.titleTextView).text = incidenceDetail.subjectName
            view!!.findViewById<TextView>(ViewIds.questionTextView).text = incidenceDetail.title
            showAnnotation(incidenceDetail)
            view!!.findViewById<TextView>(ViewIds.dateTextView).text = DateHelper.formatLongDateTimeDashed(incidenceDetail.date)
            showAnswer(incidenceDetail)

            setLoadingVisible(false)
            updateJustificationUi(incidenceDetail)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for BaseFragment.requestCode (the delete confirmation) triggers the
        // delete. The spinner stays until the delete answers.
        if (requestCode == BaseFragment.requestCode && resultCode == Activity.RESULT_OK) {
            // A confirmed delete calls the presenter, and the spinner then stays until
            // DeleteIncidenceCallback reports back.
            presenter.deleteIncidence()
            setLoadingVisible(true)
        }
    }

    /**
     * errorCode must be a non-null Int, or the cast throws. The message from ErrorCode is logged
     * and toasted, then the error goes to handleError, and only then is the spinner hidden.
     */
    override fun showFetchError(error: Error) {
        if (view != null) {

            val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("StudentProfileError", message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

            handleError(error)

            setLoadingVisible(false)
        }

    }

    /**
     * Same steps as showFetchError. The justify button and layout keep their current state, so the
     * user can try again.
     */
    override fun showJustifyError(error: Error) {

        if (view != null) {
            val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("StudentProfileError", message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

            handleError(error)

            setLoadingVisible(false)
        }

    }

    /**
     * Same steps as the other error handlers. The activity stays open and no result is set.
     */
    override fun showDeleteError(error: Error) {

        if (view != null) {
            val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("StudentProfileError", message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

            handleError(error)

            setLoadingVisible(false)
        }

    }

    /**
     * Without this call onCreateOptionsMenu is never invoked, and the delete item does not appear.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_detail_incidence, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls use view!!, which is only valid from this callback on.
        setJustifyClickListener()
        startLoading()
    }

    /**
     * The activity's createFragment calls this before the fragment is shown. Reading presenter
     * earlier throws, because the field is lateinit.
     */
    override fun setPresenter(presenter: IncidenceDetailPresenter) {
        this.presenter = presenter
    }


    companion object {

        private val TAG = "IncidenceDetailFragment"
    }


}
