package belritix.educaria.es.alexiaprofesores.presentation.base

/**
 * Generic marker interface
 */
interface GenericMarker<T>
