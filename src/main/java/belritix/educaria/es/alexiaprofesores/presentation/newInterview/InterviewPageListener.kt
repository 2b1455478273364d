/*
 * Updates the new-interview wizard controls whenever the pager settles on a page. It first makes
 * the selected page redraw itself. It then logs that step's screen to analytics and sets the back
 * button, the next label, the bold tab and the icons on the enclosing fragment. The fragment must
 * still have its view, because each handled position reads it with view!!.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.newInterview.schedule.SchedulesListFragment
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys

import android.support.v4.view.ViewPager
import android.view.View
import android.widget.Button

/**
 * Drives the wizard chrome (back button, next label, bold tab, tab and bullet icons) from the
 * pager position. Only positions 0, 1 and 2 are handled; any other position only refreshes that
 * page.
 */
class InterviewPageListener(private val fragment: NewInterviewFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Runs for every position, including those the when below ignores, so each page redraws
        // whenever it is selected.
        fragment.pagerComponentAdapter.getItem(position).refreshView()
        when (position) {
            0 -> {
                val activity = fragment.activity
                if (activity != null) {
                    // Logs the screen only while the fragment is attached to an activity; a null
                    // application instance or analytics object skips the call.
                    AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity, ScreenKeys.newInterviewStep1Screen, null)
                }
                val buttonBack = fragment.view!!.findViewById<Button>(ViewIds.buttonBack)
                buttonBack.visibility = View.GONE
                fragment.updateNextButtonLabel(R.string.commons_next)
                // One flag per tab, in tab order; a 1 marks the current step as bold.
                fragment.setBoldTextView(1, 0, 0)
                // The first three drawables are the tab icons and the last two are the bullets
                // between steps; no bullet is active on the first step.
                fragment.setTabIcons(R.drawable.ic_participantes_slctd, R.drawable.ic_dia_hora, R.drawable.ic_observaciones,
                        R.drawable.ic_bullets_stepper_inactive, R.drawable.ic_bullets_stepper_inactive)
            }
            1 -> {
                val activity = fragment.activity
                if (activity != null) {
                    AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity, ScreenKeys.newInterviewStep2Screen, null)
                }

                val buttonBack = fragment.view!!.findViewById<Button>(ViewIds.buttonBack)
                buttonBack.visibility = View.VISIBLE
                fragment.updateNextButtonLabel(R.string.commons_next)
                fragment.setBoldTextView(0, 1, 0)
                fragment.setTabIcons(R.drawable.ic_participantes_ok, R.drawable.ic_dia_hora_slctd, R.drawable.ic_observaciones,
                        R.drawable.ic_bullets_stepper_active, R.drawable.ic_bullets_stepper_inactive)
                // Enables next on this step only while the schedule list is shown. Steps 0 and 2
                // never set isEnabled, so they keep whatever state this line leaves.
                fragment.view!!.findViewById<Button>(ViewIds.buttonNext).isEnabled = SchedulesListFragment.isListVisible()
            }
            2 -> {
                val activity = fragment.activity
                if (activity != null) {
                    AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity, ScreenKeys.newInterviewStep3Screen, null)
                }

                val buttonBack = fragment.view!!.findViewById<Button>(ViewIds.buttonBack)
                buttonBack.visibility = View.VISIBLE
                // On the last step the next button becomes the send action.
                fragment.updateNextButtonLabel(R.string.new_communication_send)
                fragment.setBoldTextView(0, 0, 1)
                fragment.setTabIcons(R.drawable.ic_participantes_ok, R.drawable.ic_dia_hora_ok, R.drawable.ic_observaciones_slctd,
                        R.drawable.ic_bullets_stepper_active, R.drawable.ic_bullets_stepper_active)
            }
        }
    }
}
