/*
 * Counts right answers in persistent key-value storage, keeping a lifetime total and a per-day
 * count. reportAnswer bumps both, stamps the day, posts a change on the bus and logs an event.
 */
package com.renrora.video.score;

import com.galmera.clibrary.cache.KvStore;
import com.galmera.clibrary.cache.LiveDataBus;
import com.utils.library.bi.TractEventObject;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Global answer stats tracker
 * Tracks total number of right answers and posts to LiveDataBus
 */
public final class AnswerStatsTracker {
    private static int rightNum;

    public static final AnswerStatsTracker INSTANCE = new AnswerStatsTracker();

    private AnswerStatsTracker() {}

    private final void saveRightNum(int num) {
        KvStore.Companion.getInstance().putInt("ANSWER_RIGHT_NUM", num);
    }

    public final int loadRightNum() {
        return KvStore.Companion.getInstance().getInt("ANSWER_RIGHT_NUM", 0);
    }

    public final int getRightNum() {
        return loadRightNum();
    }

    /**
     * Today's count comes from DailyRightStats, which returns 0 when the stored day differs. The
     * first answer of a new day therefore stores 1; for example, 50 left from a previous day
     * becomes 1.
     */
    public final void reportAnswer() {
        saveRightNum(loadRightNum() + 1);
        KvStore.Companion.getInstance().putInt("TODAY_RIGHT_NUM", DailyRightStats.INSTANCE.getTodayRightNum() + 1);
        KvStore.Companion.getInstance().putInt("TODAY_RIGHT_DAY", DailyRightStats.today());
        LiveDataBus.getInstance().getLiveData("USER_VIDEO_INFO_CHANGE").postValue(0);

        // Track answer result with the new total
        TractEventObject.INSTANCE.tractEventMap("answer_result", MapsKt.mapOf(TuplesKt.to("number", loadRightNum())));
    }
}
