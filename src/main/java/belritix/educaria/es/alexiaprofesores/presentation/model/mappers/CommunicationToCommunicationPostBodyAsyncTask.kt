/*
 * Builds the SendCommunicationPostBody for a new communication off the main thread and hands it to
 * CommunicationPresenter. The constructor captures the subject, the flags, the body text, the
 * attachments and the four recipient lists. doInBackground turns the lists into a ReceiverPostBody
 * and the attachments into Base64 FicheroAdjunto entries. onPostExecute then passes the finished
 * body to presenter.sendCommunication on the main thread. Being an AsyncTask, each instance can be
 * executed only once.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.utils.ImageUtils
import belritix.educaria.es.alexiaprofesores.domain.model.FicheroAdjunto
import belritix.educaria.es.alexiaprofesores.domain.model.ReceiverPostBody
import belritix.educaria.es.alexiaprofesores.domain.model.SendCommunicationPostBody
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.AttachFile
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentTutors
import belritix.educaria.es.alexiaprofesores.presentation.newCommunication.CommunicationPresenter
import android.os.AsyncTask
import android.util.Base64

class CommunicationToCommunicationPostBodyAsyncTask(private val subject : String
                                                             , private val isContestable : Boolean
                                                             , private val haveToSendEmail : Boolean
                                                             , private val body : String
                                                             , private val attachment : ArrayList<AttachFile>
                                                             , private val studentAndTutorsList : ArrayList<StudentTutors>
                                                             , private val teachersList : ArrayList<Receiver>, private val groupsList : ArrayList<Receiver>
                                                             , private val tutorsList : ArrayList<Receiver>
                                                             , private val presenter : CommunicationPresenter) : AsyncTask<Void, Void, SendCommunicationPostBody>(){

    /**
     * A null or empty collection gives an empty list. Each file is converted by
     * ImageUtils.toPngBytes and Base64-encoded with NO_WRAP, so the text has no line breaks. The
     * encoded bytes are decoded as UTF-8, which leaves the ASCII Base64 text unchanged.
     */
    private fun createAttachList(attachList : Collection<AttachFile>?) : ArrayList<FicheroAdjunto>{
        val ficheroAdjuntosList = ArrayList<FicheroAdjunto>()

        if (attachList != null) {
            for (attachFile in attachList) {
                val bytes = ImageUtils.toPngBytes(attachFile.file)
                val pdfBase64 = Base64.encode(bytes, Base64.NO_WRAP)
                val attachFileDto = FicheroAdjunto(
                        String(pdfBase64)
                        , attachFile.name)
                ficheroAdjuntosList.add(attachFileDto)
            }
        }

        return ficheroAdjuntosList
    }

    /**
     * Students go into alumnos through StudentTutorsToStudentPostBody. Teachers, groups and tutors
     * all use ReceiverToEmployeeGroupPostBody but land in empleados, grupos and tutores
     * respectively. Input order is kept within each list.
     */
    private fun createReceivers() : ReceiverPostBody{
        val receiver = ReceiverPostBody()

        for (studentTutors in studentAndTutorsList) {
            receiver.alumnos.add(StudentTutorsToStudentPostBody.turnInto(studentTutors))
        }
        for (teacher in teachersList) {
            receiver.empleados.add(ReceiverToEmployeeGroupPostBody.turnInto(teacher))
        }
        for (group in groupsList) {
            receiver.grupos.add(ReceiverToEmployeeGroupPostBody.turnInto(group))
        }
        for (tutor in tutorsList) {
            receiver.tutores.add(ReceiverToEmployeeGroupPostBody.turnInto(tutor))
        }

        return receiver
    }

    /**
     * Takes its inputs as parameters instead of reading the constructor fields, so callers inside
     * the task decide which values are used.
     */
    fun turnInto(subject : String, isContestable : Boolean, haveToSendEmail : Boolean
                 , body : String, attachment : ArrayList<AttachFile>, receivers : ReceiverPostBody) : SendCommunicationPostBody{
        val communicationPostBody = SendCommunicationPostBody()

        // Throws NullPointerException on the worker thread if no token is stored, in which case
        // onPostExecute never runs and the presenter receives nothing.
        communicationPostBody.token = UserContainer.instance.token!!
        communicationPostBody.asunto = subject
        communicationPostBody.isContestable = isContestable
        communicationPostBody.isEnviarEmail = haveToSendEmail
        communicationPostBody.descripcion = body
        communicationPostBody.adjuntos = createAttachList(attachment)
        communicationPostBody.destinatarios = receivers

        return communicationPostBody
    }

    override fun doInBackground(vararg params: Void?): SendCommunicationPostBody {
        // createReceivers is evaluated as an argument before turnInto starts, so recipients are
        // mapped before the attachments are encoded.
        return turnInto(subject, isContestable, haveToSendEmail, body, attachment, createReceivers())
    }

    override fun onPostExecute(result: SendCommunicationPostBody) {
        super.onPostExecute(result)

        // Runs on the main thread, so the presenter receives the finished body there.
        presenter.sendCommunication(result)
    }
}
