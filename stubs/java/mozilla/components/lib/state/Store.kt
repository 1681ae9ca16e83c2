// Stand-in for Mozilla Android Components' lib-state Store: reduces each dispatched action at once, under a lock, through its middleware.
package mozilla.components.lib.state

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

interface State

interface Action

typealias Reducer<S, A> = (S, A) -> S

typealias Middleware<S, A> = (context: MiddlewareContext<S, A>, next: (A) -> Unit, action: A) -> Unit

interface MiddlewareContext<S : State, A : Action> {
    val state: S
    val store: Store<S, A>
    fun dispatch(action: A)
}

open class Store<S : State, A : Action>(
    initialState: S,
    reducer: Reducer<S, A>,
    middleware: List<Middleware<S, A>>,
) {
    internal val stateFlow = MutableStateFlow(initialState)
    private val queue = ArrayDeque<Pair<A, CompletableJob>>()
    private var dispatching = false

    val state: S
        get() = stateFlow.value

    private val context = object : MiddlewareContext<S, A> {
        override val state: S
            get() = this@Store.state
        override val store: Store<S, A>
            get() = this@Store

        override fun dispatch(action: A) {
            this@Store.dispatch(action)
        }
    }

    private val chain: (A) -> Unit = middleware.foldRight<Middleware<S, A>, (A) -> Unit>(
        { action -> stateFlow.value = reducer(stateFlow.value, action) },
    ) { step, next -> { action -> step(context, next, action) } }

    /**
     * Runs the action through the middleware and the reducer before it returns, unless it is
     * dispatched from inside another dispatch: then it is queued and reduced right after that one.
     * The returned job completes once the action is reduced.
     */
    fun dispatch(action: A): Job = synchronized(queue) {
        val job = Job()
        queue.addLast(action to job)
        if (!dispatching) {
            dispatching = true
            try {
                while (queue.isNotEmpty()) {
                    val (next, done) = queue.removeFirst()
                    chain(next)
                    done.complete()
                }
            } finally {
                dispatching = false
            }
        }
        job
    }
}
