/*
 * Converts an AppContext to and from a ByteBuffer field by field: three required strings, then
 * optional strings, an optional Long and an optional JSON object, each through its own converter.
 * The calls in write, allocationSize and read set the byte layout, so all three must list the
 * fields in the same sequence. Read passes values to the AppContext constructor by position, so
 * the constructor's parameter order must match as well. allocationSize sums the sizes of the
 * fields so a caller can size a buffer before write.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

object FfiConverterTypeAppContext: FfiConverterRustBuffer<AppContext> {
    override fun read(buf: ByteBuffer): AppContext {
        // Arguments are evaluated top to bottom and each read advances the buffer position, so the
        // optional Long in fourteenth place must sit between the debugTag and homeDirectory
        // strings, exactly where write puts it.
        return AppContext(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalTypeJsonObject.read(buf),
        )
    }

    /**
     * The string parts reserve 4 bytes plus 3 per UTF-16 char, so the total is an upper bound: an
     * appName of "abc" alone counts 4 + 9 = 13 bytes, while write emits only 7.
     */
    override fun allocationSize(value: AppContext) =
        (
            FfiConverterString.allocationSize(value.appName) +
            FfiConverterString.allocationSize(value.appId) +
            FfiConverterString.allocationSize(value.channel) +
            FfiConverterOptionalString.allocationSize(value.appVersion) +
            FfiConverterOptionalString.allocationSize(value.appBuild) +
            FfiConverterOptionalString.allocationSize(value.architecture) +
            FfiConverterOptionalString.allocationSize(value.deviceManufacturer) +
            FfiConverterOptionalString.allocationSize(value.deviceModel) +
            FfiConverterOptionalString.allocationSize(value.locale) +
            FfiConverterOptionalString.allocationSize(value.os) +
            FfiConverterOptionalString.allocationSize(value.osVersion) +
            FfiConverterOptionalString.allocationSize(value.androidSdkVersion) +
            FfiConverterOptionalString.allocationSize(value.debugTag) +
            FfiConverterOptionalLong.allocationSize(value.installationDate) +
            FfiConverterOptionalString.allocationSize(value.homeDirectory) +
            FfiConverterOptionalTypeJsonObject.allocationSize(value.customTargetingAttributes)
        )

    override fun write(value: AppContext, buf: ByteBuffer) {
        FfiConverterString.write(value.appName, buf)
        FfiConverterString.write(value.appId, buf)
        FfiConverterString.write(value.channel, buf)
        FfiConverterOptionalString.write(value.appVersion, buf)
        FfiConverterOptionalString.write(value.appBuild, buf)
        FfiConverterOptionalString.write(value.architecture, buf)
        FfiConverterOptionalString.write(value.deviceManufacturer, buf)
        FfiConverterOptionalString.write(value.deviceModel, buf)
        FfiConverterOptionalString.write(value.locale, buf)
        FfiConverterOptionalString.write(value.os, buf)
        FfiConverterOptionalString.write(value.osVersion, buf)
        FfiConverterOptionalString.write(value.androidSdkVersion, buf)
        FfiConverterOptionalString.write(value.debugTag, buf)
        FfiConverterOptionalLong.write(value.installationDate, buf)
        FfiConverterOptionalString.write(value.homeDirectory, buf)
        FfiConverterOptionalTypeJsonObject.write(value.customTargetingAttributes, buf)
    }
}
