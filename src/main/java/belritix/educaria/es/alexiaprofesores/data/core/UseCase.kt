/*
 * Subclasses supply run; invoking the instance runs it in one GlobalScope coroutine and delivers
 * the Either to onResult from a second.
 */
package belritix.educaria.es.alexiaprofesores.data.core

import belritix.educaria.es.alexiaprofesores.either.Either
import belritix.educaria.es.alexiaprofesores.state.ViewState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class UseCase<out Type, in Params> {

    abstract suspend fun run(params: Params): Either<ViewState, Type>

    operator fun invoke(
        params: Params,
        onResult: (Either<ViewState, Type>) -> Unit = {}
    ) {
        // onResult therefore runs on a coroutine thread, not the caller's, and defaults to doing
        // nothing.
        val backgroundJob = GlobalScope.async { run(params) }
        GlobalScope
            .launch {
                onResult(backgroundJob.await())
            }
    }
}
