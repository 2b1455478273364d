/*
 * Declares the presenter contract for the cancel screen: once attached to a context and a view, it
 * sends the cancellation of an interview with a reason.
 */
package belritix.educaria.es.alexiaprofesores.presentation.cancelInterview

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context

interface CancelInterviewPresenter : Presenter<Context, CancelInterviewView> {
    fun cancelInterview(interviewId: String, reason: String)
}
