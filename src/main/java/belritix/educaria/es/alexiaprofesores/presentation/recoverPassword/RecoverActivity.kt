/*
 * Screen that asks for an email and a center code, checks them locally and hands a recovery
 * request to the presenter. The center code field is pre-filled from the shared user container.
 * The keyboard's Done action either moves focus to the code field or takes the same path as the
 * recover button. A progress overlay appears when a request is sent, and the presenter's call to
 * either showEmailSent or showError hides it again. onCreate must inflate the layout before any
 * setup method looks up views.
 */
package belritix.educaria.es.alexiaprofesores.presentation.recoverPassword

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.utils.hideKeyboard
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

class RecoverActivity : BaseFragmentActivity(), RecoverView {

    /**
     * Created with the activity but not usable until setPresenter attaches it in onCreate, because
     * requestRecovery reads the presenter's lateinit context, view and repository.
     */
    val presenter: RecoverPresenter = RecoverPresenterImpl()

    private fun setupButtons() {
        findViewById<Button>(ViewIds.recoverButton).setOnClickListener {
            val email: String = findViewById<TextInputEditText>(ViewIds.emailRecoveryTextInputEditText).text.toString()
            val centerCode: String = findViewById<TextInputEditText>(ViewIds.centerCodeTextInputEditText).text.toString()

            val isValidEmail = isValidEmail(email)

            // The error label is visible exactly when the email fails validation or the center code
            // is empty. It is hidden as soon as both are valid.
            findViewById<TextView>(ViewIds.recoverPasswordErrorTextView).visibility = if (isValidEmail && centerCode.isNotEmpty()) View.GONE else View.VISIBLE

            // Only valid input reaches the presenter; otherwise just the error text is set. The
            // email check comes first, so an invalid email with an empty code shows the email
            // message, not the code message.
            if (isValidEmail) {
                if (centerCode.isNotEmpty()) {
                    presenter.requestRecovery(centerCode, email)
                    // The overlay stays up until the presenter calls back through showEmailSent or
                    // showError, both of which hide it.
                    showProgressBar(true)
                } else {
                    findViewById<TextView>(ViewIds.recoverPasswordErrorTextView).text = getText(R.string.recover_not_empty_code)
                }
            } else {
                findViewById<TextView>(ViewIds.recoverPasswordErrorTextView).text = getText(R.string.recover_not_valid_email)
            }
        }
        findViewById<ImageView>(ViewIds.backToLoginImageView).setOnClickListener {
            finish()
        }
    }

    private fun setupCenterCode() {
        // Fills the code field with whatever the shared container holds, so the user may only need
        // to type the email.
        val code = UserContainer.instance.appCode
        findViewById<TextInputEditText>(ViewIds.centerCodeTextInputEditText).setText(code)
    }

    private fun setupEditorActions() {
        findViewById<TextInputEditText>(ViewIds.emailRecoveryTextInputEditText).setOnEditorActionListener { view: TextView, actionId: Int, _: KeyEvent? ->
            isEnterPressed(actionId, view)
        }
        findViewById<TextInputEditText>(ViewIds.centerCodeTextInputEditText).setOnEditorActionListener { view: TextView, actionId: Int, _: KeyEvent? ->
            isEnterPressed(actionId, view)
        }
    }

    // "Done" on the email field moves to the center code; on the center code it submits the form
    private fun isEnterPressed(actionId: Int, view: TextView): Boolean {
        // Returning true marks the action as handled; any other action returns false so the
        // field's default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (view == findViewById<TextInputEditText>(ViewIds.emailRecoveryTextInputEditText)) {
                findViewById<TextInputEditText>(ViewIds.centerCodeTextInputEditText).requestFocus()
            } else if (view == findViewById<TextInputEditText>(ViewIds.centerCodeTextInputEditText)) {
                hideKeyboard()
                findViewById<Button>(ViewIds.recoverButton).performClick()
            }
            return true
        }
        return false
    }

    fun isValidEmail(target: String): Boolean {
        // An empty string does not match the pattern, so an empty email field counts as invalid.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    private fun showProgressBar(show: Boolean) {
        findViewById<View>(ViewIds.recoverPasswordLoadingView).visibility = if (show) View.VISIBLE else View.GONE
        findViewById<ProgressBar>(ViewIds.recoverPasswordLoadingProgressBar).visibility = if (show) View.VISIBLE else View.GONE
    }

    // region UI

    override fun showError(error: Error?) {
        // A null error sets no text, so the label is shown empty.
        findViewById<TextView>(ViewIds.recoverPasswordErrorTextView).text = error?.description
        findViewById<TextView>(ViewIds.recoverPasswordErrorTextView).visibility = View.VISIBLE
        showProgressBar(false)
    }

    // endregion

    // region MVP

    override fun setPresenter(presenter: RecoverPresenter) {
        // Passes this activity as both the context and the view, together with repository.
        presenter.attach(this, this, repository)
    }

    // endregion

    // region RecoverView
    override fun showEmailSent(email: String?) {
        findViewById<TextView>(ViewIds.recoverEmailSentOk).visibility = View.VISIBLE
        // A null message leaves the label's current text in place and only makes it visible.
        if (email != null)
            findViewById<TextView>(ViewIds.recoverEmailSentOk).text = email
        showProgressBar(false)
    }

    // endregion

    // region Overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated first, since every setup step below finds its views by id.
        setContentView(R.layout.activity_recover_password)
        setupCenterCode()
        setupButtons()
        setupEditorActions()
        setPresenter(presenter)
    }

    // endregion
}
