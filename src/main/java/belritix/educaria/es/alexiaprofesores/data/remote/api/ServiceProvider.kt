/*
 * Caches one Retrofit ApiService per normalised base URL, building each on first use with a Gson
 * converter. getApiService reads the current URLContainer URL, or AppConstants.serverBaseUrl when
 * that is null, and is synchronized so two threads cannot build the same entry twice.
 */
package belritix.educaria.es.alexiaprofesores.data.remote.api

import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the ApiService for the base URL currently held by URLContainer, one per URL.
 */
class ServiceProvider private constructor() {

    private val services = HashMap<String, ApiService>()

    @Synchronized
    fun getApiService(): ApiService {
        val url = URLContainer.instance.url ?: AppConstants.serverBaseUrl
        val baseUrl = if (url.endsWith("/")) url else "$url/"
        return services.getOrPut(baseUrl) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
    }

    companion object {
        val instance: ServiceProvider by lazy { ServiceProvider() }
    }
}
