package belritix.educaria.es.alexiaprofesores.common.adapter

/**
 * Both directions must be implemented, even if one is unused.
 */
interface NavigationListener {
    fun onForward()

    fun onBack()
}
