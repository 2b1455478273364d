/*
 * Base for interview screens: subclasses supply the interview data and a way to redraw, on top of
 * BaseFragment's presenter and dialog helpers.
 */
package belritix.educaria.es.alexiaprofesores.presentation.base

import belritix.educaria.es.alexiaprofesores.presentation.model.BaseInterviewCommunicationInformation

abstract class BaseInterviewFragment : BaseFragment() {

    abstract fun getInterviewInformation(): BaseInterviewCommunicationInformation?

    abstract fun refreshView()

    private var interviewViewCache: HashMap<Any, Any>? = null
    override fun clearViewCache() {
        interviewViewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
