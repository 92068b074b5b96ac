/*
 * Checks the shared MessageHandler. Ids come from obtainMsgUniqueId, listeners register per id,
 * and delayed messages run on the main looper. The tests advance that looper by hand with idleFor,
 * so message timing is exact.
 */
package com.mivivik.library.Modules.SlideShow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.mivivik.library.Modules.SlideShow.handler.MessageHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The shared handler that drives the slide show's auto-advance (and the intro banners). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until the manifest's App compiles
public class MessageHandlerTest {
    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty list.
     */
    private final List<String> received = new ArrayList<>();

    @Before
    public void init() {
        MessageHandler.initialize();
    }

    @Test
    public void delayedMessageReachesOnlyTheListenersOfItsId() {
        // The two ids differ, so each listener below is reached only by messages sent with its own
        // id.
        int slides = MessageHandler.obtainMsgUniqueId();
        int banners = MessageHandler.obtainMsgUniqueId();
        MessageHandler.addListener(slides, msg -> received.add("slides " + msg.what));
        MessageHandler.addListener(banners, msg -> received.add("banners " + msg.what));

        MessageHandler.sendEmptyMessageDelayed(slides, 4000);
        // 3999 ms is one short of the 4000 ms delay, so nothing has run yet. The extra 1 ms
        // reaches exactly 4000 and delivers the message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
        assertEquals(0, received.size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // The message's what field holds the id, and the banners listener saw nothing.
        assertEquals(List.of("slides " + slides), received);
    }

    @Test
    public void clearedQueueDropsPendingMessagesAndListeners() {
        int slides = MessageHandler.obtainMsgUniqueId();
        MessageHandler.addListener(slides, msg -> received.add("slides"));
        MessageHandler.sendEmptyMessageDelayed(slides, 100);

        // Clearing the id drops its pending 100 ms message and its listener. A fresh message sent
        // straight through the handler then reaches no one.
        MessageHandler.clearMessageQueue(slides);
        MessageHandler.getHandler().sendEmptyMessage(slides);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(0, received.size());
    }
}
