package belritix.educaria.es.alexiaprofesores.presentation.model

/**
 * A row of the notifications list; subclasses add what each kind shows.
 */
open class BaseNotification(
        val guid: String? = null,
        val name: String? = null,
        val date: String? = null,
        val picture: String? = null
)
