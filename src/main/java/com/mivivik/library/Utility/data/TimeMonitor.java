/*
 * Collects named timing events per category and formats them as readable durations. Each monitor
 * keeps a list of TimeEvent, a running total in milliseconds, and the clock readings of the first
 * watch start and the last watch finish. addTime appends an event and adds its time to the total.
 * TimeWatch objects write into the monitor that created them, but watch() hands out a
 * TimeWatchNone that records nothing. Static helpers format millisecond counts and compare
 * timestamps against the current clock.
 */
package com.mivivik.library.Utility.data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class TimeMonitor {

    private static final boolean shouldMonitor = false;
    private static final boolean shouldLog = false;

    private static Long systemWakeUp = System.currentTimeMillis();


    public static final TimeMonitor GLOBAL = new TimeMonitor("TM.GLOBAL");
    public static final TimeMonitor DB = new TimeMonitor("TM.DB");
    public static final TimeMonitor UI = new TimeMonitor("TM.UI");
    public static final TimeMonitor REST = new TimeMonitor("TM.REST");
    public static final TimeMonitor UIL = new TimeMonitor("TM.REST.IMG");
    public static final TimeMonitor ACTIVITY = new TimeMonitor("TM.ACTIVITY");
    public static final TimeMonitor CACHE = new TimeMonitor("TM.CACHE");
    public static final TimeMonitor JSON = new TimeMonitor("TM.JSON");

    /**
     * Only these eight shared monitors are reset by clearSummary; monitors built through create()
     * are not in this array and keep their data.
     */
    private static TimeMonitor[] monitors = new TimeMonitor[]{GLOBAL, UI, UIL, REST, CACHE, ACTIVITY, JSON, DB };

    String monitorName;
    ArrayList<TimeEvent> events;
    /**
     * totalTime is the sum of event times in milliseconds; firstRequest and lastRequest hold clock
     * readings cut to int, where -1 means none has been taken yet.
     */
    int totalTime = 0;
    int firstRequest = -1, lastRequest = -1;

    private TimeMonitor(String monitorName) {
        this.monitorName = monitorName;
        this.events = new ArrayList<>(10);
    }

    public static TimeMonitor create(String monitorName) {
        return new TimeMonitor(monitorName);
    }

    public void addTime(String name, long time) {
        addTime(new TimeEvent(time, name));
    }

    public void addTime(TimeEvent event) {
        events.add(event);
        totalTime += event.time;
    }

    static TimeZone utc = TimeZone.getTimeZone("UTC");

    /**
     * Every call returns a TimeWatchNone, so timing through a watch adds no event and leaves
     * firstRequest and lastRequest unchanged.
     */
    public TimeWatch watch(String name) {
        return new TimeWatchNone();
    }

    @Override
    public String toString() {
        // Seek is the span from the first watch start to the last watch finish; while both are
        // still -1 it prints as 00.000.
        return monitorName + " : total: " + timeString(totalTime) + " : seek: " + timeString(lastRequest - firstRequest);
    }

    public static void showSummary() {
    }


    public static void clearSummary() {
        for (TimeMonitor monitor : monitors) {
            monitor.reset();
        }
    }

    private void reset() {
        totalTime = 0;
        firstRequest = -1;
        lastRequest = -1;
        events.clear();
    }

    /**
     * Example: 3723004 ms splits into 1 h, 2 min, 3 s and 4 ms and prints 001:02:03.004, while
     * 65000 ms prints 01:05.000 because the zero hours field is dropped.
     */
    private static String timeString(int ms) {
        int mSec = ms % 1000;
        int Sec = (ms / 1000) % 60;
        int Min = (ms / 60000) % 60;
        int Hrs = (ms / 3600000);

        if (Hrs > 0) return String.format("%03d:%02d:%02d.%03d", Hrs, Min, Sec, mSec);
        if (Min > 0) return String.format("%02d:%02d.%03d", Min, Sec, mSec);
        return String.format("%02d.%03d", Sec, mSec);
    }

    public static boolean hasTimePassed(long fromTimestamp, int timePassed) {
        // True only when strictly more than timePassed milliseconds have gone by; a gap exactly
        // equal to timePassed returns false.
        return System.currentTimeMillis() - fromTimestamp > timePassed;
    }

    public static long getDaysDifference(long timestampToComapre) {
        Calendar calendar = Calendar.getInstance(utc);

        // The UTC zone does not change the epoch millisecond value, and integer division
        // truncates, so a timestamp 36 hours old gives 1.
        return (calendar.getTime()
                .getTime() - timestampToComapre) / 1000 / 60/ 60 / 24;
    }

    /**
     * Non-static inner class, so start and done write to the enclosing monitor's event list and
     * its first and last request markers.
     */
    public class TimeWatch {
        TimeEvent evt;

        public TimeWatch start(String name) {
            evt = new TimeEvent(System.currentTimeMillis(), name);
            if (firstRequest == -1) {
                firstRequest = (int) System.currentTimeMillis();
            }
            return this;
        }

        public TimeWatch done(String name) {
            evt.time = (int) (System.currentTimeMillis() - evt.time);
            evt.name = name;

            addTime(evt);
            lastRequest = (int) System.currentTimeMillis();
            return this;
        }

        public TimeWatch done() {
            evt.time = (int) (System.currentTimeMillis() - evt.time);

            addTime(evt);
            lastRequest = (int) System.currentTimeMillis();
            return this;
        }
    }

    class TimeWatchNone extends TimeWatch {

        TimeWatchNone() {
        }

        @Override
        public TimeWatch done() {
            return this;
        }

        @Override
        public TimeWatch done(String name) {
            return this;
        }

        @Override
        public TimeWatch start(String name) {
            return this;
        }
    }

    public static class TimeEvent {
        int time;
        String name;

        public TimeEvent(long time, String name) {
            this.time = (int) time;
            this.name = name;
        }

        @Override
        public String toString() {
            return timeString(time) + " : " + name;
        }
    }
}
