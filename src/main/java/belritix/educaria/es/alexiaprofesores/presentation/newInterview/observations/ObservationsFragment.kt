package belritix.educaria.es.alexiaprofesores.presentation.newInterview.observations

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseInterviewFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseInterviewCommunicationInformation
import belritix.educaria.es.alexiaprofesores.presentation.model.ObservationsInterviewCommunicationInformation

import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ObservationsFragment : BaseInterviewFragment() {

    companion object {}

    override fun getScreenTitle(): String = "ObservationsFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_observations, container, false)
    }

    /**
     * This step has nothing to redraw.
     */
    override fun refreshView() {
    }

    /**
     * Validates this step and requires the view to exist, since view!! throws otherwise.
     * Empty or whitespace-only text fails with the empty-observations message. Any other text
     * passes as typed, untrimmed, with an empty message.
     */
    override fun getInterviewInformation(): BaseInterviewCommunicationInformation {
        val observationsInterviewCommunicationInformation: ObservationsInterviewCommunicationInformation

        val editText = view!!.findViewById<TextInputEditText>(ViewIds.reasonEditText)

        observationsInterviewCommunicationInformation = if (editText.text.toString().isNotBlank()) {
            ObservationsInterviewCommunicationInformation(true, "", editText.text.toString())
        } else {
            ObservationsInterviewCommunicationInformation(false, getString(R.string.observations_fragment_observations_empty))
        }

        return observationsInterviewCommunicationInformation
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
