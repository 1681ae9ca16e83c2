/*
 * Wraps any converter so that a nullable value crosses as a flag byte followed by the inner
 * encoding. The objects below bind it to the string, long, JSON, EnrolledFeature and
 * RemoteSettingsConfig converters.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer
import mozilla.appservices.remotesettings.FfiConverterTypeRemoteSettingsConfig
import mozilla.appservices.remotesettings.RemoteSettingsConfig
import org.json.JSONObject

// An optional value is a 0 byte for null, or a 1 byte followed by the value.
open class FfiConverterOptional<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<T?> {
    override fun read(buf: ByteBuffer): T? {
        // Any non-zero flag byte counts as present, not only 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return inner.read(buf)
    }

    override fun allocationSize(value: T?): Int {
        if (value == null) {
            return 1
        } else {
            // For example, a present Long takes 1 + 8 = 9 bytes, while null takes 1.
            return 1 + inner.allocationSize(value)
        }
    }

    override fun write(value: T?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The flag must come before the value, which is the order read expects.
            buf.put(1)
            inner.write(value, buf)
        }
    }
}

object FfiConverterOptionalString : FfiConverterOptional<String>(FfiConverterString)

object FfiConverterOptionalLong : FfiConverterOptional<Long>(FfiConverterLong)

object FfiConverterOptionalTypeJsonObject : FfiConverterOptional<JSONObject>(FfiConverterTypeJsonObject)

object FfiConverterOptionalTypeEnrolledFeature : FfiConverterOptional<EnrolledFeature>(FfiConverterTypeEnrolledFeature)

object FfiConverterOptionalTypeRemoteSettingsConfig : FfiConverterOptional<RemoteSettingsConfig>(FfiConverterTypeRemoteSettingsConfig)
