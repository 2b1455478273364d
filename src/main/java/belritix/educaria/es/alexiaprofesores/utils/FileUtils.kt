/*
 * Carries a downloaded file from the network to the screen: writeResponseBodyToDisk copies a
 * ResponseBody into the app's private files directory, and openFile rebuilds the same path from
 * the same name and hands it to another app through a FileProvider content URI. openFile expects a
 * file already written under that name.
 */
package belritix.educaria.es.alexiaprofesores.utils

import belritix.educaria.es.alexiaprofesores.presentation.communicationDetail.CommunicationDetailPresenterImpl
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import android.support.v4.content.FileProvider
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection

/**
 * Returns true only after every byte is written and flushed; an IOException while copying, or one
 * thrown by close in the finally block and caught by the outer try, gives false. An existing file
 * of the same name is overwritten.
 */
fun Context.writeResponseBodyToDisk(body: ResponseBody, fileName: String): Boolean {
    return try {

        val destinationFile = File(filesDir.toString() + File.separator + fileName)

        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            val fileReader = ByteArray(4096)
            val fileSize = body.contentLength()
            var fileSizeDownloaded: Long = 0
            inputStream = body.byteStream()
            outputStream = FileOutputStream(destinationFile)

            while (true) {
                val read = inputStream.read(fileReader)

                if (read == -1) {
                    break
                }

                // Only the bytes just read are written, since the last chunk is usually short: a
                // 10000-byte body goes through as 4096, 4096 and 1808.
                outputStream.write(fileReader, 0, read)

                fileSizeDownloaded += read.toLong()

                Log.d(CommunicationDetailPresenterImpl::class.java.simpleName, "file download: $fileSizeDownloaded of $fileSize")
            }

            outputStream.flush()

            true
        } catch (e: IOException) {
            false
        } finally {
            inputStream?.close()

            outputStream?.close()
        }
    } catch (e: IOException) {
        false
    }
}

fun Context.openFile(fileName: String) {


    // Get the downloaded file
    val file = File(filesDir.toString() + File.separator + fileName)

    // Get a content URI for the file through the app's file provider
    val packageName = applicationContext.packageName
    val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
    // Guessed from the file name's extension; it can be null for an unknown one, and the intent
    // then carries no type.
    val mimeType = URLConnection.guessContentTypeFromName(file.absolutePath)

    val i = Intent(Intent.ACTION_VIEW)
    i.setDataAndType(uri, mimeType)
    // The read grant lets the chosen app open the content URI; NO_HISTORY keeps that activity off
    // the back stack once it is left.
    i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY

    try {
        startActivity(Intent.createChooser(i, "Open"))
    } catch (anfe: ActivityNotFoundException) {
        Toast.makeText(this, "There's no program to open this file", Toast.LENGTH_LONG).show()
    }
}
