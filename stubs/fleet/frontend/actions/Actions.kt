// Stands in for the host's action registry.
package fleet.frontend.actions

import fleet.kernel.plugins.ContributionScope
import noria.model.Action

fun ContributionScope.actions(vararg contributed: Action) = actions.addAll(contributed)
