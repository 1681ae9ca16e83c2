/*
 * Encodes the change type as its ordinal plus one, in a 4-byte int.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

object FfiConverterTypeEnrollmentChangeEventType: FfiConverterRustBuffer<EnrollmentChangeEventType> {
    override fun read(buf: ByteBuffer) = try {
        // 1 reads as ENROLLMENT and 5 as UNENROLL_FAILED; 0 or 6 index outside values() and become
        // a RuntimeException.
        EnrollmentChangeEventType.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: EnrollmentChangeEventType) = 4

    override fun write(value: EnrollmentChangeEventType, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
