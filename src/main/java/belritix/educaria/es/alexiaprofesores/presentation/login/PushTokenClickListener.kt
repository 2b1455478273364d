package belritix.educaria.es.alexiaprofesores.presentation.login

import android.view.View

internal class PushTokenClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    /**
     * Opens center selection through the presenter; no login is attempted.
     */
    override fun onClick(v: View?) {
        fragment.loginPresenter.showCenterSelection()
    }
}
