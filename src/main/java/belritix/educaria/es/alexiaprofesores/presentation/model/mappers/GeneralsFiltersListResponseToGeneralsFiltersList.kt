/*
 * Turns general filter responses into Filter objects in input order, copying only each
 * guidFiltroGeneral and descripcion; an empty input gives an empty list.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.GeneralFilterResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Filter

object GeneralsFiltersListResponseToGeneralsFiltersList {

    fun turnInto(generalFilterResponseList: List<GeneralFilterResponse>): ArrayList<Filter> {

        val listFilters = ArrayList<Filter>()

        generalFilterResponseList.forEach {

            var newFilter = Filter()
            newFilter.id = it.guidFiltroGeneral
            newFilter.name = it.descripcion

            listFilters.add(newFilter)
        }

        return listFilters
    }

}
