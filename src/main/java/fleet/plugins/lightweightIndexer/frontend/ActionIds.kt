/*
 * Holds the identifier string for the fuzzy-resolve toggle action.
 */
package fleet.plugins.lightweightIndexer.frontend

object ActionIds {
  const val toggleFuzzyResolve = "lightweightIndexer.toggleFuzzyResolve"
}
