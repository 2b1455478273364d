/*
 * Turns a tap on the app code field's right-hand icon into a link. When the finger lifts inside
 * that icon's area, it opens a URL from string resources in an external viewer and consumes the
 * touch.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.R

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import kotlinx.android.synthetic.main.fragment_login.*

internal class AppCodeTouchListener(private val fragment: LoginFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val drawableRight = 2
            // Index 2 of compoundDrawables is the right drawable; with right at 600 and an icon 48
            // wide, any rawX of 552 or more counts as a hit.
            if (event.rawX >= fragment.appCodeEditText.right - fragment.appCodeEditText.compoundDrawables[drawableRight].bounds.width()) {
                val appInfoUrl = fragment.getString(R.string.login_info_app_url)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appInfoUrl))
                fragment.startActivity(intent)
                return true
            }
        }
        // Returning false lets the EditText handle the touch normally.
        return false
    }
}
