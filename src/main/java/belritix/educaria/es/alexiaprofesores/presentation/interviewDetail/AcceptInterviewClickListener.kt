package belritix.educaria.es.alexiaprofesores.presentation.interviewDetail

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys

import android.os.Bundle
import android.view.View

internal class AcceptInterviewClickListener(private val activity: InterviewDetailActivity) :
    View.OnClickListener {
    /**
     * Logs the approve event first. The log is skipped when there is no application instance or
     * analytics. Then it calls onAcceptInterview on the bound fragment listener.
     */
    override fun onClick(v: View?) {
        AlexiaTeacherApplication.instance?.firebaseAnalytics
            ?.logEvent(
                ScreenKeys.approveInterviewDetailScreen,
                Bundle()
            )

        activity.listener.onAcceptInterview()
    }

}
