/*
 * When the app code field loses focus, asks LoginFragment to validate that field and recheck the
 * shared allFields list; gaining focus does nothing.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import android.view.View
import kotlinx.android.synthetic.main.fragment_login.*

internal class AppCodeFocusListener(private val fragment: LoginFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.validateField(fragment.appCodeEditText, fragment.allFields)
            fragment.areAllFieldsFilled(fragment.allFields)
        }
    }
}
