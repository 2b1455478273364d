/*
 * Mutable title and date pair. Both are nullable and default to null.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

class DutyOverview(var title: String? = null, var date: String? = null)
