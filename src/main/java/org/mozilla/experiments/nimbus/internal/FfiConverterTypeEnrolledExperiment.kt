/*
 * Encodes an EnrolledExperiment as a list of feature id strings followed by five required strings,
 * and decodes it back in the same order.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

object FfiConverterTypeEnrolledExperiment: FfiConverterRustBuffer<EnrolledExperiment> {
    override fun read(buf: ByteBuffer): EnrolledExperiment {
        // The feature id sequence comes first in the buffer. Each converter advances the buffer,
        // so moving a field here without moving it in write misaligns every later field.
        return EnrolledExperiment(
            FfiConverterSequenceString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: EnrolledExperiment) =
        (
            FfiConverterSequenceString.allocationSize(value.featureIds) +
            FfiConverterString.allocationSize(value.slug) +
            FfiConverterString.allocationSize(value.userFacingName) +
            FfiConverterString.allocationSize(value.userFacingDescription) +
            FfiConverterString.allocationSize(value.branchSlug) +
            FfiConverterString.allocationSize(value.enrollmentId)
        )

    /**
     * Each string goes through FfiConverterString.write, which puts a 4-byte length and then the
     * UTF-8 bytes, so an empty slug still takes 4 bytes.
     */
    override fun write(value: EnrolledExperiment, buf: ByteBuffer) {
        FfiConverterSequenceString.write(value.featureIds, buf)
        FfiConverterString.write(value.slug, buf)
        FfiConverterString.write(value.userFacingName, buf)
        FfiConverterString.write(value.userFacingDescription, buf)
        FfiConverterString.write(value.branchSlug, buf)
        FfiConverterString.write(value.enrollmentId, buf)
    }
}
