/*
 * Declares three position callbacks with the same shape as TripleListener, though the two types
 * are distinct.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface OtherTripleListener {
    fun onFirst(position: Int)

    fun onSecond(position: Int)

    fun onThird(position: Int)
}
