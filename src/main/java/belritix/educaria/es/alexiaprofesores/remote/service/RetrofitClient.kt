/*
 * Creates a Retrofit service with Gson conversion, building a new OkHttpClient and Retrofit on
 * every call.
 */
package belritix.educaria.es.alexiaprofesores.remote.service

import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {

    fun <S> createService(url: String?, serviceClass: Class<S>): S {
        // Connect, read and write each time out after 60 seconds.
        val okHttpClient = OkHttpClient.Builder().apply {
            this.connectTimeout(60, TimeUnit.SECONDS)
            this.readTimeout(60, TimeUnit.SECONDS)
            this.writeTimeout(60, TimeUnit.SECONDS)
        }

        val retrofit = Retrofit.Builder().apply {
            // A null url falls back to the configured server; the download requests carry full urls.
            this.baseUrl(url ?: AppConstants.serverBaseUrl)
            this.addConverterFactory(GsonConverterFactory.create())
            this.client(okHttpClient.build())
        }.build()

        // Returns a new Retrofit-generated implementation each time, with no caching.
        return retrofit.create(serviceClass)
    }
}
