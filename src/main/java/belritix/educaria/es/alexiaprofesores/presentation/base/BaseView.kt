package belritix.educaria.es.alexiaprofesores.presentation.base

/**
 * Minimal view contract: show and hide a loading state.
 */
interface BaseView {
    fun showLoading()
    fun hideLoading()
}
