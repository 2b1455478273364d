/*
 * Shows a student's profile screen. A presenter is handed in through setPresenter and started from
 * onCreate, and it calls back into the show methods with the loaded profile, upload and delete
 * results, or errors. showProfile fills in the name, the group and course, the photo, and the
 * field, tutor and job-position sections, then wires up the photo picker. A picked photo goes from
 * onBitmap to the presenter's upload, and removal first asks for confirmation in a dialog. Each
 * presenter-facing show method checks that the view still exists before touching widgets, and
 * errors either log the user out or replace the content with an empty state.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.GlideApp
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.ImageUtils
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.utils.StringListUtils
import belritix.educaria.es.alexiaprofesores.utils.inflateView
import belritix.educaria.es.alexiaprofesores.presentation.base.BasePhotoFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.ProfileField
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentProfile

import android.graphics.Bitmap
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.load.engine.DiskCacheStrategy

import kotlinx.android.synthetic.main.fragment_student_profile.*
import kotlinx.android.synthetic.main.profile_info_item.view.*

class StudentProfileFragment : BasePhotoFragment(), StudentProfileView {

    // Must be set through setPresenter before any presenter call; onCreate checks this, but
    // onPhotoReceived and loadProfile would throw UninitializedPropertyAccessException on an unset
    // presenter.
    internal lateinit var presenter: StudentProfilePresenter
    internal lateinit var studentId: String
    // Assigned only in showProfile, so setupPhotoClick and anything else reading it must run after
    // a profile has been shown.
    internal lateinit var studentProfile: StudentProfile

    companion object {

        /**
         * Bundle key written by newInstance and read back in onCreate; both must use this same
         * constant.
         */
        val ARGUMENT_STUDENT_GUID = "argumentStudentGuid"

        /**
         * Stores the id in the fragment arguments rather than a field, so it is still there when
         * the system recreates the fragment.
         */
        fun newInstance(studentGuid: String): StudentProfileFragment {
            val fragment = StudentProfileFragment()
            val bundle = Bundle()
            bundle.putString(ARGUMENT_STUDENT_GUID, studentGuid)
            fragment.arguments = bundle
            return fragment
        }

        private val TAG = "StudentProfileFragment"
    }


    override fun getScreenTitle(): String {
        return TAG
    }


    override fun setPresenter(presenter: StudentProfilePresenter) {
        this.presenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the argument is missing, so the fragment must be created through newInstance.
        studentId = arguments?.getString(ARGUMENT_STUDENT_GUID)!!
        // Loading starts in onCreate, so setPresenter must already have been called before the
        // fragment is created. One that the system restores has none; the activity replaces it
        // with a new one.
        if (::presenter.isInitialized) loadProfile()
    }

    override fun onPhotoReceived(photo: Bitmap) {
        presenter.uploadProfileImage(photo)
    }

    override fun showImageDeleted() {
        if (view != null) {
            setLoadingVisible(false)
            // Clears any pending Glide request first, so a load that finishes late cannot
            // overwrite the placeholder.
            GlideApp.with(context!!).clear(studentPhoto)
            studentPhoto.setImageResource(R.drawable.img_placeholder_camara)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reporting is skipped when the application instance or its analytics object is null;
        // activity!! requires the fragment to be attached.
        AlexiaTeacherApplication.instance?.let {
            it.firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.studentDetailScreen, null)
        }
    }

    override fun showUploadError(error: Error) {
        if (view != null) {
            setLoadingVisible(false)
            // The cast requires errorCode to hold an Int; any other type throws ClassCastException
            // before the message is built.
            val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("StudentProfileError", message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            // Unless handleError logs the user out, it swaps the whole profile for the empty view,
            // even though only the upload failed.
            handleError(error)
        }
    }

    override fun showUploadedImage(bitmap: Bitmap) {
        if (view != null) {
            setLoadingVisible(false)
            GlideApp.with(context!!).clear(studentPhoto)
            // Loads from the PNG bytes instead of a URL, and skips both the memory and disk caches
            // so the newly uploaded image is shown, not a cached copy.
            GlideApp.with(context!!)
                    .load(ImageUtils.toPngBytes(bitmap!!))
                    .placeholder(R.drawable.img_placeholder_camara)
                    .fitCenter()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(studentPhoto)
        }
    }

    override fun showLoadError(error: Error) {
        if (view != null) {
            val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("StudentProfileError", message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            handleError(error)
            setLoadingVisible(false)
        }
    }

    override fun showDeleteError(error: Error) {
        if (view != null) {
            setLoadingVisible(false)
            val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("StudentProfileError", message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    override fun onBitmap(bitmap: Bitmap?) {
        // Clears the pending-pick flag before the upload starts; a null bitmap passes
        // setPhotoBitmap but then throws at the !! below.
        setPendingPhotoPick(false)
        setPhotoBitmap(bitmap)
        onPhotoReceived(bitmap!!)
    }

    override fun showProfile(studentProfile: StudentProfile) {
        if (view != null) {
            this.studentProfile = studentProfile

            studentName.text = studentProfile.fullName
            showGroupAndCourse(studentProfile)
            // Casting a null urlPicture to Any throws, so the presenter must supply a non-null
            // value here.
            loadImage(context!!, studentProfile.urlPicture as Any, R.drawable.img_placeholder_camara, studentPhoto)
            showProfileSections(
                    studentProfile.profileFieldsList,
                    studentProfile.tutorsList,
                    studentProfile.positionRegardingStudent)
            // Must follow the assignment of studentProfile above, because setupPhotoClick reads
            // its urlPicture.
            setupPhotoClick()
            setLoadingVisible(false)
        }
    }

    private fun showEmptyView() {
        // Hides the whole scroll view, covering every section, not just the inner containers.
        profileScrollView.visibility = View.GONE
        profileEmptyView.visibility = View.VISIBLE
        profileEmptyView.bindViewModel(EmptyState.EMPTY_STUDENT_PROFILE)
    }


    private fun loadProfile() {
        setLoadingVisible(true)
        presenter.start()
    }

    private fun setupPhotoClick() {
        // The listener is told whether the student already has a picture
        val hasPicture = studentProfile.urlPicture != null && studentProfile.urlPicture != ""
        studentPhotoPicker.setOnClickListener(FlaggedClickListener(this, hasPicture))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_student_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here and not in onCreate because the synthetic buttonsContainer reference resolves
        // only once the view exists.
        setupButtons()
    }

    private fun setupButtons() {
        val buttonsView = buttonsContainer
        buttonsView.findViewById<LinearLayout>(R.id.marksLinearLayout).setOnClickListener(StudentDetailClickListener(this))
        buttonsView.findViewById<LinearLayout>(R.id.documentsLinearLayout).setOnClickListener(StudentDetailLauncherClickListener(this))
        buttonsView.findViewById<LinearLayout>(R.id.interviewsLinearLayout).setOnClickListener(InterviewListClickListener(this))
        buttonsView.findViewById<LinearLayout>(R.id.incidencesLinearLayout).setOnClickListener(StudentDetailSecondaryClickListener(this))
    }

    private fun resetNameMargin() {
        val marginLp = studentName.layoutParams as LinearLayout.LayoutParams
        // Sets the bottom margin to zero once the group and course line is shown beneath the name.
        val pixelMargin = 0
        marginLp.bottomMargin = pixelMargin
        studentName.layoutParams = marginLp
    }

    private fun showGroupAndCourse(studentProfile: StudentProfile) {
        studentGroupAndCourseTexView.visibility = View.VISIBLE
        // For example, course "2" and group "B" display as "2-B"; a null part is printed as the
        // text "null".
        studentGroupAndCourseTexView.text = "${studentProfile.course}-${studentProfile.group}"
        resetNameMargin()
    }

    private fun showProfileSections(profileFieldList: ArrayList<ProfileField>?, tutorsList: List<String>?, jobPositionList: ArrayList<String>?) {
        // All three are evaluated before the check, so each section fills or hides its own
        // container on its own.
        val showFields = showProfileFields(profileFieldList)
        val showTutors = showTutors(tutorsList)
        val showJobPosition = showJobPosition(jobPositionList)
        // The empty state appears only when none of the three reports content; sections that had
        // content stay as they are.
        if (!showFields and !showTutors and !showJobPosition) {
            containersEmptyView.visibility = View.VISIBLE
            containersEmptyView.bindViewModel(EmptyState.EMPTY_STUDENT_PROFILE)
        }
    }

    private fun showProfileFields(profileFieldList: ArrayList<ProfileField>?): Boolean {
        var isVisible = false
        // Returns true for any non-empty list, even when every field is skipped: one field with
        // value " " gives true but adds no row.
        if (!profileFieldList.isNullOrEmpty()) {
            isVisible = true
            profileFieldList.forEach { profileField ->
                if (!profileField.title.isNullOrBlank() && !profileField.value.isNullOrBlank()) {
                    addProfileField(profileField)
                }
            }
        }
        return isVisible
    }

    private fun showTutors(tutorsList: List<String>?): Boolean {
        val isTutorFound: Boolean
        // A null list throws here; an empty list hides the container and returns false, and for
        // example two names give two value rows.
        if (!tutorsList!!.isEmpty()) {
            isTutorFound = true
            tutorsContainer.profile_info_item_title.text = getString(R.string.profile_student_tutor)
            tutorsList.forEach {
                addValueView(it, tutorsContainer.profile_info_value_container)
            }
        } else {
            tutorsContainer.visibility = View.GONE
            isTutorFound = false
        }
        return isTutorFound
    }

    private fun showJobPosition(jobPositionList: ArrayList<String>?): Boolean {
        // Starts as true; both a null and an empty list hide the container and turn it false.
        var positionFound = true
        if (jobPositionList == null) {
            jobPositionRegardingStudentContainer.visibility = View.GONE
            positionFound = false
        } else {
            if (!jobPositionList.isNullOrEmpty()) {
                jobPositionRegardingStudentContainer.profile_info_item_title.text = getString(R.string.student_profile_job_position_regarding)
                // All positions are joined into one string and shown as a single value row, not
                // one row per position.
                val positions = StringListUtils.joinWithSeparator(jobPositionList)
                addValueView(positions!!, jobPositionRegardingStudentContainer.profile_info_value_container)
            } else {
                jobPositionRegardingStudentContainer.visibility = View.GONE
                positionFound = false
            }
        }
        return positionFound
    }

    private fun addProfileField(profileField: ProfileField) {
        val cellItemView = context?.let {
            // If the fragment is detached, context is null and the cast to LinearLayout throws.
            it.inflateView(R.layout.profile_info_item, linearLayoutContainerGeneral)
        } as LinearLayout
        cellItemView.profile_info_item_title.text = profileField.title

        //adding an item
        val itemContainer = cellItemView.profile_info_value_container
        // The value is non-null here because showProfileFields only passes fields whose value is
        // not null or blank.
        addValueView(profileField.value!!, itemContainer)
        linearLayoutContainerGeneral.addView(cellItemView)
    }

    private fun addValueView(fieldValue: String, itemContainer: ViewGroup) {
        val valueView = context?.let {
            it.inflateView(R.layout.profile_info_value, itemContainer)
        } as TextView
        valueView.text = fieldValue
        itemContainer.addView(valueView)
    }

    override fun handleError(error: Error) {
        // A null errorCode throws here; codes that ErrorCode treats as session-ending log out
        // instead of showing the empty view.
        if (ErrorCode.shouldLogOut(error.errorCode!!)) {
            basePresenter.logout()
        } else {
            showEmptyView()
        }
    }

    override fun onPhotoRemoved() {
        // Requires an attached context; the positive button hands the fragment to
        // DeleteImageConfirmListener, while the negative one does nothing.
        val alertDialog = AlertDialog.Builder(context!!)
        alertDialog.setTitle(getString(R.string.profile_remove_picture))
        alertDialog.setMessage(getString(R.string.profile_picture_confirmation))
        alertDialog.setPositiveButton(android.R.string.yes, DeleteImageConfirmListener(this))
        alertDialog.setNegativeButton(android.R.string.no, NoOpClickListener)
        alertDialog.show()
    }
}
