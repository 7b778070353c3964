// Stands in for the host's kernel; main plays the host.
package fleet.kernel

import com.jetbrains.rhizomedb.ChangeScope
import fleet.common.fs.SharedWorkspaceRootEntity
import fleet.kernel.plugins.ContributionScope
import fleet.plugins.lightweightIndexer.frontend.LightweightIndexerPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import noria.model.PerformScope
import kotlin.reflect.KClass

val entities = mutableListOf<Any>()
val changes = MutableStateFlow(0)

fun change(block: ChangeScope.() -> Unit) {
  ChangeScope().block()
  changes.value++
}

fun ChangeScope.newShared(type: KClass<*>) {
  entities += type.java.getDeclaredConstructor().newInstance()
}

fun main(args: Array<String>) {
  change { args.forEach { entities += SharedWorkspaceRootEntity(it) } }
  val scope = ContributionScope()
  val performScope = PerformScope(CoroutineScope(Dispatchers.Unconfined))
  LightweightIndexerPlugin().run { scope.load(performScope.coroutineScope) }
  println(scope.settingKeys)
  // The loop prints before each read, so two input lines yield three status lines.
  while (true) {
    println("${scope.actions.map { it.show().shownName }} ${entities.map { it::class.simpleName }}")
    val line = readLine() ?: break
    scope.actions.find { it.shownName == line }?.perform?.invoke(performScope)
  }
}
