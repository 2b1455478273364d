/*
 * Retrofit interface with one GET whose target url is given on each call.
 */
package belritix.educaria.es.alexiaprofesores.remote.service

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface DownloadService {

    @GET
    fun download(
            @Url url: String
    ): Call<ResponseBody>
}
