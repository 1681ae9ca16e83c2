package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer
import org.json.JSONObject

// JsonObject is a custom type: a JSON string on the wire, an org.json JSONObject in Kotlin.
object FfiConverterTypeJsonObject : FfiConverter<JSONObject, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue) = JSONObject(FfiConverterString.lift(value))
    override fun lower(value: JSONObject) = FfiConverterString.lower(value.toString())
    override fun read(buf: ByteBuffer) = JSONObject(FfiConverterString.read(buf))
    override fun allocationSize(value: JSONObject) = FfiConverterString.allocationSize(value.toString())
    override fun write(value: JSONObject, buf: ByteBuffer) {
        FfiConverterString.write(value.toString(), buf)
    }
}
