// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: IM gives the app's
// context, current activity and the UI / background / looper executors, with androidx types.
package com.inverce.mod.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.inverce.mod.core.interfaces.LifecycleState;
import com.inverce.mod.core.threading.LooperExecutor;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static access to the application, the current activity and the executors. The application is
 * found through the platform on first use (the app touches IM in Application.onCreate), and
 * activity callbacks are registered then, so later activities are tracked.
 */
public final class IM {
    private static volatile Application application;
    private static volatile Context editModeContext;
    private static volatile WeakReference<Activity> activity = new WeakReference<>(null);

    private static LooperExecutor uiExecutor;
    private static LooperExecutor looperExecutor;
    private static ScheduledExecutorService bgExecutor;

    private IM() {
    }

    /** The current activity while there is one (callers test it for AppLibMainActivity), else the application. */
    public static Context context() {
        Activity current = activity();
        if (current != null) return current;
        Application app = application();
        if (app != null) return app;
        return editModeContext;
    }

    public static Resources resources() {
        Context context = context();
        return context != null ? context.getResources() : Resources.getSystem();
    }

    public static Application application() {
        ensureInitialized();
        return application;
    }

    public static Activity activity() {
        ensureInitialized();
        return activity.get();
    }

    /** The current activity when it is a FragmentActivity, else null. */
    public static FragmentActivity activitySupport() {
        Activity current = activity();
        return current instanceof FragmentActivity ? (FragmentActivity) current : null;
    }

    /** Inflater themed by the current activity when there is one. */
    public static LayoutInflater inflater() {
        Activity current = activity();
        return LayoutInflater.from(current != null ? current : context());
    }

    /** In layout previews there is no application; the view's context is used instead. */
    public static void enableInEditModeForView(View view) {
        if (view != null && view.isInEditMode() && application == null) {
            editModeContext = view.getContext();
        }
    }

    /** Runs tasks on the main looper. */
    public static synchronized LooperExecutor onUi() {
        if (uiExecutor == null) uiExecutor = new LooperExecutor(Looper.getMainLooper());
        return uiExecutor;
    }

    /** Runs tasks on a pool of background (daemon) threads. */
    public static synchronized ScheduledExecutorService onBg() {
        if (bgExecutor == null) bgExecutor = new BackgroundExecutor();
        return bgExecutor;
    }

    /** Runs tasks in order on one background thread that has its own Looper. */
    public static synchronized LooperExecutor onLooper() {
        if (looperExecutor == null) {
            HandlerThread thread = new HandlerThread("IM-looper");
            thread.setDaemon(true);
            thread.start();
            looperExecutor = new LooperExecutor(thread.getLooper());
        }
        return looperExecutor;
    }

    /** Follows the running Application (a new one replaces the old one, as between tests). */
    private static void ensureInitialized() {
        Application app = findApplication();
        if (app == null || app == application) return;
        synchronized (IM.class) {
            if (app == application) return;
            application = app;
            activity = new WeakReference<>(null);
            Lifecycle.setActivityState(LifecycleState.None);
            app.registerActivityLifecycleCallbacks(new ActivityTracker());
        }
    }

    private static volatile java.lang.reflect.Method currentApplication;

    private static Application findApplication() {
        try {
            if (currentApplication == null) {
                currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            Object app = currentApplication.invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Keeps the foreground activity and its state; callbacks of other activities are ignored. */
    private static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private void update(Activity a, LifecycleState state, boolean becomesCurrent) {
            if (becomesCurrent) activity = new WeakReference<>(a);
            if (activity.get() == a) {
                Lifecycle.setActivityState(state);
                if (state == LifecycleState.Destroyed) activity = new WeakReference<>(null);
            }
        }

        @Override public void onActivityCreated(Activity a, Bundle b) { update(a, LifecycleState.Created, true); }
        @Override public void onActivityStarted(Activity a) { update(a, LifecycleState.Started, true); }
        @Override public void onActivityResumed(Activity a) { update(a, LifecycleState.Resumed, true); }
        @Override public void onActivityPaused(Activity a) { update(a, LifecycleState.Paused, false); }
        @Override public void onActivityStopped(Activity a) { update(a, LifecycleState.Stopped, false); }
        // Once its state is saved the activity no longer takes fragment transactions: not active.
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {
            if (Lifecycle.getActivityState().ordinal() < LifecycleState.Paused.ordinal()) update(a, LifecycleState.Paused, false);
        }
        @Override public void onActivityDestroyed(Activity a) { update(a, LifecycleState.Destroyed, false); }
    }

    /** Daemon-thread scheduled pool that logs exceptions its one-shot tasks would otherwise hide. */
    private static final class BackgroundExecutor extends ScheduledThreadPoolExecutor {
        private static final AtomicInteger COUNT = new AtomicInteger();

        BackgroundExecutor() {
            super(Math.max(4, Runtime.getRuntime().availableProcessors()), r -> {
                Thread t = new Thread(r, "IM-bg-" + COUNT.incrementAndGet());
                t.setDaemon(true);
                return t;
            });
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            if (t == null && r instanceof Future<?> && ((Future<?>) r).isDone()) {
                try {
                    ((Future<?>) r).get();
                } catch (java.util.concurrent.CancellationException ignored) {
                    return;
                } catch (java.util.concurrent.ExecutionException e) {
                    t = e.getCause();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            if (t != null) Log.ex("Background task failed", t);
        }
    }
}
