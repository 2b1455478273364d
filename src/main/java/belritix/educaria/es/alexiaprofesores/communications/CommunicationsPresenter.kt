/*
 * Presenter contract, bound to a Context and a CommunicationsView, that loads communications page
 * by page under an integer filter.
 */
package belritix.educaria.es.alexiaprofesores.communications

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter
import android.content.Context

interface CommunicationsPresenter : Presenter<Context, CommunicationsView> {
    fun loadFirstPage(filter: Int)
    fun loadNextPage(filter: Int)
}
