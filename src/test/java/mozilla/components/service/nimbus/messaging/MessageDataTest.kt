/*
 * Checks how MessageData gets its fields. Values from the Nimbus variables win, constructor
 * arguments fill the keys the variables lack, and the class's own defaults cover the rest, both in
 * its properties and in the JSON it produces.
 */
package mozilla.components.service.nimbus.messaging

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.experiments.nimbus.JSONVariables
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Res
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageDataTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `a message reads each key from its variables, falls back to its defaults, and carries them in JSON`() {
        val variables = JSONVariables(
            context,
            JSONObject("""{"action": "OPEN_SETTINGS", "is-control": true, "style": "URGENT", "title": "Try it", "trigger": ["I_AM_NEW"]}"""),
        )
        // The variables hold no button label, experiment or text, so these arguments are used;
        // surface comes from neither and reads "homescreen".
        val message = MessageData(variables, buttonLabel = Res.string("Go"), experiment = "new-tab", text = Res.string("Hello"))

        assertEquals("OPEN_SETTINGS", message.action)
        assertEquals("Go", message.buttonLabel)
        assertEquals("new-tab", message.experiment)
        assertTrue(message.isControl)
        assertEquals("URGENT", message.style)
        assertEquals("homescreen", message.surface)
        assertEquals("Hello", message.text)
        assertEquals("Try it", message.title)
        assertEquals(listOf("I_AM_NEW"), message.trigger)
        // The expected string fixes both the key order and the hyphenated key names that
        // toJSONObject writes.
        assertEquals(
            """{"action":"OPEN_SETTINGS","button-label":"Go","experiment":"new-tab","is-control":true,"style":"URGENT",""" +
                """"surface":"homescreen","text":"Hello","title":"Try it","trigger":["I_AM_NEW"]}""",
            message.toJSONObject().toString(),
        )
    }

    @Test
    fun `with no variables every property is its default`() {
        // Gives the shared NullVariables a context before the message reads through it.
        NullVariables.getInstance().context = context
        val message = MessageData()
        assertEquals("", message.action)
        assertNull(message.buttonLabel)
        assertEquals("DEFAULT", message.style)
        assertEquals(emptyList<String>(), message.trigger)
        // The flag defaults to false and is still written into the JSON.
        assertEquals(false, message.toJSONObject().getBoolean("is-control"))
    }
}
