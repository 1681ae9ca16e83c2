// Stand-in for Mozilla Android Components' MediaSession (concept-engine): the state of a page's media.
package mozilla.components.concept.engine.mediasession

class MediaSession {
    enum class PlaybackState { UNKNOWN, PLAYING, PAUSED }
}
