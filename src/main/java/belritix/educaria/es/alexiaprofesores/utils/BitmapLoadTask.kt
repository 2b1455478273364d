/*
 * Loads an image on a background thread from the intent's data URI, or from the uri argument, and
 * turns it upright from the EXIF orientation of the file behind its MediaStore path. It also
 * halves both sides of very large images. doInBackground keeps the result in the bitmap field and
 * onPostExecute hands it to the listener, so the listener gets null whenever any step before the
 * final assignment throws.
 */
package belritix.educaria.es.alexiaprofesores.utils

import belritix.educaria.es.alexiaprofesores.common.adapter.BitmapListener
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.AsyncTask
import android.provider.MediaStore
import java.io.File

class BitmapLoadTask : AsyncTask<Void, Void, Void> {
    private val context: Context
    private val requestCode: Int
    private val uri: Uri?
    private val intent: Intent?
    private var bitmap: Bitmap? = null
    private val listener: BitmapListener

    constructor(context: Context, requestCode: Int, intent: Intent?, listener: BitmapListener, uri: Uri? = null) : super() {
        this.context = context
        this.requestCode = requestCode
        this.intent = intent
        this.listener = listener
        this.uri = uri
    }

    override fun doInBackground(vararg params: Void?): Void? {
        // The intent's data URI takes precedence over the uri argument.
        return loadBitmap(intent?.data ?: uri)
    }

    private fun loadBitmap(uri: Uri?): Void? {
        try {
            var tmpBitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            // The DATA column supplies a file path, which ExifInterface is built from here instead
            // of from the URI.
            val cursor = context.contentResolver.query(uri, proj, null, null, null)
            cursor?.use {
                cursor.moveToFirst()
                val column_index = cursor.getColumnIndex(proj[0])
                val columnData = cursor.getString(column_index)
                // A file that cannot be read yields null and counts as normal orientation, so the
                // decoded image stays unrotated.
                val exifInterface = try {
                    ExifInterface(File(columnData).absolutePath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val orientation = exifInterface?.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                ) ?: ExifInterface.ORIENTATION_NORMAL
                // Only the three rotation values change the image; mirrored or transposed
                // orientations are left as decoded.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> tmpBitmap = rotate(tmpBitmap!!, 90)
                    ExifInterface.ORIENTATION_ROTATE_180 -> tmpBitmap = rotate(tmpBitmap!!, 180)
                    ExifInterface.ORIENTATION_ROTATE_270 -> tmpBitmap = rotate(tmpBitmap!!, 270)
                }
            }

            // Either side at or above 4096 halves both: 4000×5000 becomes 2000×2500, while
            // 4000×3000 is kept.
            bitmap =
                    if (tmpBitmap != null && (tmpBitmap.height >= 4096 || tmpBitmap.width >= 4096)) {
                        Bitmap.createScaledBitmap(
                            tmpBitmap,
                            tmpBitmap.width / 2,
                            tmpBitmap.height / 2,
                            false
                        )
                    } else {
                        tmpBitmap
                    }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        listener.onBitmap(bitmap)
    }

    /**
     * Builds a new bitmap through a rotation matrix; for 90 or 270 degrees width and height swap,
     * and filtering smooths the resampling.
     */
    private fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
