/*
 * The errors that Nimbus calls can raise, together with their wire form. The sealed exception has
 * four variants, and the companion's ErrorHandler lifts one from a failed call's error buffer
 * through FfiConverterTypeNimbusError. On the wire each variant is a 4-byte number, 1 to 4 in
 * declaration order, followed by its message string.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

sealed class NimbusException(message: String): Exception(message) {
    // Each variant is a flat error: the Rust side sends its variant number and message only.
    class JsonException(message: String) : NimbusException(message)
    class NoSuchExperiment(message: String) : NimbusException(message)
    class NoSuchBranch(message: String) : NimbusException(message)
    class BehaviorException(message: String) : NimbusException(message)

    companion object ErrorHandler : CallStatusErrorHandler<NimbusException> {
        /**
         * lift also frees the buffer, because it goes through liftFromRustBuffer.
         */
        override fun lift(error_buf: RustBuffer.ByValue): NimbusException = FfiConverterTypeNimbusError.lift(error_buf)
    }
}

object FfiConverterTypeNimbusError : FfiConverterRustBuffer<NimbusException> {
    override fun read(buf: ByteBuffer): NimbusException {
        // A number outside 1 to 4 throws a RuntimeException rather than a NimbusException.
        return when(buf.getInt()) {
            1 -> NimbusException.JsonException(FfiConverterString.read(buf))
            2 -> NimbusException.NoSuchExperiment(FfiConverterString.read(buf))
            3 -> NimbusException.NoSuchBranch(FfiConverterString.read(buf))
            4 -> NimbusException.BehaviorException(FfiConverterString.read(buf))
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    override fun allocationSize(value: NimbusException): Int {
        return 4
    }

    override fun write(value: NimbusException, buf: ByteBuffer) {
        when(value) {
            is NimbusException.JsonException -> buf.putInt(1)
            is NimbusException.NoSuchExperiment -> buf.putInt(2)
            is NimbusException.NoSuchBranch -> buf.putInt(3)
            is NimbusException.BehaviorException -> buf.putInt(4)
        }
    }
}
