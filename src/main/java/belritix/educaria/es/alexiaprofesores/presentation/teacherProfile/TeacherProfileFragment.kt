/*
 * Shows a teacher's profile, keeps its photo in step with the presenter, and turns presenter
 * results into visible state. setPresenter must run before onCreate, which starts the presenter.
 * onViewCreated then shows the loading indicator and wires the buttons, and later showProfile,
 * showPhoto, showPhotoDeleted or an error callback hides it again. showProfile fills the name,
 * header, photo and three info sections, emptying each section first. Every error ends in
 * handleError, which either asks the base presenter to log out or swaps the profile for the empty
 * view, and the showDeleteItem flag is rebound to the picker each time it changes.
 */
package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.GlideApp
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.base.BasePhotoFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewSchedule
import belritix.educaria.es.alexiaprofesores.presentation.model.TeacherProfile
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.utils.ImageUtils
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.utils.inflateView

import android.support.v7.app.AlertDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Profile screen. The presenter drives it through the TeacherProfileView callbacks: profile,
 * photo, photo deleted and errors.
 */
class TeacherProfileFragment : BasePhotoFragment(), TeacherProfileView {


    companion object {
        /**
         * getScreenTitle also returns this as the screen title.
         */
        private const val logTag = "TeacherProfileFragment"
    }

    /**
     * Only setPresenter assigns this. onCreate, RefreshListener and RemovePictureListener read it,
     * so it must be set before onCreate runs.
     */
    internal lateinit var presenter: TeacherProfilePresenter
    /**
     * Only showProfile assigns this. ProfileSaveListener reads it, so it throws if no profile has
     * been shown yet.
     */
    internal lateinit var teacherProfile: TeacherProfile
    override fun getScreenTitle(): String =
        logTag

    /**
     * Callers must pass a non-null bitmap: it is handed to the base class first, and then bitmap!!
     * throws on null before onPhotoReceived sends it to the presenter.
     */
    override fun onBitmap(bitmap: Bitmap?) {
        setPhotoBitmap(bitmap)
        onPhotoReceived(bitmap!!)
    }

    /**
     * Sends the picked photo to the presenter for upload, then marks a pending photo pick in the
     * base class.
     */
    override fun onPhotoReceived(bitmap: Bitmap) {
        presenter.updatePhoto(bitmap)
        setPendingPhotoPick(true)
    }

    override fun setPresenter(presenter: TeacherProfilePresenter) {
        this.presenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // start runs here, before onViewCreated, so its callbacks may arrive while no view exists;
        // each show method returns early while view is null.
        presenter.start()
    }

    override fun onResume() {
        super.onResume()
        // instance is nullable, so screen reporting is skipped when no application instance is
        // set.
        val firebaseAnalytics = AlexiaTeacherApplication.instance?.firebaseAnalytics
        firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.profileMainScreen, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_teacher_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading indicator stays visible until showProfile or an error callback hides it.
        setLoadingVisible(true)
        // Each listener receives the fragment itself rather than a copy of its state;
        // RefreshListener, for example, reaches the presenter through it when the user swipes.
        view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.profileEmptyView)
                .setOnRefreshListener(RefreshListener(this))
        view!!.findViewById<View>(ViewIds.logoutButton)
                .setOnClickListener(LogoutButtonListener(this))
        view!!.findViewById<View>(ViewIds.supportButton)
                .setOnClickListener(ProfileSaveListener(this))
        view!!.findViewById<View>(ViewIds.emptyViewLogoutButton)
                .setOnClickListener(ProfileActionListener(this))
    }

    override fun showProfile(teacherProfile: TeacherProfile) {
        // Presenter callbacks can arrive after the view is destroyed. Returning here keeps
        // view!! from throwing IllegalStateException.
        if (view == null) {
            return
        }
        this.teacherProfile = teacherProfile
        // Stops the spinner that a pull-to-refresh started.
        view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.profileEmptyView).setRefreshing(false)
        view!!.findViewById<View>(ViewIds.logoutButton).visibility = View.VISIBLE
        view!!.findViewById<View>(ViewIds.supportButton).visibility = View.VISIBLE
        view!!.findViewById<View>(ViewIds.emptyViewLogoutButton).visibility = View.GONE
        // The header shows only the first area, or an empty string when areas is null or empty:
        // for areas ["Math", "Art"] it reads "Math", while showAreas lists both.
        view!!.findViewById<TextView>(ViewIds.studentGroupAndCourseTexView).text = teacherProfile.areas?.firstOrNull()
                ?: ""
        view!!.findViewById<TextView>(ViewIds.teacherName).text = teacherProfile.fullName
        // A null photo is passed to loadImage as an empty path, together with the camera
        // placeholder.
        ImageUtils.loadImage(context!!, view!!.findViewById(ViewIds.studentPhoto),
                this.teacherProfile.photo ?: "", R.drawable.img_placeholder_camara)
        // Each section is made visible and emptied before it is filled, because showEmail,
        // showInterviewSchedules and showAreas only append rows or hide the section. Without this
        // step a reload would duplicate rows, and a section hidden for an earlier empty list would
        // stay hidden.
        resetInfoContainer(ViewIds.emailContainer)
        resetInfoContainer(ViewIds.teacherInterviewScheduleContainer)
        resetInfoContainer(ViewIds.tutorsContainer)
        showEmail(teacherProfile.email)
        showInterviewSchedules(teacherProfile.horarioEntrevistas)
        showAreas(teacherProfile.areas)
        view!!.findViewById<ScrollView>(ViewIds.profileScrollView).visibility = View.VISIBLE
        setLoadingVisible(false)
        // Deletion is offered only for a non-empty photo path, so both null and "" give false.
        showDeleteItem = teacherProfile.photo != null && teacherProfile.photo != ""
        bindPhotoPicker()
    }

    override fun showPhoto(bitmap: Bitmap) {
        if (view == null) {
            return
        }
        setLoadingVisible(false)
        val profileImage = view!!.findViewById<ImageView>(ViewIds.studentPhoto)
        // Clearing cancels any earlier Glide request on this view, so a slower load of the
        // previous photo cannot overwrite the new bitmap.
        GlideApp.with(context!!).clear(profileImage)
        // The bitmap is loaded as PNG bytes with memory and disk caching turned off, so each new
        // photo is decoded fresh instead of being served from a cache entry.
        GlideApp
            .with(context!!)
            .load(ImageUtils.toPngBytes(bitmap!!)).placeholder(R.drawable.img_placeholder_camara)
            .fitCenter()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .centerCrop()
            .into(profileImage)
        // Once a photo is shown, the picker offers deletion.
        showDeleteItem = true
        bindPhotoPicker()
    }

    override fun showServerError(error: Error) {
        if (view == null) {
            return
        }
        view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.profileEmptyView).setRefreshing(false)
        setLoadingVisible(false)
        // errorCode must be a non-null Int, or the cast throws; the message for that code comes
        // from ErrorCode.
        val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
        Log.d("StudentProfileError", message)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // handleError then chooses between logging out and showing the empty view.
        handleError(error)
    }

    override fun showConnectionError(error: Error) {
        if (view == null) {
            return
        }
        setLoadingVisible(false)
        val message = ErrorCode.getMessage(error.errorCode as Int, context!!)
        Log.d("TeacherProfileError", message)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        handleError(error)
    }

    override fun showPhotoDeleted() {
        if (view == null) {
            return
        }
        setLoadingVisible(false)
        val profileImage = view!!.findViewById<ImageView>(ViewIds.studentPhoto)
        // Pending Glide loads on the view are cancelled before the placeholder is set, so a late
        // load cannot replace it.
        GlideApp.with(context!!).clear(profileImage)
        profileImage.setImageResource(R.drawable.img_placeholder_camara)
        // With the photo deleted, the picker no longer offers deletion.
        showDeleteItem = false
        bindPhotoPicker()
    }

    override fun onPhotoRemoved() {
        // This only asks for confirmation. Deletion starts in RemovePictureListener when yes is
        // pressed, and pressing no just closes the dialog through NoOpClickListener.
        val dialogBuilder = AlertDialog.Builder(context!!)
        dialogBuilder.setTitle(getString(R.string.profile_remove_picture))
        dialogBuilder.setMessage(getString(R.string.profile_picture_confirmation))
        dialogBuilder.setPositiveButton(android.R.string.yes, RemovePictureListener(this))
        dialogBuilder.setNegativeButton(android.R.string.no, NoOpClickListener)
        dialogBuilder.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Adds two rows per schedule to the interview section: the weekday name, then a from-to line.
     * diaSemana is passed to getWeekdayName plus one, so 0 becomes 1. A null or empty list hides
     * the section.
     */
    private fun showInterviewSchedules(horarioEntrevistas: List<InterviewSchedule>?) {
        if (horarioEntrevistas != null) {
            if (!horarioEntrevistas.isEmpty()) {
                view!!.findViewById<View>(ViewIds.teacherInterviewScheduleContainer)
                        .findViewById<TextView>(ViewIds.profile_info_item_title)
                        .text = getString(R.string.profile_teacher_interview_schedules)
                for (interviewSchedule in horarioEntrevistas) {
                    addInfoValue(DateHelper.getWeekdayName(interviewSchedule.diaSemana + 1),
                            R.layout.profile_info_value,
                            view!!.findViewById<View>(ViewIds.teacherInterviewScheduleContainer)
                                    .findViewById<LinearLayout>(ViewIds.profile_info_value_container))
                    // The times are joined with the events_from_time_to_time string between single
                    // spaces, so a start of "09:00" and an end of "10:00" give "09:00 ", then that
                    // string, then " 10:00".
                    addInfoValue(interviewSchedule.horarioInicio + " " + getString(R.string.events_from_time_to_time)
                            + " " + interviewSchedule.horarioFinal,
                            R.layout.include_hour_interview,
                            view!!.findViewById<View>(ViewIds.teacherInterviewScheduleContainer)
                                    .findViewById<LinearLayout>(ViewIds.profile_info_value_container))
                }
            } else {
                view!!.findViewById<View>(ViewIds.teacherInterviewScheduleContainer).visibility = View.GONE
            }
        } else {
            view!!.findViewById<View>(ViewIds.teacherInterviewScheduleContainer).visibility = View.GONE
        }
    }


    /**
     * A null or empty email hides the section; otherwise a single row holds the address.
     */
    private fun showEmail(email: String?) {
        if (email == null || email.isEmpty()) {
            view!!.findViewById<View>(ViewIds.emailContainer).visibility = View.GONE
        } else {
            view!!.findViewById<View>(ViewIds.emailContainer)
                    .findViewById<TextView>(ViewIds.profile_info_item_title)
                    .text = getString(R.string.profile_teacher_email)
            addInfoValue(email, R.layout.profile_info_value, view!!.findViewById<View>(ViewIds.emailContainer)
                    .findViewById<LinearLayout>(ViewIds.profile_info_value_container))
        }
    }


    /**
     * This flag says whether the photo picker offers deletion. showProfile sets it from the photo
     * value, showPhoto sets it to true, and showPhotoDeleted sets it to false.
     */
    internal var showDeleteItem: Boolean = false


    /**
     * Lists every area as its own row using the areas row layout. As in showInterviewSchedules, a
     * null or empty list hides the section.
     */
    private fun showAreas(areas: List<String>?) {
        if (areas != null) {
            if (!areas.isEmpty()) {
                view!!.findViewById<View>(ViewIds.tutorsContainer)
                        .findViewById<TextView>(ViewIds.profile_info_item_title)
                        .text = getString(R.string.profile_teacher_areas)
                for (area in areas) {
                    addInfoValue(area, R.layout.teacher_profile_areas_info_value,
                            view!!.findViewById<View>(ViewIds.tutorsContainer)
                                    .findViewById<LinearLayout>(ViewIds.profile_info_value_container))
                }
            } else {
                view!!.findViewById<View>(ViewIds.tutorsContainer).visibility = View.GONE
            }
        } else {
            view!!.findViewById<View>(ViewIds.tutorsContainer).visibility = View.GONE
        }
    }

    /**
     * This replaces the profile and its buttons with the empty view and that view's own logout
     * button. handleError uses it for errors that do not need a logout.
     */
    private fun showEmptyState() {
        view!!.findViewById<ScrollView>(ViewIds.profileScrollView).visibility = View.GONE
        view!!.findViewById<View>(ViewIds.logoutButton).visibility = View.GONE
        view!!.findViewById<View>(ViewIds.supportButton).visibility = View.GONE
        view!!.findViewById<View>(ViewIds.emptyViewLogoutButton).visibility = View.VISIBLE
        view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.profileEmptyView)
                .visibility = View.VISIBLE
        view!!.findViewById<SwipeEmptyViewComponent>(ViewIds.profileEmptyView)
                .bindViewModel(EmptyState.EMPTY_TEACHER_PROFILE)
    }

    /**
     * showProfile, showPhoto and showPhotoDeleted each call this right after setting
     * showDeleteItem, and it replaces the picker's click listener with a new
     * ProfileRefreshListener.
     */
    private fun bindPhotoPicker() {
        view!!.findViewById<ImageView>(ViewIds.studentPhotoPicker)
                .setOnClickListener(ProfileRefreshListener(this))
    }

    /**
     * A section hidden as empty in an earlier load becomes visible again here, and the show
     * methods hide it again if it is still empty.
     */
    private fun resetInfoContainer(containerId: Int) {
        val container = view!!.findViewById<View>(containerId)
        container.visibility = View.VISIBLE
        container.findViewById<LinearLayout>(ViewIds.profile_info_value_container).removeAllViews()
    }

    // Session errors log out; any other error shows the empty profile view.
    override fun handleError(error: Error) {
        // errorCode!! throws on a null code, so every caller must pass an error that has a code.
        val errorCode = error.errorCode!!
        if (ErrorCode.shouldLogOut(errorCode)) {
            basePresenter.logout()
        } else {
            showEmptyState()
        }
    }

    /**
     * The layout's root must be a TextView, because the cast throws if it is not. The cast also
     * throws when context is null, since let then yields null.
     */
    private fun addInfoValue(text: String, layout: Int, container: ViewGroup) {
        val valueView = context?.let { it.inflateView(layout, container) } as TextView
        valueView.text = text
        container.addView(valueView)
    }
}
