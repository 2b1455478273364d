package belritix.educaria.es.alexiaprofesores.presentation.model

/**
 * Last row of a paged notifications list while more pages remain.
 */
class FooterNotification : BaseNotification()
