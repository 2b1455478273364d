/*
 * Handles a click on the annotation button by logging the session-annotations screen event, then
 * calling onBegin on the activity's LifecycleListener.
 */
package belritix.educaria.es.alexiaprofesores.presentation.sessionDetail

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys as ScreenNames
import android.os.Bundle
import android.view.View

internal class AnnotationClickListener(private val activity: SessionDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        val application = AlexiaTeacherApplication.instance
        if(application != null) {
            val firebaseAnalytics = application.firebaseAnalytics
            if(firebaseAnalytics != null){
                firebaseAnalytics.logEvent(ScreenNames.sessionAnnotationsScreen, Bundle())
            }
        }
        // listener is lateinit and is assigned in SessionDetailActivity.attachListener, so the
        // current fragment must implement LifecycleListener before this click arrives.
        activity.listener.onBegin()
    }
}
