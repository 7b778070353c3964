// Stands in for the host's entity database.
package com.jetbrains.rhizomedb

import fleet.kernel.entities
import kotlin.reflect.KClass

class ChangeScope {
  fun delete(entity: Any) = entities.remove(entity)
}

fun <T : Any> singletonOrNull(type: KClass<T>) = entities.filterIsInstance(type.java).singleOrNull()
