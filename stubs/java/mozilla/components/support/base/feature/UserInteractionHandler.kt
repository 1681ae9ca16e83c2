// Stand-in for Mozilla Android Components' UserInteractionHandler (support-base): a feature that may consume the back press.
package mozilla.components.support.base.feature

interface UserInteractionHandler {
    fun onBackPressed(): Boolean
}
