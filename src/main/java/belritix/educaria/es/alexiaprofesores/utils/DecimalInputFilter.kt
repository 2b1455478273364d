/*
 * Rejects an edit when the number it would leave in the field has more than maxDecimals digits
 * after the point. filter rebuilds the prospective text with computeNumber, turns it into a
 * BigDecimal and counts its fractional digits with countDecimals; null keeps the edit, an empty
 * string discards it.
 */
package belritix.educaria.es.alexiaprofesores.utils

import android.text.InputFilter
import android.text.Spanned
import android.util.Log
import java.math.BigDecimal
import java.math.MathContext

class DecimalInputFilter(private val min: Double, private val max: Double, private val maxDecimals: Int) : InputFilter {
    // Builds the value the field would hold after inserting the typed text at the cursor
    private fun computeNumber(spanned: Spanned,
                              charSequence: CharSequence,
                              start: Int, end: Int): Double {

        // An empty source is a deletion; the current text, not the shortened one, is parsed.
        return if (charSequence.isEmpty()) {
            spanned.toString().toDouble()
        } else if (spanned.isEmpty()) {
            charSequence.toString().toDouble()
        } else if (spanned[0] == ' ') {
            // When the field starts with a space, only the typed text is parsed.
            charSequence.toString().toDouble()
        } else {
            val newString = if (start == end) {
                spanned.toString()
            } else {
                spanned.removeRange(start, end).toString()
            }
            // Appends the typed text, shifts characters right from the end up to the cursor, then
            // writes the typed text at the cursor. With "12", the cursor at 1 and "5"
            // typed, "125" becomes "152".
            val chars = (newString + charSequence.toString()).toCharArray()
            val n = charSequence.length
            var i = chars.size - 1

            while (i >= start + n) {
                chars[i] = chars[i - n]
                i--
            }
            for (k in 0 until n) chars[start + k] = charSequence[k]
            // Commas are read as decimal points, so "1,5" parses as 1.5; any other non-numeric
            // text throws NumberFormatException.
            String(chars).replace(',', '.').toDouble()
        }
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        Log.v(TAG, "source: $source dest: $dest start: $start end: $end dstart: $dstart dend: $dend")

        // Accept the first input typed into an empty field
        if (dest.isEmpty() && source.isNotEmpty()) {
            return null
        } else {
            return try {
                val result = computeNumber(dest, source, dstart, dend)
                // DECIMAL64 rounds the double to 16 significant digits, so 0.1 becomes
                // 0.1000000000000000 instead of its long binary expansion, and countDecimals
                // strips the trailing zeros.
                val currentDecimal = BigDecimal(result, MathContext.DECIMAL64)

                return if (countDecimals(currentDecimal) <= maxDecimals) {
                    null
                } else {
                    ""
                }
            } catch (nfe: NumberFormatException) {
                // Unparseable results such as "1.2.3" land here and the edit is discarded.
                Log.w(TAG, "Invalid number: $dest$source")
                ""
            }
        }
    }

    /**
     * Example: 2.50 strips to 2.5, whose plain string has one digit after the dot; 100 strips to
     * 1E+2, which toPlainString prints as "100", giving 0.
     */
    fun countDecimals(bigDecimal: BigDecimal): Int {
        val stripped = bigDecimal.stripTrailingZeros()
        val strValue = stripped.toPlainString()
        val dotPosition = strValue.indexOf(".")
        return if (dotPosition == -1) {
            0
        } else {
            strValue.length - dotPosition - 1
        }
    }

    companion object {
        private val TAG = "InputFilterEvaluation"
    }
}
