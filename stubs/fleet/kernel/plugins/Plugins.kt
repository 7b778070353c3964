// Stands in for the host's plugin model.
package fleet.kernel.plugins

import kotlinx.coroutines.CoroutineScope
import noria.model.Action

typealias PluginScope = CoroutineScope

interface Plugin<T> {
  val key: Key<T>
  fun ContributionScope.load(pluginScope: PluginScope)
  interface Key<T>
}

class ContributionScope {
  val actions = mutableListOf<Action>()
  /**
   * main prints these collected keys first.
   */
  val settingKeys = mutableListOf<String>()
  fun setting(key: String) = settingKeys.add(key)
}
