/*
 * An annotation subentity view that adds nothing to SubentityDetailSessionView.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

interface AnnotationSubentityView : SubentityDetailSessionView
