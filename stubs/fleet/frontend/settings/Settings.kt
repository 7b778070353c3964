// Stands in for the host's settings registry.
package fleet.frontend.settings

import fleet.kernel.plugins.ContributionScope

fun ContributionScope.settings(block: ContributionScope.() -> Unit) = block()
