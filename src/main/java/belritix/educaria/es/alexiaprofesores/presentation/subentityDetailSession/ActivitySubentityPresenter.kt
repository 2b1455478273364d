/*
 * Creates, changes, deletes and downloads attachments for activities in a session detail screen.
 * Saving builds the post body on a background AsyncTask and then sends it through the inherited
 * postSubentityDetailSession. Removal builds and sends the body at once on the calling thread.
 * Attachments are downloaded through a chain of service, repository and use case, then written to
 * disk and opened using the inherited context. The shared fileName field must be set by
 * downloadAttachment before the success handler reads it, and attach supplies the view and base
 * state that the other calls rely on.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.remote.service.DownloadServiceFactory
import belritix.educaria.es.alexiaprofesores.remote.repository.DownloadRepository
import belritix.educaria.es.alexiaprofesores.state.ViewState as Failure
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.contract.DocumentService
import belritix.educaria.es.alexiaprofesores.usecases.DownloadUseCase
import belritix.educaria.es.alexiaprofesores.recipient.DidacticType
import belritix.educaria.es.alexiaprofesores.recipient.RowState
import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList.ActivityRemovalView
import belritix.educaria.es.alexiaprofesores.presentation.model.ActivityCard
import belritix.educaria.es.alexiaprofesores.presentation.model.AttachFile
import belritix.educaria.es.alexiaprofesores.presentation.model.SubentityDetailSessionPostBody
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.ActivityToSubentityDetailSessionPostBody
import belritix.educaria.es.alexiaprofesores.utils.openFile
import belritix.educaria.es.alexiaprofesores.utils.writeResponseBodyToDisk

import android.content.Context
import android.os.AsyncTask
import okhttp3.ResponseBody

class ActivitySubentityPresenter() : SubentityDetailSessionBasePresenter(), SubentityDetailContract {

    /**
     * The base URL is read from URLContainer once, when the presenter is built, so later changes
     * to it do not reach this service.
     */
    private val service = DownloadServiceFactory.createDownloadService(URLContainer.instance.url)
    private val documentService: DocumentService = DownloadRepository(service)
    /**
     * Each layer wraps the one before it. downloadAttachment only talks to the outermost use case.
     */
    private val downloadUseCase: DownloadUseCase = DownloadUseCase(documentService)

    /**
     * Set by downloadAttachment before the download starts and read when it succeeds. Reading it
     * before any downloadAttachment call throws, because it is lateinit.
     */
    private lateinit var fileName: String

    /**
     * Null until attach runs, then holds the view cast to ActivitySubentityDetailFragment.
     */
    private var activityView: ActivityRemovalView? = null

   // Builds the post body off the main thread, then posts it as a new or modified activity
   class SubentityPostTask(private val presenter: ActivitySubentityPresenter,
                            private val sessionId: String,
                            private val sessionDate: String,
                            private val activity: ActivityCard,
                            private val attachList: Collection<AttachFile>) : AsyncTask<Void?, Void?, SubentityDetailSessionPostBody>() {

          /**
           * The row state comes from activityId. An activity that has an id is sent as
           * ROW_ESTADO_MODIFIED, and one with a null id (not yet stored) is sent as
           * ROW_ESTADO_CREATED.
           */
          override fun doInBackground(vararg params: Void?): SubentityDetailSessionPostBody {

              return ActivityToSubentityDetailSessionPostBody.turnInto(activity,
                                                                       sessionId,
                                                                       DidacticType.TIPO_PROG_DIDACTICA_ACTIVITY.value,
                                                                       if (activity.activityId != null)  {
                                                                           RowState.ROW_ESTADO_MODIFIED.value
                                                                       }  else {
                                                                           RowState.ROW_ESTADO_CREATED.value
                                                                       },
                                                                       attachList)

          }

        /**
         * Runs on the main thread once the body is built. It repeats the activityId test so the
         * RowState enum passed here matches the value put into the body.
         */
        override fun onPostExecute(result: SubentityDetailSessionPostBody) {

            super.onPostExecute(result)
            if ( activity.activityId != null ) {
                presenter.postSubentityDetailSession(result, RowState.ROW_ESTADO_MODIFIED)
            } else {
                presenter.postSubentityDetailSession(result, RowState.ROW_ESTADO_CREATED)
            }

        }
    }

    /**
     * Returns as soon as the task is queued, and the post happens later. The activity and
     * attachList are read on the background thread, so the caller should not change them
     * meanwhile.
     */
    fun saveActivity(sessionId: String, sessionDate: String, activity: ActivityCard,
                              attachList: Collection<AttachFile>) {

        val task = SubentityPostTask(this, sessionId, sessionDate, activity, attachList)
        task.execute ()

    }

    override fun attach(context: Context,
                         view: SubentityDetailSessionView,
                         repository: TeacherApiRequests) {

        // Throws ClassCastException if the view is any other SubentityDetailSessionView
        // implementation.
        activityView = view as ActivitySubentityDetailFragment
        attachBase(context, view,
                repository)

    }

    /**
     * Sends ROW_ESTADO_DELETED with a null attachment list, both in the body and as the RowState
     * argument.
     */
    override fun removeActivity(sessionId: String, sessionDate: String, activity: ActivityCard) {

        postSubentityDetailSession(ActivityToSubentityDetailSessionPostBody.turnInto(activity,
                sessionId,
                DidacticType.TIPO_PROG_DIDACTICA_ACTIVITY.value,
                RowState.ROW_ESTADO_DELETED.value,
                null), RowState.ROW_ESTADO_DELETED)

    }

    /**
     * Writing the field here and again inside the callback, from the captured parameter, means
     * that when two downloads overlap, each success is saved under its own name rather than
     * whichever name was set last.
     */
    override fun downloadAttachment(url: String, fileName: String) {

        this.fileName = fileName
        downloadUseCase.invoke(DownloadUseCase.Params(url)) {
            // Failures go to handleFailure. A response body goes to handleDownloadSuccess, under
            // the name this download was started with.
            it.fold(::handleFailure) { body ->
                this.fileName = fileName
                handleDownloadSuccess(body)
            }
        }

    }

    /**
     * None of the branches takes any action, so a failed download has no effect here.
     */
    private fun handleFailure(failure: Failure) {
        when (failure) {
            is Failure.EmptyState -> {

            }
            is Failure.ActiveState -> {

            }
            is Failure.IdleState -> {

            }
        }
    }

    /**
     * The file is opened only when writeResponseBodyToDisk reports success. A failed write leaves
     * nothing to open.
     */
    private fun handleDownloadSuccess(fileResponse: ResponseBody) {

        if (context.writeResponseBodyToDisk(fileResponse, fileName)) {
            context.openFile(fileName)
        }

    }

    companion object {
        private const val TAG = "ActivitySubentityPresenter"
    }
}
