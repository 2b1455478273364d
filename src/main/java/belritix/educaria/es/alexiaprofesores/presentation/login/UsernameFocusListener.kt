/*
 * Validates the username field when it loses focus. On every focus change, gained or lost, it also
 * sets the whole activity window's soft input mode to keep the keyboard always visible.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import android.view.View
import android.view.WindowManager
import kotlinx.android.synthetic.main.fragment_login.*

internal class UsernameFocusListener(private val fragment: LoginFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.validateField(fragment.usernameEditText, fragment.allFields)
            fragment.areAllFieldsFilled(fragment.allFields)
        }
        fragment.activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
    }
}
