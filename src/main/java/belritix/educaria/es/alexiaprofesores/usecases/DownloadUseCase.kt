package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.contract.DocumentService
import belritix.educaria.es.alexiaprofesores.data.core.UseCase
import belritix.educaria.es.alexiaprofesores.either.Either
import belritix.educaria.es.alexiaprofesores.state.ViewState
import okhttp3.ResponseBody

/**
 * Use case for downloading a file from a URL.
 *
 * @property downloadRepository The repository used for file download flow.
 */
class DownloadUseCase(private val downloadRepository: DocumentService)
    : UseCase<ResponseBody, DownloadUseCase.Params>() {

    /**
     * The URL is the only input and is neither validated nor encoded here.
     */
    data class Params(val url: String)

    /**
     * The repository's Either is returned unchanged, so the caller handles both outcomes.
     */
    override suspend fun run(params: Params): Either<ViewState, ResponseBody> =
        downloadRepository.download(params.url)
}
