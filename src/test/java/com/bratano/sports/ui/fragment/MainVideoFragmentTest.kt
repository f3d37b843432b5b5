/*
 * Runs the shared reward-tab tests on the video tab: index 0, VIDEO tasks, 30 points.
 */
package com.bratano.sports.ui.fragment

class MainVideoFragmentTest : RewardTabTest<MainVideoFragment>(0, "VIDEO", 30, MainVideoFragment::class.java,
    { it.mViewmodel.defaultText }, { f, id -> f.mViewmodel.fetchTaskReward(id) })
