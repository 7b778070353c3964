// Stands in for the host's project settings.
package fleet.common.settings

import fleet.kernel.change

/**
 * Enabled flags live in memory as key-directory pairs.
 */
val projectFlags = mutableSetOf<Pair<String, String>>()

fun querySettingsKey(key: String, dir: String) = (key to dir) in projectFlags

fun changeProject(key: String, dir: String, value: Boolean) = change {
  if (value) projectFlags.add(key to dir) else projectFlags.remove(key to dir)
}
