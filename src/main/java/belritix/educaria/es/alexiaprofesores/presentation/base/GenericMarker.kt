/*
 * Lets a view receive its presenter. attachPresenter just forwards to setPresenter.
 */
package belritix.educaria.es.alexiaprofesores.presentation.base

/**
 * Generic marker interface
 */
interface GenericMarker<T> {
    fun setPresenter(presenter: T)
    fun attachPresenter(presenter: T) = setPresenter(presenter)
}
