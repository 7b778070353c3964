/*
 * Registers a fuzzy-resolve toggle action and setting, and keeps a shared LightweightIndexerState
 * entity in step with that setting for the first shared workspace root. The action recomputes its
 * name and callback from the current setting, and its callback writes the opposite value. A
 * coroutine started in load reacts to setting changes by creating or deleting the singleton
 * entity.
 */
package fleet.plugins.lightweightIndexer.frontend

import com.jetbrains.rhizomedb.ChangeScope
import com.jetbrains.rhizomedb.singletonOrNull
import fleet.common.fs.SharedWorkspaceRootEntity
import fleet.common.settings.changeProject
import fleet.common.settings.querySettingsKey
import fleet.frontend.actions.actions
import fleet.frontend.settings.settings
import fleet.kernel.change
import fleet.kernel.newShared
import fleet.kernel.plugins.ContributionScope
import fleet.kernel.plugins.Plugin
import fleet.kernel.plugins.PluginScope
import fleet.kernel.rete.collectLatest
import fleet.kernel.rete.query
import fleet.plugins.lightweightIndexer.common.LightweightIndexerState
import kotlinx.coroutines.launch
import noria.model.Action
import noria.model.PerformScope
import noria.model.buildAction

class LightweightIndexerPlugin : Plugin<Unit> {
  override val key: Plugin.Key<Unit> = LightweightIndexerPlugin

  /**
   * With no workspace root entity this yields false, so the action offers enabling and the watcher
   * removes any indexer state.
   */
  private fun queryIsFuzzyResolveEnabled() =
    SharedWorkspaceRootEntity.all().firstOrNull()?.let {
      querySettingsKey(isFuzzyResolveEnabled(), it.dirAddress)
    } ?: false

  fun toggleFuzzyResolveAction(pluginScope: PluginScope): Action =
    buildAction(ActionIds.toggleFuzzyResolve, "Toggle Fuzzy Resolve") {
      dynamic {
        if (queryIsFuzzyResolveEnabled()) {
          setName("Disable Fuzzy Resolve")
          callback {
            setSettingTo(false)
          }
        }
        else {
          setName("Enable Fuzzy Resolve")
          callback {
            setSettingTo(true)
          }
        }
      }
    }

  companion object : Plugin.Key<Unit>

  /**
   * Looks up the existing singleton first, so repeated calls never create a second entity.
   */
  private fun ChangeScope.initLightweightIndexer() {
    singletonOrNull(LightweightIndexerState::class)
      ?: newShared(LightweightIndexerState::class)
  }

  private val lightweightIndexer: LightweightIndexerState?
    get() = singletonOrNull(LightweightIndexerState::class)

  override fun ContributionScope.load(pluginScope: PluginScope) {
    actions(
      toggleFuzzyResolveAction(pluginScope),
    )

    settings {
      setting(isFuzzyResolveEnabled())
    }

    // Keep the indexer state entity in sync with the setting
    pluginScope.launch {
      // collectLatest cancels an unfinished handler when a newer setting value arrives.
      query { queryIsFuzzyResolveEnabled() }
        .collectLatest { enabled ->
          val lightweightIndexer = lightweightIndexer
          val isRunning = lightweightIndexer != null
          // A change is opened only on mismatch; for example, enabled=true with no entity creates
          // one, and enabled=false with an entity deletes it.
          if (enabled != isRunning) {
            change {
              if (enabled) initLightweightIndexer()
              else lightweightIndexer?.let { delete(it) }
            }
          }
        }
    }
  }

  /**
   * Launches on the perform scope's coroutine scope and returns the Job; it does nothing when no
   * workspace root exists.
   */
  private fun PerformScope.setSettingTo(newValue: Boolean) =
    coroutineScope.launch {
      SharedWorkspaceRootEntity.all().firstOrNull()?.let {
        changeProject(isFuzzyResolveEnabled(), it.dirAddress, newValue)
      }
    }
}
