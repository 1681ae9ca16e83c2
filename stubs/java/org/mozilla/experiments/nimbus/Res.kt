// Stand-in for the Nimbus Android library's Res and StringHolder: a default text of a feature.
package org.mozilla.experiments.nimbus

import android.content.Context

class StringHolder(private val literal: String) {
    fun toString(context: Context) = literal
}

object Res {
    fun string(literal: String) = StringHolder(literal)
}
