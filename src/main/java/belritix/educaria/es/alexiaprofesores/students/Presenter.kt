/*
 * Fixes the base presenter to an Android Context and AllStudentsView, and adds paging and
 * filtering.
 */
package belritix.educaria.es.alexiaprofesores.students

import android.content.Context

interface Presenter : belritix.educaria.es.alexiaprofesores.presentation.base.Presenter<Context, AllStudentsView> {

    fun loadMore()
    fun setFilters(searchQuery: String?, sortOrder: String?, onlyActive: Boolean?)
}
