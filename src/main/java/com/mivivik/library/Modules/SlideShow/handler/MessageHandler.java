/*
 * Routes Android Handler messages to listeners keyed by the message's what value, through one
 * shared handler instance. A caller takes a fresh id from obtainMsgUniqueId, registers listeners
 * under it with addListener, then schedules messages with that id through sendEmptyMessageDelayed.
 * On arrival, handleMessage posts the message to every listener registered for its what.
 * clearMessageQueue drops both the listeners and the pending messages for an id. initialize must
 * run before the other static calls, because they all go through the shared instance.
 */
package com.mivivik.library.Modules.SlideShow.handler;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.inverce.mod.events.Event;

public class MessageHandler {
    private static MyMessageHandler instance;
    /**
     * Ids start at 1 and only increase; a cleared id is never handed out again.
     */
    private static int nextMsgWhatId = 1;

    private static class MyMessageHandler extends Handler{
        private SparseArray<Event<MessageListener>> eventQueue = new SparseArray<>();

        public MyMessageHandler() {}

        @Override
        public void handleMessage(Message msg) {
            // A message whose what has no registered event is ignored.
            Event<MessageListener> events = eventQueue.get(msg.what);
            if(events != null)
                events.post().handleMessage(msg);
        }

        protected void clearMessageQueue(int msgUniqueId){
            Event<MessageListener> event = eventQueue.get(msgUniqueId);
            if(event != null){
                event.clear();
                eventQueue.remove(msgUniqueId);
            }
            // Pending messages with this what are removed even when no listeners were registered.
            removeMessages(msgUniqueId);
        }

        protected void addListenerForMessage(int msgUniqueId, MessageListener listener){
            Event<MessageListener> msgEvent = eventQueue.get(msgUniqueId);
            if(msgEvent == null)
                eventQueue.append(msgUniqueId, msgEvent = new Event<>(MessageListener.class));
            msgEvent.addListener(listener);
        }

        protected Event<MessageListener> obtainEvent(int msgUniqueId){
            return eventQueue.get(msgUniqueId);
        }
    }

    public static void initialize() {
        if(instance == null)
            instance = new MyMessageHandler();
    }

    public static Handler getHandler(){
        return instance;
    }

    public static int obtainMsgUniqueId(){
        return nextMsgWhatId++;
    }

    public static void addListener(int myMsgUniqueId, MessageListener messageListener) {
        instance.addListenerForMessage(myMsgUniqueId, messageListener);
    }

    public static void clearMessageQueue(int myMsgUniqueId) {
        instance.clearMessageQueue(myMsgUniqueId);
    }

    public static void sendEmptyMessageDelayed(int what, int ms){
        getHandler().sendEmptyMessageDelayed(what, ms);
    }
}
