/*
 * Hosts one of three filter fragments, chosen from boolean mode extras on the launching intent,
 * which also carries the filter lists the fragment receives. The companion exposes the extra names
 * so callers can build a matching intent. The toolbar home button is routed through onBackPressed,
 * and on state save the current fragment and its tag are written into the bundle.
 */
package belritix.educaria.es.alexiaprofesores.presentation.filters

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem

class FiltersActivity : BaseFragmentActivity() {

    companion object {

        /**
         * Intent extra names read in createFragment; callers get them through the getters below.
         */
        private var generalsFiltersListExtra = "ExtraGeneralsFiltersList"
        private var sectionsFiltersListExtra = "ExtraSectionsFiltersList"
        private var studentFilterExtra = "ExtraStudentFilter"
        private var completeStudentsListModeExtra = "ExtraCompleteStudentsListMode"
        private var notificationsListModeExtra = "ExtraNotificationsListMode"
        private var agendaModeExtra = "ExtraAgendaMode"

        fun getGeneralsFiltersListKey() = generalsFiltersListExtra

        fun getSectionsFiltersListKey() = sectionsFiltersListExtra

        fun getStudentFilterKey() = studentFilterExtra

        fun getCompleteStudentsListModeKey() = completeStudentsListModeExtra

        fun getNotificationsListModeKey() = notificationsListModeExtra

        fun getAgendaModeKey() = agendaModeExtra

    }

    override fun createFragment(): Fragment {
        // Modes are checked in order, so the first true flag wins: with both the notifications and
        // agenda flags set, the notifications fragment is used, and with no flag set it is the
        // default too.
        return when {
            intent.getBooleanExtra(completeStudentsListModeExtra, false) -> CompleteStudentsFiltersFragment.newInstance(
                intent.getParcelableArrayListExtra(generalsFiltersListExtra),
                intent.getParcelableArrayListExtra(sectionsFiltersListExtra),
                intent.getBooleanExtra(studentFilterExtra, false)
            )
            intent.getBooleanExtra(notificationsListModeExtra, false) -> NotificationsFiltersFragment.newInstance(
                intent.getParcelableArrayListExtra(generalsFiltersListExtra),
                intent.getParcelableArrayListExtra(sectionsFiltersListExtra)
            )
            // The agenda fragment receives only the general filters; section filters and the
            // student flag are ignored.
            intent.getBooleanExtra(agendaModeExtra, false) -> AgendaFiltersFragment.newInstance(
                intent.getParcelableArrayListExtra(generalsFiltersListExtra)
            )
            else -> NotificationsFiltersFragment.newInstance(
                intent.getParcelableArrayListExtra(generalsFiltersListExtra),
                intent.getParcelableArrayListExtra(sectionsFiltersListExtra)
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        setResult(RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_didactic_schedule)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        toolbar.title = getString(R.string.filters_filters)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home is handled like the back button, yet the call still falls through to the superclass
        // result.
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val fragment = currentFragment
        // The fragment is stored only when one exists, while the tag is written either way.
        if (fragment != null) supportFragmentManager.putFragment(
            outState,
            AppConfig.currentSavedFragmentKey,
            fragment
        )

        outState.putString(AppConfig.currentFragmentTag, currentTag)
    }

}
