package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.documents

import belritix.educaria.es.alexiaprofesores.utils.writeResponseBodyToDisk
import belritix.educaria.es.alexiaprofesores.utils.openFile
import belritix.educaria.es.alexiaprofesores.remote.service.DownloadService
import belritix.educaria.es.alexiaprofesores.remote.service.DownloadServiceFactory
import belritix.educaria.es.alexiaprofesores.remote.repository.DownloadRepository
import belritix.educaria.es.alexiaprofesores.contract.DocumentService
import belritix.educaria.es.alexiaprofesores.state.ViewState as Failure
import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.DownloadUseCase
import belritix.educaria.es.alexiaprofesores.usecases.StudentDocumentsUseCase

import android.content.Context

import okhttp3.ResponseBody

/**
 * [DocumentsPresenterImpl] requests the student documents from the backend for the [DocumentsListFragment] view
 * and downloads and opens the selected document
 */
class DocumentsPresenterImpl constructor(
        private val studentId: String
        ) : DocumentsPresenter{
    /**
     * attach sets this. start, the callbacks and the download handler all need attach to have run
     * first.
     */
    lateinit var view: DocumentsView // attached view
    private lateinit var context: Context // attached context
    private lateinit var repository: TeacherApiRequests // attached repository
    /**
     * This is built once, when the presenter is created, from the base URL held in URLContainer at
     * that moment.
     */
    private val api: DownloadService = DownloadServiceFactory //create a download service
            .createDownloadService(URLContainer.instance.url) //init api service
    /**
     * Only the latest name is kept. handleDownloadSuccess uses whatever value is set when the
     * download completes.
     */
    private lateinit var fileName : String //declare inicial file name
    private val dataSource: DocumentService = DownloadRepository(api) //create download repository
    private val useCase: DownloadUseCase = DownloadUseCase(dataSource) //create a download useCase

    /**
     * Attach view, [Context] and [TeacherApiRequests] repository
     *
     * @param context [Context] the context where the presenter is necessary
     * @param view [DocumentsView] the view that the presenter works
     * @param repository [TeacherApiRequests] the communication layer with backend requests
     * @see Context
     * @see DocumentsView
     * @see TeacherApiRequests
     */
    override fun attach(context: Context, view: DocumentsView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    /**
     * Start get documents domain logic
     */
    override fun start() {
        fetchDocuments()
    }

    /**
     * Make request to [TeacherApiRequests] repository for fetch the student documents
     *
     * @see TeacherApiRequests
     */
    fun fetchDocuments() {
        // A new StudentDocumentsUseCase is made for each call, so every refresh sends its own request with
        // the current token.
        val useCase = StudentDocumentsUseCase(repository) //create useCase for invoking the documents request
        // A user token must be present; if it is null, the !! throws.
        val token = UserContainer.instance.token!! //get auth token from userInfo
        useCase.execute(
                token = token,
                studentId = studentId,
                listener = DocumentsCallback(this@DocumentsPresenterImpl)
        )

    }


    override fun openDocument(url: String, fileName: String) {
        this.fileName = fileName
        useCase(DownloadUseCase.Params(url = url)) {
            // The left branch receives a Failure, the right branch the downloaded body.
            it.fold(::handleFailure) { body ->
                this.fileName = fileName
                handleDownloadSuccess(body)
            }
        }
    }

    private fun handleFailure(state: Failure) {
        when(state) {
            is Failure.EmptyState -> {}
            is Failure.IdleState -> {}
            is Failure.ActiveState -> {}
        }
    }

    private fun handleDownloadSuccess(file: ResponseBody) {
        // The file is opened only when writing it to disk reports success, and it is opened under
        // the same name it was saved with.
        if (context.writeResponseBodyToDisk(file, fileName)) { //if has been writed
            context.openFile(fileName = fileName) //open the downloaded file
        }
    }

}
