/*
 * Converts ExperimentBranch as its slug string followed by its ratio as a 4-byte int, in the same
 * order in read, allocationSize and write.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

object FfiConverterTypeExperimentBranch: FfiConverterRustBuffer<ExperimentBranch> {
    override fun read(buf: ByteBuffer): ExperimentBranch {
        return ExperimentBranch(
            FfiConverterString.read(buf),
            FfiConverterInt.read(buf),
        )
    }

    /**
     * Four bytes for the ratio, on top of whatever the string converter needs for the slug.
     */
    override fun allocationSize(value: ExperimentBranch) =
        (
            FfiConverterString.allocationSize(value.slug) +
            FfiConverterInt.allocationSize(value.ratio)
        )

    override fun write(value: ExperimentBranch, buf: ByteBuffer) {
        FfiConverterString.write(value.slug, buf)
        FfiConverterInt.write(value.ratio, buf)
    }
}
