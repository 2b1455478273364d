/*
 * Small numeric helpers for density scaling, whole-number formatting and a numeric check.
 */
package belritix.educaria.es.alexiaprofesores.utils

import android.content.Context

object NumberUtils {
    fun dpToPx(px: Int, context: Context): Int {
        return (px * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun formatNumber(value: Double): String {
        val res = value.toLong()
        // 3.0 gives "3", 3.5 gives "3.5".
        return if (value == res.toDouble()) String.format("%d", res) else String.format("%s", value)
    }

    /**
     * Accepts "-12" and "1.5", but not ".5" or "1.".
     */
    fun isNumeric(str: String): Boolean = str.matches("-?\\d+(\\.\\d+)?".toRegex())
}
