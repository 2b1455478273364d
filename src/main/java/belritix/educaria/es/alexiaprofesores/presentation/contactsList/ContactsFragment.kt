/*
 * Hosts a search bar over a tab strip and a view pager holding three contact lists, for students,
 * teachers and groups. onViewCreated builds the pager and tabs first, then sets up the search bar,
 * then attaches its listeners. Each page is a ContactsListFragment paired with its own
 * ContactsListPresenterImpl. The listener classes read and write adapter and selectedTab, and
 * reach the current list through adapter.getItem(selectedTab).
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.recipient.RecipientType
import belritix.educaria.es.alexiaprofesores.students.CompleteStudentsListFragment
import belritix.educaria.es.alexiaprofesores.common.ui.FadePageTransformer
import belritix.educaria.es.alexiaprofesores.adapter.FragmentListPagerAdapter
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import kotlinx.android.synthetic.main.fragment_contacts.*

class ContactsFragment : BaseFragment() {

    // Built in setupViewPager; every listener reaches the pages through it, so it must exist
    // before any of them fires.
    lateinit var adapter: FragmentListPagerAdapter
    // Current tab index: 0 students, 1 teachers, 2 groups. TabSelectionListener updates it, and
    // the search listeners read it.
    var selectedTab = 0

    override fun getScreenTitle(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contacts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        configureSearchView()
        // Attached last, so the setQuery call inside configureSearchView runs while no query
        // listener is registered.
        setupSearchListeners()
    }

    private fun setupSearchListeners() {
        contactSearchView.setOnQueryTextListener(SearchQueryListener(this))
        // search_close_btn is SearchView's built-in close button; ClearSearchClickListener takes
        // over its click handling.
        contactSearchView.findViewById<ImageView>(R.id.search_close_btn).setOnClickListener(ClearSearchClickListener(this))
    }

    private fun configureSearchView() {
        contactSearchView.isIconified = false
        val searchText = contactSearchView.findViewById<View>(R.id.search_src_text) as EditText
        searchText.setTextColor(ContextCompat.getColor(context!!, R.color.black_semitransparent))
        updateSearchForTab(selectedTab)
    }

    private fun setupTabs() {
        setupViewPager()
        // setupWithViewPager creates one tab per pager page, so updateTabTitles below finds three
        // tabs.
        tabLayout.setupWithViewPager(contactsListViewPager)
        tabLayout.addOnTabSelectedListener(TabSelectionListener(this))
        updateTabTitles()
        contactsListViewPager.currentItem = selectedTab
        tabLayout.getTabAt(contactsListViewPager.currentItem)
    }

    private fun setupViewPager() {
        contactsListViewPager.setPageTransformer(false, FadePageTransformer())
        adapter = FragmentListPagerAdapter(fragmentManager!!)
        // All three pages are registered with the same title from
        // CompleteStudentsListFragment.getTag(); updateTabTitles later replaces the visible tab
        // texts.
        adapter.addFragment(createTabFragment(RecipientType.TIPO_DESTINATARIO_STUDENT), CompleteStudentsListFragment.getTag())
        adapter.addFragment(createTabFragment(RecipientType.TIPO_DESTINATARIO_TEACHER), CompleteStudentsListFragment.getTag())
        adapter.addFragment(createTabFragment(RecipientType.TIPO_DESTINATARIO_GROUP), CompleteStudentsListFragment.getTag())
        // A limit of 4 is more than the three pages, so every page stays alive once it has been
        // created.
        contactsListViewPager.offscreenPageLimit = 4
        contactsListViewPager.adapter = adapter
    }

    private fun createTabFragment(recipientType: RecipientType): Fragment {
        val contactsTab = ContactsListFragment.create(recipientType)
        val contactsListPresenter = ContactsListPresenterImpl()
        contactsListPresenter.attach(context!!, contactsTab, repository)
        contactsTab.setPresenter(contactsListPresenter)
        return contactsTab
    }

    // Tabs 0 and 1 show the search bar with a student or teacher hint; any other index hides it.
    // The query is always emptied and unfocused, so a search never carries over to another tab.
    internal fun updateSearchForTab(tab: Int) {
        when (tab) {
            0 -> {
                contactSearchView.queryHint = getString(R.string.contacts_list_search_student_hint)
                contactSearchView.visibility = View.VISIBLE
            }
            1 -> {
                contactSearchView.queryHint = getString(R.string.contacts_list_search_teacher_hint)
                contactSearchView.visibility = View.VISIBLE
            }
            else -> contactSearchView.visibility = View.GONE
        }

        contactSearchView.setQuery("", false)
        contactSearchView.clearFocus()
    }

    internal fun updateTabTitles() {
        val tabCount = tabLayout.tabCount

        for (childTabCount in 0 until tabCount) {
            // Indexes above 2 map to null, and titleString!! then throws, so this expects at most
            // three tabs.
            val titleString: Int? = when (childTabCount) {
                0 -> R.string.contacts_list_tab_students_title
                1 -> R.string.contacts_list_tab_teachers_title
                2 -> R.string.contacts_list_tab_groups_title
                else -> null
            }
            tabLayout.getTabAt(childTabCount)!!.setText(resources.getText(titleString!!))
        }
    }

    companion object {
        private var TAG: String = "ContactsFragment"

        val tag: String
            get() = TAG

        fun newInstance(): ContactsFragment = ContactsFragment()
    }
}
