package belritix.educaria.es.alexiaprofesores.remote.service

import c.O
import retrofit2.b.e
import retrofit2.b.u
import retrofit2.b_2

interface DownloadService {

    /**
     * The request url is supplied as a parameter on every call.
     */
    @e
    fun download(
            @u url: String
    ): b_2<O>
}
