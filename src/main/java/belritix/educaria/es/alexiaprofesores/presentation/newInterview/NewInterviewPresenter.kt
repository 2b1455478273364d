/*
 * Contract for the presenter that sends the interview data collected by the fragment's three
 * steps.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter
import belritix.educaria.es.alexiaprofesores.presentation.model.NewInterviewData
import android.content.Context

interface NewInterviewPresenter : Presenter<Context, NewInterviewView> {
    fun sendInterview(interview: NewInterviewData)
}
