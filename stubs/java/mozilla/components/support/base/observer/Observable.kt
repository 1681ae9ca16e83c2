// Stand-in for Mozilla Android Components' Observable and ObserverRegistry (support-base): a set of observers to notify.
package mozilla.components.support.base.observer

import java.util.concurrent.CopyOnWriteArraySet

interface Observable<T> {
    fun register(observer: T)

    fun unregister(observer: T)

    fun unregisterObservers()

    fun notifyObservers(block: T.() -> Unit)
}

class ObserverRegistry<T> : Observable<T> {
    private val observers = CopyOnWriteArraySet<T>()

    override fun register(observer: T) {
        observers.add(observer)
    }

    override fun unregister(observer: T) {
        observers.remove(observer)
    }

    override fun unregisterObservers() {
        observers.clear()
    }

    override fun notifyObservers(block: T.() -> Unit) {
        observers.forEach(block)
    }
}
