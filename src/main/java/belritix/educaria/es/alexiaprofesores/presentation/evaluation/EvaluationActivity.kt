/*
 * Runs the screen where a teacher fills in evaluation answers for the students passed in the
 * launching intent. Intent extras are read lazily. onCreate builds the keyboard controller and the
 * presenter. A tapped evaluation comes back through onIndex, which loads that question into the
 * keyboard. With exactly one student, the screen loads that student's saved answers, shows the
 * name as the title and adds a profile item whose icon ProfileIconTarget sets.
 */
package belritix.educaria.es.alexiaprofesores.presentation.evaluation

import belritix.educaria.es.alexiaprofesores.GlideApp
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.adapter.EvaluationFlowAdapter
import belritix.educaria.es.alexiaprofesores.common.adapter.EvaluationListener
import belritix.educaria.es.alexiaprofesores.common.adapter.IndexListener
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard.KeyboardComponent
import belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard.KeyboardController
import belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard.KeyboardController.KeyboardMode
import belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard.KeyboardToolbar
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation
import belritix.educaria.es.alexiaprofesores.presentation.model.EvaluationAnswerValue
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import belritix.educaria.es.alexiaprofesores.presentation.studentProfile.StudentProfileActivity
import belritix.educaria.es.alexiaprofesores.utils.getSelectedKeyboard
import belritix.educaria.es.alexiaprofesores.utils.setSelectedKeyboard
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.request.RequestOptions

class EvaluationActivity: BaseFragmentActivity(), EvaluationView, EvaluationListener, IndexListener {

    companion object EvaluationIntentFactory {

        const val EXTRA_STUDENT_LIST = "ExtraStudentList"
        const val EXTRA_EVALUATION_LIST = "ExtraEvaluationList"
        const val EXTRA_SESSION_DATE = "ExtraSessionDate"
        const val EXTRA_SESSION_ID = "ExtraSessionId"
        const val EXTRA_EDUCATIONAL_PROGRAMMING_ID = "ExtraEducationalProgrammingId"

        /**
         * Puts every argument under its EXTRA key. The lazy properties below read them back under
         * the same keys, so a key must be changed in both places.
         */
        fun createIntent(context: Context, studentList: ArrayList<Student>, evaluationList: ArrayList<Evaluation>, sessionDate: String, sessionId: String, extraEducationalProgrammingId: String): Intent {
            val intent = Intent(context, EvaluationActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_STUDENT_LIST, studentList)
            intent.putParcelableArrayListExtra(EXTRA_EVALUATION_LIST, evaluationList)
            intent.putExtra(EXTRA_SESSION_DATE, sessionDate)
            intent.putExtra(EXTRA_SESSION_ID, sessionId)
            intent.putExtra(EXTRA_EDUCATIONAL_PROGRAMMING_ID, extraEducationalProgrammingId)

            return intent
        }
    }

    /**
     * Stays null when the intent has no educational programming id; every call on it is a safe
     * call, so loading is then skipped.
     */
    var presenter: EvaluationPresenter? = null

    private lateinit var keyboardAdapter: KeyboardController

    /**
     * The student list comes from a StudentListProvider built with this activity and is resolved
     * once, on the first read of students.
     */
    private val studentsLazy: Lazy<ArrayList<Student>?> = lazy(StudentListProvider(this))

    internal val students: ArrayList<Student>? by studentsLazy

    /**
     * Each lazy reads its extra only on first access and yields null if the intent, its extras or
     * the key are missing.
     */
    private val evaluationsLazy: Lazy<ArrayList<Evaluation>?> = lazy { intent?.extras?.getParcelableArrayList<Evaluation>(EXTRA_EVALUATION_LIST) }

    internal val evaluations : ArrayList<Evaluation>? by evaluationsLazy

    private val sessionDateLazy: Lazy<String?> = lazy { intent?.extras?.getString(EXTRA_SESSION_DATE) }

    private val sessionIdLazy: Lazy<String?> = lazy { intent?.extras?.getString(EXTRA_SESSION_ID) }

    private val educationalProgrammingIdLazy: Lazy<String?> = lazy { intent?.extras?.getString(EXTRA_EDUCATIONAL_PROGRAMMING_ID) }

    private val educationalProgrammingId: String? by educationalProgrammingIdLazy

    private lateinit var evaluationsListAdapter: EvaluationFlowAdapter

    lateinit var studentProfileMenuItem: MenuItem

    private var keyboardMode : KeyboardMode? = null

    /**
     * The adapter field is set only when evaluations exist; showEvaluations and onEvaluationsSaved
     * read it and rely on that.
     */
    private fun setupEvaluationsList() {
        evaluations?.let {
            evaluationsListAdapter = EvaluationFlowAdapter(it, this)
            findViewById<RecyclerView>(ViewIds.evaluationsRecyclerView).adapter = evaluationsListAdapter
        }
    }

    /**
     * Must run after setContentView because it finds views by id. Values entered on the keyboard
     * reach EvaluationValueListener.
     */
    private fun setupKeyboard() {
        val numerickeyboard = findViewById<KeyboardComponent>(ViewIds.kcNumericKeyboard)
        val pickerKeyboard = findViewById<KeyboardComponent>(ViewIds.kcPickerKeyboard)
        val keyboardToolbar = findViewById<KeyboardToolbar>(ViewIds.ktToolbar)
        val evaluationTitleTextView = findViewById<TextView>(ViewIds.tvEvaluation)

        keyboardAdapter = KeyboardController(this, numerickeyboard, pickerKeyboard, keyboardToolbar, evaluationTitleTextView)
        keyboardAdapter.onEnterValueListener = EvaluationValueListener(this)

    }

    fun showDateTitle(dateTitle: String) {
        findViewById<Toolbar>(ViewIds.toolbar).title = dateTitle
    }

    /**
     * Copies each answer onto the first evaluation whose id equals its guidEvaluation; answers
     * with no match are dropped. Example: answers for A and Z against evaluations A and B set only
     * A.
     */
    override fun showEvaluations(answersValuesList: ArrayList<EvaluationAnswerValue>) {
        answersValuesList.forEach { answerValue ->
            evaluations?.firstOrNull { it.id == answerValue.guidEvaluation }?.value = answerValue.value
        }
        evaluationsListAdapter.notifyDataSetChanged()
    }

    /**
     * Decides after a save whether to leave or move on. onBackPressed does not return from this
     * method, so the later steps still run. Example: one student and three evaluations with one
     * still empty gives no back press; the code clicks that empty evaluation's button and reloads
     * the student's answers.
     */
    override fun onEvaluationsSaved() {
        // Zero evaluations without a value means all are answered; a null list makes this
        // comparison false.
        if (evaluations?.count { it.value == null } == 0) {
            onBackPressed()
        } else if (students?.size!! > 1) {
            onBackPressed()
        }

        // Open the next evaluation that still has no value
        evaluations?.firstOrNull { it.value == null }?.let {
            // The click happens only if that row is laid out, because
            // findViewHolderForAdapterPosition returns null for rows not on screen.
            val index = evaluationsListAdapter.indexOf(it)
            findViewById<RecyclerView>(ViewIds.evaluationsRecyclerView).findViewHolderForAdapterPosition(index)?.itemView?.findViewById<RelativeLayout>(R.id.selectionButton)?.performClick()
        }
        students?.let {
            // Reloading applies only when there is a single student and needs that student's id to
            // be non-null.
            if (it.size < 2) {
                presenter?.loadEvaluations(it[0].studentId!!)
            }
        }
    }

    override fun showSaveError(error: Error) {
        Toast.makeText(this, error.description, Toast.LENGTH_LONG).show()
    }

    override fun showLoadError(error: Error) {
        Toast.makeText(this, error.description, Toast.LENGTH_LONG).show()
    }

    override fun onEvaluation(isChecked: Boolean, evaluationDefinition: Evaluation) {
    }

    override fun onIndex(index: Int) {
        // A stored NONE choice is replaced by NUMERIC and saved before it is read into
        // keyboardMode.
        if(getSelectedKeyboard() == KeyboardMode.NONE){
            this.setSelectedKeyboard(KeyboardMode.NUMERIC)
        }
        keyboardMode = getSelectedKeyboard()

        evaluations?.let {
            findViewById<TextView>(ViewIds.evaluationTitleTextView).text = it[index].question
            // The picker keys are replaced with this question's answer options before setup, which
            // needs the evaluation id to be non-null.
            keyboardAdapter.setPickerKeys(it[index].answersOptions)

            keyboardMode?.let { keyboard->
                keyboardAdapter.setup(this@EvaluationActivity, keyboard, it[index].id!!)
            }
        }
    }

    /**
     * The layout is set before any findViewById call, and the layout manager is attached before
     * the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_evaluation_flow)

        val titleDay: String = getString(R.string.evaluation_activity_title)

        showDateTitle(titleDay)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        setupKeyboard()
        educationalProgrammingId?.let {
            presenter = EvaluationPresenter(this, TeacherApiRequests, it)
        }

        students?.let {
            // For a single student, this requests the saved answers and replaces the generic title
            // with the student's name.
            if (it.size == 1) {
                presenter?.loadEvaluations(it[0].studentId!!)
                showDateTitle(it[0].name!!)
            }
        }

        findViewById<RecyclerView>(ViewIds.evaluationsRecyclerView).layoutManager = LinearLayoutManager(this)
        setupEvaluationsList()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        students?.let {
            if (it.size == 1) menuInflater.inflate(R.menu.activity_incidence_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        // Both the app's own home id and android.R.id.home close the screen. The profile item
        // opens StudentProfileActivity with the first student's id as text.
        when (item?.itemId) {
            R.id.home -> finish()
            R.id.studentProfileItem -> {
                val extras = StudentProfileActivity.getExtraGuidStudent()
                startActivityWithExtra(StudentProfileActivity::class.java, extras, students!![0].studentId.toString())
            }
        }

        if (item?.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu:Menu?): Boolean {
        students?.let {studentList ->
            if (studentList.size == 1) {
                // The item is stored before the load starts because ProfileIconTarget sets its
                // icon when the bitmap arrives.
                studentProfileMenuItem = menu!!.findItem(R.id.studentProfileItem)
                // Requests the first student's photo as a 100 by 100 circle-cropped bitmap.
                GlideApp.with(this)
                        .asBitmap()
                        .load(studentList[0].imageProfileUrl)
                        .placeholder(R.drawable.img_placeholder_hijos)
                        .apply(RequestOptions.circleCropTransform())
                        .into(ProfileIconTarget(100, 100, this@EvaluationActivity, menu))
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }
}
