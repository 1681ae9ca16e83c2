package com.garbevio.android.qwantbrowser

import com.sun.net.httpserver.HttpServer
import org.junit.rules.ExternalResource
import java.net.InetSocketAddress

/** A local HTTP server for a test's run: paths ending in `.bin` answer a 2 KB file, the others a page titled "Fruit". */
class LocalServer : ExternalResource() {
    private lateinit var server: HttpServer

    override fun before() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange ->
                val file = exchange.requestURI.path.endsWith(".bin")
                val body = if (file) ByteArray(2048) else "<title>Fruit</title><p>apple, banana, apple</p>".toByteArray()
                exchange.responseHeaders.add("Content-Type", if (file) "application/octet-stream" else "text/html")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    override fun after() = server.stop(0)

    fun url(path: String) = "http://localhost:${server.address.port}$path"
}
