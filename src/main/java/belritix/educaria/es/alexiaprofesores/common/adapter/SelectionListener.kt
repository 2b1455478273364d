/*
 * Declares three selection callbacks: one takes a whole SparseBooleanArray of entries, and the
 * other two take a single position to toggle or clear.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

import android.util.SparseBooleanArray

interface SelectionListener {
    fun onToggleAll(entries: SparseBooleanArray)

    fun onToggle(position: Int)

    fun onClear(position: Int)
}
