package belritix.educaria.es.alexiaprofesores

import java.io.File
import java.net.ServerSocket
import java.net.Socket

/** Starts stubs/server/server.py (the school back end's stand-in) once per JVM and points the app at it. */
object BackendStandIn {
    val url: String by lazy { start() }
    lateinit var logFile: String

    private fun start(): String {
        val port = ServerSocket(0).use { it.localPort }
        val root = generateSequence(File("").absoluteFile) { it.parentFile }.first { File(it, "stubs/server/server.py").exists() }
        val log = File(root, "target/backend-stand-in-$port.log")
        logFile = log.path
        val process = ProcessBuilder("python3", "stubs/server/server.py", port.toString())
            .directory(root).redirectErrorStream(true).redirectOutput(log).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            try { Socket("127.0.0.1", port).close(); break } catch (e: Exception) {
                check(System.currentTimeMillis() < deadline && process.isAlive) { "back-end stand-in did not start" }
                Thread.sleep(50)
            }
        }
        val url = "http://127.0.0.1:$port/"
        System.setProperty("backend.url", url)
        return url
    }
}
