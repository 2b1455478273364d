/*
 * Two-case result type: Left or Right holds one value, and fold runs the matching function to
 * produce one result.
 */
package belritix.educaria.es.alexiaprofesores.either

sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    fun <T> fold(fnL: (L) -> T, fnR: (R) -> T): T = when (this) {
        is Left -> fnL(a)
        is Right -> fnR(b)
    }
}
