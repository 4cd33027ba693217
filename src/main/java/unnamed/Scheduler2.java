package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on {@link Worker}s created by subclasses.
 */
public abstract class Scheduler2 {

       static {
              TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15));
       }

       /**
        * Creates the Worker that runs scheduled tasks.
        *
        * @return a Worker
        */
       public abstract Worker createWorker();

       /**
        * Schedules a task to run without delay.
        *
        * @param run the task to run
        * @return the cancelable to cancel the task
        */
       public Cancelable scheduleDirect(Runnable run) {
              return scheduleDirect(run, 0, TimeUnit.NANOSECONDS);
       }

       /**
        * Schedules a task on a new Worker, which is cancelled once the task has run.
        *
        * @param run the task to run
        * @param delay time to wait before running the task
        * @param unit the time unit of {@code delay}
        * @return the cancelable to cancel the task
        */
       public Cancelable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
              // Each call gets its own worker. The returned task cancels that worker after
              // running, or earlier if cancelled by the caller.
              final Worker worker = createWorker();
              final Runnable decoratedRunnable = RxJavaPlugins.onSchedule(run);
              ScheduledRunnable task = new ScheduledRunnable(decoratedRunnable, worker);
              worker.schedule(task, delay, unit);
              return task;
       }

       /**
        * Runs scheduled actions.
        */
       public static abstract class Worker implements Cancelable {

              /**
               * Schedules an Action for execution at some point in the future.
               *
               * @param run the Action to schedule
               * @param delay time to wait before executing the action
               * @param unit the time unit of {@code delay}
               * @return the cancelable to cancel the execution of the scheduled action
               */
              public abstract Cancelable schedule(Runnable run, long delay, TimeUnit unit);

              /**
               * Schedules an Action for execution.
               *
               * @param run action to schedule
               * @return the cancelable to cancel the execution of the scheduled action
               */
              public Cancelable schedule(Runnable run) {
                     return schedule(run, 0, TimeUnit.NANOSECONDS);
              }

              /**
               * Returns the current time in the given unit.
               * @return current time
               */
              public long now(TimeUnit unit) {
                     // Uses wall-clock time, so the result jumps when the system clock changes.
                     // Converting to a coarser unit truncates.
                     return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
              }

       }

       /**
        * A Cancelable that runs a Runnable and cancels its Worker afterwards,
        * remembering the thread currently running the task.
        */
       public static final class ScheduledRunnable implements Cancelable, Runnable {

              public final Runnable decoratedRunnable;

              public final Worker worker;

              public Thread runnerThread;

              public ScheduledRunnable(Runnable decoratedRunnable, Worker worker) {
                     super();
                     this.decoratedRunnable = decoratedRunnable;
                     this.worker = worker;
              }

              @Override
              public void run() {
                     // Records the running thread so that cancel, when called from inside the
                     // task, can tell it is on that thread.
                     runnerThread = Thread.currentThread();

                     try {
                            decoratedRunnable.run();
                     } finally {
                            // finally cancels the worker and clears the thread even when the task
                            // throws.
                            cancel();
                            runnerThread = null;
                     }
              }

              @Override
              public void cancel() {
                     // A cancel issued from the running thread with a ThreadWorker calls shutdown;
                     // every other case calls cancel on the worker.
                     if (runnerThread == Thread.currentThread() && worker instanceof ThreadWorker) {
                            ((ThreadWorker) worker).shutdown();
                     } else {
                            worker.cancel();
                     }
              }
       }

}
