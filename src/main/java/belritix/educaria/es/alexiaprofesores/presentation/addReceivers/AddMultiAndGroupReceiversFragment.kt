/*
 * Lets the user tick three receiver categories (students, tutors, teachers) for a list of students
 * passed in through the fragment arguments, and returns the chosen receivers to the hosting
 * activity. Row click listeners toggle a category checkbox, then call back into the fragment to
 * sync the select-all checkbox and refresh the add button. A build method must fill the list that
 * matches mode before submitResult puts it in the result intent and finishes the activity.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseStudent
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentTutors
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.fragment_add_multi_receivers.*
import kotlinx.android.synthetic.main.fragment_add_multi_receivers.view.*

class AddMultiAndGroupReceiversFragment : BaseFragment() {

    // Set while the select-all checkbox is updated from the category checkboxes
    private var selectAll = false
    // Gives code outside the fragment access to the same flag, which syncSelectAll raises and
    // resetSelectAllFlag clears.
    internal var selectAllPending: Boolean get() = selectAll; set(value) { selectAll = value }
    // Compared against AddReceiversActivity.modeMulti in submitResult; any other value, including
    // the fallback set in onCreate, takes the group path.
    internal lateinit var mode: String
    // Each student needs a non-null studentId and name, since both build methods force them with
    // !! and throw otherwise.
    private lateinit var idsList: ArrayList<BaseStudent>
    // Filled by buildStudentTutors; lateinit, so submitResult in multi mode throws if that has not
    // run first.
    private lateinit var studentsReceiversList: ArrayList<StudentTutors>
    // Filled by buildGroupReceivers; must be built before submitResult in any non-multi mode.
    private lateinit var groupReceiversList: ArrayList<Receiver>

    companion object {
        val TAG = "AddMultiAndGroupReceiversFragment"
        private val ARG_MODE = "ArgMode"
        private val ARG_IDS = "ArgStudentsIds"
        // The arguments bundle is kept by the framework across fragment recreation, so onCreate
        // can read mode and students back from it.
        fun newInstance(idsList: ArrayList<BaseStudent>, mode: String): AddMultiAndGroupReceiversFragment {
            val fragment = AddMultiAndGroupReceiversFragment()
            val args = Bundle()

            args.putString(ARG_MODE, mode)
            args.putParcelableArrayList(ARG_IDS, idsList)

            fragment.arguments = args
            return fragment
        }
    }

    override fun getScreenTitle(): String {
        return TAG
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_multi_receivers, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was made without arguments, so create it through newInstance; a
        // missing mode becomes an empty string.
        mode = arguments!!.getString(ARG_MODE) ?: ""
        idsList = arguments!!.getParcelableArrayList<BaseStudent>(ARG_IDS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLayoutTitles()
        setSelectAllListener()
        setAddButtonListener()
        setLayoutClickListeners()
        // Runs last so the button starts enabled or disabled to match the checkbox states the
        // layout begins with.
        updateAddButton()
    }

    private fun setLayoutTitles() {
        studentsLayout.receiversTextView.text = getString(R.string.common_students)
        tutorsLayout.receiversTextView.text = getString(R.string.profile_student_tutor)
        teachersLayout.receiversTextView.text = getString(R.string.add_receivers_teachers_tutors)
    }

    private fun setSelectAllListener() {
        selectAllCheckbox.setOnCheckedChangeListener(CategoryCheckListener(this))
    }

    private fun setLayoutClickListeners() {
        studentsLayout.setOnClickListener(StudentsClickListener(this))
        tutorsLayout.setOnClickListener(TutorsClickListener(this))
        teachersLayout.setOnClickListener(TeachersClickListener(this))
    }

    private fun setAddButtonListener() {
        addReceiversButton.setOnClickListener(AddReceiversClickListener(this))
    }

    internal fun resetSelectAllFlag() {
        if (selectAll) {
            selectAll = false
        }
    }

    // The flag is raised first so it is already true when the checkbox listener runs, which only
    // happens if isChecked actually changes. Example: students and tutors ticked but teachers not
    // gives an unchecked select-all; all three gives checked.
    internal fun syncSelectAll() {
        selectAll = true
        selectAllCheckbox.isChecked = studentsLayout.receiversCheckBox.isChecked
                && tutorsLayout.receiversCheckBox.isChecked
                && teachersLayout.receiversCheckBox.isChecked
    }

    // Enabled when at least one category is ticked; otherwise disabled and dimmed to 60% opacity.
    internal fun updateAddButton() {
        if (studentsLayout.receiversCheckBox.isChecked
                || tutorsLayout.receiversCheckBox.isChecked
                || teachersLayout.receiversCheckBox.isChecked) {
            enableAddButton()
        } else {
            disableAddButton()
        }
    }

    private fun enableAddButton() {
        addReceiversButton.isEnabled = true
        addReceiversButton.alpha = 1f
    }

    private fun disableAddButton() {
        addReceiversButton.isEnabled = false
        addReceiversButton.alpha = 0.6f
    }

    // Multi mode sends the per-student list, any other mode the flat group list.
    internal fun submitResult() {
        val intent = Intent()
        if (mode == AddReceiversActivity.modeMulti) {
            intent.putExtra("ExtraMultiStudentReceiversList",
                    studentsReceiversList)
        } else {
            intent.putExtra("ExtraGroup", groupReceiversList)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    // Makes one StudentTutors per student, holding one Receiver per ticked category with an empty
    // first argument and the student's name. Example: two students with students and tutors ticked
    // give two entries of two receivers each, codeA then codeP. With nothing ticked, each student
    // still gets an entry with an empty list.
    internal fun buildStudentTutors() {
        studentsReceiversList = ArrayList()
        idsList.forEach { it ->
            val studentTutors = StudentTutors()

            studentTutors.studentId = it.studentId!!
            studentTutors.studentName = it.name!!
            studentTutors.tutorsList = ArrayList<Receiver>()

            if (studentsLayout.receiversCheckBox.isChecked) {

                studentTutors.tutorsList.add(Receiver("", studentTutors.studentName,
                        getString(R.string.add_receivers_student), AppConstants.codeA))
            }

            if (tutorsLayout.receiversCheckBox.isChecked) {

                studentTutors.tutorsList.add(Receiver("", studentTutors.studentName,
                        getString(R.string.add_receivers_student), AppConstants.codeP))
            }

            if (teachersLayout.receiversCheckBox.isChecked) {

                studentTutors.tutorsList.add(Receiver("", studentTutors.studentName,
                        getString(R.string.add_receivers_student), AppConstants.teacherReceiverRole))
            }

            studentsReceiversList.add(studentTutors)
        }
    }

    // Builds a flat list ordered by category: every student for codeA, then every student for
    // codeP, then for teacherReceiverRole, each Receiver carrying the student's id. Example: two
    // students with students and tutors ticked give four receivers; nothing ticked gives an empty
    // list.
    internal fun buildGroupReceivers() {
        groupReceiversList = ArrayList()

        if (studentsLayout.receiversCheckBox.isChecked) {
            idsList.forEach { it ->
                groupReceiversList.add(Receiver(it.studentId!!, it.name!!,
                        getString(R.string.add_receivers_group), AppConstants.codeA))
            }
        }

        if (tutorsLayout.receiversCheckBox.isChecked) {
            idsList.forEach { it ->
                groupReceiversList.add(Receiver(it.studentId!!, it.name!!,
                        getString(R.string.add_receivers_group), AppConstants.codeP))
            }
        }

        if (teachersLayout.receiversCheckBox.isChecked) {
            idsList.forEach { it ->
                groupReceiversList.add(Receiver(it.studentId!!, it.name!!,
                        getString(R.string.add_receivers_group), AppConstants.teacherReceiverRole))
            }
        }
    }
}
