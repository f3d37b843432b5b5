/*
 * Tests for the answer counters. AnswerStatsTracker.reportAnswer raises the all-time right count,
 * posts 0 on the USER_VIDEO_INFO_CHANGE bus and sends an answer_result event. DailyRightStats
 * turns today's count, kept in KvStore under TODAY_RIGHT_DAY and TODAY_RIGHT_NUM, into a reward
 * level. CountdownManager calls back after its seconds unless cancelled.
 */
package com.renrora.video.score

import androidx.lifecycle.Observer
import com.bratano.sports.AppTest
import com.galmera.clibrary.cache.KvStore
import com.galmera.clibrary.cache.LiveDataBus
import com.galmera.clibrary.net.okcore.ApiRequestService
import org.junit.Assert.*
import org.junit.Test

class ScoreTest : AppTest() {
    @Test
    fun reportAnswerCountsInStoreSignalsBusAndTracks() {
        val before = AnswerStatsTracker.INSTANCE.loadRightNum()
        val got = mutableListOf<Any?>()
        val o = Observer<Any?> { got += it }
        val bus = LiveDataBus.getInstance().getLiveData("USER_VIDEO_INFO_CHANGE")
        bus.observeForever(o)
        // LiveData hands a new forever observer any value already set, so the list is cleared
        // before reporting.
        got.clear()
        AnswerStatsTracker.INSTANCE.reportAnswer()
        await { got.isNotEmpty() }
        bus.removeObserver(o)
        assertEquals(before + 1, AnswerStatsTracker.INSTANCE.loadRightNum())
        assertEquals(listOf<Any?>(0), got)
        val dev = server.device(ApiRequestService.INSTANCES.deviceId)
        // The device's events are read while holding the server's lock.
        await { synchronized(server) { dev.events.any { it["event"].asString == "answer_result" } } }
    }

    @Test
    fun rewardLevelFollowsTodaysCount() {
        // With the stored day equal to today, the stored count is used as it is. The table reads:
        // below 100 gives 100, 100 up to 200 gives 200, and above 200 gives -1.
        KvStore.Companion.instance.putInt("TODAY_RIGHT_DAY", DailyRightStats.today())
        for ((n, level) in listOf(99 to 100, 100 to 200, 200 to 200, 201 to -1)) {
            KvStore.Companion.instance.putInt("TODAY_RIGHT_NUM", n)
            assertEquals(level, DailyRightStats.INSTANCE.rewardLevel)
        }
    }

    @Test
    fun reportedAnswersMoveBothCountsAndTodaysLevel() {
        val (t, d) = AnswerStatsTracker.INSTANCE to DailyRightStats.INSTANCE
        // A stored day of 0 differs from today's value, so reporting starts today's count afresh.
        // After 99 reports the count is 99 (level 100); the 100th report gives 100 and level 200,
        // while the all-time count rises by 100.
        KvStore.Companion.instance.putInt("TODAY_RIGHT_DAY", 0)
        val all = t.rightNum
        repeat(99) { t.reportAnswer() }
        assertEquals(100, d.rewardLevel)
        t.reportAnswer()
        assertEquals(listOf(all + 100, 100, 200), listOf(t.rightNum, d.todayRightNum, d.rewardLevel))
    }

    @Test
    fun countdownFinishesAfterItsSecondsUnlessCancelled() {
        var done = 0
        val t = System.currentTimeMillis()
        // Mask 1 drops the 0 passed for the first parameter, so its default applies. The callback
        // must take at least 2,900 ms to arrive.
        CountdownManager.startWithDefaults(CountdownManager.INSTANCE, 0, { done++ }, 1, null)
        await { done == 1 }
        assertTrue(System.currentTimeMillis() - t >= 2900)
        // A 1-second countdown cancelled after 300 ms must not fire, even 1.5 s in all after it
        // started, so done stays 1.
        CountdownManager.INSTANCE.start(1) { done++ }
        Thread.sleep(300)
        CountdownManager.INSTANCE.cancelTimer()
        Thread.sleep(1200)
        settle()
        assertEquals(1, done)
    }
}
