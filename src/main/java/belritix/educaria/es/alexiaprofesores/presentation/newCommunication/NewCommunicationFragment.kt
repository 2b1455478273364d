/*
 * Composes and sends a communication from a fragment that runs in one of two modes: a new message,
 * whose receivers are picked through the contacts screen and edited in a receivers dialog, or an
 * answer, whose single receiver and locked, prefixed subject come from the fragment arguments.
 * Receivers are held both in allReceivers, which drives the summary text, the count and the send
 * check, and in per-kind lists (student entries, groups, teachers, tutors) that go to the
 * presenter. Results of the camera, gallery, options, contacts and receivers screens all arrive
 * through onActivityResult and update that shared state. At most one image attachment is held; a
 * picked or captured image goes to BitmapLoadTask, and onBitmap turns a non-null bitmap into the
 * attachment and its card. setPresenter must be called before send is pressed, and the presenter
 * reports back through showCommunicationSent or showError.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newCommunication

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.BitmapListener
import belritix.educaria.es.alexiaprofesores.common.dialogs.receivers.ReceiversDialogFragment
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.contactsList.ContactsActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.AttachFile
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentTutors
import belritix.educaria.es.alexiaprofesores.presentation.newCommunication.communicationOptions.CommunicationOptionsActivity
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.ActivitySubentityDetailFragment
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.utils.BitmapLoadTask
import belritix.educaria.es.alexiaprofesores.utils.ImageUtils
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.utils.inflateView

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements CommunicationView for the presenter's callbacks and BitmapListener for the attachment
 * load. Of the state below, only currentPhotoPath is written to the saved-instance bundle.
 */
class NewCommunicationFragment : BaseFragment(), CommunicationView, BitmapListener {

    /**
     * The single attachment. While it is non-null, the camera and gallery actions refuse another
     * and show a toast; clearAttachment resets it.
     */
    private var attachment: AttachFile? = null
    /**
     * These two flags change only through the options screen result, and both are sent back to
     * that screen when it opens so it starts from the current choice.
     */
    private var sendByEmail : Boolean = false
    private var allowAnswer : Boolean = false
    /**
     * Extension with its leading dot, such as ".png". It is set before each bitmap load and
     * appended to the attachment name in onBitmap, so it must be assigned before that callback
     * runs.
     */
    private lateinit var extension: String
    /**
     * Absolute path of the temp file the camera writes into. It is saved in onSaveInstanceState
     * and restored in onCreate so the camera result can still find the file after the fragment is
     * recreated.
     */
    private lateinit var currentPhotoPath: String
    /**
     * Each entry pairs a student with the receivers chosen for that student. Entries are matched
     * by student name when the receivers dialog returns, and entries left with no receivers are
     * then removed.
     */
    private val studentAndTutorsListCore = ArrayList<StudentTutors>()
    private val groupReceivers = ArrayList<Receiver>()
    private val teacherReceivers = ArrayList<Receiver>()
    private val tutorReceivers = ArrayList<Receiver>()
    /**
     * Flat list of every chosen receiver in the order added. It is a var because the receivers
     * dialog result replaces it wholesale, after which the per-kind lists are rebuilt from it.
     */
    private var allReceivers = ArrayList<Receiver>()
    private var isAttachmentLoading: Boolean = false
    private lateinit var presenter: CommunicationPresenter
    /**
     * Either MODE_ANSWER or MODE_NEW, read in onCreate. A missing mode argument makes onCreate
     * throw.
     */
    private lateinit var mode: String
    /**
     * These four are assigned only in answer mode by readSenderArguments; in new mode they stay
     * uninitialized and must not be read.
     */
    private lateinit var senderId: String
    private lateinit var senderName: String
    private lateinit var senderRole: String
    private lateinit var subject: String

    /**
     * The fixed tag is also used as the screen title.
     */
    override fun getScreenTitle(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_communication, container, false)
    }

    /**
     * Handles the four menu actions, and each returns true to consume the event; any other item
     * goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_attach_from_camera -> {
                // On API 23 and later the storage permission is checked at runtime. Without it,
                // the permission is requested and this call returns; the capture then continues
                // from onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //Check if the permission is granted or not if asks for it.
                    if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestStoragePermission()
                        }
                        return true
                    }
                }
                // Allows one attachment only, so a second capture is refused with a toast.
                if(attachment == null) {
                    ImageUtils.captureImageToFile(this, createImageFile())
                }else{
                    Toast.makeText(context, getString(R.string.new_communication_just_one_attach), Toast.LENGTH_SHORT).show()
                }
                return true
            }
            R.id.menu_attach_from_gallery -> {
                if(attachment == null) {
                    ImageUtils.pickFromGallery(this)
                }else{
                    Toast.makeText(context, getString(R.string.new_communication_just_one_attach), Toast.LENGTH_SHORT).show()
                }
                return true
            }
            R.id.menu_item_send -> {
                // Offline, only a toast is shown. Online, an analytics event is logged before
                // sendCommunication validates the fields.
                if (isNetworkAvailable()) {
                    AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.sendNewCommunicationScreen, Bundle())
                    sendCommunication()
                } else {
                    Toast.makeText(context, getString(R.string.error_connection),Toast.LENGTH_SHORT).show()
                }
                return true
            }
            R.id.menu_item_options -> {
                openCommunicationOptions()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check avoids the exception a lateinit read throws when no capture has
        // started yet.
        if (this::currentPhotoPath.isInitialized) {
            outState.putString(statePhotoPathKey, currentPhotoPath)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The path is restored before anything else so a camera result delivered to the recreated
        // fragment can find its file.
        savedInstanceState?.getString(statePhotoPathKey)?.let { currentPhotoPath = it }
        setHasOptionsMenu(true)
        // The mode argument is required, and both factory methods set it.
        mode = arguments?.getString(argModeKey)!!
        // In answer mode the sender becomes the only receiver, added to allReceivers and to the
        // list matching its role so the presenter gets it in the right group. A role matching none
        // of the three branches adds no receiver, and sendCommunication then refuses to send
        // because allReceivers is empty.
        if(mode == NewCommunicationActivity.MODE_ANSWER){
            readSenderArguments()
            when(senderRole){
                // For a student sender, the receiver has empty id and name and the student role.
                // The sender's id and name are carried by the StudentTutors entry that holds that
                // receiver.
                AppConstants.codeA -> {
                    val receiversList = ArrayList<Receiver>()
                    val receiver = Receiver("", "", "", AppConstants.codeA)
                    receiversList.add(receiver)
                    allReceivers.add(receiver)
                    studentAndTutorsListCore.add(StudentTutors(senderId, senderName, receiversList))
                }

                // A tutor sender goes into tutorReceivers; this branch is the only place that list
                // is filled.
                AppConstants.codeP -> {
                    val receiver = Receiver(senderId, senderName, "", senderRole)
                    allReceivers.add(receiver)
                    tutorReceivers.add(receiver)
                }

                AppConstants.teacherReceiverRole -> {
                    val receiver = Receiver(senderId, senderName, "", senderRole)
                    allReceivers.add(receiver)
                    teacherReceivers.add(receiver)
                }
            }
        }
    }

    /**
     * The view check makes a result that arrives after the view is gone do nothing. On success,
     * the host activity finishes with RESULT_OK.
     */
    override fun showCommunicationSent() {
       if(view != null) {
            Toast.makeText(context, getString(R.string.new_communication_send_ok), Toast.LENGTH_SHORT).show()
            activity?.setResult(Activity.RESULT_OK, Intent())
            activity?.finish()
        }
    }

    /**
     * Casts errorCode to Int for the message lookup, shows that message, passes the error to
     * handleError and hides the loading indicator so the user can try again.
     */
    override fun showError(error: Error) {
        if(view != null) {
            val message: String = ErrorCode.getMessage(error.errorCode as Int, this.context!!)
            Log.d("sendCommunicationError", message)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            handleError(error)
            setLoadingVisible(false)
        }
    }

    override fun setPresenter(presenter: CommunicationPresenter){
        this.presenter = presenter
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.new_communication_menu, menu)
    }

    /**
     * Answer mode fills the subject with the reply prefix, a space and the original subject, then
     * disables editing. It also shows the sender as receiver and hides the add-contacts button.
     * Receiver listeners are wired only in new mode, so receivers cannot be changed when
     * answering.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(mode == NewCommunicationActivity.MODE_ANSWER){
            view!!.findViewById<EditText>(ViewIds.subjectEditText).setText(AppConstants.replyPrefix + AppConstants.spaceSeparator +  subject)
            view!!.findViewById<EditText>(ViewIds.subjectEditText).isEnabled = false
            view!!.findViewById<TextView>(ViewIds.receiverTextView).text = senderName
            view!!.findViewById<ImageView>(ViewIds.addContactsImageView).visibility = View.GONE
        }else if(mode == NewCommunicationActivity.MODE_NEW){
            setupAddContactsListener()
            this.setupRecipientListeners()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera action requests storage permission, so a grant continues into capture
        // when no attachment is present.
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            if(attachment == null) {
                ImageUtils.captureImageToFile(this, createImageFile())
            }else{
                Toast.makeText(context, getString(R.string.new_communication_just_one_attach), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Routes each screen result by request code. The checks are separate ifs, so each block only
     * acts on its own code and result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For the gallery, the extension is stored before the load starts because onBitmap appends
        // it to the attachment name. A null intent skips the gallery branch entirely.
        if (requestCode == ImageUtils.galleryRequestCode && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                storeFileExtensionFromUri(data)
                BitmapLoadTask(this.context!!, 0, data, this).execute()
                isAttachmentLoading = true
            }
        }else if(requestCode == ImageUtils.cameraRequestCode){
            // For the camera, the image was written to currentPhotoPath, so that file's URI is
            // passed to the loader and the extension is always jpg.
            val file = File(currentPhotoPath)
            if (resultCode == Activity.RESULT_OK) {
                extension = AppConstants.jpgExtension
                val uri = Uri.fromFile(file)
                BitmapLoadTask(this.context!!, 0, data, this, uri).execute()
                isAttachmentLoading = true
            } else {
                //If the capture process is not completed, delete the unnecessary file.
                file.delete()
            }
        }
        // The options screen returns both flags. A cancelled screen leaves the current values
        // unchanged.
        if(requestCode == REQUEST_CODE_OPTIONS && resultCode == Activity.RESULT_OK){
            sendByEmail = data!!.getBooleanExtra(extraSendByEmailKey, false)
            allowAnswer = data.getBooleanExtra(extraAllowAnswerKey,false)
        }
        //Contact List options////////////////////////////
        if(requestCode == REQUEST_CODE_RECEIVERS && resultCode == Activity.RESULT_OK){
            // The receivers dialog returns the full edited list, which replaces allReceivers; the
            // per-kind lists are then rebuilt from it.
            if(data!!.hasExtra(extraReceiversKey)){
                allReceivers = data.getParcelableArrayListExtra(extraReceiversKey)
                // An empty result removes every student entry, group and teacher.
                if(allReceivers.isEmpty()){
                    clearReceiversLists()
                }else{
                    // With a non-empty result, student entries are kept but emptied, and groups
                    // and teachers are cleared; each returned receiver is then sorted by its type
                    // string. For example, with entries for students A and B and a returned list
                    // holding only a student-type receiver named A, A's entry gets that receiver
                    // back. B's entry stays empty and is removed by removeStudentsWithoutTutors.
                    clearTutorReceivers()
                    var counter = 0
                    allReceivers.forEach{
                        when(it.type){
                            getString(R.string.add_receivers_student) -> {
                                studentAndTutorsListCore.forEach { tutorsList ->
                                    if (tutorsList.studentName.equals(it.name))
                                        tutorsList.tutorsList.add(it)
                                }
                            }
                            getString(R.string.add_receivers_group) -> groupReceivers.add(it)
                            getString(R.string.add_receivers_teacher) -> teacherReceivers.add(it)
                        }
                        Log.d("contador", counter.toString())
                        counter++
                    }
                    removeStudentsWithoutTutors()
                }
                updateReceiversText()
            }
        }
        // The contacts screen may return any combination of the five extras. Each one found is
        // appended to its per-kind list and to allReceivers, and the summary is refreshed. No
        // duplicate check is made, so picking the same contact twice lists it twice.
        if(requestCode == REQUEST_CODE_CONTACTS && resultCode == Activity.RESULT_OK){
            if(data!!.hasExtra(extraUniStudentReceiversListKey)){
                // For a single student, its StudentTutors entry is added whole, and each of its
                // receivers is also added flat to allReceivers.
                val studentTutors = data.getParcelableExtra<StudentTutors>(extraUniStudentReceiversListKey)
                studentAndTutorsListCore.add(studentTutors)
                studentTutors.tutorsList.forEach {
                    allReceivers.add(it)
                }
                updateReceiversText()
            }

            if(data.hasExtra(extraMultiStudentsReceiverListKey)){
                // Several students are handled the same way as one, entry by entry.
                val studentAndTutorsFromIntent = data.getParcelableArrayListExtra<StudentTutors>(extraMultiStudentsReceiverListKey)
                studentAndTutorsFromIntent.forEach { addStudent ->
                    studentAndTutorsListCore.add(addStudent)
                    addStudent.tutorsList.forEach { tutor ->
                        allReceivers.add(tutor)
                    }
                }
                updateReceiversText()
            }

            if(data.hasExtra(extraGroupKey)){
                val groupReceiversListFromIntent = data.getParcelableArrayListExtra<Receiver>(extraGroupKey)
                groupReceiversListFromIntent.forEach { addGroup ->
                    groupReceivers.add(addGroup)
                    allReceivers.add(addGroup)

                }
                updateReceiversText()
            }
            // Teachers go only to teacherReceivers; tutorReceivers is filled in answer mode only.
            if(data.hasExtra(extraUniTeacherKey)){
                val teacher = data.getParcelableExtra<Receiver>(extraUniTeacherKey)
                teacherReceivers.add(teacher)
                allReceivers.add(teacher)
                updateReceiversText()
            }
            if(data.hasExtra(extraMultiTeacherKey)){
                val teacherList = data.getParcelableArrayListExtra<Receiver>(extraMultiTeacherKey)
                teacherList.forEach { addTeacher ->
                    teacherReceivers.add(addTeacher)
                    allReceivers.add(addTeacher)
                }
                updateReceiversText()
            }
        }
    }

    /**
     * If the MediaStore path cannot be resolved, extension comes from the MIME type, or the jpg
     * extension when that is unknown.
     */
    private fun storeFileExtensionFromUri(data: Intent) {
        val selectedImageUri = data.data
        // The MediaStore path is tried first, so the extension comes from the actual file name
        // whenever one can be resolved.
        val path = getPathFromUri(activity!!, selectedImageUri)
        if (path != null) {
            extension = getFileExtension(path)
        } else {
            val mimeExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(activity!!.contentResolver.getType(selectedImageUri))
            // MimeTypeMap returns the extension without a dot, so one is prefixed to match the
            // other branches; image/png, for example, gives ".png".
            extension = if (mimeExtension != null) "." + mimeExtension else AppConstants.jpgExtension
        }
    }

    /**
     * A null bitmap leaves any existing attachment as it was. The name is the localized attachment
     * label, the digit 1 and the extension, so a png becomes the label followed by "1.png". The
     * loading indicator is hidden in either case.
     */
    override fun onBitmap(loadedBitmap: Bitmap?) {
        if(loadedBitmap != null){
            val name: String = getString(R.string.attachment_file_name) + '1' + extension
            attachment = AttachFile(loadedBitmap, name)
            showAttachment(attachment!!)
        }
        setLoadingVisible(false)
    }

    /**
     * Resets the attachment so the camera and gallery actions are accepted again, and removes its
     * card. The view must exist when this is called.
     */
    fun clearAttachment(){
        attachment = null
        view!!.findViewById<LinearLayout>(ViewIds.containerAttachmentLinearLayout).removeAllViews()
    }

    /**
     * Each of the four arguments must be present, so answer mode requires the five-argument
     * newInstance.
     */
    private fun readSenderArguments() {
        senderId = arguments?.getString(argSenderIdKey)!!
        senderName = arguments?.getString(argSenderNameKey)!!
        senderRole = arguments?.getString(argSenderRoleKey)!!
        subject = arguments?.getString(argSubjectKey)!!
    }

    /**
     * Wraps the single attachment in a list for the presenter: empty when none is set, and one
     * element otherwise.
     */
    private fun getAttachments(): ArrayList<AttachFile> {
        val attachments = ArrayList<AttachFile>()
        if(attachment != null){
            attachments.add(attachment!!)
        }
        return attachments
    }

    /**
     * The current flags are passed so the options screen opens with them; its result returns under
     * REQUEST_CODE_OPTIONS.
     */
    private fun openCommunicationOptions(){
        val intent = Intent(context, CommunicationOptionsActivity::class.java)
        intent.putExtra(CommunicationOptionsActivity.sendByEmailExtra, sendByEmail)
        intent.putExtra(CommunicationOptionsActivity.allowAnswerExtra, allowAnswer)
        startActivityForResult(intent, REQUEST_CODE_OPTIONS)
    }

    /**
     * With no receivers yet, a tap goes straight to contacts; once some exist, it opens the dialog
     * for editing the current list.
     */
    fun onReceiversClicked(){
        if(allReceivers.isEmpty()){
            openContacts()
        }else{
            openReceiversDialog(allReceivers)
        }
    }

    /**
     * Only the last path segment is examined, so a dot in a directory name is ignored:
     * "/a.b/photo.png" gives ".png", while "/a.b/photo" gives "".
     */
    private fun getFileExtension(path: String) : String {
        // A file name without a dot gives an empty extension.
        return path.substringAfterLast('/').let { name -> if (name.contains('.')) "." + name.substringAfterLast('.') else "" }
    }

    private fun requestStoragePermission(){
        // The answer arrives in onRequestPermissionsResult under REQUEST_CODE_STORAGE_PERMISSION.
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE_STORAGE_PERMISSION)
    }

    /**
     * Creates a temp jpg in the app's external pictures directory and records its absolute path in
     * currentPhotoPath, which the camera branch of onActivityResult reads. The name is "JPEG_", a
     * timestamp in yyyyMMdd_HHmmss form and an underscore, followed by the random part that
     * createTempFile adds to keep names unique.
     */
    private fun createImageFile() : File? {
        // Create an image file name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = try {
            File.createTempFile(
                    imageFileName,  // prefix
                    ".jpg",         // suffix
                    storageDir      // directory
            )
        } catch (ex: IOException) {
            // Error occurred while creating the File
            Log.e(TAG, "IOException", ex)
            null
        }
        currentPhotoPath = image?.absolutePath!!
        return image
    }

    /**
     * The container is cleared first, so only one attachment card is ever shown.
     */
    private fun showAttachment(lastBitmap: AttachFile) {
        val containerAttachment = view!!.findViewById<LinearLayout>(ViewIds.containerAttachmentLinearLayout)
        containerAttachment.removeAllViews()
        this.addAttachmentView(lastBitmap)
    }

    /**
     * Sending needs a non-blank subject, a non-blank description and at least one receiver;
     * otherwise a toast is shown and nothing is sent. When the check passes, the loading indicator
     * is shown and showError hides it again.
     */
    private fun sendCommunication(){
        if(view!!.findViewById<EditText>(ViewIds.subjectEditText).text.isNotBlank() &&
                view!!.findViewById<EditText>(ViewIds.descriptionEditText).text.isNotBlank() &&
                allReceivers.isNotEmpty()){
            setLoadingVisible(true)
            // The presenter receives the four per-kind lists as they are; allReceivers itself is
            // not passed.
            presenter.buildCommunication(
                    view!!.findViewById<EditText>(ViewIds.subjectEditText).text.toString(),
                    allowAnswer,
                    sendByEmail,
                    view!!.findViewById<EditText>(ViewIds.descriptionEditText).text.toString(),
                    getAttachments(),
                    studentAndTutorsListCore,
                    teacherReceivers,
                    groupReceivers,
                    tutorReceivers
            )
        }else{
            Toast.makeText(context,getString(R.string.activity_empty_fields),Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * This returns null when there is no cursor or no row. The cursor is closed on every path that
     * gets one, also when the data column is missing.
     */
    private fun getPathFromUri(activity: Activity, contentURI: Uri): String? {
        val cursor = activity.contentResolver.query(contentURI, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
        return cursor?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)) else null
        }
    }

    /**
     * Builds one attachment card showing the name and the local icon, tagged with the name. Its
     * delete button gets a listener holding this fragment.
     */
    private fun addAttachmentView(attachment: AttachFile) {
        val container = view!!.findViewById<LinearLayout>(ViewIds.containerAttachmentLinearLayout)
        // The container is passed to inflateView, and the card is then added to it explicitly at
        // the end of this method.
        val newAttachment = context?.let { it.inflateView(R.layout.include_attachment_one, container) } as CardView
        newAttachment.findViewById<TextView>(ViewIds.include_attachment_file_title).text = attachment.name
        setDownloadIcon(newAttachment)
        newAttachment.tag = attachment.name
        newAttachment.findViewById<ImageView>(ViewIds.deleteAttachment).setOnClickListener(ThirdActionClickListener(this))
        view!!.findViewById<LinearLayout>(ViewIds.containerAttachmentLinearLayout).addView(newAttachment)
    }

    /**
     * getDrawable with a theme argument exists from API 21, so older versions fall back to the
     * deprecated one-argument form.
     */
    private fun setDownloadIcon(newAttachment: CardView){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            newAttachment.findViewById<ImageView>(ViewIds.downloadImage).setImageDrawable(resources.getDrawable(R.drawable.ic_local, context?.theme))
        }else{
            @Suppress("DEPRECATION")
            newAttachment.findViewById<ImageView>(ViewIds.downloadImage).setImageDrawable(resources.getDrawable(R.drawable.ic_local))
        }
    }

    ///Contact list and options functions////////////////////////////////////////////////////////////////////////////////
    fun openContacts() {
        // Results return under REQUEST_CODE_CONTACTS and are appended to the receivers already
        // chosen.
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.studentsCommunicationScreen, Bundle())
        startActivityForResult(Intent(context, ContactsActivity::class.java), REQUEST_CODE_CONTACTS)
    }

    /**
     * An explicit iterator lets entries be removed during the loop without a
     * ConcurrentModificationException.
     */
    private fun removeStudentsWithoutTutors(){
        val studentAndTutors = studentAndTutorsListCore.iterator()
        while (studentAndTutors.hasNext()){
            val student = studentAndTutors.next()
            if(student.tutorsList.isEmpty()){
                Log.d("Se ha eliminado", student.studentName)
                studentAndTutors.remove()
            }
        }
    }

    private fun clearReceiversLists() {
        studentAndTutorsListCore.clear()
        groupReceivers.clear()
        teacherReceivers.clear()
    }

    /**
     * Unlike clearReceiversLists, this keeps the student entries, emptying only their receiver
     * lists, so that returned student receivers can be matched back to them by name.
     */
    private fun clearTutorReceivers() {
        studentAndTutorsListCore.forEach {
            it.tutorsList.clear()
        }
        groupReceivers.clear()
        teacherReceivers.clear()
    }

    /**
     * Shows the summary text and the count in parentheses, so three receivers give "(3)". An empty
     * list leaves both texts empty.
     */
    private fun updateReceiversText() {
        view!!.findViewById<TextView>(ViewIds.receiverTextView).text = buildReceiversSummary(allReceivers)
        if(allReceivers.isEmpty()){
            view!!.findViewById<TextView>(ViewIds.receiversNumberTextView).text = ""
        }else {
            view!!.findViewById<TextView>(ViewIds.receiversNumberTextView).text = "(" + allReceivers.size + ")"
        }
    }

    /**
     * Builds one entry per receiver: the name, a space and a label chosen by role, with a comma
     * and a space after every entry but the last. Student and tutor entries get a localized label
     * between the open and close constants, and tutor entries have two spaces before it.
     * Teacher-role receivers show their type as it is when it equals the teacher label, and the
     * teacher-tutor label otherwise. A receiver of any other role adds nothing; if it is last, the
     * text keeps the previous entry's trailing comma.
     */
    private fun buildReceiversSummary(receivers: ArrayList<Receiver>): String {
        var receiversText: String = ""
        if (receivers.isNotEmpty()) {
            receivers.forEachIndexed { index, receiver ->
                when (receiver.role) {

                    AppConstants.codeA -> {
                        if (index != receivers.size - 1) {
                            receiversText += receiver.name + AppConstants.spaceSeparator + AppConstants.openParen + context?.getString(R.string.add_receivers_student) + AppConstants.closeParen + AppConstants.commaSeparator + AppConstants.spaceSeparator
                        } else {
                            receiversText += receiver.name + AppConstants.spaceSeparator + AppConstants.openParen + context?.getString(R.string.add_receivers_student) + AppConstants.closeParen
                        }
                    }

                    AppConstants.codeP -> {
                        if (index != receivers.size - 1) {
                            receiversText += receiver.name + AppConstants.spaceSeparator + AppConstants.spaceSeparator + AppConstants.openParen + context?.getString(R.string.add_receivers_tutor) + AppConstants.closeParen + AppConstants.commaSeparator + AppConstants.spaceSeparator
                        } else {
                            receiversText += receiver.name + AppConstants.spaceSeparator + AppConstants.spaceSeparator + AppConstants.openParen + context?.getString(R.string.add_receivers_tutor) + AppConstants.closeParen
                        }
                    }

                    AppConstants.teacherReceiverRole -> {
                        when (receiver.type) {

                            getString(R.string.add_receivers_teacher) -> {
                                if (index != receivers.size - 1) {
                                    receiversText += receiver.name + AppConstants.spaceSeparator + receiver.type + AppConstants.commaSeparator + AppConstants.spaceSeparator
                                } else {
                                    receiversText += receiver.name + AppConstants.spaceSeparator + receiver.type
                                }
                            }
                            else -> {
                                if (index != receivers.size - 1) {
                                    receiversText += receiver.name + AppConstants.spaceSeparator + AppConstants.openParen + context?.getString(R.string.add_receivers_teacher_tutor) + AppConstants.closeParen + AppConstants.commaSeparator + AppConstants.spaceSeparator
                                } else {
                                    receiversText += receiver.name + AppConstants.spaceSeparator + AppConstants.openParen + context?.getString(R.string.add_receivers_teacher_tutor) + AppConstants.closeParen
                                }
                            }
                        }
                    }
                }
            }
        }
        return receiversText
    }

    /**
     * The dialog cannot be cancelled and targets this fragment with REQUEST_CODE_RECEIVERS, the
     * code onActivityResult handles for the edited list.
     */
    private fun openReceiversDialog(receivers: ArrayList<Receiver>){
        val dialogFragment = ReceiversDialogFragment.newInstance(receivers, true)
        dialogFragment.isCancelable = false
        dialogFragment.setTargetFragment(this, REQUEST_CODE_RECEIVERS)
        dialogFragment.show(fragmentManager!!, ReceiversDialogFragment.tag)
    }

    private fun setupAddContactsListener() {
        view!!.findViewById<ImageView>(ViewIds.addContactsImageView).setOnClickListener(FourthActionClickListener(this))

    }

    /**
     * The receiver text and the "to" label each get a listener holding this fragment. Both are set
     * only in new mode.
     */
    private fun setupRecipientListeners(){
        view!!.findViewById<TextView>(ViewIds.receiverTextView).setOnClickListener(FirstActionClickListener(this))
        view!!.findViewById<TextView>(ViewIds.toTextView).setOnClickListener(SecondActionClickListener(this))
    }

    /**
     * Holds the argument, saved-state and result keys along with the factories. The getters expose
     * the keys to other classes, which must use them when writing the results that
     * onActivityResult reads here.
     */
    companion object Companion {

        private val TAG : String = "NewCommunicationFragment"

        /**
         * Keys for the fragment arguments.
         */
        private val argSenderIdKey: String = "ArgSenderId"
        private val argSenderNameKey: String = "ArgSenderName"
        private val argModeKey : String = "ArgMode"
        private val argSenderRoleKey: String = "ArgSenderRole"
        private val argSubjectKey: String = "ArgSubject"
        private val statePhotoPathKey: String = "StatePhotoPath"

        /**
         * Extra keys used for the results of the options, contacts and receivers screens.
         */
        private val extraSendByEmailKey = "ExtraSendByEmail"
        private val extraAllowAnswerKey = "ExtraAllowAnswer"
        private val extraUniStudentReceiversListKey = "ExtraUniStudentReceiversList"
        private val extraMultiStudentsReceiverListKey = "ExtraMultiStudentsReceiverList"
        private val extraGroupKey = "ExtraGroup"
        private val extraUniTeacherKey = "ExtraUniTeacher"
        private val extraMultiTeacherKey = "ExtraMultiTeacher"
        private val extraReceiversKey = "ExtraReceivers"

        /**
         * These request codes route results in onActivityResult, so each must differ from the
         * others and from the ImageUtils gallery and camera codes.
         */
        private val REQUEST_CODE_OPTIONS: Int = 102
        private val REQUEST_CODE_STORAGE_PERMISSION: Int = 1
        private val REQUEST_CODE_CONTACTS = 104
        private val REQUEST_CODE_RECEIVERS = 106

        /**
         * Factory for answer mode: all five values are stored, and onCreate requires each of them
         * when the mode is MODE_ANSWER.
         */
        fun newInstance(senderId: String, senderName: String,  senderRole: String, subject: String, mode: String) =
            NewCommunicationFragment().apply {
                arguments = Bundle().apply {
                    putString(argSenderIdKey, senderId)
                    putString(argSenderNameKey, senderName)
                    putString(argModeKey, mode)
                    putString(argSenderRoleKey, senderRole)
                    putString(argSubjectKey, subject)
                }
            }

        /**
         * Stores only the mode, which suits MODE_NEW; used with answer mode, readSenderArguments
         * would throw on the missing values.
         */
        fun newInstanceWithMode(mode: String) : NewCommunicationFragment {
          return  NewCommunicationFragment().apply {
                arguments = Bundle().apply {
                    putString(argModeKey, mode)
                }
            }
        }

        fun getAllowAnswerKey() = extraAllowAnswerKey

        fun getReceiversKey() = extraReceiversKey

        fun getSendByEmailKey() = extraSendByEmailKey

        fun getUniStudentsKey() = extraUniStudentReceiversListKey

        fun getMultiStudentsKey() = extraMultiStudentsReceiverListKey

        fun getGroupKey() = extraGroupKey

        fun getUniTeacherKey() = extraUniTeacherKey

        fun getMultiTeacherKey() = extraMultiTeacherKey

        fun getModeKey() = argModeKey

        fun getSenderIdKey() = argSenderIdKey

        fun getSenderNameKey() = argSenderNameKey

        fun getSenderRoleKey() = argSenderRoleKey

        fun getSubjectKey() = argSubjectKey
    }
}
