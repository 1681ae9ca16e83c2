/*
 * Serializes an AvailableExperiment as three strings, a length-prefixed list of branches and an
 * optional reference-branch string, in that same order in read, write and allocationSize.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

object FfiConverterTypeAvailableExperiment: FfiConverterRustBuffer<AvailableExperiment> {
    override fun read(buf: ByteBuffer): AvailableExperiment {
        // Constructor arguments are read by position, so slug, userFacingName and
        // userFacingDescription must keep this order.
        return AvailableExperiment(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceTypeExperimentBranch.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * Branch sizes come from FfiConverterSequenceTypeExperimentBranch, which adds 4 bytes for the
     * count, so an empty branch list still contributes 4 bytes.
     */
    override fun allocationSize(value: AvailableExperiment) =
        (
            FfiConverterString.allocationSize(value.slug) +
            FfiConverterString.allocationSize(value.userFacingName) +
            FfiConverterString.allocationSize(value.userFacingDescription) +
            FfiConverterSequenceTypeExperimentBranch.allocationSize(value.branches) +
            FfiConverterOptionalString.allocationSize(value.referenceBranch)
        )

    override fun write(value: AvailableExperiment, buf: ByteBuffer) {
        FfiConverterString.write(value.slug, buf)
        FfiConverterString.write(value.userFacingName, buf)
        FfiConverterString.write(value.userFacingDescription, buf)
        FfiConverterSequenceTypeExperimentBranch.write(value.branches, buf)
        FfiConverterOptionalString.write(value.referenceBranch, buf)
    }
}
