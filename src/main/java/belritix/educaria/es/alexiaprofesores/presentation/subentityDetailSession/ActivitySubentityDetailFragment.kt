/*
 * A form fragment for creating, editing and deleting an activity card in a session, with files
 * from the camera or gallery attached to it. newInstance puts the card and session values into the
 * arguments, onCreate reads the card back, and onViewCreated either fills the form (edit mode) or
 * starts a blank card with the create button shown. Camera and gallery results go through
 * onActivityResult into a BitmapLoadTask, which calls onBitmap; onBitmap stores each image in the
 * attachments map and redraws the list. save and erase hand the card to the presenter, and the
 * presenter answers through the show* callbacks, which hide the loading indicator and report the
 * outcome. extension must be set before onBitmap runs, and pendingRefresh links a started image
 * load to onResume.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.BitmapListener
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList.ActivityRemovalView
import belritix.educaria.es.alexiaprofesores.presentation.model.ActivityCard
import belritix.educaria.es.alexiaprofesores.presentation.model.AttachFile
import belritix.educaria.es.alexiaprofesores.presentation.model.Attachment
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.utils.BitmapLoadTask
import belritix.educaria.es.alexiaprofesores.utils.ImageUtils
import belritix.educaria.es.alexiaprofesores.utils.MinMaxInputFilter
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.utils.inflateView

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatRadioButton
import android.support.v7.widget.CardView
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ActivitySubentityDetailFragment : BaseSubentityDetailSessionFragment(),
        DatePickerDialog.OnDateSetListener, ActivityRemovalView, BitmapListener {

    // fields -----------------------------------------------------------------

    private var card: ActivityCard? = ActivityCard()
    /**
     * Local images waiting to be uploaded, keyed by the attachmentCounter value at the moment each
     * was added. The key is also stored as the card view's tag, so deleteAttachmentFile can find
     * the entry again, and save sends all the values to the presenter.
     */
    private val attachments = HashMap<Int, AttachFile>()
    /**
     * Goes up by one for each bitmap and never goes back down, so keys and file names stay unique.
     * Example: after two images the keys are 1 and 2; if key 1 is deleted and another image is
     * added, the new key is 3.
     */
    private var attachmentCounter = 1
    /**
     * Must be set before onBitmap builds a file name. The camera path sets it to jpg, and the
     * gallery path sets it from the resolved file path, or to the jpg extension when none can be resolved.
     */
    private lateinit var extension: String
    /**
     * Absolute path of the temp file made by createImageFile, read back when the camera result
     * arrives; it stays null if the file could not be created.
     */
    private var currentPhotoPath: String? = null
    /**
     * Set when an image load starts from onActivityResult, so the next onResume shows the loading
     * indicator; onBitmap hides it again.
     */
    private var pendingRefresh = false

    // view flow --------------------------------------------------------------

    override fun getScreenTitle(): String = TAG

    /**
     * Cast to ActivitySubentityPresenter, so another presenter type fails here, and card must not
     * be null. The loading indicator is hidden at once; the result arrives later through
     * showDeleteSuccess or showDeleteError.
     */
    override fun erase() {
        (presenter as ActivitySubentityPresenter).removeActivity(sessionId, sessionDate, card!!)
        setLoadingVisible(false)
    }

    /**
     * The fields are copied into the card only after validation has passed, because
     * readDurationIntoCard would throw on duration text that does not parse. The loading indicator
     * stays on until a save callback turns it off.
     */
    override fun save() {
        if (isFormValid()) {
            setLoadingVisible(true)
            readFieldsIntoCard()
            (presenter as ActivitySubentityPresenter).saveActivity(sessionId, sessionDate, card!!, attachments.values)
        } else Toast.makeText(context, getString(R.string.activity_empty_fields), Toast.LENGTH_LONG).show()
    }

    // Lifecycle --------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_activity_detail, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the default card with the argument, which is null when newInstance was given
        // null; onViewCreated then sets up a new card.
        card = arguments?.getParcelable(ARGUMENT_KEY)
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to Firebase Analytics; activity!! needs the fragment to be attached.
        AlexiaTeacherApplication.instance?.firebaseAnalytics
            ?.setCurrentScreen(activity!!, ScreenKeys.activityFormScreen, null)
        // Cleared before use, so the indicator is shown once per started load.
        if (pendingRefresh) {
            pendingRefresh = false
            setLoadingVisible(true)
        }
    }

    // builders ----------------------------------------------------------------

    override fun setPresenter(presenter: SubentityDetailSessionPresenter) {
        this.presenter = presenter
    }

    // DatePickerDialog.OnDateSetListener -------------------------------------

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The picked year, month and day are not read here; the call only marks the form as
        // changed.
        modified = true
    }

    // BitmapListener ---------------------------------------------------------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The gallery result is handled only when data is present and the result is RESULT_OK.
            // handleGalleryResult sets extension before the load task starts, because onBitmap
            // uses it to build the file name.
            ImageUtils.galleryRequestCode -> if (data != null && resultCode == Activity.RESULT_OK) {
                handleGalleryResult(data)
                BitmapLoadTask(context!!, 0, data, this).execute()
                pendingRefresh = true
            }
            ImageUtils.cameraRequestCode -> {
                // Without a saved photo path the whole method returns, and nothing is loaded or
                // deleted.
                val imageFile = File(currentPhotoPath ?: return)
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        extension = AppConstants.jpgExtension
                        val previewUri = Uri.fromFile(imageFile)
                        // The file URI is passed to the load task together with data, which may be
                        // null for this request.
                        BitmapLoadTask(context!!, 0, data, this, previewUri).execute()
                        pendingRefresh = true
                    }
                    else -> imageFile.delete()
                }
            }
        }
    }

    /**
     * A null bitmap adds nothing but still hides the loading indicator. The name is the resource
     * string, then the counter, then the extension: with counter 3 and extension ".png" it ends in
     * "3.png".
     */
    override fun onBitmap(bitmap: Bitmap?) {
        bitmap?.let {
            attachments[attachmentCounter] = AttachFile(bitmap, getString(R.string.attachment_file_name) + (attachmentCounter) + extension)
            attachmentCounter++
            showAttachments(attachments, card?.attachmentsList)
        }
        setLoadingVisible(false)
    }

    override fun showError(error: belritix.educaria.es.alexiaprofesores.presentation.model.Error) {
        // Presenter callbacks can arrive after the view is gone; in that case the UI work is
        // skipped.
        if (null != view) {
            setLoadingVisible(false)
            // errorCode must hold an Int for this cast.
            val errorMessage = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("ActivitySubentityError", errorMessage)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    override fun showCreateSuccess() {
        if (null != view) {
            setLoadingVisible(false)
            Toast.makeText(context, getString(R.string.activity_created_succesfully), Toast.LENGTH_LONG).show()
            // The host activity will finish with RESULT_OK, and the listener turns its control
            // back on.
            activity?.setResult(Activity.RESULT_OK, Intent())
            activityListener.onEnabled(true)
        }
    }

    override fun showUpdateSuccess() {
        if (null != view) {
            setLoadingVisible(false)
            Toast.makeText(context, getString(R.string.activity_update_succesfully), Toast.LENGTH_LONG).show()
            activity?.setResult(Activity.RESULT_OK, Intent())
            activityListener.onEnabled(true)
        }
    }

    override fun showSaveError(error: belritix.educaria.es.alexiaprofesores.presentation.model.Error) {
        if (null != view) {
            setLoadingVisible(false)
            val errorMessage = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("ActivitySubentityError", errorMessage)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    override fun showDeleteError(error: belritix.educaria.es.alexiaprofesores.presentation.model.Error) {
        if (null != view) {
            setLoadingVisible(false)
            val errorMessage = ErrorCode.getMessage(error.errorCode as Int, context!!)
            Log.d("ActivitySubentityError", errorMessage)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            handleError(error)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityListener.onTextChanged(this.getString(R.string.activity_detail_title))
        // A one-element array, so the loop runs once and installs a single MinMaxInputFilter for
        // the range 0 to Int.MAX_VALUE. Assigning filters replaces any filters set in the layout.
        val inputFilterArray = arrayOfNulls<InputFilter>(1)
        for (i in inputFilterArray.indices) {
            inputFilterArray[i] = MinMaxInputFilter(0.0, Integer.MAX_VALUE.toDouble())
        }
        view.findViewById<EditText>(ViewIds.durationNumberEditView).filters = inputFilterArray
        // A card with an activityId is in edit mode. If the card has no activityId, or is null, a
        // new card is made and the create button is shown.
        if (card?.activityId != null) {
            fillFields()
            updateEvaluateButton(card, view.findViewById<AppCompatButton>(ViewIds.evaluateButton))
        } else {
            card = ActivityCard()
            view.findViewById<Button>(ViewIds.createActivityButton).visibility = View.VISIBLE
        }
        setListeners()
        // Runs after the else branch so the button is bound to the card that is actually in use.
        bindEvaluateButton(view.findViewById<AppCompatButton>(ViewIds.evaluateButton), card)
        showAttachments(attachments, card?.attachmentsList)
    }

    override fun showDeleteSuccess() {
        if (null != view) {
            setLoadingVisible(false)
            Toast.makeText(context, getString(R.string.activity_delete_succesfully), Toast.LENGTH_LONG).show()
            activity?.setResult(Activity.RESULT_OK, Intent())
            activityListener.onEnabled(true)
        }
    }

    fun openCamera() {
        ImageUtils.captureImageToFile(this, createImageFile())
    }

    fun openGallery() {
        ImageUtils.pickFromGallery(this)
    }

    private fun createImageFile(): File? {
        // The prefix is "JPEG_", the timestamp and "_". createTempFile adds random characters and
        // ".jpg", and it uses the system temp directory when storageDir is null.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir: File? = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return try {
            File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
            )
        } catch (e: IOException) {
            // On failure the method returns null and currentPhotoPath becomes null, so a later
            // camera result returns early.
            Log.e(TAG, "IOException", e)
            null
        }.also {
            currentPhotoPath = it?.absolutePath
        }
    }

    private fun handleGalleryResult(data: Intent) {
        val intentData = data.data
        val path = getPathFromUri(activity!!, intentData)
        // If the content resolver gives no path, the extension falls back to jpg.
        extension = path?.let { getExtension(it) } ?: AppConstants.jpgExtension
    }

    /**
     * Only the part after the last '/' is checked, so "/a.b/img" gives an empty extension even
     * though a directory name contains a dot.
     */
    private fun getExtension(path: String): String {
        // Takes everything from the last dot in the file name, e.g. "/x/img.png" gives ".png". A
        // file name without a dot gives an empty extension.
        return path.substringAfterLast('/').let { name -> if (name.contains('.')) "." + name.substringAfterLast('.') else "" }
    }

    private fun fillFields() {
        view!!.findViewById<EditText>(ViewIds.titleTextView).setText((card?.title))
        view!!.findViewById<EditText>(ViewIds.descriptionTextView).setText(card?.description)
        view!!.findViewById<CheckBox>(ViewIds.taskEvaluableCheckBox).isChecked = card?.isEvaluable == true
        // The duration field is filled only when the card has a duration.
        card?.duration?.let {
            view!!.findViewById<EditText>(ViewIds.durationNumberEditView).setText(card?.duration.toString())
        }

        // The family radio button is checked for any visibility other than 1, null included.
        val vizibility = card?.visibility
        view!!.findViewById<AppCompatRadioButton>(ViewIds.rbtnOnlyStudents).isChecked = true
        view!!.findViewById<AppCompatRadioButton>(ViewIds.rbtnStudentsFamily).isChecked = vizibility != 1
        if (card?.isEvaluable == true) {
            view!!.findViewById<CheckBox>(ViewIds.taskEvaluableCheckBox).isChecked = true
        }

        showAttachments(attachments, card?.attachmentsList)
    }

    /**
     * Visibility is stored as 1 when the only-students button is checked and as 2 otherwise. The
     * card also takes the session id and date from the fragment.
     */
    private fun readFieldsIntoCard() {
        if (null == card) card = ActivityCard()
        card?.sessionId = sessionId
        card?.date = sessionDate
        readDurationIntoCard()
        card?.title = view!!.findViewById<EditText>(ViewIds.titleTextView).text.toString()
        card?.description = view!!.findViewById<EditText>(ViewIds.descriptionTextView).text.toString()
        card?.visibility = if (view!!.findViewById<RadioButton>(ViewIds.rbtnOnlyStudents).isChecked) 1
        else 2
        card?.isEvaluable = view!!.findViewById<CheckBox>(ViewIds.taskEvaluableCheckBox).isChecked
    }

    private fun setListeners() {
        // Clicking the duration field copies the current text into the card right away.
        view!!.findViewById<EditText>(ViewIds.durationNumberEditView).setOnClickListener {
            setHours()
        }
        // Any change to visibility, the evaluable box or the three text fields marks the form as
        // modified.
        view!!.findViewById<RadioGroup>(ViewIds.rgrpVisibility).setOnCheckedChangeListener { _, _ -> modified = true }
        view!!.findViewById<CheckBox>(ViewIds.taskEvaluableCheckBox).setOnCheckedChangeListener { _, _ -> modified = true }
        view!!.findViewById<EditText>(ViewIds.titleTextView).addTextChangedListener(textWatcher)
        view!!.findViewById<EditText>(ViewIds.descriptionTextView).addTextChangedListener(textWatcher)
        view!!.findViewById<EditText>(ViewIds.durationNumberEditView).addTextChangedListener(textWatcher)
        view!!.findViewById<Button>(ViewIds.createActivityButton).setOnClickListener {
            save()
        }
    }

    private fun setHours() {
        readDurationIntoCard()
    }

    /**
     * Each text must be non-empty and the duration must parse as an Int. The texts are compared
     * with "", so text made only of spaces passes.
     */
    private fun isFormValid(): Boolean {
        return ((view!!.findViewById<EditText>(ViewIds.descriptionTextView)).text.toString() != "")
                && (view!!.findViewById<EditText>(ViewIds.titleTextView)).text.toString() != ""
                && (view!!.findViewById<EditText>(ViewIds.durationNumberEditView)).text.toString() != ""
                && isDurationValid()
    }

    private fun readDurationIntoCard() {
        // Empty text clears the duration to null; other text is parsed with toInt, which throws on
        // non-integer input.
        if ((view!!.findViewById<EditText>(ViewIds.durationNumberEditView)).text.toString() == "") {
            card?.duration = null
        } else {
            card?.duration = (view!!.findViewById<EditText>(ViewIds.durationNumberEditView)).text.toString().toInt()
        }
    }

    /**
     * Example: "12" gives true, while "1.5" or a number larger than Int.MAX_VALUE gives false.
     */
    private fun isDurationValid(): Boolean {
        return try {
            (view!!.findViewById<EditText>(ViewIds.durationNumberEditView)).text.toString().toInt()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * The placeholder container is cleared first, so repeated calls still show only one "no
     * attachment" text.
     */
    private fun showEmptyAttachments() {
        view!!.findViewById<LinearLayout>(ViewIds.linearLayoutContainerEmptyView).removeAllViews()
        view!!.findViewById<LinearLayout>(ViewIds.linearLayoutContainerEmptyView).visibility = View.VISIBLE
        addTextView(this.getString(R.string.activity_detail_no_attachment), R.layout.include_overview_text_view,
                view!!.findViewById<LinearLayout>(ViewIds.linearLayoutContainerEmptyView))
    }

    /**
     * Clearing first means a redraw does not add duplicates; the placeholder is hidden as soon as
     * there is at least one service attachment.
     */
    private fun showServiceAttachments(attachments: ArrayList<Attachment>?) {
        view!!.findViewById<LinearLayout>(ViewIds.linearLayoutContainerAttachmentFromService).removeAllViews()
        attachments?.forEach { attachment ->
            view!!.findViewById<LinearLayout>(ViewIds.linearLayoutContainerEmptyView).visibility = View.GONE
            addServiceAttachmentView(attachment)
        }
    }

    /**
     * The placeholder is shown when both lists are empty or either one is null. The local
     * container is rebuilt only when the map has entries; deleteAttachmentFile removes the last
     * card view itself.
     */
    private fun showAttachments(attachments: HashMap<Int, AttachFile>?,
                                attachmentsService: ArrayList<Attachment>?) {
        // a missing list on either side also shows the empty placeholder
        if (attachments != null && attachmentsService != null) {
            if (attachments.isEmpty() && attachmentsService.isEmpty()) {
                showEmptyAttachments()
            }
        } else {
            showEmptyAttachments()
        }
        if (!attachments.isNullOrEmpty()) {
            view!!.findViewById<LinearLayout>(ViewIds.linearLayoutContainerAttachment).removeAllViews()
            attachments.forEach { attachment ->
                view!!.findViewById<LinearLayout>(ViewIds.linearLayoutContainerEmptyView).visibility = View.GONE
                addAttachmentView(attachment)
            }
        }
        if (!attachmentsService.isNullOrEmpty()) {
            showServiceAttachments(attachmentsService)
        }
    }

    private fun addTextView(stringName: String, layoutRes: Int, container: ViewGroup) {
        (context?.inflateView(layoutRes, container) as TextView).apply {
            text = stringName
        }.also { container.addView(it) }
    }

    /**
     * The map key becomes the card's tag for deletion. Every draw, redraws included, sets
     * modified.
     */
    private fun addAttachmentView(entry: Map.Entry<Int, AttachFile>) {
        val attachmentView = (context?.inflateView(R.layout.include_attachment_one,
                view!!.findViewById<LinearLayout>(ViewIds.linearLayoutContainerAttachment)) as CardView).apply {
            findViewById<TextView>(ViewIds.include_attachment_file_title).text = entry.value.name
            loadDeleteIcon(this)
            tag = entry.key
        }
        attachmentView.findViewById<ImageView>(ViewIds.deleteAttachment).setOnClickListener {
            deleteAttachmentFile(attachmentView)
        }
        view!!.findViewById<LinearLayout>(ViewIds.linearLayoutContainerAttachment).addView(attachmentView)
        modified = true
    }

    /**
     * Before Lollipop the theme-less, deprecated getDrawable overload is used.
     */
    private fun loadDeleteIcon(view: CardView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (view.findViewById<ImageView>(ViewIds.downloadImage)).apply {
                setImageDrawable(this@ActivitySubentityDetailFragment.resources.run {
                    getDrawable(R.drawable.ic_local, this@ActivitySubentityDetailFragment.context?.theme)
                })
            }
        } else {
            view.findViewById<ImageView>(ViewIds.downloadImage).
                setImageDrawable(resources.getDrawable(R.drawable.ic_local))
        }
    }

    /**
     * Server attachments cannot be deleted here: the delete icon is hidden and its listener does
     * nothing. Tapping the card itself goes to AttachmentOpenListener.
     */
    private fun addServiceAttachmentView(attachment: Attachment) {
        val attachmentView = (context?.inflateView(R.layout.include_attachment_one,
                view!!.findViewById<LinearLayout>(ViewIds.linearLayoutContainerAttachmentFromService)) as CardView).apply {
            findViewById<TextView>(ViewIds.include_attachment_file_title).text = attachment.name
            findViewById<ImageView>(ViewIds.deleteAttachment).visibility = View.GONE
            tag = attachment.id
        }
        attachmentView.findViewById<ImageView>(ViewIds.deleteAttachment).setOnClickListener {
        }
        attachmentView.setOnClickListener(AttachmentOpenListener(this, attachment))
        view!!.findViewById<LinearLayout>(ViewIds.linearLayoutContainerAttachmentFromService).addView(attachmentView)
    }

    /**
     * The tag must be the Int key set in addAttachmentView. The entry and its view are removed,
     * then the list is redrawn so the placeholder can come back.
     */
    fun deleteAttachmentFile(view: CardView) {
        attachments.remove(view.tag as Int)
        this.view!!.findViewById<LinearLayout>(ViewIds.linearLayoutContainerAttachment).removeView(view)
        showAttachments(attachments, card?.attachmentsList)
    }

    /**
     * Reads the DATA column from the first row. The result is null when the query gives no cursor
     * or no rows, and the cursor is always closed. getColumnIndexOrThrow throws if the column is
     * missing.
     */
    private fun getPathFromUri(activity: Activity, uri: Uri): String? {
        var path: String? = null
        val cursor = activity.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    path = cursor.getString(index)
                }
            } finally {
                cursor.close()
            }
        }
        return path
    }

    /**
     * ARGUMENT_KEY is the key onCreate uses to read the card back; TAG is also the screen title.
     */
    companion object {
        private var ARGUMENT_KEY = "ActivityArgument"
        private var TAG = "ActivitySubentFragment"

        /**
         * The card may be null, which starts a new activity; the session values are stored under
         * the argument keys named here.
         */
        fun newInstance(activityCard: ActivityCard?, sessionId: String?, sessionDate: String?,
                        sessionName : String, subjectId : String): ActivitySubentityDetailFragment {
            return ActivitySubentityDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGUMENT_KEY, activityCard)
                    putString(argumentSessionId, sessionId)
                    putString(argumentSessionDate, sessionDate)
                    putString(argumentSessionName, sessionName)
                    putString(argumentSubjectId, subjectId)
                }
            }
        }

        fun getTag() = TAG
    }
}
