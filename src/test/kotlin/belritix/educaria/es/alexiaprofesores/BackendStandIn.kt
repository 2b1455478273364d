package belritix.educaria.es.alexiaprofesores

import java.io.File
import java.net.ServerSocket
import java.net.Socket

/** Runs stubs/server/server.py (the school back end's stand-in) on one port and points the app at it. */
object BackendStandIn {
    val url: String by lazy { start() }
    lateinit var logFile: String
    private var port = 0
    private var process: Process? = null

    private fun start(): String {
        port = ServerSocket(0).use { it.localPort }
        launch()
        Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
        val url = "http://127.0.0.1:$port/"
        System.setProperty("backend.url", url)
        return url
    }

    /** A new server on the same port, with the data file's data again: each test starts from the same data. */
    fun restart() {
        url
        process?.apply { destroy(); waitFor() }
        launch()
        // NetworkTest's own server (outside Robolectric's class loader) may have taken the setting meanwhile
        System.setProperty("backend.url", url)
    }

    private fun launch() {
        val root = generateSequence(File("").absoluteFile) { it.parentFile }.first { File(it, "stubs/server/server.py").exists() }
        val log = File(root, "target/backend-stand-in-$port.log")
        logFile = log.path
        val started = ProcessBuilder("python3", "stubs/server/server.py", port.toString())
            .directory(root).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start()
        process = started
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            try { Socket("127.0.0.1", port).close(); break } catch (e: Exception) {
                check(System.currentTimeMillis() < deadline && started.isAlive) { "back-end stand-in did not start" }
                Thread.sleep(50)
            }
        }
    }
}
