/*
 * Builds a DownloadService via RetrofitClient, which uses its configured server when url is null.
 */
package belritix.educaria.es.alexiaprofesores.remote.service

object DownloadServiceFactory {

    fun createDownloadService(url: String?): DownloadService {
        return RetrofitClient
                .createService(
                        url,
                        DownloadService::class.java
                )
    }
}
