/*
 * TextInputLayout that applies one fixed style in every constructor: an animated hint in the
 * custom hint font, with error and counter display turned off.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews

import belritix.educaria.es.alexiaprofesores.R
import android.content.Context
import android.support.design.widget.TextInputLayout
import android.util.AttributeSet

class CustomTextInputLayout : TextInputLayout {

    /**
     * Runs after the super constructor, so these settings replace any hint, error or counter
     * attributes given in XML. It is public and can be called again to restore the same state.
     */
    fun applyStyle() {
        super.setHintAnimationEnabled(true)
        super.setHintEnabled(true)
        super.setHintTextAppearance(R.style.FontCustomHintText)
        super.setErrorEnabled(false)
        super.setErrorTextAppearance(R.style.FontCustomHintText_Error)
        super.setCounterEnabled(false)
        // Max length 0 goes with the disabled counter.
        super.setCounterMaxLength(0)
    }

    constructor(context: Context?) : super(context) {
        applyStyle()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        applyStyle()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyStyle()
    }

}
