// Stands in for the host's action model.
package noria.model

import kotlinx.coroutines.CoroutineScope

class PerformScope(val coroutineScope: CoroutineScope)

class Action(val id: String, var shownName: String, val build: Action.() -> Unit) {
  var perform: PerformScope.() -> Unit = {}
  fun setName(name: String) { shownName = name }
  fun callback(block: PerformScope.() -> Unit) { perform = block }
  fun dynamic(block: Action.() -> Unit) = block()
  /**
   * Each call reruns build, which re-applies any dynamic name change.
   */
  fun show() = apply(build)
}

fun buildAction(id: String, name: String, build: Action.() -> Unit) = Action(id, name, build)
