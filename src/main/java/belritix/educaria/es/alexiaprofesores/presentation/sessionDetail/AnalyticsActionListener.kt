/*
 * Handles a click on the fragment's assessment action by recording an analytics event for the
 * rate-session screen and then asking the fragment to open the assessment list.
 */
package belritix.educaria.es.alexiaprofesores.presentation.sessionDetail

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys as ScreenNames
import android.os.Bundle
import android.view.View

internal class AnalyticsActionListener(private val fragment: SessionDetailFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val application = AlexiaTeacherApplication.instance
        // If the application instance or its analytics object is null, the event is skipped
        // without error, and the navigation below still runs.
        if(application != null) {
            val firebaseAnalytics = application.firebaseAnalytics
            if(firebaseAnalytics != null){
                firebaseAnalytics.logEvent(ScreenNames.rateSessionScreen, Bundle())
            }
        }
        fragment.openAssessmentList()

    }
}
