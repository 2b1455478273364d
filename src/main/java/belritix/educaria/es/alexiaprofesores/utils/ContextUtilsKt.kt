/*
 * Context extensions that keep the keyboard mode and the signed-in user, as Gson JSON, in the
 * default shared preferences, plus helpers for inflating views, hiding the keyboard and choosing
 * the backend URL.
 */
package belritix.educaria.es.alexiaprofesores.utils

import belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard.KeyboardController
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.presentation.model.User
import android.content.Context
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson

fun Context.storeString(key: String, string: String) {
    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(key, string).apply()
}


/**
 * A missing or null entry falls back to the name of KeyboardMode.NONE before
 * KeyboardController.parse turns it back into a mode.
 */
fun Context.getSelectedKeyboard(): KeyboardController.KeyboardMode {
    return KeyboardController.parse(
        PreferenceManager.getDefaultSharedPreferences(this)
            .getString(AppConstants.keyboardPrefsName, KeyboardController.KeyboardMode.NONE.name)
            ?: KeyboardController.KeyboardMode.NONE.name
    )
}

/**
 * With nothing stored, Gson receives null and returns null, so callers get no user instead of an
 * exception.
 */
fun Context.getUserStored(): User? {
    return Gson().fromJson(
        PreferenceManager.getDefaultSharedPreferences(this).getString(AppConstants.userPrefsName, null),
        User::class.java
    )
}


fun Context.storeUser(user: User?) {
    val json = Gson().toJson(user)
    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(AppConstants.userPrefsName, json).apply()
}

/**
 * Rewrites the stored user with its token set to null; the remove and the later put are separate
 * apply calls on the same key, and the put leaves the entry present.
 */
fun Context.clearCredentials() {
    val user = getUserStored()
    user?.token = null
    PreferenceManager.getDefaultSharedPreferences(this).edit().remove(AppConstants.userPrefsName).apply()
    storeUser(user!!)
}

/**
 * attachToRoot is false, so parent only supplies layout parameters and the caller adds the view.
 */
fun Context.inflateView(layoutId: Int, parent: ViewGroup): View {
    return LayoutInflater.from(this).inflate(layoutId, parent, false)
}

/**
 * The same, with the context passed first.
 */
@JvmName("inflateViewIn")
fun inflateView(context: Context, layoutId: Int, parent: ViewGroup): View = context.inflateView(layoutId, parent)


fun Context.setSelectedKeyboard(keyboardType: KeyboardController.KeyboardMode) {
    storeString(AppConstants.keyboardPrefsName, keyboardType.name)
}

fun Context.hideKeyboard(view: View) {
    KeyboardUtils.hideKeyboard(view)
}

/**
 * The back end's base URL: the backend.url setting when it is given, else BACKEND_ENDPOINT.
 */
fun Context.backendEndpoint(): String {
    return System.getProperty(AppConstants.backendUrlSetting) ?: getString(R.string.BACKEND_ENDPOINT)
}
