/*
 * Dispatches periodic tasks each time onTimeTick is called. onTimeTick walks the task list on a
 * new thread and passes each due task to schedule. schedule runs the task on the main thread or on
 * a new thread, optionally after a random delay. A true result from onTick makes markRun store the
 * run time and raise the day's run count, which the next onTick receives. Task constructors fetch
 * the manager, so the first task created also creates the manager and registers the time tick
 * receiver.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.weather.sdk.ticker.TimeTickerReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Process-wide list of periodic tasks, triggered through onTimeTick. Run times and daily counts
 * persist in Prefs under each task's key.
 */
public class TickerManager {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built manager.
     */
    public static volatile TickerManager instance = null;
    public TickerPrefs store;
    public Context context;
    public List<TimedTask> tasks = new ArrayList<TimedTask>();

    public static abstract class TimedTask {
        /**
         * One main-looper Handler shared by all tasks, used for tasks that must run on the main
         * thread.
         */
        public static final Handler handler = new Handler(Looper.getMainLooper());
        public Context appContext;
        public String key;
        /**
         * Millisecond time of the last accepted run, loaded from the store on construction and
         * refreshed by markRun.
         */
        public long lastRun;
        public long interval;
        public boolean randomize;
        public boolean onMainThread;
        /**
         * Set by cancel and cleared by start; isDue returns false while it is set.
         */
        public boolean stopped;

        public TimedTask(Context context, String key, boolean randomize, boolean onMainThread, long inter) {
            if (!(context instanceof Application)) {
                appContext = context.getApplicationContext();
            } else {
                appContext = context;
            }
            this.key = key;
            this.randomize = randomize;
            interval = inter;
            this.onMainThread = onMainThread;
            // key must be assigned before this line because getKey supplies the Prefs key for the
            // stored time; a task that has never run loads 0.
            lastRun = TickerManager.getInstance(appContext).getStore().getLastTime(context, getKey());
        }

        public final synchronized void cancel() {
            stopped = true;
        }

        public final String getKey() {
            return key;
        }

        /**
         * runCount comes from getRunCount: -1 before any recorded run, 0 on a later day, otherwise
         * today's count. Returning true records this run.
         */
        public abstract boolean onTick(Context context, int runCount);

        public boolean isDue(Context appContext) {
            if (stopped) return false;
            long last = lastRun;
            long currentMs = System.currentTimeMillis();
            // 间隔不超过1分钟的任务每次都执行
            if (interval <= 60 * 1000) return true;
            // The 20 second slack lets a run come slightly early: with a 300000 ms interval, the
            // task is due once more than 280000 ms have passed since the last run.
            return (currentMs - last) > (interval - 20 * 1000);
        }

        public final void schedule(final Context context) {
            long delay = 0;
            boolean onUi = onMainThread;
            boolean randUi = randomize;
            if (randomize) {
                // The remainder of a random int by 40, times 1000, gives a delay in whole seconds
                // below 40.
                delay = Math.abs(new Random(System.nanoTime()).nextInt()) % 40 * 1000L;
            }

            final Runnable task = new Runnable() {
                @Override
                public void run() {
                    int cnt = TickerManager.getInstance(appContext).getStore().getRunCount(appContext, getKey());
                    // Time and count are recorded only when onTick accepts, so a declined run
                    // does not restart the interval.
                    if (onTick(appContext, cnt)) {
                        markRun();
                    }
                }
            };

            if (onUi) {
                if (randUi) {
                    handler.postDelayed(task, delay);
                } else {
                    handler.post(task);
                }
            } else {
                if (randUi) {
                    final long sleepMillis = delay;
                    // Off the main thread, a delayed task sleeps on its own new thread; an
                    // interrupt cuts the sleep short and the task still runs.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(sleepMillis);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            task.run();
                        }
                    }).start();
                } else {
                    new Thread(task).start();
                }
            }
        }

        public final void markRun() {
            lastRun = System.currentTimeMillis();
            // The stored time is what the constructor loads back, so the interval carries over
            // into a new process.
            TickerManager.getInstance(appContext).getStore().setLastTime(appContext, getKey(), lastRun);
            TickerManager.getInstance(appContext).getStore().recordRun(appContext, getKey());
        }

        public final synchronized void start() {
            stopped = false;
        }

        public final void setInterval(long inter) {
            interval = inter;
        }
    }

    public static final TickerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TickerManager.class) {
                if (instance == null) {
                    Context app = context;
                    if (!(context instanceof Application)) {
                        app = context.getApplicationContext();
                    }
                    instance = new TickerManager(app);
                }
            }
        }
        return instance;
    }

    public TickerManager(Context context) {
        this.context = context;
        store = new TickerPrefs();
        TimeTickerReceiver.register(context);
    }

    public void onTimeTick() {
        new Thread(new Runnable() {
            public void run() {
                TimedTask t;
                // The manager monitor blocks register and unregister while iterating. schedule only
                // dispatches, so the lock is not held while tasks run.
                synchronized (TickerManager.this) {
                    Iterator<TimedTask> i = tasks.iterator();
                    while (i.hasNext()) {
                        t = i.next();
                        // Null entries in the list are skipped.
                        if (t != null && t.isDue(context)) {
                            t.schedule(context);
                        }
                    }
                }
            }
        }).start();
    }

    public TickerPrefs getStore() {
        return store;
    }

    public synchronized void register(Context context, TimedTask task) {
        if (task == null) {
            return;
        }
        // contains uses equals, so registering the same task twice is ignored and does not restart
        // it.
        if (tasks.contains(task)) {
            return;
        }
        // start clears any earlier cancel, so an unregistered task can be registered again.
        task.start();
        tasks.add(task);
    }

    public synchronized void unregister(Context context, TimedTask task) {
        if (task == null) {
            return;
        }
        if (!tasks.contains(task)) {
            return;
        }
        task.cancel();
        tasks.remove(task);
    }

    public class TickerPrefs {

        public int currentDayKey() {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, so January gives 0. The key still grows with each
            // later day, which the daily comparisons rely on.
            return year * 10000 + month * 100 + day;
        }

        public int getRunCount(Context context, String key) {
            if (TextUtils.isEmpty(key)) {
                // An empty key gives -2 and no stored day gives -1, so callers can tell both apart
                // from a real count of 0 or more.
                return -2;
            }
            int lastdaykey = Prefs.getInstance().getInt(key + "_day", 0);
            if (lastdaykey == 0) {
                return -1;
            }
            int daykey = currentDayKey();
            // A stored day before today means no run yet today, so the count reads as 0 without
            // touching Prefs.
            if (daykey > lastdaykey) {
                return 0;
            }
            return Prefs.getInstance().getInt(key + "_count", -1);
        }

        public void setLastTime(Context context, String key, long time) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            Prefs.getInstance().putLong(key, time);
        }

        public void recordRun(Context context, String key) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            int lastdaykey = Prefs.getInstance().getInt(key + "_day", 0);
            int daykey = currentDayKey();
            int cnt = 0;
            // On a new day the day key is stored and the count restarts, so the day's first run
            // writes 1.
            if (daykey > lastdaykey) {
                Prefs.getInstance().putInt(key + "_day", daykey);
            } else {
                cnt = Prefs.getInstance().getInt(key + "_count", 0);
            }
            cnt++;
            Prefs.getInstance().putInt(key + "_count", cnt);
        }

        public long getLastTime(Context context, String key) {
            if (TextUtils.isEmpty(key)) {
                return 0;
            }
            return Prefs.getInstance().getLong(key, 0);
        }
    }
}
