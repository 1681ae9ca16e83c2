/*
 * Experiment record: slug, user-facing name and description, its branches, and an optional
 * reference branch.
 */
package org.mozilla.experiments.nimbus.internal

data class AvailableExperiment (
    var `slug`: String,
    var `userFacingName`: String,
    var `userFacingDescription`: String,
    var `branches`: List<ExperimentBranch>,
    var `referenceBranch`: String?
)
