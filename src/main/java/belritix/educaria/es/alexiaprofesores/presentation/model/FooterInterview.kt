package belritix.educaria.es.alexiaprofesores.presentation.model

/**
 * Last row of a paged interview list while more pages remain.
 */
class FooterInterview : Interview()
