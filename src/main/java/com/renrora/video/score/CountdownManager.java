package com.renrora.video.score;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.a2;
import kotlinx.coroutines.c2;
import kotlinx.coroutines.i_2;
import kotlinx.coroutines.t1;

public final class CountdownManager {
    private static c2 timerJob;
    private static c2 pendingJob;
    public static final CountdownManager INSTANCE = new CountdownManager();

    static {
        new ArrayList<>();
    }

    /**
     * Static setter; the manager argument is ignored and only the job is stored.
     */
    public static final void setTimerJob(CountdownManager countdownManager, c2 job) {
        timerJob = job;
    }

    /**
     * Seconds default to 3 when bit 0 of mask is set.
     */
    public static void startWithDefaults$default(CountdownManager countdownManager, int seconds, Function0 onFinish, int mask, Object unused) {
        if ((mask & 1) != 0) {
            seconds = 3;
        }
        countdownManager.start(seconds, onFinish);
    }

    private CountdownManager() {
    }

    /**
     * Cancels the timer job.
     */
    public final void cancelTimer() {
        // A null job is a no-op. The reference is not cleared after cancelling.
        c2 timerJob = CountdownManager.timerJob;
        if (timerJob != null) {
            a2.a(timerJob, null, 1, null);
        }
    }

    /**
     * Cancels the pending job.
     */
    public final void cancelPending() {
        c2 pendingJob = CountdownManager.pendingJob;
        if (pendingJob != null) {
            a2.a(pendingJob, null, 1, null);
        }
    }

    /**
     * Starts the countdown coroutine.
     */
    public final void start(int seconds, final Function0<Unit> onFinish) {
        // Every call launches a new CountdownCoroutine; running countdowns are not cancelled here.
        i_2.b(t1.s, null, null, new CountdownCoroutine(seconds, onFinish, null), 3, null);
    }
}
