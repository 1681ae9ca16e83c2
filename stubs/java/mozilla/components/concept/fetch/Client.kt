// Stand-in for Mozilla Android Components' Client (concept-fetch): an HTTP client.
package mozilla.components.concept.fetch

abstract class Client {
    /** Throws an IOException when no response can be had. */
    abstract fun fetch(request: Request): Response
}
