package belritix.educaria.es.alexiaprofesores.contract

/**
 * Marker interface for services.
 * */
interface BaseService
