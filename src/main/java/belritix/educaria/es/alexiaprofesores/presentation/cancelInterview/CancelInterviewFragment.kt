/*
 * Shows a field for the cancellation reason and a save action in the options menu. A non-blank
 * reason is sent to the presenter with the interview id from the fragment's arguments. The
 * presenter then calls showCancelSuccess, which closes the activity with RESULT_OK, or showError,
 * which shows a localized message. Dismissing the keyboard from the field closes the activity with
 * RESULT_CANCELED. setPresenter must run before the menu is used.
 */
package belritix.educaria.es.alexiaprofesores.presentation.cancelInterview

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.customViews.CustomBackEditText
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode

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
import android.widget.Toast

class CancelInterviewFragment : BaseFragment(), CancelInterviewView, CustomBackEditText.OnDismissKeyboardListener {

    override fun getScreenTitle(): String {
        return TAG
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.filters_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_item_save_filters -> {
                // A reason made only of spaces counts as blank, so it gets an inline error and is
                // never sent.
                if (reasonEditText.text.isNotBlank()) {
                    presenter.cancelInterview(interviewId, reasonEditText.text.toString())
                } else {
                    reasonEditText.setError(getString(R.string.cancel_interview_is_required))
                }
                return true
            }
            else ->
                return super.onOptionsItemSelected(item)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // newInstance stores the id in the arguments; if the arguments or the id are missing, this
        // line throws.
        interviewId = arguments?.getString(ARG_INTERVIEW_ID)!!

    }

    override fun showCancelSuccess() {
        // Skips all UI work when the callback arrives after the view has been destroyed.
        if (view != null) {
            Toast.makeText(context, getString(R.string.cancel_interview_ok), Toast.LENGTH_SHORT).show()
            val intent = Intent()
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }

    }

    /**
     * The reason field calls this when it dismisses the keyboard, and the screen is then left as a
     * cancellation.
     */
    override fun onDismissKeyboard() {
        hideKeyboard()
        val intent = Intent()
        activity?.setResult(Activity.RESULT_CANCELED, intent)
        activity?.finish()
    }

    override fun showError(error: Error) {
        if (view != null) {
            // ErrorCode turns the numeric code into a user-facing message; the error is then
            // passed to handleError, and the loading indicator is hidden.
            val errorMessage = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("CancelInterviewError", errorMessage)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            handleError(error)
            setLoadingVisible(false)
        }

    }

    private lateinit var interviewId: String

    private lateinit var presenter: CancelInterviewPresenter

    /**
     * The field is looked up again on every access, so it can only be read while the view exists.
     */
    private val reasonEditText: CustomBackEditText
        get() = view!!.findViewById(ViewIds.reasonEditText)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_cancel_interview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment so that the field's keyboard dismissal reaches
        // onDismissKeyboard.
        reasonEditText.setHandleDismissingKeyboard(this)
    }

    override fun setPresenter(presenter: CancelInterviewPresenter) {
        this.presenter = presenter
    }

    companion object {
        private val TAG = "CancelInterviewFragment"
        private val ARG_INTERVIEW_ID = "ArgInterviewId"
        fun getArgKey(): String {
            return ARG_INTERVIEW_ID
        }

        /**
         * Puts the id under the same key that onCreate reads back.
         */
        fun newInstance(interviewId: String): CancelInterviewFragment {
            val fragment = CancelInterviewFragment()
            val args = Bundle()
            args.putString(getArgKey(), interviewId)
            fragment.arguments = args
            return fragment
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
