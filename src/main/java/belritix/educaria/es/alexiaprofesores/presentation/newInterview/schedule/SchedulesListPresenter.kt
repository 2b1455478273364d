/*
 * The scroll listener calls loadNextPage only while isLastPage is false. The fragment calls
 * refresh on view creation and on each swipe.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.schedule

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context

interface SchedulesListPresenter : Presenter<Context, SchedulesListView> {

    fun loadNextPage()

    fun isLastPage(): Boolean

    fun refresh()

}
