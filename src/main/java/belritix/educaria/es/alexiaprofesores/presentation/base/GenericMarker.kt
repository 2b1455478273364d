package belritix.educaria.es.alexiaprofesores.presentation.base

/**
 * A view bound to its presenter of type T
 */
interface GenericMarker<T> {
    fun setPresenter(presenter: T)
}
