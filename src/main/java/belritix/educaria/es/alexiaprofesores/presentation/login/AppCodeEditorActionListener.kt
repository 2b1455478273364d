/*
 * Forwards keyboard editor actions from the app code field to LoginFragment.isEnterPressed, whose
 * boolean result tells Android whether the action was consumed.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import android.view.KeyEvent
import android.widget.TextView

internal class AppCodeEditorActionListener(private val fragment: LoginFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return fragment.isEnterPressed(actionId, v)
    }
}
