/*
 * Converts AvailableRandomizationUnits to and from a buffer as two optional strings, clientId then
 * userId, followed by the dummy byte through FfiConverterByte.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

object FfiConverterTypeAvailableRandomizationUnits: FfiConverterRustBuffer<AvailableRandomizationUnits> {
    override fun read(buf: ByteBuffer): AvailableRandomizationUnits {
        return AvailableRandomizationUnits(
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterByte.read(buf),
        )
    }

    override fun allocationSize(value: AvailableRandomizationUnits) =
        (
            FfiConverterOptionalString.allocationSize(value.clientId) +
            FfiConverterOptionalString.allocationSize(value.userId) +
            FfiConverterByte.allocationSize(value.dummy)
        )

    /**
     * The write order mirrors read, because read assigns constructor arguments by position and a
     * swap here would silently exchange clientId and userId.
     */
    override fun write(value: AvailableRandomizationUnits, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.clientId, buf)
        FfiConverterOptionalString.write(value.userId, buf)
        FfiConverterByte.write(value.dummy, buf)
    }
}
