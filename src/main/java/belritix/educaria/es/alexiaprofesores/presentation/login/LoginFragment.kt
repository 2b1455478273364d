package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.common.adapter.LoginListener
import belritix.educaria.es.alexiaprofesores.utils.getUserStored
import belritix.educaria.es.alexiaprofesores.utils.backendEndpoint
import belritix.educaria.es.alexiaprofesores.common.utils.security.decodeValue
import belritix.educaria.es.alexiaprofesores.common.utils.security.isInvalidLength
import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.main.MainActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Login
import belritix.educaria.es.alexiaprofesores.presentation.model.User

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import kotlinx.android.synthetic.main.fragment_login.*

/**
 * A simple [Fragment] subclass.
 */
class LoginFragment: BaseFragment(), LoginFormView {

    companion object {}

    internal lateinit var loginPresenter: LoginFormPresenter
    private lateinit var loginActivityListener: LoginListener
    internal var allFields = ArrayList<Boolean>()

    // Runs on every resume, so the backend endpoint is set again from the string resource whenever
    // the login screen comes back into view.
    override fun onResume() {
        super.onResume()
        URLContainer.instance.url = context!!.backendEndpoint()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    // Saved state is restored after restoreCredentials, so text typed before a recreation replaces
    // the values filled in from UserContainer.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFieldListeners()
        restoreCredentials()
        bindButtons()
        appVersion.text = "v1.7.1 (42)"
        restoreState(savedInstanceState)

        iv_push_token.setOnClickListener(PushTokenClickListener(this))
    }

    override fun setPresenter(presenter: LoginFormPresenter) {
        this.loginPresenter = presenter
    }

    // These keys must match the ones read back in restoreState.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("BundleUsername", usernameEditText.text.toString())
        outState.putString("BundlePassword", passwordEditText.text.toString())
        outState.putString("BundleAppCode", appCodeEditText.text.toString())
    }

    private fun bindButtons() {
        loginButton.setOnClickListener(LoginButtonClickListener(this))

        recoverPasswordTextView.setOnClickListener(RecoverPasswordClickListener(this))

        appCodeEditText.setOnTouchListener(AppCodeTouchListener(this))
    }

    // A stored user's password is used when its decodeValue is non-null. Otherwise a UserContainer
    // password that passes isInvalidLength is replaced by its decoded form. The fields are then
    // always filled from UserContainer.
    private fun restoreCredentials() {
        val savedUser = getSavedUser()
        if (savedUser != null && savedUser.password.decodeValue() != null) {
            UserContainer.instance.password = savedUser.password.decodeValue()
        } else if (UserContainer.instance.password.isInvalidLength()) {
            UserContainer.instance.password = UserContainer.instance.password.decodeValue()
        }

        usernameEditText.setText(UserContainer.instance.nickname)
        passwordEditText.setText(UserContainer.instance.password)
        appCodeEditText.setText(UserContainer.instance.appCode)
    }

    // Null when there is no context, no stored user, or the stored user has no token.
    private fun getSavedUser(): User? {
        return context?.getUserStored()?.takeIf { it.token != null }
    }

    private fun setupFieldListeners() {
        // Username field setup
        usernameEditText.onFocusChangeListener = UsernameFocusListener(this)
        usernameEditText.setOnEditorActionListener(UsernameEditorActionListener(this))

        // Password field setup
        passwordEditText.setOnEditorActionListener(PasswordEditorActionListener(this))
        passwordEditText.onFocusChangeListener = PasswordFocusListener(this)

        // App code field setup
        appCodeEditText.setOnEditorActionListener(AppCodeEditorActionListener(this))
        appCodeEditText.onFocusChangeListener = AppCodeFocusListener(this)
    }

    // All three checks share one allFields list, in the order username, password, app code.
    internal fun validateFields() {
        validateField(usernameEditText, allFields)
        validateField(passwordEditText, allFields)
        validateField(appCodeEditText, allFields)
    }

    // Done moves focus from username to password to app code. On the app code field it hides the
    // keyboard and presses login. Any Done action returns true and is consumed; other actions
    // return false so default handling goes on.
    internal fun isEnterPressed(actionId: Int, view: TextView?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            when (view) {
                usernameEditText -> passwordEditText.requestFocus()
                passwordEditText -> appCodeEditText.requestFocus()
                appCodeEditText -> {
                    hideKeyboard()
                    loginButton.performClick()
                }
            }
            true
        } else false
    }

    // Presenter callbacks can arrive after the view is gone, so each one returns early rather than
    // touching released views.
    override fun showCenters(login: Login) {
        if (this.view == null) return

        setLoadingVisible(false)
        loginActivityListener.onLogin(login)
    }

    // showError, showLoginError and showCenterError differ only in their log tag.
    override fun showError(error: Error?) {
        if (this.view == null) return

        setLoadingVisible(false)
        val message = ErrorCode.getMessage(error?.errorCode as Int, this.context!!)
        Log.d("LoginError", message)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        handleError(error)
    }

    override fun showLoginError(error: Error?) {
        if (this.view == null) return

        setLoadingVisible(false)
        val message = ErrorCode.getMessage(error?.errorCode as Int, this.context!!)
        Log.d("InstituteError", message)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        handleError(error)
    }

    override fun showCenterError(error: Error?) {
        if (this.view == null) return

        setLoadingVisible(false)
        val message = ErrorCode.getMessage(error?.errorCode as Int, this.context!!)
        Log.d("CenterError", message)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        handleError(error)
    }

    override fun navigateToMain() {
        if (this.view == null) return

        setLoadingVisible(false)
        // The login activity is finished first, so going back from MainActivity does not return
        // here.
        activity?.finish()
        navigateTo(MainActivity::class.java)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            usernameEditText.setText(it.getString("BundleUsername"))
            passwordEditText.setText(it.getString("BundlePassword"))
            appCodeEditText.setText(it.getString("BundleAppCode"))
        }
    }


    // The host must implement LoginListener. Otherwise loginActivityListener is never set and
    // showCenters throws on first access.
    override fun onAttach(context: Context?) {
        super.onAttach(context)

        if (context is LoginListener) {
            this.loginActivityListener = context
        }
    }

    override fun getScreenTitle(): String {
        return "LoginFragment"
    }
}
