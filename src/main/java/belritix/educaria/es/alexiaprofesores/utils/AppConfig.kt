package belritix.educaria.es.alexiaprofesores.utils

/**
 * The name under which much of the app reads the constants of [AppConstants].
 */
typealias AppConfig = AppConstants
