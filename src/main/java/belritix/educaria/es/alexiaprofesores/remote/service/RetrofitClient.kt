package belritix.educaria.es.alexiaprofesores.remote.service

import c.F
import retrofit2.w
import java.util.concurrent.TimeUnit

object RetrofitClient {

    /**
     * Builds a new client on every call, with each of the three settings at 60 seconds.
     */
    fun <S> createService(url: String?, serviceClass: Class<S>): S {
        val okHttpClient = F.a_2().apply {
            this.a(60, TimeUnit.SECONDS)
            this.b(60, TimeUnit.SECONDS)
            this.c(60, TimeUnit.SECONDS)
        }

        val retrofit = w.a_2().apply {
            // A null url is passed on as an empty string rather than rejected.
            this.a(url ?: "")
            this.a(retrofit2.a.a.a_2.a())
            this.a(okHttpClient.a())
        }.a()

        return retrofit.a(serviceClass)
    }
}
