/*
 * Hosts the detail screen for one task, activity or annotation card of a session, picking the kind
 * from which Intent extra is present. Each builder reads the card and session extras, creates the
 * matching fragment and presenter and links them. The builders also set the kind and isNew flags
 * that the menu callbacks and onBackPressed read later. Menu items forward to the current
 * fragment, and the camera item first waits for the storage permission.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.ToggleTextListener
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.ActivityCard
import belritix.educaria.es.alexiaprofesores.presentation.model.AnnotationCard
import belritix.educaria.es.alexiaprofesores.presentation.model.RelatedActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.TaskCard
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.view.Menu
import android.view.MenuItem

class SubentityDetailSessionActivity : BaseFragmentActivity(),
        ToggleTextListener {

    /**
     * These flags stay false until createFragment runs. isNew is true when the card has no id yet,
     * for example a TaskCard whose taskId is null.
     */
    private var isTask = false
    private var isAnnotation = false
    private var isNew = false
    private var isActivity = false

    /**
     * This is the fallback builder, so the intent must carry EXTRA_ANNOTATION, because its
     * annotationId is read directly. It is the only builder that takes the related activities
     * list.
     */
    private fun createAnnotationFragment(): Fragment {
        val annotation = intent.getParcelableExtra<AnnotationCard>(EXTRA_ANNOTATION)
        isNew = annotation.annotationId == null
        val date = intent.getStringExtra(EXTRA_SESSION_DATE)
        val sessionId = intent.getStringExtra(EXTRA_SESSION_ID)
        val relatedActivities = intent.getParcelableArrayListExtra<RelatedActivity>(EXTRA_RELATED_ACTIVITIES)
        val annotationFragment = AnnotationSubentityFragment.newInstance(annotation, date, sessionId, relatedActivities)
        val annotationPresenter = AnnotationSubentityPresenter()
        // Links both ways: the presenter gets this activity, the fragment and the repository, then
        // the fragment gets the presenter.
        annotationPresenter.attach(this, annotationFragment, repository)
        annotationFragment.attachPresenter(annotationPresenter)
        return annotationFragment
    }

    /**
     * Sets isActivity, which keeps the attach item visible in onPrepareOptionsMenu; it wires the
     * fragment and presenter in the same order as the annotation builder.
     */
    private fun createActivityFragment(): Fragment {
        isActivity = true
        val activityCard = intent.getParcelableExtra<ActivityCard>(EXTRA_ACTIVITY)
        isNew = activityCard.activityId == null
        val date = intent.getStringExtra(EXTRA_SESSION_DATE)
        val sessionName = intent.getStringExtra(EXTRA_SESSION_NAME)
        val sessionId = intent.getStringExtra(EXTRA_SESSION_ID)
        val guidSubject = intent.getStringExtra(EXTRA_GUID_SUBJECT)
        val taskFragment = ActivitySubentityDetailFragment.newInstance(activityCard, sessionId, date, sessionName, guidSubject)
        val activityPresenter = ActivitySubentityPresenter()
        activityPresenter.attach(this, taskFragment, repository)
        taskFragment.attachPresenter(activityPresenter)
        return taskFragment
    }

    /**
     * Clears isActivity so the attach item is hidden; isTask has already been set by
     * createFragment.
     */
    private fun createTaskFragment(): Fragment {
        isActivity = false
        val task = intent.getParcelableExtra<TaskCard>(EXTRA_TASK)
        isNew = task.taskId == null
        val date = intent.getStringExtra(EXTRA_SESSION_DATE)
        val sessionId = intent.getStringExtra(EXTRA_SESSION_ID)
        val sessionName = intent.getStringExtra(EXTRA_SESSION_NAME)
        val guidSubject = intent.getStringExtra(EXTRA_GUID_SUBJECT)
        val taskFragment = TaskSubentityFragment.newInstance(task, date, sessionId, sessionName, guidSubject)
        val taskPresenter = TaskSubentityPresenter()
        taskPresenter.attach(this, taskFragment, repository)
        taskFragment.attachPresenter(taskPresenter)

        return taskFragment
    }

    /**
     * The answer arrives in onRequestPermissionsResult under REQUEST_WRITE_STORAGE, which opens
     * the camera if the permission was granted.
     */
    private fun requestStoragePermission() {
        val permissionsArray = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestPermissions(permissionsArray, REQUEST_WRITE_STORAGE)
    }

    /**
     * Replaces the fixed title that onCreate sets with the given date title.
     */
    override fun onTextChanged(dateTitle: String) {
        val toolbar = findViewById<android.support.v7.widget.Toolbar>(ViewIds.toolbar)
        toolbar.setTitle(dateTitle)
    }


    /**
     * Ends the screen with RESULT_OK and a contentModified extra holding the flag, so the caller
     * can read it from the result intent.
     */
    override fun onEnabled(enabled: Boolean) {
        val resultIntent = Intent()
        resultIntent.putExtra("contentModified", enabled)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * The task extra is tested before the activity extra, so an intent carrying both shows the
     * task. The annotation branch is taken only when both are absent.
     */
    override fun createFragment(): Fragment? {
        val fragment: Fragment?
        if (this.intent.getParcelableExtra<Parcelable>(EXTRA_TASK) != null) {
            this.isTask = true
            fragment = createTaskFragment()
        } else if (this.intent.getParcelableExtra<Parcelable>(EXTRA_ACTIVITY) != null) {
            fragment = createActivityFragment()
        } else {
            this.isTask = false
            this.isAnnotation = true
            fragment = createAnnotationFragment()
        }
        return fragment
    }

    override fun onBackPressed() {
        // A new, unsaved card just leaves. An existing one goes through the fragment's
        // confirmLeave instead of closing directly.
        if (isNew) {
            super.onBackPressed()
        } else {
            // Throws ClassCastException unless the current fragment is a
            // BaseSubentityDetailSessionFragment.
            val fragment = currentFragment as BaseSubentityDetailSessionFragment
            fragment.confirmLeave()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task)


        // The toolbar becomes the action bar with an up arrow, which onOptionsItemSelected routes
        // to onBackPressed.
        findViewById<android.support.v7.widget.Toolbar>(ViewIds.toolbar).title = "SubentityDetailSessionActivity"
        setSupportActionBar(findViewById<android.support.v7.widget.Toolbar>(ViewIds.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /**
     * Hides the attach item for tasks and annotations, so only activity cards keep it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_subentity_detail_session, menu)
        if (isTask) {
            val attachItem = menu.findItem(R.id.attach_image)
            attachItem.isVisible = false
        }
        if (isAnnotation) {
            val attachItem = menu.findItem(R.id.attach_image)
            attachItem.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The casts fail unless the shown fragment has the expected type. The return value is always
     * the superclass result, even for handled items.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.delete_subentity_item -> {
                val fragment = currentFragment as BaseSubentityDetailSessionFragment
                fragment.confirmErase()
            }
            R.id.attach_from_gallery -> {
                // The gallery and camera items assume an ActivitySubentityDetailFragment is shown; the
                // cast fails otherwise.
                val fragment = currentFragment as ActivitySubentityDetailFragment
                fragment.openGallery()
            }
            R.id.attach_from_camera -> {
                // On API 23 and later, if the storage permission is missing, only the request is
                // made and the camera waits for the grant. Otherwise the camera opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestStoragePermission()
                    }

                } else {
                    val fragment = currentFragment as ActivitySubentityDetailFragment
                    fragment.openCamera()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs each time the menu is shown. The delete item is made visible only for existing cards;
     * for new cards its visibility is left as the menu resource sets it.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (!isActivity) {
            val item = menu?.findItem(R.id.attach_image)
            item?.isVisible = false
        }
        if (!isNew) {
            val item = menu?.findItem(R.id.delete_subentity_item)
            item?.isVisible = true
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only a non-empty result whose first entry is PERMISSION_GRANTED opens the camera; a
            // denial does nothing.
            REQUEST_WRITE_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val fragment = currentFragment as ActivitySubentityDetailFragment
                fragment.openCamera()
            }
        }
    }

    companion object {
        /**
         * These are the Intent extra keys that callers must use when starting this activity.
         */
        private val REQUEST_WRITE_STORAGE = 1
        val EXTRA_ACTIVITY = "ExtraActivity"
        val EXTRA_ANNOTATION = "ExtraAnnotation"
        val EXTRA_RELATED_ACTIVITIES = "ExtraRelatedActivities"
        val EXTRA_SESSION_ID = "ExtraSessionId"
        val EXTRA_SESSION_NAME = "ExtraSessionName"
        val EXTRA_SESSION_DATE = "ExtraSessionDate"
        val EXTRA_GUID_SUBJECT = "ExtraGuidSubject"
        val EXTRA_TASK = "ExtraTask"

    }
}
