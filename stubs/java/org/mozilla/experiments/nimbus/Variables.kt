// Stand-in for the Nimbus Android library's feature variables (Variables, NullVariables, JSONVariables): a feature's values, read from JSON.
package org.mozilla.experiments.nimbus

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

interface Variables {
    val context: Context

    fun getString(key: String): String? = null

    fun getStringList(key: String): List<String>? = null

    fun getBool(key: String): Boolean? = null

    fun getText(key: String): String? = null
}

class NullVariables : Variables {
    override lateinit var context: Context

    companion object {
        private val nullVariables = NullVariables()

        fun getInstance() = nullVariables
    }
}

class JSONVariables(
    override val context: Context,
    private val json: JSONObject = JSONObject(),
) : Variables {
    override fun getString(key: String) = json.opt(key) as? String

    override fun getStringList(key: String) = (json.opt(key) as? JSONArray)?.let { array ->
        List(array.length()) { array.getString(it) }
    }

    override fun getBool(key: String) = json.opt(key) as? Boolean

    // A text value names one of the app's string resources, or is the text itself.
    override fun getText(key: String) = getString(key)?.let {
        val id = context.resources.getIdentifier(it, "string", context.packageName)
        if (id != 0) context.getString(id) else it
    }
}
