/*
 * Wraps a native Rust Nimbus client and exposes it through the Kotlin methods of
 * NimbusClientInterface. Every method takes the same path: callWithPointer hands in this object's
 * native pointer as `it`, the arguments are lowered by FfiConverter objects into FFI form, and the
 * matching uniffi_nimbus_fn_method function is called through _UniFFILib.INSTANCE with a status
 * slot. Any return value is then lifted back into a Kotlin type. When the status reports an error,
 * rustCallWithError raises it as NimbusException. The secondary constructor creates the native
 * object first and passes the resulting pointer to the primary constructor, and freeRustArcPtr
 * later releases that object. Apart from the pointer held by FFIObject, the class keeps no
 * Kotlin-side state.
 */
package org.mozilla.experiments.nimbus.internal

import com.sun.jna.Pointer
import mozilla.appservices.remotesettings.RemoteSettingsConfig
import org.json.JSONObject

/**
 * This class provides lower-level access to Nimbus through the Rust library.
 */ @Suppress("NAME_SHADOWING") class NimbusClient(
    pointer: Pointer
) : FFIObject(pointer), NimbusClientInterface {

    /**
     * @suppress
     */
    constructor(appCtx: AppContext, coenrollingFeatureIds: List<String> = listOf(), dbpath: String, remoteSettingsConfig: RemoteSettingsConfig?, availableRandomizationUnits: AvailableRandomizationUnits) :
            this(
    rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_constructor_nimbusclient_new(appCtx.let { FfiConverterTypeAppContext.lower(it) },FfiConverterSequenceString.lower(coenrollingFeatureIds),FfiConverterString.lower(dbpath),FfiConverterOptionalTypeRemoteSettingsConfig.lower(remoteSettingsConfig),FfiConverterTypeAvailableRandomizationUnits.lower(availableRandomizationUnits),_status)
})

    /**
     * Frees the underlying Rust object.
     */
    override protected fun freeRustArcPtr() {
        // This uses rustCall, not rustCallWithError(NimbusException), so a failure while freeing
        // is not raised as NimbusException. It also reads this.pointer directly instead of going
        // through callWithPointer as the other methods do.
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_nimbus_fn_free_nimbusclient(this.pointer, status)
        }
    }

    
    /**
     * The body's value is the result of callWithPointer, and no result is lifted. Only the pointer
     * and the status slot are passed to the native side.
     */
    @Throws(NimbusException::class)override fun `initialize`() =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_initialize(it, _status)
}
        }
        
    
    
        
    /**
     * The id is lowered with FfiConverterString, and the result comes back as an optional string.
     * A missing value becomes null, not an empty string.
     */
    @Throws(NimbusException::class)override fun `getExperimentBranch`(`id`: String): String? =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_get_experiment_branch(it, FfiConverterString.lower(`id`),_status)
}
        }.let {
            // FfiConverterOptionalString decodes the returned buffer, mapping an absent value to
            // null and a present one to the String.
            FfiConverterOptionalString.lift(it)
        }
    
    

    
        
    /**
     * This follows the same lowering and optional lifting as getExperimentBranch. The result is a
     * String? that the caller must parse itself, since nothing here interprets its contents.
     */
    @Throws(NimbusException::class)override fun `getFeatureConfigVariables`(`featureId`: String): String? =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_get_feature_config_variables(it, FfiConverterString.lower(`featureId`),_status)
}
        }.let {
            FfiConverterOptionalString.lift(it)
        }
    
    

    
        
    /**
     * The native call returns an encoded sequence, which is lifted into a List of
     * ExperimentBranch. An empty list is a valid result, distinct from an error, which is raised
     * instead.
     */
    @Throws(NimbusException::class)override fun `getExperimentBranches`(`experimentSlug`: String): List<ExperimentBranch> =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_get_experiment_branches(it, FfiConverterString.lower(`experimentSlug`),_status)
}
        }.let {
            // Each element of the sequence is decoded by the ExperimentBranch converter inside
            // FfiConverterSequenceTypeExperimentBranch.
            FfiConverterSequenceTypeExperimentBranch.lift(it)
        }
    
    

    
        
    /**
     * This takes no arguments beyond the pointer. The result is lifted into a List of
     * EnrolledExperiment, which may be empty.
     */
    @Throws(NimbusException::class)override fun `getActiveExperiments`(): List<EnrolledExperiment> =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_get_active_experiments(it, _status)
}
        }.let {
            FfiConverterSequenceTypeEnrolledExperiment.lift(it)
        }
    
    

    
        
    /**
     * This returns null when the lifted optional is absent, so callers must handle the case where
     * a feature has no EnrolledFeature.
     */
    @Throws(NimbusException::class)override fun `getEnrollmentByFeature`(`featureId`: String): EnrolledFeature? =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_get_enrollment_by_feature(it, FfiConverterString.lower(`featureId`),_status)
}
        }.let {
            FfiConverterOptionalTypeEnrolledFeature.lift(it)
        }
    
    

    
        
    /**
     * The returned sequence is lifted with FfiConverterSequenceTypeAvailableExperiment into a List
     * of AvailableExperiment.
     */
    @Throws(NimbusException::class)override fun `getAvailableExperiments`(): List<AvailableExperiment> =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_get_available_experiments(it, _status)
}
        }.let {
            FfiConverterSequenceTypeAvailableExperiment.lift(it)
        }
    
    

    
        
    /**
     * The native return value is lifted to a Kotlin Boolean by FfiConverterBoolean rather than
     * being used raw.
     */
    @Throws(NimbusException::class)override fun `getGlobalUserParticipation`(): Boolean =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_get_global_user_participation(it, _status)
}
        }.let {
            FfiConverterBoolean.lift(it)
        }
    
    

    
        
    /**
     * The optIn flag is lowered with FfiConverterBoolean. The result is a list of
     * EnrollmentChangeEvent, lifted with the same converter that applyPendingExperiments,
     * optInWithBranch, optOut and resetTelemetryIdentifiers use.
     */
    @Throws(NimbusException::class)override fun `setGlobalUserParticipation`(`optIn`: Boolean): List<EnrollmentChangeEvent> =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_set_global_user_participation(it, FfiConverterBoolean.lower(`optIn`),_status)
}
        }.let {
            FfiConverterSequenceTypeEnrollmentChangeEvent.lift(it)
        }
    
    

    
        
    /**
     * This returns Unit and lifts nothing. Callers learn of a failure only through a thrown
     * NimbusException.
     */
    @Throws(NimbusException::class)override fun `fetchExperiments`() =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_fetch_experiments(it, _status)
}
        }
        
    
    
        
    /**
     * The flag is lowered with FfiConverterBoolean, the same converter that lifts the result of
     * isFetchEnabled.
     */
    @Throws(NimbusException::class)override fun `setFetchEnabled`(`flag`: Boolean) =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_set_fetch_enabled(it, FfiConverterBoolean.lower(`flag`),_status)
}
        }
        
    
    
        
    @Throws(NimbusException::class)override fun `isFetchEnabled`(): Boolean =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_is_fetch_enabled(it, _status)
}
        }.let {
            FfiConverterBoolean.lift(it)
        }
    
    

    
        
    /**
     * This takes no input, and the events come back as an encoded sequence lifted into a List of
     * EnrollmentChangeEvent.
     */
    @Throws(NimbusException::class)override fun `applyPendingExperiments`(): List<EnrollmentChangeEvent> =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_apply_pending_experiments(it, _status)
}
        }.let {
            FfiConverterSequenceTypeEnrollmentChangeEvent.lift(it)
        }
    
    

    
        
    /**
     * experimentsJson is passed as a plain string with no parsing on the Kotlin side. Any
     * rejection of its contents comes back through the status as NimbusException.
     */
    @Throws(NimbusException::class)override fun `setExperimentsLocally`(`experimentsJson`: String) =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_set_experiments_locally(it, FfiConverterString.lower(`experimentsJson`),_status)
}
        }
        
    
    
        
    /**
     * Like the other Unit methods, this lifts nothing and only reports failure through
     * NimbusException.
     */
    @Throws(NimbusException::class)override fun `resetEnrollments`() =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_reset_enrollments(it, _status)
}
        }
        
    
    
        
    /**
     * Both arguments are Strings lowered in order, slug first and then branch. Swapping them would
     * still compile, so the order must be kept by hand.
     */
    @Throws(NimbusException::class)override fun `optInWithBranch`(`experimentSlug`: String, `branch`: String): List<EnrollmentChangeEvent> =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_opt_in_with_branch(it, FfiConverterString.lower(`experimentSlug`),FfiConverterString.lower(`branch`),_status)
}
        }.let {
            FfiConverterSequenceTypeEnrollmentChangeEvent.lift(it)
        }
    
    

    
        
    /**
     * The slug is lowered with FfiConverterString, and the result is a list of
     * EnrollmentChangeEvent.
     */
    @Throws(NimbusException::class)override fun `optOut`(`experimentSlug`: String): List<EnrollmentChangeEvent> =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_opt_out(it, FfiConverterString.lower(`experimentSlug`),_status)
}
        }.let {
            FfiConverterSequenceTypeEnrollmentChangeEvent.lift(it)
        }
    
    

    
        
    /**
     * The new AvailableRandomizationUnits value is lowered with the same converter the secondary
     * constructor uses for its units argument.
     */
    @Throws(NimbusException::class)override fun `resetTelemetryIdentifiers`(`newRandomizationUnits`: AvailableRandomizationUnits): List<EnrollmentChangeEvent> =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_reset_telemetry_identifiers(it, FfiConverterTypeAvailableRandomizationUnits.lower(`newRandomizationUnits`),_status)
}
        }.let {
            FfiConverterSequenceTypeEnrollmentChangeEvent.lift(it)
        }
    
    

    
        
    /**
     * additionalContext may be null, and it is lowered with the optional JSON converter so that
     * null reaches the native side as an absent value.
     */
    @Throws(NimbusException::class)override fun `createTargetingHelper`(`additionalContext`: JSONObject?): NimbusTargetingHelper =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_create_targeting_helper(it, FfiConverterOptionalTypeJsonObject.lower(`additionalContext`),_status)
}
        }.let {
            // The returned handle is lifted into a separate NimbusTargetingHelper object, which is
            // not this client.
            FfiConverterTypeNimbusTargetingHelper.lift(it)
        }
    
    

    
        
    /**
     * This mirrors createTargetingHelper, with the same optional JSON lowering. The difference is
     * that the result is lifted as a NimbusStringHelper.
     */
    @Throws(NimbusException::class)override fun `createStringHelper`(`additionalContext`: JSONObject?): NimbusStringHelper =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_create_string_helper(it, FfiConverterOptionalTypeJsonObject.lower(`additionalContext`),_status)
}
        }.let {
            FfiConverterTypeNimbusStringHelper.lift(it)
        }
    
    

    
        
    /**
     * count is lowered with FfiConverterLong, and there is no range check here, so zero or
     * negative counts are passed on unchanged.
     */
    @Throws(NimbusException::class)override fun `recordEvent`(`eventId`: String, `count`: Long) =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_record_event(it, FfiConverterString.lower(`eventId`),FfiConverterLong.lower(`count`),_status)
}
        }
        
    
    
        
    /**
     * secondsAgo and count are both Long and are lowered in that order. Swapping them compiles but
     * changes the meaning of the call.
     */
    @Throws(NimbusException::class)override fun `recordPastEvent`(`eventId`: String, `secondsAgo`: Long, `count`: Long) =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_record_past_event(it, FfiConverterString.lower(`eventId`),FfiConverterLong.lower(`secondsAgo`),FfiConverterLong.lower(`count`),_status)
}
        }
        
    
    
        
    /**
     * bySeconds is lowered with FfiConverterLong and is not checked on the Kotlin side.
     */
    @Throws(NimbusException::class)override fun `advanceEventTime`(`bySeconds`: Long) =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_advance_event_time(it, FfiConverterLong.lower(`bySeconds`),_status)
}
        }
        
    
    
        
    /**
     * This returns Unit and passes only the pointer and the status slot.
     */
    @Throws(NimbusException::class)override fun `clearEvents`() =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_clear_events(it, _status)
}
        }
        
    
    
        
    /**
     * This returns Unit and produces no Kotlin-side value. Any output comes only from the native
     * side.
     */
    @Throws(NimbusException::class)override fun `dumpStateToLog`() =
        callWithPointer {
            rustCallWithError(NimbusException) { _status ->
    _UniFFILib.INSTANCE.uniffi_nimbus_fn_method_nimbusclient_dump_state_to_log(it, _status)
}
        }
        
    
    
    
    
}
