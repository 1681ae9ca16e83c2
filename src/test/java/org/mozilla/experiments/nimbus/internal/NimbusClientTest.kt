/*
 * Exercises the Nimbus client and its FFI converters under Robolectric: global flags, enrolling in
 * and opting out of a locally supplied experiment, and event recording. It also covers errors
 * reported as NimbusException subclasses, and values that must come back unchanged from a round
 * trip through the converters. Each test builds a fresh client over the same app context, database
 * path and randomization units.
 */
package org.mozilla.experiments.nimbus.internal

import mozilla.appservices.remotesettings.RemoteSettingsConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.experiments.nimbus.internal.EnrollmentChangeEventType.ENROLLMENT
import org.mozilla.experiments.nimbus.internal.EnrollmentChangeEventType.UNENROLLMENT
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NimbusClientTest {
    private val appContext = AppContext(
        "Browser", "org.example.browser", "nightly", "1.0", "100", "x86_64", null, null, "en-US", "Android",
        "15", "35", null, 1700000000000L, null, JSONObject("""{"is_first_run": true}"""),
    )
    /**
     * One experiment, "new-tab", with the branches control and treatment and no features.
     */
    private val experiments = """{"data": [{"slug": "new-tab", "branches": [{"slug": "control"}, {"slug": "treatment"}]}]}"""

    /**
     * Creates a new client on each call, keeping its data under the path "nimbus".
     */
    private fun client() = NimbusClient(
        appContext,
        dbpath = "nimbus",
        remoteSettingsConfig = RemoteSettingsConfig("nimbus-mobile-experiments"),
        availableRandomizationUnits = AvailableRandomizationUnits("client-id", null, 0),
    )

    @Test
    fun `a client keeps its flags, takes local experiments, records events and answers through the converters`() {
        val client = client()
        client.initialize()
        assertTrue(client.getGlobalUserParticipation())
        // Turning participation off returns no change events, since nothing is enrolled yet.
        assertEquals(emptyList<EnrollmentChangeEvent>(), client.setGlobalUserParticipation(false))
        assertFalse(client.getGlobalUserParticipation())
        client.setFetchEnabled(false)
        assertFalse(client.isFetchEnabled())

        client.setExperimentsLocally(experiments)
        // Opting into a named branch returns one ENROLLMENT event for it, with no reason.
        assertEquals(
            listOf(EnrollmentChangeEvent("new-tab", "treatment", "1", null, ENROLLMENT)),
            client.optInWithBranch("new-tab", "treatment"),
        )
        assertEquals("treatment", client.getExperimentBranch("new-tab"))
        val branches = listOf(ExperimentBranch("treatment", 1))
        assertEquals(branches, client.getExperimentBranches("new-tab"))
        assertEquals(
            listOf(EnrolledExperiment(listOf(), "new-tab", "new-tab", "", "treatment", "1")),
            client.getActiveExperiments(),
        )
        assertEquals(listOf(AvailableExperiment("new-tab", "new-tab", "", branches, null)), client.getAvailableExperiments())
        // The experiment declares no features, so no enrollment is found for "homescreen".
        assertNull(client.getEnrollmentByFeature("homescreen"))
        // Opting out returns an UNENROLLMENT event with the reason "optout", after which no branch
        // is reported.
        assertEquals(
            listOf(EnrollmentChangeEvent("new-tab", "treatment", "1", "optout", UNENROLLMENT)),
            client.optOut("new-tab"),
        )
        assertNull(client.getExperimentBranch("new-tab"))

        // These calls return nothing to check; the test only needs them not to throw.
        client.recordEvent("app_opened", 1)
        client.recordPastEvent("app_opened", 3600, 2)
        client.dumpStateToLog()
        client.clearEvents()
        client.close()
    }

    @Test
    fun `errors come back through the call status as NimbusException, and the client goes on`() {
        val client = client()
        // A top-level JSON array instead of an object is rejected as a JsonException.
        assertThrows(NimbusException.JsonException::class.java) { client.setExperimentsLocally("[]") }
        client.setExperimentsLocally(experiments)
        assertThrows(NimbusException.NoSuchExperiment::class.java) { client.optInWithBranch("old-tab", "control") }
        assertThrows(NimbusException.NoSuchBranch::class.java) { client.optInWithBranch("new-tab", "other") }
        // A negative offset for a past event is refused as a BehaviorException.
        assertThrows(NimbusException.BehaviorException::class.java) { client.recordPastEvent("app_opened", -1, 1) }
        // After those errors the client still enrolls, returning one event.
        assertEquals(1, client.optInWithBranch("new-tab", "control").size)
        client.close()
        // Once the client is closed, a further call throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { client.isFetchEnabled() }
    }

    @Test
    fun `records come back unchanged through their converters`() {
        val lifted = FfiConverterTypeAppContext.lift(FfiConverterTypeAppContext.lower(appContext))
        // JSONObject has no value equality, so the attributes are left out of the record
        // comparison and compared as strings instead.
        assertEquals(appContext.copy(customTargetingAttributes = null), lifted.copy(customTargetingAttributes = null))
        assertEquals(appContext.customTargetingAttributes.toString(), lifted.customTargetingAttributes.toString())

        val units = AvailableRandomizationUnits(null, "user", 7)
        assertEquals(units, FfiConverterTypeAvailableRandomizationUnits.lift(FfiConverterTypeAvailableRandomizationUnits.lower(units)))
        // The non-ASCII reason checks that strings keep their characters through lowering and
        // lifting.
        val events = listOf(
            EnrollmentChangeEvent("a", "b", "c", "ünïcode", EnrollmentChangeEventType.DISQUALIFICATION),
            EnrollmentChangeEvent("d", "e", "f", null, EnrollmentChangeEventType.UNENROLL_FAILED),
        )
        assertEquals(events, FfiConverterSequenceTypeEnrollmentChangeEvent.lift(FfiConverterSequenceTypeEnrollmentChangeEvent.lower(events)))
        val feature = EnrolledFeature("new-tab", null, "homescreen")
        // The optional converter is checked with a present value.
        assertEquals(feature, FfiConverterOptionalTypeEnrolledFeature.lift(FfiConverterOptionalTypeEnrolledFeature.lower(feature)))
        assertEquals("ünïcode", FfiConverterString.lift(FfiConverterString.lower("ünïcode")))
    }
}
