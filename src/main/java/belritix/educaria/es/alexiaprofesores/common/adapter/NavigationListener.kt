package belritix.educaria.es.alexiaprofesores.common.adapter

/**
 * Both actions must be implemented, even if one is unused.
 */
interface NavigationListener {
    fun onCancelInterview()

    fun onAcceptInterview()
}
