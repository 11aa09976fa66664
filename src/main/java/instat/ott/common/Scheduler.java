/*
 * A single worker thread sleeps for the period and then calls the listener if the scheduler is
 * active, on that background thread. onResume starts the thread or resumes a paused one, onStop
 * only pauses it, and onDestroy ends it.
 */
package instat.ott.common;

/**
 * Runs a listener periodically on a background thread.
 */
public class Scheduler {

    private SchedulerListener listener;
    private Thread thread;
    /**
     * Used only by the listener-only constructor, in milliseconds.
     */
    private int timePeriod = 30000;
    private boolean isActive = false;

    /**
     * Create scheduler
     *
     * @param timePeriod   interval
     * @param listener     SchedulerListener
     */
    public Scheduler(int timePeriod, SchedulerListener listener) {

        this.listener = listener;
        this.timePeriod = timePeriod;
        init();
    }

    /**
     * Create scheduler
     *
     * @param listener SchedulerListener
     */
    public Scheduler(SchedulerListener listener) {

        this.listener = listener;
        init();
    }

    public void onResume() {

        D.d("Scheduler", "onResume");
        isActive = true;
        // After onDestroy the thread is null, so a new one is built here. The isAlive check keeps
        // a running thread from being started twice.
        if (thread == null) init();
        if (thread.isAlive()) return;
        thread.start();
    }

    public void onStop() {

        D.d("Scheduler", "onStop");
        // The thread keeps sleeping and waking; it just skips the listener until onResume sets the
        // flag again.
        isActive = false;
    }

    public void onDestroy() {

        D.d("Scheduler", "onStop");
        isActive = false;
        // The interrupt reaches the sleep, and the catch block returns, which ends the thread.
        if (thread != null) thread.interrupt();
        thread = null;
    }

    /**
     * Listener interface
     */
    public interface SchedulerListener {

        void onExecute();
    }

    private void init() {
        D.d("Scheduler", "init");
        thread = new Thread(() -> {

            while (true) {
                try {
                    // The listener first runs one full period after start, not immediately.
                    Thread.sleep(timePeriod);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                if (isActive) listener.onExecute();
            }
        });
    }

}
