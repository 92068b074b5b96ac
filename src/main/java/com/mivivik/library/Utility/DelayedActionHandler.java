/*
 * Debounces a stream of events by holding one pending event and reporting it after delay
 * milliseconds of quiet on a background scheduler. Each equal event is merged into the pending one
 * and pushes the report back by a full delay. A differing event reports the pending one at once
 * and starts a new wait.
 */
package com.mivivik.library.Utility;

import com.annimon.stream.function.BiFunction;
import com.annimon.stream.function.Consumer;
import com.inverce.mod.core.IM;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DelayedActionHandler<T> {
    ScheduledFuture<?> feature;
    T evt;
    long delay;
    Consumer<T> report;

    public DelayedActionHandler(int delay) {
        this.delay = delay;
    }

    /**
     * For example, with delay 500, events A, A', B in quick succession report aggregate(A, A')
     * when B arrives, then B 500 ms after its last repeat. The latest report consumer always
     * replaces the earlier one.
     */
    public synchronized void process(T evt, BiFunction<T, T, Boolean> equals, BiFunction<T, T, T> aggregate, Consumer<T> report) {
        if (this.evt == null) {
            this.evt = evt;
            this.report = report;
            scheduleTask();
        } else if (!equals.apply(this.evt, evt)) {
            internalReport();
            cancelTask();
            this.evt = evt;
            this.report = report;
            scheduleTask();
        } else {
            this.evt = aggregate.apply(this.evt, evt);
            this.report = report;
            scheduleTask();
        }
    }

    /**
     * Also runs from the scheduled task on a background thread, and clearing evt makes the next
     * process call start a fresh wait.
     */
    private synchronized void internalReport() {
        if (evt != null) {
            report.accept(evt);
            evt = null;
        }
    }

    private void cancelTask() {
        if (feature != null) {
            feature.cancel(false);
            feature = null;
        }
    }

    private void scheduleTask() {
        // Cancels without interrupting, so a report already running finishes.
        cancelTask();
        feature = IM.onBg().schedule(this::internalReport, delay, TimeUnit.MILLISECONDS);
    }


}
