/*
 * Loads the detail of one communication and downloads and opens its attached files. Context, view
 * and repository are lateinit, so attach must run before start or downloadFile, or reading them
 * throws. start calls loadDetail, which runs GetCommunicationDetailUseCase with the stored token
 * and hands the result to CommunicationDetailCallback, which updates the view. Downloads go
 * through a DownloadUseCase built over a DownloadRepository and a service created at construction.
 * A received body is written to disk under the remembered file name, and that file is opened only
 * when the write reports success.
 */
package belritix.educaria.es.alexiaprofesores.presentation.communicationDetail

import belritix.educaria.es.alexiaprofesores.remote.service.DownloadService
import belritix.educaria.es.alexiaprofesores.remote.service.DownloadServiceFactory
import belritix.educaria.es.alexiaprofesores.remote.repository.DownloadRepository
import belritix.educaria.es.alexiaprofesores.contract.DocumentService
import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.state.ViewState
import belritix.educaria.es.alexiaprofesores.usecases.DownloadUseCase
import belritix.educaria.es.alexiaprofesores.usecases.GetCommunicationDetailUseCase
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.utils.writeResponseBodyToDisk
import belritix.educaria.es.alexiaprofesores.utils.openFile
import android.content.Context
import okhttp3.ResponseBody

class CommunicationDetailPresenterImpl(private val communicationId: String): CommunicationDetailPresenter {

    private lateinit var context: Context
    lateinit var view: CommunicationDetailView
    private lateinit var repository: TeacherApiRequests
    private lateinit var fileName: String
    /**
     * Built once per presenter from the URL that URLContainer holds when the presenter is
     * constructed.
     */
    private val service: DownloadService = DownloadServiceFactory.createDownloadService(URLContainer.instance.url)
    private var dataSource: DocumentService = DownloadRepository(service)
    private var fileDownloader: DownloadUseCase = DownloadUseCase(dataSource)

    override fun attach(context: Context, view: CommunicationDetailView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    override fun start() {
        loadDetail()
    }

    /**
     * Needs attach first because repository is lateinit, and the stored token must be non-null or
     * the assertion throws.
     */
    fun loadDetail() {
        GetCommunicationDetailUseCase(this.repository).execute(UserContainer.instance.token!!, this.communicationId, AppConfig.apiVersion, CommunicationDetailCallback(this))
    }

    override fun downloadFile(url: String, fileName: String) {
        // Kept in a field because the download result carries only the body. Each download sets
        // its own name again when it completes.
        this.fileName = fileName
        this.fileDownloader(DownloadUseCase.Params(url)) {
            // Failures go to handleFailure and the downloaded body goes to handleDownloadSuccess.
            it.fold(this::handleFailure) { body ->
                this.fileName = fileName
                handleDownloadSuccess(body)
            }
        }
    }

    // Download failures are not reported to the view
    internal fun handleFailure(failure: ViewState){
        when (failure) {
            is ViewState.EmptyState -> {}
            is ViewState.IdleState -> {}
            is ViewState.ActiveState -> {}
            else -> {}
        }
    }

    /**
     * When writing the body fails, nothing is opened and the view is not told.
     */
    internal fun handleDownloadSuccess(file: ResponseBody){
        if (this.context.writeResponseBodyToDisk(file, this.fileName)) {
            this.context.openFile(this.fileName)
        }
    }
}
