/*
 * Title and total of one incidence kind, as SessionDetail lists them.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

class IncidenceOverview(var title: String? = null, var totalNumber: Int? = null)
