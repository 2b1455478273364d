/*
 * Shows one student's incidences per ViewPager page for a session, starting at a chosen student,
 * and tells the host which student is on screen as pages change. newInstance packs the list,
 * session, start index, programming id and evaluation flag into arguments. onCreate unpacks them,
 * and onViewCreated builds the pager adapter from them, so the view must exist before setupPager
 * runs. IncidencesPageChangeListener writes into currentItem and reads studentsList and
 * mainActivityListener, so those members are public.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import belritix.educaria.es.alexiaprofesores.common.adapter.MessageListener
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.adapter.StudentIncidencePagerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.fragment_incidences.*

class StudentIncidencesFragment : BaseFragment() {

    // Updated by IncidencesPageChangeListener on each page selection and written to the saved
    // state under savedCurrentItemKey.
    var currentItem: Int = 1073741823
    lateinit var studentsList: ArrayList<Student>
    private lateinit var sessionDate: String
    private lateinit var sessionId: String
    private var initialItem: Int = -1
    private var isEvaluation: Boolean = false

    private lateinit var studentIncidenceViewPagerAdapter: StudentIncidencePagerAdapter

    override fun getScreenTitle(): String {
        return fragmentTag
    }

    // Set in onAttach only when the host implements MessageListener; otherwise it stays
    // uninitialized, and the first page change throws when the listener reads it.
    lateinit var mainActivityListener: MessageListener

    override fun onAttach(context: Context?) {
        super.onAttach(context)

        if (context is MessageListener) {
            mainActivityListener = context
        }

        if (context is MessageListener) {
            mainActivityListener = context
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every argument is required: the !! throws if arguments is null or if a string or list
        // key is absent.
        studentsList = arguments?.getParcelableArrayList<Student>(studentsListKey)!!
        sessionId = arguments?.getString(Companion.sessionIdKey)!!
        sessionDate = arguments?.getString(Companion.sessionDateKey)!!
        // getInt gives 0, not -1, when this key is missing.
        initialItem = arguments?.getInt(Companion.selectedStudentKey)!!
        isEvaluation = arguments?.getBoolean(Companion.isEvaluationKey)!!
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putInt(savedCurrentItemKey, currentItem)
        }
        super.onSaveInstanceState(outState)
    }


    override fun onResume() {
        super.onResume()

        val firebaseAnalytics = AlexiaTeacherApplication.instance?.firebaseAnalytics

        // Skipped when the application instance is null; activity!! throws if the fragment is
        // detached.
        firebaseAnalytics?.setCurrentScreen(activity!!,
                ScreenKeys.studentIncidentListScreen, null)
    }




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_incidences, container, false)
    }

    private fun setupPager() {
        // educationalProgrammingId is read from arguments here rather than in onCreate, and throws
        // the same way when it is absent.
        studentIncidenceViewPagerAdapter = StudentIncidencePagerAdapter(childFragmentManager,
                this.context!!,
                repository, studentsList, sessionDate, sessionId, initialItem, arguments?.getString(Companion.educationalProgrammingIdKey)!!, isEvaluation)
        incidencesViewPager.adapter = studentIncidenceViewPagerAdapter

        // Set before the listener is added, so the listener gets no onPageSelected for the
        // starting page, and currentItem keeps its initial value until the user changes page.
        incidencesViewPager.currentItem = initialItem

        incidencesViewPager.addOnPageChangeListener(IncidencesPageChangeListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
    }

    companion object {
        private val fragmentTag: String = "IncidencesFragment"

        private val savedCurrentItemKey: String = "savedCurrentItem"
        private val selectedStudentKey: String = "ArgumentSelectedStudent"
        private val studentsListKey: String = "ArgumentStudentsList"
        private val sessionDateKey: String = "ArgumentSessionDate"
        private val sessionIdKey: String = "ArgumentSessionID"
        private val isEvaluationKey: String = "ArgumentIsEvaluation"
        private val educationalProgrammingIdKey: String = "ArgumentEducationalProgrammingId"


        /**
         * initialItem has a default but is followed by required parameters, so callers must use
         * named arguments to omit it.
         */
        fun newInstance(studentsList: ArrayList<Student>, sessionDate: String, sessionId: String, initialItem: Int = -1, educationalProgrammingId: String, isEvaluation: Boolean): StudentIncidencesFragment {
            val myFragment = StudentIncidencesFragment()

            val args = Bundle()
            args.putParcelableArrayList(studentsListKey, studentsList)
            args.putString(sessionDateKey, sessionDate)
            args.putString(sessionIdKey, sessionId)
            args.putInt(selectedStudentKey, initialItem)
            args.putBoolean(isEvaluationKey, isEvaluation)
            args.putString(educationalProgrammingIdKey, educationalProgrammingId)

            myFragment.arguments = args
            return myFragment
        }

        /**
         * These getters expose the private keys so other classes can build or read the same
         * argument bundle.
         */
        fun getTagKey(): String {
            return fragmentTag
        }

        fun getStudentsListKey(): String {
            return studentsListKey
        }

        fun getSessionIdKey(): String {
            return sessionIdKey
        }

        fun getSessionDateKey(): String {
            return sessionDateKey
        }

        fun getSelectedStudentKey(): String {
            return selectedStudentKey
        }

        fun getIsEvaluationKey(): String {
            return isEvaluationKey
        }

        fun getProgrammingIdKey(): String {
            return educationalProgrammingIdKey
        }
    }
}
