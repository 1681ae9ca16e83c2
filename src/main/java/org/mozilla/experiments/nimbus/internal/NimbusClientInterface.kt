/*
 * Declares the operations a Nimbus client offers to Kotlin, each of which may throw
 * NimbusException. The value types it passes and returns are the records and helper objects of
 * this package.
 */
package org.mozilla.experiments.nimbus.internal

import org.json.JSONObject

interface NimbusClientInterface {
    @Throws(NimbusException::class)
    fun initialize()
    @Throws(NimbusException::class)
    fun getExperimentBranch(id: String): String?
    @Throws(NimbusException::class)
    fun getFeatureConfigVariables(featureId: String): String?
    @Throws(NimbusException::class)
    fun getExperimentBranches(experimentSlug: String): List<ExperimentBranch>
    @Throws(NimbusException::class)
    fun getActiveExperiments(): List<EnrolledExperiment>
    @Throws(NimbusException::class)
    fun getEnrollmentByFeature(featureId: String): EnrolledFeature?
    @Throws(NimbusException::class)
    fun getAvailableExperiments(): List<AvailableExperiment>
    @Throws(NimbusException::class)
    fun getGlobalUserParticipation(): Boolean
    /**
     * This method and the others that return List<EnrollmentChangeEvent> (applyPendingExperiments,
     * optInWithBranch, optOut, resetTelemetryIdentifiers) report their results as events whose
     * change field is one of the EnrollmentChangeEventType values.
     */
    @Throws(NimbusException::class)
    fun setGlobalUserParticipation(optIn: Boolean): List<EnrollmentChangeEvent>
    @Throws(NimbusException::class)
    fun fetchExperiments()
    @Throws(NimbusException::class)
    fun setFetchEnabled(flag: Boolean)
    @Throws(NimbusException::class)
    fun isFetchEnabled(): Boolean
    @Throws(NimbusException::class)
    fun applyPendingExperiments(): List<EnrollmentChangeEvent>
    @Throws(NimbusException::class)
    fun setExperimentsLocally(experimentsJson: String)
    @Throws(NimbusException::class)
    fun resetEnrollments()
    @Throws(NimbusException::class)
    fun optInWithBranch(experimentSlug: String, branch: String): List<EnrollmentChangeEvent>
    @Throws(NimbusException::class)
    fun optOut(experimentSlug: String): List<EnrollmentChangeEvent>
    /**
     * The new ids arrive as AvailableRandomizationUnits, where clientId and userId are both
     * optional.
     */
    @Throws(NimbusException::class)
    fun resetTelemetryIdentifiers(newRandomizationUnits: AvailableRandomizationUnits): List<EnrollmentChangeEvent>
    /**
     * The returned helper is an FFIObject: close or destroy it to free its Rust object, which is
     * released once no callWithPointer call is still using the pointer.
     */
    @Throws(NimbusException::class)
    fun createTargetingHelper(additionalContext: JSONObject?): NimbusTargetingHelper
    /**
     * Follows the same lifetime rule as the targeting helper; additionalContext may be null.
     */
    @Throws(NimbusException::class)
    fun createStringHelper(additionalContext: JSONObject?): NimbusStringHelper
    @Throws(NimbusException::class)
    fun recordEvent(eventId: String, count: Long)
    @Throws(NimbusException::class)
    fun recordPastEvent(eventId: String, secondsAgo: Long, count: Long)
    @Throws(NimbusException::class)
    fun advanceEventTime(bySeconds: Long)
    @Throws(NimbusException::class)
    fun clearEvents()
    @Throws(NimbusException::class)
    fun dumpStateToLog()
}
