/*
 * Converts EnrollmentChangeEvent as its fields in declared order: three strings, an optional
 * reason, then the change type as a 4-byte int. read passes them to the constructor by position,
 * so the read order, the write order and the data class's parameter order all have to agree.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

object FfiConverterTypeEnrollmentChangeEvent: FfiConverterRustBuffer<EnrollmentChangeEvent> {
    override fun read(buf: ByteBuffer): EnrollmentChangeEvent {
        return EnrollmentChangeEvent(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeEnrollmentChangeEventType.read(buf),
        )
    }

    /**
     * The size is the sum of the parts, so a null reason adds one byte and the change type adds
     * four.
     */
    override fun allocationSize(value: EnrollmentChangeEvent) =
        (
            FfiConverterString.allocationSize(value.experimentSlug) +
            FfiConverterString.allocationSize(value.branchSlug) +
            FfiConverterString.allocationSize(value.enrollmentId) +
            FfiConverterOptionalString.allocationSize(value.reason) +
            FfiConverterTypeEnrollmentChangeEventType.allocationSize(value.change)
        )

    override fun write(value: EnrollmentChangeEvent, buf: ByteBuffer) {
        FfiConverterString.write(value.experimentSlug, buf)
        FfiConverterString.write(value.branchSlug, buf)
        FfiConverterString.write(value.enrollmentId, buf)
        FfiConverterOptionalString.write(value.reason, buf)
        FfiConverterTypeEnrollmentChangeEventType.write(value.change, buf)
    }
}
