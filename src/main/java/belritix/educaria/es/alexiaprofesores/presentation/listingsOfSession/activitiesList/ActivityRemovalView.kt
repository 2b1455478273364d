/*
 * Marker contract: an activity-removal view is a detail-session view with nothing added.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList

import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionView

interface ActivityRemovalView : SubentityDetailSessionView
