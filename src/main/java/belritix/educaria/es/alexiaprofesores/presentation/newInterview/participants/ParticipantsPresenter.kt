/*
 * Participants presenter with exactly the contract of AddReceiversPresenter.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.participants

import belritix.educaria.es.alexiaprofesores.presentation.addReceivers.AddReceiversPresenter

interface ParticipantsPresenter : AddReceiversPresenter
