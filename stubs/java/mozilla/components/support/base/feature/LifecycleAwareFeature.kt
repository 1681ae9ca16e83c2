// Stand-in for Mozilla Android Components' LifecycleAwareFeature (support-base): a feature started and stopped with its screen.
package mozilla.components.support.base.feature

interface LifecycleAwareFeature {
    fun start()

    fun stop()
}
