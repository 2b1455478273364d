/*
 * Plain data holder for a document's name, date and url, all nullable.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

data class Document(var name: String? = null, var date: String? = null, var url: String? = null)
