/*
 * Receiver-list view that can also accept a freshly loaded list of interview participants.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.participants

import belritix.educaria.es.alexiaprofesores.presentation.addReceivers.AddReceiversView
import belritix.educaria.es.alexiaprofesores.presentation.model.Participant

interface ParticipantsView : AddReceiversView {
    fun showParticipants(participants: ArrayList<Participant>)
}
