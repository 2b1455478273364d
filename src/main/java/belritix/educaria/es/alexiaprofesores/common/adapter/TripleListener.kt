/*
 * Declares three position callbacks. OtherTripleListener has the same shape but is a separate
 * type.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface TripleListener {
    fun onFirst(position: Int)

    fun onSecond(position: Int)

    fun onThird(position: Int)
}
