package belritix.educaria.es.alexiaprofesores.presentation.base

/**
 * Minimal view contract: told whether the server logout succeeded or failed.
 */
interface BaseView {
    fun onLogoutDone()
    fun onLogoutFailed()
}
