/*
 * Returns the fuzzy-resolve setting key as a plain string, not a boolean.
 */
package fleet.plugins.lightweightIndexer.frontend

fun isFuzzyResolveEnabled() = "lightweightIndexer.fuzzyResolve"
