/*
 * Turns interview filter responses into Filter items, one per response, in the same order. A null
 * list gives an empty result.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.InterviewFilterResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Filter

import java.util.ArrayList

object InterviewFiltersMapper {

    fun turnInto(domainList: List<InterviewFilterResponse>?): ArrayList<Filter> {
        return arrayListOf<Filter>().apply {
            domainList?.forEach {
                // The numeric id becomes the Filter key through toString, and a null description
                // becomes an empty string. The third and fourth arguments are always "" and false.
                Filter(
                    it.idFiltroEntrevista.toString(),
                    it.descripcion.orEmpty(), "", false
                ).apply {
                    add(this)
                }
            }
        }
    }
}
