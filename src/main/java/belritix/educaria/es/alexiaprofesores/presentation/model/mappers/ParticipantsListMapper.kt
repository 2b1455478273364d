/*
 * Builds the list of participants from the response collection, one Participant per entry in the
 * same order. A null collection gives an empty list.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.ParticipantsListResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Participant

import java.util.ArrayList

object ParticipantsListMapper {

    fun turnInto(response: ParticipantsListResponse): ArrayList<Participant> {
        return arrayListOf<Participant>().apply {
            response.coleccion?.forEach {
                // Each missing field becomes an empty string through orEmpty, so none of these
                // four values is null. rol is stored as type.
                val participant = Participant(
                    guid = it.guidPersona.orEmpty(), type = it.rol.orEmpty(), name = it.fullName.orEmpty(), imageUrl = it.photo.orEmpty()
                )
                add(participant)
            }
        }
    }
}
