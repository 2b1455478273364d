/*
 * Implements DocumentService by executing DownloadService calls synchronously and wrapping the
 * result in Either: the body on success, ViewState.EmptyState otherwise.
 */
package belritix.educaria.es.alexiaprofesores.remote.repository

import belritix.educaria.es.alexiaprofesores.contract.DocumentService
import belritix.educaria.es.alexiaprofesores.either.Either
import belritix.educaria.es.alexiaprofesores.state.ViewState
import belritix.educaria.es.alexiaprofesores.remote.service.DownloadService
import okhttp3.ResponseBody
import retrofit2.Call

class DownloadRepository(
    private val downloadService: DownloadService
) : DocumentService {

    /**
     * Blocks the calling thread for the whole request; the identity transform returns the body
     * unchanged.
     */
    override fun download(url: String): Either<ViewState, ResponseBody> {
        return callAndTransform(
            call = downloadService
                .download(
                    url = url
                ),
            transform = { it },
            default = ResponseBody
                .create(null, "")
        )
    }

    /**
     * Runs call once with execute, so call must not already have been executed. For example, HTTP
     * 404 gives Left(EmptyState), while a 200 with no body gives Right(transform(default)).
     */
    fun <T, R> callAndTransform(
        call: Call<T>,
        transform: (T) -> R,
        default: T
    ): Either<ViewState, R> {
        return runCatching {
            val response = call.execute()

            when (response.isSuccessful) {

                true -> {
                    Either.Right(
                        b = transform(
                            response
                                .body() ?: default
                        )
                    )
                }

                false -> {
                    Either.Left(
                        a = ViewState
                            .EmptyState
                    )
                }
            }
        }.getOrElse {
            Either.Left(
                a = ViewState
                    .EmptyState
            )
        }
    }
}
