/*
 * Annotation presenter contract; it adds nothing beyond annotation removal.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.presenters

interface AnnotationsPresenter : AnnotationRemovalPresenter
