/*
 * Contract for the new-communication screen's presenter: turn the form contents into a request
 * with buildCommunication, and submit a finished SendCommunicationPostBody with sendCommunication.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newCommunication

import belritix.educaria.es.alexiaprofesores.domain.model.SendCommunicationPostBody
import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter
import belritix.educaria.es.alexiaprofesores.presentation.model.AttachFile
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentTutors

import android.content.Context

interface CommunicationPresenter : Presenter<Context, CommunicationView> {
    fun sendCommunication(sendCommunicationPostBody: SendCommunicationPostBody)
    /**
     * Takes the raw form state: subject, whether replies are allowed, whether to copy the sender,
     * the body, attachments and each receiver group as a separate list.
     */
    fun buildCommunication(subject: String, answer: Boolean, sendCopyToOwn: Boolean,
                           body: String, attachment: ArrayList<AttachFile>,
                           studentAndTutors: ArrayList<StudentTutors>, teachersList: ArrayList<Receiver>,
                           groupsList: ArrayList<Receiver>, tutorsListCore: ArrayList<Receiver>)
}
