// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: the executor behind
// IM.onUi() / IM.onLooper(), running tasks on one Looper's thread (immediately, delayed, or at a
// fixed rate) through a Handler.
package com.inverce.mod.core.threading;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.concurrent.Delayed;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LooperExecutor implements Executor {
    private final Handler handler;

    public LooperExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** Posts the task to the looper; it runs after the tasks already queued. */
    @Override
    public void execute(@NonNull Runnable command) {
        handler.post(command);
    }

    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        LooperFuture future = new LooperFuture(command, 0);
        future.post(unit.toMillis(delay));
        return future;
    }

    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        if (period <= 0) throw new IllegalArgumentException("period must be positive");
        LooperFuture future = new LooperFuture(command, unit.toMillis(period));
        future.post(unit.toMillis(initialDelay));
        return future;
    }

    private final class LooperFuture extends FutureTask<Object> implements ScheduledFuture<Object> {
        private final long periodMs;
        private volatile long nextRunAt;

        LooperFuture(Runnable command, long periodMs) {
            super(command, null);
            this.periodMs = periodMs;
        }

        void post(long delayMs) {
            nextRunAt = SystemClock.uptimeMillis() + Math.max(0, delayMs);
            handler.postAtTime(this, nextRunAt);
        }

        @Override
        public void run() {
            if (periodMs <= 0) {
                super.run();
            } else if (runAndReset()) {
                // fixed rate: the next run is counted from the planned start of this one
                nextRunAt += periodMs;
                handler.postAtTime(this, nextRunAt);
            }
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            boolean cancelled = super.cancel(mayInterruptIfRunning);
            if (cancelled) handler.removeCallbacks(this);
            return cancelled;
        }

        @Override
        public long getDelay(@NonNull TimeUnit unit) {
            return unit.convert(nextRunAt - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(@NonNull Delayed other) {
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
        }
    }
}
