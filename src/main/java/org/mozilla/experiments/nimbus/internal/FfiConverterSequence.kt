/*
 * Generic list converter built on an item converter, with objects for lists of strings, enrolled
 * experiments and available experiments.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

// A sequence is its Int count followed by its items.
open class FfiConverterSequence<T>(private val inner: FfiConverter<T, *>) : FfiConverterRustBuffer<List<T>> {
    override fun read(buf: ByteBuffer): List<T> {
        val len = buf.getInt()
        // Items are read one after another from the same buffer, so each inner read has to leave
        // the position at the start of the next item.
        return List<T>(len) {
            inner.read(buf)
        }
    }

    override fun allocationSize(value: List<T>): Int {
        val sizeForLength = 4
        // For example, a list of two Ints takes 4 + 4 + 4 = 12 bytes.
        val sizeForItems = value.map { inner.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<T>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            inner.write(it, buf)
        }
    }
}

object FfiConverterSequenceString : FfiConverterSequence<String>(FfiConverterString)

object FfiConverterSequenceTypeEnrolledExperiment : FfiConverterSequence<EnrolledExperiment>(FfiConverterTypeEnrolledExperiment)

object FfiConverterSequenceTypeAvailableExperiment : FfiConverterSequence<AvailableExperiment>(FfiConverterTypeAvailableExperiment)
