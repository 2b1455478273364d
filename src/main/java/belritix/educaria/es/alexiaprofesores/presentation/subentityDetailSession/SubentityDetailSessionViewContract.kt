/*
 * Marker contract that adds nothing beyond TaskPresenter for its implementers.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks.TaskPresenter

interface SubentityDetailSessionViewContract: TaskPresenter
