// Stand-in for Mozilla Android Components' lib-state extensions: the store's state as a flow and as Compose state.
package mozilla.components.lib.state.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mozilla.components.lib.state.Action
import mozilla.components.lib.state.State
import mozilla.components.lib.state.Store
import androidx.compose.runtime.State as ComposeState

fun <S : State, A : Action> Store<S, A>.flow(): Flow<S> = stateFlow

/**
 * Takes no lifecycle owner, unlike the library's flowScoped, so collection goes on until the
 * returned scope is cancelled.
 */
fun <S : State, A : Action> Store<S, A>.flowScoped(
    block: suspend (Flow<S>) -> Unit,
): CoroutineScope = MainScope().apply {
    launch { block(flow()) }
}

@Composable
fun <S : State, A : Action, R> Store<S, A>.observeAsComposableState(map: (S) -> R): ComposeState<R?> {
    val currentMap = rememberUpdatedState(map)
    return remember(this) { flow().map { currentMap.value(it) } }.collectAsState(initial = map(state))
}
