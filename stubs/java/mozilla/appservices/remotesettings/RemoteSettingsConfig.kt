// Stand-in for application-services' RemoteSettingsConfig (remote_settings UniFFI record) and its converter, on the UniFFI runtime of the same library.
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer
import org.mozilla.experiments.nimbus.internal.FfiConverterOptionalString
import org.mozilla.experiments.nimbus.internal.FfiConverterRustBuffer
import org.mozilla.experiments.nimbus.internal.FfiConverterString

data class RemoteSettingsConfig(
    var collectionName: String,
    var bucketName: String? = null,
    var serverUrl: String? = null,
)

object FfiConverterTypeRemoteSettingsConfig : FfiConverterRustBuffer<RemoteSettingsConfig> {
    override fun read(buf: ByteBuffer) = RemoteSettingsConfig(
        FfiConverterString.read(buf),
        FfiConverterOptionalString.read(buf),
        FfiConverterOptionalString.read(buf),
    )

    override fun allocationSize(value: RemoteSettingsConfig) =
        FfiConverterString.allocationSize(value.collectionName) +
            FfiConverterOptionalString.allocationSize(value.bucketName) +
            FfiConverterOptionalString.allocationSize(value.serverUrl)

    override fun write(value: RemoteSettingsConfig, buf: ByteBuffer) {
        FfiConverterString.write(value.collectionName, buf)
        FfiConverterOptionalString.write(value.bucketName, buf)
        FfiConverterOptionalString.write(value.serverUrl, buf)
    }
}
