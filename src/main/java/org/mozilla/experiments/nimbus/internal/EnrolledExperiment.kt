/*
 * An enrollment: feature ids, experiment slug and names, branch slug and enrollment id.
 */
package org.mozilla.experiments.nimbus.internal

data class EnrolledExperiment (
    var `featureIds`: List<String>,
    var `slug`: String,
    var `userFacingName`: String,
    var `userFacingDescription`: String,
    var `branchSlug`: String,
    var `enrollmentId`: String
)
