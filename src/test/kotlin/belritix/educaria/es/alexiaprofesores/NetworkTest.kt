/*
 * Calls TeacherApiRequests directly, without Robolectric, against BackendStandIn, and turns each
 * listener pair into a blocking result. call hands a CompletableFuture to a request lambda whose
 * listener completes it from onSuccess or onError alike. It then waits up to ten seconds and gives
 * the value back as the type the caller asks for. info fetches DEMO's institution and centers
 * builds on it. The posting test chains info, centers, login, a post and a listing, passing the
 * login token along. pointAtStandIn runs before each test so every request goes to BackendStandIn.
 */
package belritix.educaria.es.alexiaprofesores

import belritix.educaria.es.alexiaprofesores.domain.model.ActivitiesBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.GetCentersResponse
import belritix.educaria.es.alexiaprofesores.domain.model.GetInfoResponse
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.presentation.model.SubentityDetailSessionPostBody
import belritix.educaria.es.alexiaprofesores.utils.SecurityUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The network layer (TeacherApiRequests, ServiceProvider, the adapters) against the back-end stand-in. */
class NetworkTest {
    private val api = TeacherApiRequests

    @Before
    fun pointAtStandIn() {
        // Robolectric tests that ran before in this JVM make Retrofit believe it is on a device
        if (System.getProperty("java.vm.name") == "Dalvik") System.setProperty("java.vm.name", "OpenJDK")
        // The requests take their base address from URLContainer, so it is set before every test.
        URLContainer.instance.url = BackendStandIn.url
    }

    /** Completes with the body on success, or with the ErrorResponse on error. */
    private fun <T> call(request: (CompletableFuture<Any?>) -> Unit): T {
        // Typed Any? because success and error complete it with different classes, and only the
        // caller's T says which one it expects.
        val result = CompletableFuture<Any?>()
        request(result)
        // The cast to T is unchecked, so an ErrorResponse where a body was expected surfaces as a
        // ClassCastException where the caller uses the value. get throws a TimeoutException if
        // neither callback fires within 10 seconds.
        @Suppress("UNCHECKED_CAST")
        return result.get(10, TimeUnit.SECONDS) as T
    }

    /**
     * Used both for the institution id and, in the first test, for the url the server reports.
     */
    private fun info(): GetInfoResponse = call { r ->
        api.getAppInfo("DEMO", object : ApiCallbacks.GetInfoListener {
            override fun onSuccess(response: GetInfoResponse?) { r.complete(response) }
            override fun onError(errorResponse: ErrorResponse?) { r.complete(errorResponse) }
        })
    }

    /**
     * Returns Any because the result is either GetCentersResponse or ErrorResponse, and callers
     * cast to the one they expect. The institution id is sent both as is and md5-hashed, and the
     * password is passed through SecurityUtils.encodeValue.
     */
    private fun centers(password: String): Any {
        val id = info().idInstitucion.toString()
        return call { r ->
            api.fetchCenters(id, "profe", SecurityUtils.encodeValue(password)!!, SecurityUtils.md5Hash(id), null, object : ApiCallbacks.GetCentersListener {
                override fun onSuccess(response: GetCentersResponse?) { r.complete(response) }
                override fun onError(errorResponse: ErrorResponse?) { r.complete(errorResponse) }
            })
        }
    }

    @Test
    fun rightPasswordGetsTheCentresAndWrongOneTheError() {
        assertEquals(BackendStandIn.url, info().url)
        // For "profe", "secret" gives exactly one centre, while "wrong" gives an ErrorResponse
        // with errorCode 2.
        val centers = centers("secret") as GetCentersResponse
        assertEquals(1, centers.coleccion!!.size)
        val error = centers("wrong") as ErrorResponse
        assertEquals(2, error.errorCode)
    }

    @Test
    fun postedActivityShowsInTheNextList() {
        val id = info().idInstitucion.toString()
        // The first centre's idCentro goes into login, and the LoginResponse token is what the
        // post and the listing use.
        val center = (centers("secret") as GetCentersResponse).coleccion!![0]
        val login: LoginResponse = call { r ->
            api.login(id, "profe", SecurityUtils.encodeValue("secret"), SecurityUtils.md5Hash(id), center.idCentro, "5", null, 1,
                object : ApiCallbacks.EvaluationReportListener {
                    override fun onSuccess(response: LoginResponse?) { r.complete(response) }
                    override fun onError(errorResponse: ErrorResponse?) { r.complete(errorResponse) }
                })
        }
        val token = login.token!!
        // Posted to session S-1 with the title "Lab work" and the description "Titration". The
        // listing below is searched for exactly this pair.
        val posted: Any = call { r ->
            api.postSubentityDetail(SubentityDetailSessionPostBody(token, 1, null, 1, "S-1", null, 1, false, "Lab work", "Titration", 30, null, null),
                object : ApiCallbacks.SubentityDetailListener {
                    override fun onSuccess(response: PostResponse) { r.complete(response) }
                    override fun onError(errorResponse: ErrorResponse) { r.complete(errorResponse) }
                })
        }
        // A failed post would complete the future with an ErrorResponse, so this check tells the
        // two outcomes apart.
        assertTrue(posted is PostResponse)
        // Lists S-1 with the same token. The assertion looks for the posted pair rather than a
        // count, so other activities already on the server do not change the result.
        val listed: ActivitiesBySessionResponse = call { r ->
            api.fetchActivitiesBySession(token, "S-1", "", null, 1, 50, object : ApiCallbacks.ActivitiesBySessionListener {
                override fun onSuccess(response: ActivitiesBySessionResponse) { r.complete(response) }
                override fun onError(errorResponse: ErrorResponse) { r.complete(errorResponse) }
            })
        }
        assertTrue(listed.coleccion!!.any { it.nombre == "Lab work" && it.descripcion == "Titration" })
    }
}
