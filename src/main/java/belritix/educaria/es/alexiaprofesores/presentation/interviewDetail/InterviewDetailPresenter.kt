/*
 * Presenter contract for the interview detail screen, bound to an Android Context and an
 * InterviewDetailView, with load, status and observation requests.
 */
package belritix.educaria.es.alexiaprofesores.presentation.interviewDetail

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context

interface InterviewDetailPresenter : Presenter<Context, InterviewDetailView> {
    fun setInterviewStatus(interviewId: String)
    fun loadInterview(interviewId: String)
    fun sendObservations(interviewId: String, observations: String)
}
