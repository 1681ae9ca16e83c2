/*
 * Records one enrollment change for an experiment branch, with an optional reason and the kind of
 * change from the enum below.
 */
package org.mozilla.experiments.nimbus.internal

data class EnrollmentChangeEvent (
    var `experimentSlug`: String,
    var `branchSlug`: String,
    var `enrollmentId`: String,
    var `reason`: String?,
    var `change`: EnrollmentChangeEventType
)

enum class EnrollmentChangeEventType {
    ENROLLMENT,ENROLL_FAILED,DISQUALIFICATION,UNENROLLMENT,UNENROLL_FAILED;
}
