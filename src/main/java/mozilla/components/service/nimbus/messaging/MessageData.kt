/*
 * MessageData builds a message's fields from a Variables source and falls back to a private
 * Defaults record for any key the source leaves null. Each property is looked up on first read and
 * then cached. Text fields, unlike plain strings, are resolved to strings through the variables'
 * context. Merging keeps this instance's variables but swaps in another instance's defaults.
 * toJSONObject reads every property and writes each one under its hyphenated key.
 */
package mozilla.components.service.nimbus.messaging

import org.json.JSONObject
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Res
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLObjectInterface

@Suppress("all")
class MessageData private constructor(
    private val _variables: Variables,
    private val _defaults: Defaults
) : FMLObjectInterface {
    /**
     * Every named argument goes into Defaults, so the variables passed here win over these values
     * whenever they hold the matching key.
     */
    constructor(
        _variables: Variables = NullVariables.getInstance(),
        action: StringHolder = Res.string(""),
        buttonLabel: StringHolder? = null,
        experiment: String? = null,
        isControl: Boolean = false,
        style: String = "DEFAULT",
        surface: String = "homescreen",
        text: StringHolder = Res.string(""),
        title: StringHolder? = null,
        trigger: List<String> = listOf()
    ) : this(
        _variables,
        Defaults(
            action = action,
            buttonLabel = buttonLabel,
            experiment = experiment,
            isControl = isControl,
            style = style,
            surface = surface,
            text = text,
            title = title,
            trigger = trigger
        )
    )

    val action: String by lazy {
        // A null from getText means the key is absent, so the default StringHolder is resolved
        // against the same context instead.
        _variables.getText("action") ?: _defaults.action.toString(_variables.context)
    }
    /**
     * This stays null only when the variable and the default are both missing; the same holds for
     * title.
     */
    val buttonLabel: String? by lazy {
        _variables.getText("button-label") ?: _defaults.buttonLabel?.toString(_variables.context)
    }
    val experiment: String? by lazy {
        _variables.getString("experiment") ?: _defaults.experiment
    }
    val isControl: Boolean by lazy {
        _variables.getBool("is-control") ?: _defaults.isControl
    }
    val style: String by lazy {
        _variables.getString("style") ?: _defaults.style
    }
    val surface: String by lazy {
        _variables.getString("surface") ?: _defaults.surface
    }
    val text: String by lazy {
        _variables.getText("text") ?: _defaults.text.toString(_variables.context)
    }
    val title: String? by lazy {
        _variables.getText("title") ?: _defaults.title?.toString(_variables.context)
    }
    val trigger: List<String> by lazy {
        _variables.getStringList("trigger") ?: _defaults.trigger
    }
    /**
     * Building this map reads every lazy property, so each lookup runs at most once.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "action" to action,
            "button-label" to buttonLabel,
            "experiment" to experiment,
            "is-control" to isControl,
            "style" to style,
            "surface" to surface,
            "text" to text,
            "title" to title,
            "trigger" to trigger
        ))
    }

    /**
     * Only the Defaults of the other instance are used and its variables are ignored. For example,
     * if this instance's variables set only "title", the result takes its title from them and its
     * style from the other's defaults.
     */
    internal fun _mergeWith(defaults: MessageData?): MessageData {
        return when (defaults) {
            null -> this
            else -> MessageData(
                _variables = this._variables,
                _defaults = defaults._defaults)
        }
    }
    companion object {
        /**
         * Uses the constructor defaults, so unset keys give style "DEFAULT", surface "homescreen",
         * empty text and action, and no triggers.
         */
        internal fun create(variables: Variables): MessageData {
            return MessageData(
                _variables = variables
            )
        }

        @Suppress("UNUSED_PARAMETER")
        internal fun mergeWith(overrides: MessageData, defaults: MessageData): MessageData {
            return overrides._mergeWith(defaults)
        }
    }

    private data class Defaults(
        val action: StringHolder,
        val buttonLabel: StringHolder?,
        val experiment: String?,
        val isControl: Boolean,
        val style: String,
        val surface: String,
        val text: StringHolder,
        val title: StringHolder?,
        val trigger: List<String>
    )
}
