package belritix.educaria.es.alexiaprofesores.presentation.login

import android.view.View

internal class PushTokenClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    /**
     * Copies the push token to the clipboard through the presenter; no login is attempted.
     */
    override fun onClick(v: View?) {
        fragment.loginPresenter.copyPushTokenToClipboard()
    }
}
