package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

/**
 * Root of the subentity presenter interfaces; it declares nothing.
 */
interface MvpPresenter
