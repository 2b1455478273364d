package belritix.educaria.es.alexiaprofesores.contract

import belritix.educaria.es.alexiaprofesores.either.Either
import belritix.educaria.es.alexiaprofesores.state.ViewState
import okhttp3.ResponseBody

interface DocumentService : BaseService {

    /**
     * Result holds either a ViewState or a ResponseBody for the given url.
     */
    fun download(url: String): Either<ViewState, ResponseBody>

}
