/*
 * Converts the app preferences to and from the protocol-buffer bytes of the DataStore file, and
 * supplies the value used while the file does not exist yet.
 */
package com.garbevio.android.qwantbrowser.preferences.app

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import mozilla.components.concept.engine.Engine
import java.io.InputStream
import java.io.OutputStream

object AppPreferencesSerializer : Serializer<AppPreferences> {
    /**
     * By default history and tabs are selected for clearing, and the browsing data is cookies plus
     * all caches. Every other field keeps its protocol-buffer default.
     */
    override val defaultValue: AppPreferences = AppPreferences.newBuilder()
        .setClearDataHistory(true)
        .setClearDataTabs(true)
        .setClearDataBrowsingdata(Engine.BrowsingData.COOKIES or Engine.BrowsingData.ALL_CACHES)
        .build()

    /**
     * A parse failure becomes CorruptionException, which DataStore treats as a corrupt file rather
     * than as a general read error.
     */
    override suspend fun readFrom(input: InputStream): AppPreferences {
        try {
            return AppPreferences.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read app preferences", e)
        }
    }

    override suspend fun writeTo(t: AppPreferences, output: OutputStream) = t.writeTo(output)
}
