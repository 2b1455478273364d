/*
 * Checks for and requests read-external-storage permission, and checks for a camera.
 */
package belritix.educaria.es.alexiaprofesores.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.util.Log

object PermissionsUtils {
    val instance get() = this
    private val TAG = "PermissionsUtils"
    private val requestCode = 100

    /**
     * Unlike checkStoragePermission, this ignores the SDK level and returns true when the
     * permission is missing.
     */
    fun isStoragePermissionDenied(activity: Activity): Boolean {
        val result = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
        return result != PackageManager.PERMISSION_GRANTED
    }

    fun checkStoragePermission(activity: Activity): Boolean {
        // Below API 23 permissions are granted at install time, so true is returned without
        // checking.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Permission is granted")
                return true
            } else {
                Log.d(TAG, "Permission is revoked")
                return false
            }
        } else {
            Log.d(TAG, "Permission is granted")
            return true
        }
    }

    fun requestStoragePermission(fragment: Fragment) {
        // The answer arrives in the fragment's onRequestPermissionsResult with request code 100.
        fragment.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), requestCode)
    }

    fun hasCamera(context: Context): Boolean {
        // FEATURE_CAMERA reports a back-facing camera, so a device with only a front camera
        // returns false.
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }
}
