/*
 * Shows one student's documents, marks or incidences, chosen by a mode string in the launching
 * intent. onCreate sets the layout, reads the name and course extras, fills the header and
 * toolbar, and loads the photo. createFragment separately builds the list fragment for that mode
 * and links it to a presenter that gets the student guid and the activity's repository. The
 * companion's public getters expose the extra keys and mode values, so callers build intents with
 * the same strings this activity reads.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList

import belritix.educaria.es.alexiaprofesores.GlideApp
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.documents.DocumentsListFragment
import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.documents.DocumentsPresenterImpl
import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.incidence.IncidenceListPresenter
import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.incidence.StudentIncidencesFragment
import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.marks.MarksListFragment
import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.marks.MarksPresenterImpl
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Open so a subclass can override setToolbarTitle; every other setup step is private.
 */
open class StudentDetailListActivity : BaseFragmentActivity() {

    /**
     * Both start empty and are filled by readIntentExtras before bindStudentHeader shows them.
     */
    private var studentName: String = ""
    private var studentCourse: String = ""

    /**
     * Bind student header
     */
    private fun bindStudentHeader() {
        val studentNameView = findViewById<TextView>(R.id.studentNameTextView)
        studentNameView.text = studentName
        val studentCourseView = findViewById<TextView>(R.id.studentGroupAndCourseTexView)
        studentCourseView.text = studentCourse

    }

    /**
     * Get the screen mode from the intent
     */
    private fun getMode(): String {
        // A missing mode extra gives an empty string, which equals none of the three mode
        // constants, so createFragment returns null and setToolbarTitle leaves the title
        // unchanged.
        return if (intent.hasExtra(EXTRA_MODE))
            intent.getStringExtra(EXTRA_MODE)
        else
            ""
    }

    /**
     * Read intent extras
     */
    private fun readIntentExtras() {
        // A missing name or course leaves that header line blank instead of failing in
        // bindStudentHeader.
        studentName = if(intent.hasExtra(EXTRA_STUDENT_NAME))
            intent.getStringExtra(EXTRA_STUDENT_NAME)
        else
            ""
        studentCourse = if(intent.hasExtra(EXTRA_STUDENT_COURSE))
            intent.getStringExtra(EXTRA_STUDENT_COURSE)
        else
            ""
    }

    /**
     * Create Documents Fragment
     */
    private fun createDocumentsFragment(): Fragment? {
        val fragment = DocumentsListFragment()
        // The student guid extra is read at each call and handed to the presenter; all three
        // factories link the fragment, the presenter and the activity's repository in the same
        // way.
        val presenter = DocumentsPresenterImpl(intent.getStringExtra(EXTRA_GUID_STUDENT))
        presenter.attach(this, fragment, repository)
        fragment.setPresenter(presenter)
        return fragment
    }

    /**
     * Create Incidences Fragment
     */
    private fun createIncidencesFragment(): Fragment? {
        // Unlike the other two factories, this one also hands the student's name and course to the
        // fragment, read again from the intent rather than from studentName and studentCourse.
        val fragment = StudentIncidencesFragment.newInstance(
                intent.getStringExtra(EXTRA_GUID_STUDENT),
                intent.getStringExtra(EXTRA_STUDENT_NAME),
                intent.getStringExtra(EXTRA_STUDENT_COURSE)
        )
        val presenter = IncidenceListPresenter(intent.getStringExtra(EXTRA_GUID_STUDENT))
        presenter.attach(this, fragment, repository)
        fragment.setPresenter(presenter)
        return fragment
    }

    /**
     * Create Marks Fragment
     */
    private fun createMarksFragment(): Fragment? {
        val fragment = MarksListFragment()
        val presenter = MarksPresenterImpl(intent.getStringExtra(EXTRA_GUID_STUDENT))
        presenter.attach(this, fragment, repository)
        fragment.setPresenter(presenter)
        return fragment
    }

    /**
     * Load a place holder student photo when there is no photo URL
     */
    private fun loadPlaceholderPhoto() {
        // The placeholder image itself goes through the same circle crop, with the profile
        // drawable shown while it loads.
        GlideApp.with(this).load(R.drawable.img_placeholder_alumn).placeholder(R.drawable.bt_profile).apply(RequestOptions.circleCropTransform()).into(findViewById<ImageView>(R.id.studentPhoto))
    }

    /**
     * Load student photo
     */
    private fun loadStudentPhoto() {
        // A null URL and an empty URL both fall back to the placeholder photo.
        if(intent.getStringExtra(EXTRA_STUDENT_URL) != null) {
            if(intent.getStringExtra(EXTRA_STUDENT_URL) != "") {
                // Memory and disk caching are both skipped, so the photo is fetched from the URL
                // each time this screen loads it.
                GlideApp.with(this).load(intent.getStringExtra(EXTRA_STUDENT_URL)).placeholder(R.drawable.img_placeholder_alumn).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(RequestOptions.circleCropTransform()).into(findViewById<ImageView>(R.id.studentPhoto))
            } else{
                loadPlaceholderPhoto()
            }
        } else {
            loadPlaceholderPhoto()
        }

    }

    /**
     * Setup toolbar
     */
    private fun setupToolbar() {
        // The title depends only on the mode extra, but the header uses studentName and
        // studentCourse, so readIntentExtras must already have run.
        setToolbarTitle()
        bindStudentHeader()
        setSupportActionBar(findViewById(R.id.toolbar))
        // Turns on the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /**
     * Create fragment
     */
    override fun createFragment(): Fragment?{
        // Each mode builds its own fragment and presenter pair; an unknown or missing mode gives
        // null, hence the nullable return type.
        return  when (getMode()) {
            MODE_DOCUMENTS -> {
                createDocumentsFragment()
            }
            MODE_MARKS -> {
                createMarksFragment()
            }
            MODE_INCIDENCES -> {
                createIncidencesFragment()
            }
            else -> null
        }
    }

    /**
     * On create for implementing the intent data extras
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must come first because the header, toolbar and photo steps look their
        // views up by id in this layout, and readIntentExtras must precede setupToolbar, which
        // fills the header.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_student_detail_list)
        readIntentExtras()
        setupToolbar()
        loadStudentPhoto()
    }

    /**
     * On options item selected
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The up arrow closes this activity; the call still falls through to the superclass
        // afterwards.
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Set toolbar title by mode
     */
    protected open fun setToolbarTitle() {
        // Any unknown mode leaves the toolbar's existing title; getMode is read again for each
        // branch.
        if (getMode() == MODE_DOCUMENTS) {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            toolbar.title = getString(R.string.documents_list_documents)
        } else if (getMode() == MODE_MARKS) {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            toolbar.title = getString(R.string.mark_list_marks)
        } else if (getMode() == MODE_INCIDENCES) {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            toolbar.title = getString(R.string.incidences_list_incidences)
        }
    }

    /**
     * Companion declaration
     */
    companion object {
        /**
         * These public getters expose the private keys and mode values so other screens can build
         * the intent this activity reads; for example, a caller puts getModeMarks under
         * getExtraMode to open the marks list.
         */
        val getModeDocuments: String
            get() = MODE_DOCUMENTS

        val getModeMarks : String
            get() = MODE_MARKS

        val getModeIncidencesList : String
            get() = MODE_INCIDENCES

        val getExtraMode: String
            get() = EXTRA_MODE

        val getExtraGuidStudent: String
            get() = EXTRA_GUID_STUDENT

        val getExtraStudentName: String
            get() = EXTRA_STUDENT_NAME

        val getExtraStudentCourse: String
            get() = EXTRA_STUDENT_COURSE

        val getExtraStudentUrl: String
            get() = EXTRA_STUDENT_URL

        /**
         * Mode values compared against the mode extra in createFragment and setToolbarTitle.
         */
        private val MODE_DOCUMENTS = "ModeDocuments"

        private val MODE_MARKS = "ModeMarks"

        private val MODE_INCIDENCES = "ModeIncidencesList"

        /**
         * Intent extra keys; the guid key is read anew in each fragment factory rather than being
         * stored in a field.
         */
        private val EXTRA_MODE = "mode"

        private val EXTRA_GUID_STUDENT = "extraStudentGuid"

        private val EXTRA_STUDENT_NAME = "extraStudentName"

        private val EXTRA_STUDENT_COURSE = "extraStudentCourse"

        private val EXTRA_STUDENT_URL = "ExtraStudentURL"
    }
}
