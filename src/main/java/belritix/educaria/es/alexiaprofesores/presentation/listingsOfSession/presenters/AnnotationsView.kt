/*
 * Marker contract: an annotations view is a detail-session view with nothing added.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.presenters

import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionView

interface AnnotationsView : SubentityDetailSessionView
