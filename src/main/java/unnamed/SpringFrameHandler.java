/*
 * Keeps one frame driver per thread for spring animations. It holds the running list, the delayed
 * start times, the choreographer scheduler and the duration scale they all share.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

/** Drives the running spring animations once per frame. */
public final class SpringFrameHandler {
    /**
     * A ThreadLocal gives each thread its own handler, matching Choreographer.getInstance, which
     * also returns the calling thread's instance.
     */
    private static final ThreadLocal<SpringFrameHandler> INSTANCE = new ThreadLocal<>();
    public final ArrayList animations = new ArrayList();
    public final StartTimeMap startTimes = new StartTimeMap();
    public final Holder frameHolder = new Holder(this);
    /**
     * Choreographer.getInstance throws on a thread without a Looper, so the first getInstance on a
     * thread must run on a looper thread.
     */
    public final Scheduler logger = new Scheduler(Choreographer.getInstance());
    public Runnable frameTask;
    public ScaleListener cleanupTask;
    public float scale = 1.0f;
    public boolean needsCleanup;

    public static SpringFrameHandler getInstance() {
        if (INSTANCE.get() == null) INSTANCE.set(new SpringFrameHandler());
        return INSTANCE.get();
    }

    public static final class Holder {
        public final SpringFrameHandler handler;

        Holder(SpringFrameHandler handler) { this.handler = handler; }
    }

    /** Posts the frame callbacks on the choreographer. */
    public static final class Scheduler {
        public final Choreographer choreographer;

        Scheduler(Choreographer choreographer) { this.choreographer = choreographer; }
    }

    /** Listens to changes of the animator duration scale until released. */
    public interface ScaleListener {
        void release();
    }
}
