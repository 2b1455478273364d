/*
 * Opens the password recovery screen as a new activity, started with an explicit intent from the
 * fragment's context and passing no extras.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.presentation.recoverPassword.RecoverActivity

import android.content.Intent
import android.view.View

internal class RecoverPasswordClickListener(private val fragment: LoginFragment) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val intent = Intent(fragment.context, RecoverActivity::class.java)

        fragment.startActivity(intent)
    }
}
