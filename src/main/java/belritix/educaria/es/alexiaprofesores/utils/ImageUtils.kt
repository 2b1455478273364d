/*
 * Shows remote images with Glide and gets images from the gallery or camera through a fragment.
 * The pick and capture calls start activities whose results come back to the fragment's
 * onActivityResult tagged with galleryRequestCode or cameraRequestCode. Both camera paths share
 * one code. toPngBytes turns a bitmap into bytes.
 */
package belritix.educaria.es.alexiaprofesores.utils

import belritix.educaria.es.alexiaprofesores.GlideApp
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.support.v4.app.Fragment
import android.support.v4.content.FileProvider
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.ByteArrayOutputStream
import java.io.File

object ImageUtils {
    /**
     * Returns the object itself, giving Java callers an instance handle.
     */
    val instance get() = this

    val galleryRequestCode = 99
    private val storageRequestCode = 100
    val cameraRequestCode = 101

    fun loadImage(context: Context, targetView: ImageView, url: String, placeholderRes: Int?) {
        loadImageInternal(context, targetView, url, placeholderRes, true)
    }

    fun pickFromGallery(fragment: Fragment) {
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        fragment.startActivityForResult(photoPickerIntent, galleryRequestCode)
    }

    /**
     * Both branches turn off the memory and disk caches, so every call fetches the image again,
     * and both require a non-null placeholderRes.
     */
    private fun loadImageInternal(
        context: Context,
        targetView: ImageView,
        url: String,
        placeholderRes: Int?,
        withTransforms: Boolean
    ) {

        if (withTransforms) {
            GlideApp
                .with(context)
                .load(url)
                .placeholder(placeholderRes!!)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(targetView)

        } else {
            GlideApp
                .with(context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholderRes!!)
                .into(targetView)
        }
    }

    fun launchCamera(fragment: Fragment) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no app can handle image capture, nothing is started and the fragment gets no
        // result.
        if (takePictureIntent.resolveActivity(fragment.context?.packageManager) != null) {
            fragment.startActivityForResult(takePictureIntent, cameraRequestCode)
        }
    }

    fun captureImageToFile(fragment: Fragment, mPhotoFile: File?) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A null file or no camera app means nothing is started.
        if (takePictureIntent.resolveActivity(fragment.context?.packageManager) != null && mPhotoFile != null) {
            try {
                // The authority is the package name plus ".fileprovider" and must match a provider
                // declared in the manifest; getUriForFile throws IllegalArgumentException for a
                // file outside that provider's paths, which is only logged.
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                        fragment.context!!,
                        (fragment.activity)!!.packageName + ".fileprovider", mPhotoFile
                    )
                )
                fragment.startActivityForResult(takePictureIntent, cameraRequestCode)
            } catch (illegalArgumentException: IllegalArgumentException) {
                Log.e("ImageUtils", "IllegalArgumentException", illegalArgumentException)
            }

        }
    }

    fun toPngBytes(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }
}
