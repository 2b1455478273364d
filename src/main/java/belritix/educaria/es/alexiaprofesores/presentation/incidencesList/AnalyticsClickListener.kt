/*
 * Handles a click by logging an analytics event, but only when both the application instance and
 * its analytics object exist, and then asks the owning fragment to send its incidences.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys as ScreenNames

import android.os.Bundle
import android.view.View

internal class AnalyticsClickListener(private val owner: IncidencesListFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val application = AlexiaTeacherApplication.instance
        if (application != null) {
            val analytics = application.firebaseAnalytics
            if (analytics != null) {
                analytics.logEvent(ScreenNames.acceptIncidentScreen, Bundle())
            }
        }

        // This runs whether or not the event was logged, so a missing analytics object never
        // blocks the send.
        owner.sendIncidences()
    }
}
