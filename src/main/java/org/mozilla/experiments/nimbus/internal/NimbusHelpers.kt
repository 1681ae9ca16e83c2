/*
 * Kotlin handles for the two Rust helper objects that the client creates, plus the converter that
 * passes such handles as raw pointers. Each helper frees its Rust object through its own free
 * function. FFIObject invokes that function once the handle is destroyed and the last pending call
 * has ended.
 */
package org.mozilla.experiments.nimbus.internal

import com.sun.jna.Pointer
import java.nio.ByteBuffer

class NimbusTargetingHelper(pointer: Pointer) : FFIObject(pointer) {
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_nimbus_fn_free_nimbustargetinghelper(this.pointer, status)
        }
    }
}

class NimbusStringHelper(pointer: Pointer) : FFIObject(pointer) {
    override protected fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_nimbus_fn_free_nimbusstringhelper(this.pointer, status)
        }
    }
}

// An object crosses as its pointer; in a buffer, as 8 bytes.
open class FfiConverterObject<T : FFIObject>(private val make: (Pointer) -> T) : FfiConverter<T, Pointer> {
    override fun lift(value: Pointer) = make(value)
    /**
     * Lowering borrows the pointer through callWithPointer, so it throws once the object has been
     * destroyed.
     */
    override fun lower(value: T) = value.callWithPointer { it }
    override fun read(buf: ByteBuffer) = lift(Pointer(buf.getLong()))
    override fun allocationSize(value: T) = 8
    override fun write(value: T, buf: ByteBuffer) {
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}

object FfiConverterTypeNimbusTargetingHelper : FfiConverterObject<NimbusTargetingHelper>(::NimbusTargetingHelper)

object FfiConverterTypeNimbusStringHelper : FfiConverterObject<NimbusStringHelper>(::NimbusStringHelper)
