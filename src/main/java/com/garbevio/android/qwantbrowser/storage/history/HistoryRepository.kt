package com.garbevio.android.qwantbrowser.storage.history

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mozilla.components.concept.storage.HistoryStorage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HistoryRepository @Inject constructor(
    private val historyStorage: HistoryStorage,
) {
    // The storage tells no one of its changes (the engine records visits, zap and the history
    // screen delete them), so it is read again every second while someone collects this.
    val hasHistory: Flow<Boolean> = flow {
        while (true) {
            emit(historyStorage.getVisitsPaginated(0, 1).isNotEmpty())
            delay(1000)
        }
    }.distinctUntilChanged().flowOn(Dispatchers.IO)
}
