/*
 * Keeps countdown coroutine jobs in static fields and starts countdowns on GlobalScope. start
 * launches a CountdownCoroutine with the seconds and finish callback. cancelTimer and
 * cancelPending cancel whichever job is stored and do nothing when none is.
 */
package com.renrora.video.score;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public final class CountdownManager {
    private static Job timerJob;
    private static Job pendingJob;
    public static final CountdownManager INSTANCE = new CountdownManager();

    /**
     * Replaces the stored job without cancelling the previous one; the manager argument is not
     * used.
     */
    public static final void setTimerJob(CountdownManager countdownManager, Job job) {
        timerJob = job;
    }

    /**
     * Seconds default to 3 when bit 0 of mask is set.
     */
    public static void startWithDefaults(CountdownManager countdownManager, int seconds, Function0 onFinish, int mask, Object unused) {
        // For example, mask 1 with seconds 10 starts a 3-second countdown, while mask 0 keeps 10.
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
        Job timerJob = CountdownManager.timerJob;
        if (timerJob != null) {
            timerJob.cancel(null);
        }
    }

    /**
     * Cancels the pending job.
     */
    public final void cancelPending() {
        Job pendingJob = CountdownManager.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
    }

    /**
     * Starts the countdown coroutine.
     */
    public final void start(int seconds, final Function0<Unit> onFinish) {
        // The launched Job is not kept here, so cancelTimer reaches only a job stored through
        // setTimerJob.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CountdownCoroutine(seconds, onFinish, null));
    }
}
