/*
 * A branch slug together with its integer ratio.
 */
package org.mozilla.experiments.nimbus.internal

data class ExperimentBranch (
    var `slug`: String,
    var `ratio`: Int
)
