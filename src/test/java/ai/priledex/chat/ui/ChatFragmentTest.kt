/*
 * An end-to-end Robolectric test of the chat screen. It configures anonymous use, adds the chat
 * fragment to an activity, types and sends a text, and then pumps the paused main looper until
 * that text appears in the list. It then waits for the message to be confirmed, resets the session
 * state and loads the newest page twice. The history read back must hold exactly the sent text,
 * once.
 */
package ai.priledex.chat.ui

import ai.priledex.Priledex
import ai.priledex.PriledexAuthenticationType
import ai.priledex.PriledexConfiguration
import ai.priledex.R
import ai.priledex.obfs.model.ConversationState
import ai.priledex.obfs.model.Message
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import com.mivivik.library.AppStart
import kotlinx.coroutines.runBlocking

/**
 * The chat screen as ChatPage shows it: Priledex.createChatFragment in an activity; a text typed
 * into the input and sent appears as a row of the message list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class ChatFragmentTest {
    @Before
    fun startServers() {
        AppStart.servers()
    }

    @Test
    fun typedTextIsSentAndShownInTheList() {
        Priledex.initialize(RuntimeEnvironment.getApplication())
        // The configuration is set after initialize and before the fragment is created.
        Priledex.setConfiguration(
            PriledexConfiguration.Builder()
                .setInstanceId("chat-fragment-test")
                .setAuthenticationType(PriledexAuthenticationType.Anonymous)
                .setChatHost("client.chat.example/api/v1/core")
                .build()
        )
        // setup() drives the activity through creation, start and resume, so a fragment can be
        // committed to it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist for the lookups that
        // follow.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, Priledex.createChatFragment())
            .commitNow()
        val root = activity.findViewById<View>(R.id.rootLayout)
        val text = "Czy jest rozmiar 104?"

        root.findViewById<EditText>(R.id.textInputEditText).setText(text)
        root.findViewById<View>(R.id.sendTextButton).performClick()

        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        // One sixty-second deadline is shared by both wait loops below.
        val deadline = System.currentTimeMillis() + 60_000
        while (!showsText(list, text) && System.currentTimeMillis() < deadline) {
            // With the looper paused, posted work runs only when idle() is called.
            shadowOf(Looper.getMainLooper()).idle()
            // Measuring and laying out the list by hand at 1080x1920 gives RecyclerView a size in
            // which to place its rows, which showsText then searches.
            list.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            )
            list.layout(0, 0, 1080, 1920)
            // The sleep lets work on other threads progress between passes.
            Thread.sleep(50)
        }
        assertTrue("the sent text is a row of the chat list", showsText(list, text))

        // The history the chat reloads (on opening, when the connection comes back) keeps what it shows: the
        // sent text, as another start of the app reads it from the server, stays after a second load.
        val chat = Priledex.dependencies.chatProcessor
        // Waits while any message still has an id equal to its key. In MessageRepositoryTest, a
        // server reply replaces the local id and keeps the key, so an equal id and key marks a
        // message not yet answered by the server.
        while (chat.sessionStore.stateFlow.value.messages.any { it.id == it.key } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        // Resetting to the initial state means the assertion sees only what the loads bring back,
        // not the message added locally.
        chat.sessionStore.stateFlow.value = ConversationState.initial()
        runBlocking {
            // Loading twice checks that a second load neither duplicates nor drops the message.
            chat.loadNewestPage()
            chat.loadNewestPage()
        }
        // Every message is cast to Message.Text, so a message of any other kind fails the test.
        assertEquals(listOf(text), chat.sessionStore.stateFlow.value.messages.map { (it as Message.Text).text })
    }

    /**
     * Searches the view tree depth-first for a TextView whose text exactly equals the given
     * string.
     */
    private fun showsText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { showsText(view.getChildAt(it), text) }
        else -> false
    }
}
