/*
 * Reads today's right-answer count, treating a count stamped with another day as 0, and maps it to
 * a reward level.
 */
package com.renrora.video.score;

import com.galmera.clibrary.cache.KvStore;

import java.util.Calendar;

public final class DailyRightStats {
    public static final DailyRightStats INSTANCE = new DailyRightStats();

    private DailyRightStats() {}

    public final int getTodayRightNum() {
        if (KvStore.Companion.getInstance().getInt("TODAY_RIGHT_DAY", 0) != today()) return 0;
        return KvStore.Companion.getInstance().getInt("TODAY_RIGHT_NUM", 0);
    }

    static int today() {
        Calendar calendar = Calendar.getInstance();
        // Day of year stays below 1000, so each calendar day gets a distinct key; for example, day
        // 45 of year Y gives Y*1000+45.
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns 100 below 100 right answers today, -1 above 200, otherwise 200.
     */
    public final int getRewardLevel() {
        int rightNum = getTodayRightNum();
        int level = 200;
        // For example, 99 gives 100, 100 and 200 give 200, and 201 gives -1.
        if (rightNum < 100) {
            level = 100;
        } else if (getTodayRightNum() > 200) {
            level = -1;
        }

        return level;
    }
}
