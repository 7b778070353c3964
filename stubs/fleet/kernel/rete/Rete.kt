// Stands in for the host's reactive queries.
package fleet.kernel.rete

import fleet.kernel.changes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collectLatest as latest

fun <T> query(block: () -> T) = changes.map { block() }

suspend fun <T> Flow<T>.collectLatest(action: suspend (T) -> Unit) = latest(action)
