/*
 * The experiment slug and optional branch that a feature id is enrolled under.
 */
package org.mozilla.experiments.nimbus.internal

data class EnrolledFeature (
    var `slug`: String,
    var `branch`: String?,
    var `featureId`: String
)
