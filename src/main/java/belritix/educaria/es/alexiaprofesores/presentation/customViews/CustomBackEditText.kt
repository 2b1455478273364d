/*
 * EditText that takes over the hardware back key while the soft keyboard is open. On release of
 * back it calls an optional dismiss listener and consumes the event. Callers register the listener
 * through the get and set pair, and every other key goes through the normal handling.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

class CustomBackEditText : EditText {

    /**
     * Only callback notified on back release; null means back is consumed without any callback.
     */
    private var dismissListener: OnDismissKeyboardListener? = null

    interface OnDismissKeyboardListener {
        fun onDismissKeyboard()
    }

    fun getHandleDismissingKeyboard(): OnDismissKeyboardListener? = dismissListener

    fun setHandleDismissingKeyboard(listener: OnDismissKeyboardListener?) {
        dismissListener = listener
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Only ACTION_UP is handled, so the down event still reaches super. Returning true on the
        // release keeps the input method from acting on back, whether or not a listener is set.
        return if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (dismissListener != null) {
                dismissListener?.onDismissKeyboard()
                return true
            }
            return true
        } else {
            return super.onKeyPreIme(keyCode, event)
        }
    }


}
