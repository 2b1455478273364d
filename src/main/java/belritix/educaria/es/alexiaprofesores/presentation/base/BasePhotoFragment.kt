/*
 * Lets the user set or remove a photo. showImageSelectorDialog opens PhotoPickerDialogFragment
 * with this fragment as its listener. Remove goes to onPhotoRemoved, camera launches the camera,
 * and gallery first makes sure storage permission is granted. In onActivityResult a camera bitmap
 * goes straight to onPhotoReceived. A gallery result is decoded by BitmapLoadTask, which reports
 * back to this fragment as its BitmapListener, and pendingPhotoPick makes onResume show the
 * loading dialog while that runs.
 */
package belritix.educaria.es.alexiaprofesores.presentation.base

import belritix.educaria.es.alexiaprofesores.common.adapter.BitmapListener
import belritix.educaria.es.alexiaprofesores.presentation.customViews.PhotoPickerDialogFragment
import belritix.educaria.es.alexiaprofesores.utils.BitmapLoadTask
import belritix.educaria.es.alexiaprofesores.utils.ImageUtils
import belritix.educaria.es.alexiaprofesores.utils.PermissionsUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Handles all user photo actions
 */

abstract class BasePhotoFragment : BaseFragment(), PhotoPickerDialogFragment.DialogActions, BitmapListener {
    private var pendingPhotoPick = false
    private var photoBitmap: Bitmap? = null

    private fun requestStoragePermission() {
        // Requests only while PermissionsUtils reports storage as denied.
        if (PermissionsUtils.instance.isStoragePermissionDenied(activity!!)) {
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionsUtils.instance.requestStoragePermission(this)
            } else {
                PermissionsUtils.instance.requestStoragePermission(this)
            }
        }
    }

    override fun onRemoveSelected() {
        onPhotoRemoved()
    }

    override fun onGallerySelected() {
        if (PermissionsUtils.instance.checkStoragePermission(activity!!)) {
            pickPhoto()
        } else {
            requestStoragePermission()
        }
    }

    override fun onCameraSelected() {
        launchCamera()
    }

    fun showImageSelectorDialog(showDeleteOption: Boolean) {
        val photoPickerDialog = PhotoPickerDialogFragment.newInstance(showDeleteOption)
        photoPickerDialog.show(activity?.supportFragmentManager, "ImageSelectorDialog")
        photoPickerDialog.setDialogActionsListener(this)
    }

    /*Specify photo picker actions */

    /**
     * Take a picture with the user camera
     */
    private fun launchCamera() {
        ImageUtils.instance.launchCamera(this)
    }


    /**
     * Load an image into the target view while this fragment has a view
     */
    fun loadImage(context: Context, resource: Any, errorDrawable: Int?, targetView: ImageView) {
        // Does nothing once the fragment has no view. resource is passed as its toString() text.
        if (view != null) {
            ImageUtils.instance.loadImage(context, targetView, resource.toString(), errorDrawable)
        }
    }

    /**
     * Launch the gallery agent
     */
    private fun pickPhoto() {
        ImageUtils.instance.pickFromGallery(this)
    }

    protected fun setPendingPhotoPick(value: Boolean) {
        pendingPhotoPick = value
    }

    override fun onResume() {
        // The flag is used once. onActivityResult sets it for a gallery pick, and the next resume
        // shows the loading dialog and clears it.
        if (pendingPhotoPick) {
            setLoadingVisible(true)
            pendingPhotoPick = false
        }
        super.onResume()
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Checks only the first result. When it is granted, onGallerySelected runs again and now
        // finds the permission, so it opens the gallery. A denial or an empty result does nothing.
        if (grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
            onGallerySelected()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == ImageUtils.instance.galleryRequestCode) { // Gallery agent
                pendingPhotoPick = true
                // The bitmap arrives later through the BitmapListener callbacks on this fragment,
                // not here.
                BitmapLoadTask(context!!, 0, data, this).execute()
            } else if (requestCode == ImageUtils.instance.cameraRequestCode) { // Camera agent
                val extras = data.extras
                // The cast throws if there are no extras or no bitmap under "data".
                val imageBitmap = extras?.get("data") as Bitmap
                photoBitmap = imageBitmap
                onPhotoReceived(imageBitmap)
            }
        }
    }

    abstract fun onPhotoReceived(bitmap: Bitmap)

    abstract fun onPhotoRemoved()

    fun setPhotoBitmap(bitmap: Bitmap?){
        photoBitmap = bitmap
    }

    private var photoViewCache: HashMap<Any, Any>? = null
    override fun clearViewCache() {
        photoViewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
