/*
 * Optional client and user ids, plus a byte field named dummy.
 */
package org.mozilla.experiments.nimbus.internal

data class AvailableRandomizationUnits (
    var `clientId`: String?,
    var `userId`: String?,
    var `dummy`: Byte
)
