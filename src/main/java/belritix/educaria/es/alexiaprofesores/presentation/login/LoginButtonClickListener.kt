package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.R

import android.view.View
import android.widget.Toast
import kotlinx.android.synthetic.main.fragment_login.*

internal class LoginButtonClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Runs first so allFields reflects the current text before it is checked.
        fragment.validateFields()

        // Check if any fields are empty
        if (fragment.areAllFieldsFilled(fragment.allFields)) {
            // If no fields are empty, proceed with the login
            fragment.hideKeyboard()
            fragment.setLoadingVisible(true)
            // The argument order is app code, username, password. The loading state shown above is
            // cleared by the presenter's show or navigate callback.
            fragment.loginPresenter.login(
                fragment.appCodeEditText.text.toString(),
                fragment.usernameEditText.text.toString(),
                fragment.passwordEditText.text.toString()
            )
        } else {
            // If any field is empty, show a Toast message
            Toast.makeText(fragment.context, fragment.getString(R.string.login_error_missing), Toast.LENGTH_SHORT).show()
        }
    }
}
