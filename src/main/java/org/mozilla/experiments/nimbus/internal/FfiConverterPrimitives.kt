/*
 * Converters for Boolean, Byte, Int and Long. Each crosses as itself (a Boolean as a byte) and
 * takes a fixed width in a buffer, written big-endian in the buffers that FfiConverter and
 * RustBuffer set up.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

object FfiConverterBoolean : FfiConverter<Boolean, Byte> {
    /**
     * Any non-zero byte lifts to true (2 gives true, for example), while lowering yields only 1 or
     * 0.
     */
    override fun lift(value: Byte) = value.toInt() != 0
    override fun read(buf: ByteBuffer) = lift(buf.get())
    override fun lower(value: Boolean) = if (value) 1.toByte() else 0.toByte()
    override fun allocationSize(value: Boolean) = 1
    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}

object FfiConverterByte : FfiConverter<Byte, Byte> {
    override fun lift(value: Byte) = value
    override fun read(buf: ByteBuffer) = buf.get()
    override fun lower(value: Byte) = value
    override fun allocationSize(value: Byte) = 1
    override fun write(value: Byte, buf: ByteBuffer) {
        buf.put(value)
    }
}

object FfiConverterInt : FfiConverter<Int, Int> {
    override fun lift(value: Int) = value
    override fun read(buf: ByteBuffer) = buf.getInt()
    override fun lower(value: Int) = value
    /**
     * The fixed sizes are 4 bytes for Int, 8 for Long and 1 for Boolean and Byte, which lets
     * composite converters add up exact totals.
     */
    override fun allocationSize(value: Int) = 4
    override fun write(value: Int, buf: ByteBuffer) {
        buf.putInt(value)
    }
}

object FfiConverterLong : FfiConverter<Long, Long> {
    override fun lift(value: Long) = value
    override fun read(buf: ByteBuffer) = buf.getLong()
    override fun lower(value: Long) = value
    override fun allocationSize(value: Long) = 8
    override fun write(value: Long, buf: ByteBuffer) {
        buf.putLong(value)
    }
}
