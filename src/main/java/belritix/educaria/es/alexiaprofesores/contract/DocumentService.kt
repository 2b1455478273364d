package belritix.educaria.es.alexiaprofesores.contract

import belritix.educaria.es.alexiaprofesores.either.Either
import belritix.educaria.es.alexiaprofesores.state.ViewState
import c.O

interface DocumentService : BaseService {

    /**
     * Result holds either a ViewState or an O for the given reportId.
     */
    fun fetchReport(reportId: String): Either<ViewState, O>

}
