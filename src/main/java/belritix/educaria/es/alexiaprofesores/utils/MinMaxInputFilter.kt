package belritix.educaria.es.alexiaprofesores.utils

import android.text.InputFilter
import android.text.Spanned
import android.util.Log

/**
 * Rejects edits whose resulting value falls outside the range between min and max. The bounds may
 * be given in either order.
 */
class MinMaxInputFilter(private val min: Double, private val max: Double) : InputFilter {

    companion object {
        private val TAG = "InputFilterMinMax"
    }

    // Builds the value the field would hold after inserting the typed text at the cursor
    private fun computeNumber(spanned: Spanned, charSequence: CharSequence, start: Int, end: Int): Double {

        // For a deletion, the current text is evaluated rather than the text left after deleting.
        return if (charSequence.isEmpty()) {
            spanned.toString().toDouble()
        } else if (spanned.isEmpty()) {
            charSequence.toString().toDouble()
        } else if (spanned[0] == ' ') {
            charSequence.toString().toDouble()
        } else {
            // When the edit replaces a selection, the selected text is dropped before the typed
            // text is placed.
            val newString = if (start == end) {
                spanned.toString()
            } else {
                spanned.removeRange(start, end).toString()
            }
            val chars = (newString + charSequence.toString()).toCharArray()
            val n = charSequence.length
            var i = chars.size - 1

            while (i >= start + n) {
                chars[i] = chars[i - n]
                i--
            }
            for (k in 0 until n) chars[start + k] = charSequence[k]
            String(chars).replace(',', '.').toDouble()
        }
    }


    // Whole numbers from -9 to 9 are always accepted
    private fun isInRange(lower: Double, upper: Double, value: Double): Boolean = if (value <= 9 && value >= -9 && value.toInt().toDouble() == value) true else if (upper > lower) value in lower..upper else value in upper..lower

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        Log.v(TAG, "source: $source dest: $dest start: $start end: $end dstart: $dstart dend: $dend")

        // Accept the first input typed into an empty field
        if (dest.isEmpty() && source.isNotEmpty()) {
            return null
        } else {
            try {
                val result = computeNumber(dest, source, dstart, dend)
                Log.v(TAG, "valid " + result + " number?: " + isInRange(min, max, result))
                if (isInRange(min, max, result)) {
                    return null
                }
            } catch (nfe: NumberFormatException) {
                Log.w(TAG, "Invalid number: $dest$source")
            }

            // Out-of-range or unparseable results are blocked by returning an empty replacement.
            return ""
        }
    }
}
