/*
 * Hosts the main screen: a five-page pager holding the agenda, students, communications,
 * interviews and notifications screens, plus a toolbar title that follows the visible page. Each
 * page's fragment is created here with its presenter attached. onCreate sets up the toolbar, then
 * reads whether the launch came from a notification, then builds the tabs, which open on
 * selectedTab. MainTabListener handles tab changes by writing selectedTab and calling
 * expandAppBar, updateTitleForPosition and setTabIcons. Fragments send title changes back through
 * onToolbarTitleChanged, which shows a title only if it comes from the current page and always
 * keeps the agenda's latest title in saveDate.
 */
package belritix.educaria.es.alexiaprofesores.presentation.main

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.ui.FadePageTransformer
import belritix.educaria.es.alexiaprofesores.adapter.FragmentListPagerAdapter
import belritix.educaria.es.alexiaprofesores.agenda.list.AgendaFragment
import belritix.educaria.es.alexiaprofesores.common.adapter.CredentialsListener
import belritix.educaria.es.alexiaprofesores.communications.CommunicationsListFragment
import belritix.educaria.es.alexiaprofesores.communications.CommunicationsPresenterImpl
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.notifications.NotificationsListFragment
import belritix.educaria.es.alexiaprofesores.notifications.NotificationsListPresenterImpl
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.presentation.interviewList.InterviewListFragment
import belritix.educaria.es.alexiaprofesores.presentation.interviewList.InterviewListPresenterImpl
import belritix.educaria.es.alexiaprofesores.students.AllStudentsPresenter
import belritix.educaria.es.alexiaprofesores.students.CompleteStudentsListFragment
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.utils.DateHelper

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.PersistableBundle
import android.support.v4.app.Fragment

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseFragmentActivity(), CredentialsListener {

    // Assigned in setupViewPager. updateTitleForPosition and MainTabListener read it, so neither
    // may run before setupTabs.
    lateinit var adapter: FragmentListPagerAdapter

    // Index of the shown tab, from 0 to 4, in the order the pages are added in setupViewPager. It
    // is public so MainTabListener can write it.
    var selectedTab = 0
    private var isFromNotification = false

    // Last title shown by the agenda page. It is restored whenever the agenda tab comes back,
    // because that page has no fixed string resource. setupToolbar assigns it first, so reading it
    // later never hits an uninitialised lateinit.
    lateinit var saveDate : CharSequence
    // Tag of the page whose title the toolbar shows. onToolbarTitleChanged compares against it to
    // drop titles sent by pages that are not visible.
    private var currentFragmentTag = ""

    private fun setupViewPager() {
        mainVieWPager.setPageTransformer(false, FadePageTransformer())
        // With five pages, a limit of 5 keeps every other page alive, so pages are not rebuilt and
        // their presenters stay attached while tabs are switched.
        mainVieWPager.offscreenPageLimit = 5
        adapter = FragmentListPagerAdapter(supportFragmentManager)
        // The order of these calls fixes the tab indexes that selectNotificationTab, setTabIcons
        // and the analytics switch rely on. Notifications must stay fifth, at index 4.
        adapter.addFragment(AgendaFragment(), AgendaFragment.screenTitle)
        adapter.addFragment(createStudentListFragment(),CompleteStudentsListFragment.getTag())
        adapter.addFragment(createReceivedFragment(), CommunicationsListFragment.getTag())
        adapter.addFragment(createInterviewListFragment(), InterviewListFragment.getFragmentTag())
        adapter.addFragment(createNotificationsFragment(), NotificationsListFragment.tag)
        mainVieWPager.adapter = adapter
    }

    internal fun expandAppBar() {
        appBarLayout.setExpanded(true, true)
    }


    private fun readIntentExtras() {
        isFromNotification = intent.getBooleanExtra(isNotificationExtra, false)
    }

    // Must run after readIntentExtras and before setupTabs, because setupTabs uses selectedTab as
    // the initial page and to pick the selected icon.
    private fun selectNotificationTab() {
        if (isFromNotification) {
            selectedTab = 4
        }
    }

    private fun createReceivedFragment(): Fragment {
        val fragment = CommunicationsListFragment()
        val presenter = CommunicationsPresenterImpl()
        // Every factory below follows the same pattern: the presenter is attached to this activity
        // and its fragment, and the fragment gets the presenter back. The notifications presenter
        // is given TeacherApiRequests.instance instead of repository.
        presenter.attach(this, fragment, repository)
        fragment.setPresenter(presenter)
        return fragment
    }

    private fun createStudentListFragment(): Fragment {
        val fragment = CompleteStudentsListFragment()
        val presenter = AllStudentsPresenter()
        presenter.attach(this, fragment, repository)
        fragment.bindPresenter(presenter)
        return fragment
    }

    private fun createInterviewListFragment(): Fragment {
        val fragment = InterviewListFragment.createFragment()
        val presenter = InterviewListPresenterImpl()
        presenter.attach(this, fragment, repository)
        fragment.setPresenter(presenter)
        return fragment
    }

    private fun createNotificationsFragment(): NotificationsListFragment {
        val fragment = NotificationsListFragment.newInstance()
        val presenter = NotificationsListPresenterImpl()
        presenter.attach(this, fragment, TeacherApiRequests.instance)
        fragment.setPresenter(presenter)
        return fragment
    }

    private fun setupToolbar() {
        // Calendar.MONTH is zero-based, and this value is passed to getMonthName as is.
        val month = Calendar.getInstance().get(Calendar.MONTH)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        toolbar.title = ""
        mainToolbarTitleTextView.text = year.toString() + AppConfig.dotSeparator + DateHelper.instance.getMonthName(month)
        currentFragmentTag = AgendaFragment.screenTitle
        saveDate = year.toString() + AppConfig.dotSeparator + DateHelper.instance.getMonthName(month)

    }

    private fun setupTabs() {
        setupViewPager()
        tabLayout.setupWithViewPager(mainVieWPager)
        // Added after setupWithViewPager so that the pager's tab sync is already in place when
        // this listener reacts to selections.
        tabLayout.addOnTabSelectedListener(MainTabListener(this))
        setTabIcons()
        mainVieWPager.currentItem = selectedTab
        tabLayout.getTabAt(mainVieWPager.currentItem)
    }

    // Picks each tab's icon by its index, using the highlighted variant only for selectedTab. For
    // example, with selectedTab 2 the communications tab gets its selected icon and the other four
    // tabs get their plain icons. Any index above 4 gets 0.
    internal fun setTabIcons() {
        val tabCount = tabLayout.tabCount
        (0 until tabCount)
                .map {
                    when (it) {
                        0 -> if (it == selectedTab) R.drawable.ic_tab_01_agenda_s else R.drawable.ic_tab_01_agenda
                        1 -> if (it == selectedTab) R.drawable.ic_tab_02_alumnos_s else R.drawable.ic_tab_02_alumnos
                        2 -> if (it == selectedTab) R.drawable.ic_comunicados_slctd else R.drawable.ic_comunicados
                        3 -> if (it == selectedTab) R.drawable.ic_entrevistas_slctd else R.drawable.ic_entrevistas
                        4 -> if (it == selectedTab) R.drawable.ic_tab_04_notificaciones_s else R.drawable.ic_tab_04_notificaciones
                        else -> 0
                    }
                }
                .forEachIndexed { index, drawable -> tabLayout.getTabAt(index)!!.setIcon(drawable) }
    }

    override fun createFragment(): Fragment? {
        return null
    }

    override fun onToolbarTitleChanged(title:String, callingFragmentTag:String) {
        // A page may send a title while it is off screen. Its title is shown only if it is the
        // current page.
        if (currentFragmentTag == callingFragmentTag){
            mainToolbarTitleTextView.text = title
        }
        // The agenda's title is saved even when another tab is visible, so returning to the agenda
        // shows its latest date.
        if(callingFragmentTag == AgendaFragment.screenTitle)
            saveDate = title
    }


    // Chooses the title by the type of the fragment at the position, not by the index. Agenda
    // restores saveDate, and every other page shows a fixed string resource and becomes
    // currentFragmentTag.
    fun updateTitleForPosition(position:Int) {
        val item = adapter.getItem(position)
        when(item){
            is AgendaFragment -> {
                mainToolbarTitleTextView.text = saveDate
                currentFragmentTag = AgendaFragment.screenTitle
            }
            is CompleteStudentsListFragment ->{
                toolbar.title = ""
                mainToolbarTitleTextView.text = getString(R.string.complete_student_list_toolbar_title)
                currentFragmentTag = CompleteStudentsListFragment.getTag()
            }
            is NotificationsListFragment ->{
                toolbar.title = ""
                mainToolbarTitleTextView.text = getString(R.string.notifications_list_toolbar_title)
                currentFragmentTag = NotificationsListFragment.tag
            }
            is CommunicationsListFragment ->{
                toolbar.title = ""
                mainToolbarTitleTextView.text = getString(R.string.received_toolbar_text)
                currentFragmentTag = CommunicationsListFragment.getTag()
            }
            is InterviewListFragment ->{
                toolbar.title = ""
                mainToolbarTitleTextView.text = getString(R.string.interviews_list_requested_interviews)
                currentFragmentTag = InterviewListFragment.getFragmentTag()
            }
        }
    }

    @SuppressLint("PrivateResource")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
        setContentView(R.layout.activity_main)
        setupToolbar()
        toolbar.inflateMenu(R.menu.main_activity_menu)
        setSupportActionBar(toolbar)
        readIntentExtras()
        selectNotificationTab()
        // Runs last, after setupToolbar has initialised saveDate and selectNotificationTab has
        // chosen the starting index.
        setupTabs()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        val fragment = currentFragment
        if (fragment != null) {
             // Saved only when there is a current fragment. The tag below is always written, even
             // if it is null.
             supportFragmentManager.putFragment(outState, AppConfig.currentSavedFragmentKey, fragment)
        }
        outState.putString(AppConfig.currentFragmentTag, currentTag)

    }

    companion object {
        val generalFiltersExtra = "ExtraGeneralFilters"
        val sectionsFiltersExtra = "ExtraSectionsFilters"
        /**
         * Read by readIntentExtras. When it is true, the screen opens on the notifications tab.
         */
        val isNotificationExtra = "ExtraIsNotification"
    }
}
