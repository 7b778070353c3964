// Stands in for the host's workspace roots.
package fleet.common.fs

import fleet.kernel.entities

class SharedWorkspaceRootEntity(val dirAddress: String) {
  companion object {
    fun all() = entities.filterIsInstance<SharedWorkspaceRootEntity>()
  }
}
