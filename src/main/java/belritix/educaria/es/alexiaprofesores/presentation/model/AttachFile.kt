package belritix.educaria.es.alexiaprofesores.presentation.model

import android.graphics.Bitmap

/**
 * An image picked to be sent, with the file name it is sent under.
 */
data class AttachFile(val file: Bitmap, val name: String)
