/*
 * Declares the JNA binding to the Nimbus native library, which is loaded once and lazily on first
 * use of INSTANCE. Each binding maps by name to an exported C symbol, and each takes a
 * RustCallStatus as its last argument. The constructor returns a Pointer handle for a client. The
 * nimbusclient methods take that handle first, and it is released through the matching free
 * function. Two methods hand back further Pointer handles with their own free functions. Strings
 * and structured values cross as RustBuffer.ByValue, and the two rustbuffer functions allocate and
 * release those buffers.
 */
package org.mozilla.experiments.nimbus.internal

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

// Nimbus is built into the application-services megazord library; a system property can name
// another library for the component.
@Synchronized
private fun findLibraryName(componentName: String): String {
    // For componentName "nimbus" the property read is "uniffi.component.nimbus.libraryOverride";
    // if it is set, its value is returned unchanged as the library name.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    // With no override, the component resolves to the shared "megazord" library.
    return "megazord"
}

/**
 * Lib is reified so that Lib::class.java can be handed to JNA, which builds a proxy whose methods
 * call native functions of the same name.
 */
private inline fun <reified Lib : Library> loadIndirect(
    componentName: String
): Lib {
    return Native.load<Lib>(findLibraryName(componentName), Lib::class.java)
}

// A JNA Library to expose the extern-C FFI definitions.
// This is an implementation detail which will be called internally by the public API.

internal interface _UniFFILib : Library {
    companion object {
        /**
         * The lazy delegate keeps the library from loading until the first native call. Kotlin's
         * default lazy is synchronized, so concurrent first callers share one load. If loading
         * throws, no value is stored and the next access tries again.
         */
        internal val INSTANCE: _UniFFILib by lazy {
            loadIndirect<_UniFFILib>(componentName = "nimbus")
        }
    }

    /**
     * Releases a client handle from the constructor below; the handle must not be used afterwards.
     */
    fun uniffi_nimbus_fn_free_nimbusclient(ptr: Pointer, status: RustCallStatus)
    /**
     * Every argument but the status is a RustBuffer passed by value, and the returned Pointer is
     * the handle that the nimbusclient methods take first.
     */
    fun uniffi_nimbus_fn_constructor_nimbusclient_new(appCtx: RustBuffer.ByValue, coenrollingFeatureIds: RustBuffer.ByValue, dbpath: RustBuffer.ByValue, remoteSettingsConfig: RustBuffer.ByValue, availableRandomizationUnits: RustBuffer.ByValue, status: RustCallStatus): Pointer
    fun uniffi_nimbus_fn_method_nimbusclient_initialize(ptr: Pointer, status: RustCallStatus)
    fun uniffi_nimbus_fn_method_nimbusclient_get_experiment_branch(ptr: Pointer, id: RustBuffer.ByValue, status: RustCallStatus): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_get_feature_config_variables(ptr: Pointer, featureId: RustBuffer.ByValue, status: RustCallStatus): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_get_experiment_branches(ptr: Pointer, experimentSlug: RustBuffer.ByValue, status: RustCallStatus): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_get_active_experiments(ptr: Pointer, status: RustCallStatus): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_get_enrollment_by_feature(ptr: Pointer, featureId: RustBuffer.ByValue, status: RustCallStatus): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_get_available_experiments(ptr: Pointer, status: RustCallStatus): RustBuffer.ByValue
    /**
     * The result comes back as a single Byte rather than a buffer.
     */
    fun uniffi_nimbus_fn_method_nimbusclient_get_global_user_participation(ptr: Pointer, status: RustCallStatus): Byte
    fun uniffi_nimbus_fn_method_nimbusclient_set_global_user_participation(ptr: Pointer, optIn: Byte, status: RustCallStatus): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_fetch_experiments(ptr: Pointer, status: RustCallStatus)
    fun uniffi_nimbus_fn_method_nimbusclient_set_fetch_enabled(ptr: Pointer, flag: Byte, status: RustCallStatus)
    fun uniffi_nimbus_fn_method_nimbusclient_is_fetch_enabled(ptr: Pointer, status: RustCallStatus): Byte
    fun uniffi_nimbus_fn_method_nimbusclient_apply_pending_experiments(ptr: Pointer, status: RustCallStatus): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_set_experiments_locally(ptr: Pointer, experimentsJson: RustBuffer.ByValue, status: RustCallStatus)
    fun uniffi_nimbus_fn_method_nimbusclient_reset_enrollments(ptr: Pointer, status: RustCallStatus)
    fun uniffi_nimbus_fn_method_nimbusclient_opt_in_with_branch(ptr: Pointer, experimentSlug: RustBuffer.ByValue, branch: RustBuffer.ByValue, status: RustCallStatus): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_opt_out(ptr: Pointer, experimentSlug: RustBuffer.ByValue, status: RustCallStatus): RustBuffer.ByValue
    fun uniffi_nimbus_fn_method_nimbusclient_reset_telemetry_identifiers(ptr: Pointer, newRandomizationUnits: RustBuffer.ByValue, status: RustCallStatus): RustBuffer.ByValue
    /**
     * Returns a new handle that is released by uniffi_nimbus_fn_free_nimbustargetinghelper, not by
     * the client's free function.
     */
    fun uniffi_nimbus_fn_method_nimbusclient_create_targeting_helper(ptr: Pointer, additionalContext: RustBuffer.ByValue, status: RustCallStatus): Pointer
    /**
     * Handles returned here are released by uniffi_nimbus_fn_free_nimbusstringhelper.
     */
    fun uniffi_nimbus_fn_method_nimbusclient_create_string_helper(ptr: Pointer, additionalContext: RustBuffer.ByValue, status: RustCallStatus): Pointer
    fun uniffi_nimbus_fn_method_nimbusclient_record_event(ptr: Pointer, eventId: RustBuffer.ByValue, count: Long, status: RustCallStatus)
    fun uniffi_nimbus_fn_method_nimbusclient_record_past_event(ptr: Pointer, eventId: RustBuffer.ByValue, secondsAgo: Long, count: Long, status: RustCallStatus)
    fun uniffi_nimbus_fn_method_nimbusclient_advance_event_time(ptr: Pointer, bySeconds: Long, status: RustCallStatus)
    fun uniffi_nimbus_fn_method_nimbusclient_clear_events(ptr: Pointer, status: RustCallStatus)
    fun uniffi_nimbus_fn_method_nimbusclient_dump_state_to_log(ptr: Pointer, status: RustCallStatus)
    fun uniffi_nimbus_fn_free_nimbustargetinghelper(ptr: Pointer, status: RustCallStatus)
    fun uniffi_nimbus_fn_free_nimbusstringhelper(ptr: Pointer, status: RustCallStatus)
    /**
     * Allocates a buffer of size bytes on the native side, for arguments passed as
     * RustBuffer.ByValue.
     */
    fun ffi_nimbus_rustbuffer_alloc(size: Int, status: RustCallStatus): RustBuffer.ByValue
    /**
     * Returns a buffer to the native allocator; a returned RustBuffer is released here after its
     * contents have been read.
     */
    fun ffi_nimbus_rustbuffer_free(buf: RustBuffer.ByValue, status: RustCallStatus)
}
