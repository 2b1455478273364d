/*
 * Mutable title and answer pair. As a plain class it compares by identity.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

class EvaluationOverview(var title: String? = null, var answer: String? = null)
