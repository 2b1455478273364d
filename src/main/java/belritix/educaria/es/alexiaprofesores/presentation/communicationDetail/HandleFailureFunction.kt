/*
 * Function object that forwards a failure, which is the app's ViewState imported as Failure, to
 * the presenter's handleFailure.
 */
package belritix.educaria.es.alexiaprofesores.presentation.communicationDetail

import belritix.educaria.es.alexiaprofesores.state.ViewState as Failure

internal class HandleFailureFunction (private val presenter: CommunicationDetailPresenterImpl):
    (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        presenter.handleFailure(failure)
    }
}
