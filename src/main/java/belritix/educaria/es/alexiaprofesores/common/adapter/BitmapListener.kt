/*
 * Declares a single callback that hands implementers a nullable Bitmap.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

import android.graphics.Bitmap

interface BitmapListener {
    fun onBitmap(bitmap: Bitmap?)
}
