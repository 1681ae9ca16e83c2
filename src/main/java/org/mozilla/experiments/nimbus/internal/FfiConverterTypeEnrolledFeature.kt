/*
 * Converts EnrolledFeature field by field, as slug, optional branch, then featureId, each with its
 * own converter. read, allocationSize and write must keep this one order, because the buffer
 * carries no field names.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

object FfiConverterTypeEnrolledFeature: FfiConverterRustBuffer<EnrolledFeature> {
    override fun read(buf: ByteBuffer): EnrolledFeature {
        // The optional converter reads a lone 0 byte as a null branch, so a missing branch costs
        // only one byte.
        return EnrolledFeature(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: EnrolledFeature) =
        (
            FfiConverterString.allocationSize(value.slug) +
            FfiConverterOptionalString.allocationSize(value.branch) +
            FfiConverterString.allocationSize(value.featureId)
        )

    override fun write(value: EnrolledFeature, buf: ByteBuffer) {
        FfiConverterString.write(value.slug, buf)
        FfiConverterOptionalString.write(value.branch, buf)
        FfiConverterString.write(value.featureId, buf)
    }
}
