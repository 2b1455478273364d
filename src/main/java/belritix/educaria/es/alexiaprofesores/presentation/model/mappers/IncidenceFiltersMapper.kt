/*
 * Maps a nullable list of incidence filter responses to Filter objects. A null list gives an empty
 * list, a null guid or description becomes an empty string, and each filter gets an empty third
 * value and false.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceFilterResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Filter

object IncidenceFiltersMapper {
    fun turnInto(domainList: List<IncidenceFilterResponse>?): ArrayList<Filter> {
        var list = ArrayList<Filter>()
        domainList?.forEach{
                incidenceFilterResponse ->
            list.add(Filter(incidenceFilterResponse.guidFiltroAlumno ?: "", incidenceFilterResponse.descripcion ?: "", "", false))
        }
        return list
    }
}
