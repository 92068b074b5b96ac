// Stand-in for com.inverce.mod (Inverce-Mod events), which no registry serves: an event is a set
// of listeners of one interface; post() gives an object of that interface whose calls go to every
// listener, on the thread EventInfo names. Event.Bus keeps one such event per interface.
package com.inverce.mod.events;

import android.os.Looper;

import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls of methods that return nothing are delivered to the listeners in registration order: on
 * the calling thread without EventInfo, otherwise as the ThreadPolicy says (an Event made with
 * callerThread = true always delivers on the calling thread). Methods that return a value are
 * called directly on every listener and give the first non-null answer (null, 0 or false when
 * there is none).
 */
public class Event<T extends Listener> {
    private final Class<T> type;
    private final boolean callerThread;
    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T poster;

    public Event(Class<T> type) {
        this(type, false);
    }

    public Event(Class<T> type, boolean callerThread) {
        this.type = type;
        this.callerThread = callerThread;
        this.poster = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new Dispatcher()));
    }

    public T post() {
        return poster;
    }

    public void addListener(T listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(T listener) {
        listeners.remove(listener);
    }

    /** Replaces all listeners with this one (none when null). */
    public void setListener(T listener) {
        listeners.clear();
        addListener(listener);
    }

    public void clear() {
        listeners.clear();
    }

    private ThreadPolicy policyOf(Method method) {
        if (callerThread) return null;
        EventInfo info = method.getAnnotation(EventInfo.class);
        if (info == null) info = method.getDeclaringClass().getAnnotation(EventInfo.class);
        if (info == null) info = type.getAnnotation(EventInfo.class);
        return info != null ? info.thread() : null;
    }

    private Object call(T listener, Method method, Object[] args) {
        try {
            return method.invoke(listener, args);
        } catch (InvocationTargetException e) {
            Log.ex("Event", "Listener " + listener + " failed in " + method.getName(), e.getCause());
        } catch (IllegalAccessException e) {
            Log.ex("Event", "Listener " + listener + " can't be called: " + method.getName(), e);
        }
        return null;
    }

    private final class Dispatcher implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return "Event<" + type.getName() + ">(" + listeners.size() + " listeners)";
                }
            }
            try {
                method.setAccessible(true);
            } catch (RuntimeException e) {
                Log.exs("Event", "Can't open " + method.getName(), e);
            }
            Class<?> returnType = method.getReturnType();
            if (returnType != void.class) {
                for (T listener : listeners) {
                    Object result = call(listener, method, args);
                    if (result != null) return result;
                }
                return defaultValue(returnType);
            }
            ThreadPolicy policy = policyOf(method);
            boolean onMain = Looper.myLooper() == Looper.getMainLooper();
            for (T listener : listeners) {
                if (policy == ThreadPolicy.UiThread && !onMain) {
                    IM.onUi().execute(() -> call(listener, method, args));
                } else if (policy == ThreadPolicy.BgThread && onMain) {
                    IM.onBg().execute(() -> call(listener, method, args));
                } else {
                    call(listener, method, args);
                }
            }
            return null;
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive()) return null;
        if (type == boolean.class) return false;
        if (type == char.class) return '\0';
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        return 0;
    }

    /** The application-wide events, one per listener interface. */
    public static final class Bus {
        private static final ConcurrentHashMap<Class<?>, Event<?>> EVENTS = new ConcurrentHashMap<>();

        private Bus() {
        }

        @SuppressWarnings("unchecked")
        private static <T extends Listener> Event<T> of(Class<T> type) {
            Event<?> event = EVENTS.get(type);
            if (event == null) {
                Event<?> created = new Event<>(type);
                event = EVENTS.putIfAbsent(type, created);
                if (event == null) event = created;
            }
            return (Event<T>) event;
        }

        public static <T extends Listener> T post(Class<T> type) {
            return of(type).post();
        }

        public static <T extends Listener> void register(Class<T> type, T listener) {
            of(type).addListener(listener);
        }

        public static <T extends Listener> void unregister(Class<T> type, T listener) {
            of(type).removeListener(listener);
        }
    }
}
