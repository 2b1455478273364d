/*
 * Maps subject-filter responses to Filter objects in the same order. Each Filter carries the
 * response's id, its description and a groups text built by setGroup.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.utils.StringListUtils
import belritix.educaria.es.alexiaprofesores.domain.model.SubjectFilterResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Filter
import java.util.ArrayList

object SectionsFiltersListResponseToSectionsFiltersList {

    /**
     * When grupos is non-null, even if it is empty, the groups are joined through StringListUtils
     * and the result is forced non-null. When grupos is null, the placeholder "-" is shown
     * instead.
     */
    private fun setGroup(sectionResponse: SubjectFilterResponse, filter: Filter) {
        if (sectionResponse.grupos != null) {
            filter.groups = StringListUtils.instance.joinWithSeparator(sectionResponse.grupos)!!
        } else {
            filter.groups = "-"
        }
    }

    fun turnInto(sectionsFiltersResponseList: List<SubjectFilterResponse>): ArrayList<Filter> {
        val filterList = ArrayList<Filter>()
        for (filterResponse: SubjectFilterResponse in sectionsFiltersResponseList) {
            val filter = Filter()
            filter.id = filterResponse.guidFiltroAsignatura
            filter.name = filterResponse.descripcion
            setGroup(filterResponse, filter)
            filterList.add(filter)
        }
        return filterList
    }
}
