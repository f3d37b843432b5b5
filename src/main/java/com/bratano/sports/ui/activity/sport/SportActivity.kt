/*
 * Shows a paged list of sports read from a database table, lets the user add or edit a sport, and
 * ties a rewarded video to writing the current list back. Startup wires up the list, its footer
 * banner and the click listeners, then collects the DAO's paging flow into the adapter while the
 * activity is at least created. Click handlers share one piece of state, selectedId: the add
 * button sets it to 0, and an item click in edit mode sets it to that row's id. The dialog
 * callback then uses it to choose between insert and update. Outside edit mode, tapping a row
 * changes only the in-memory item until the reward path saves every loaded item.
 */
package com.bratano.sports.ui.activity.sport

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView
import com.oart.tt.ui.FAdsBanner
import com.oart.tt.ui.FAdsBannerSize
import com.oart.tt.ui.FAdsRewardedVideo
import com.oart.tt.ui.FAdsRewardedVideoListenerExtend
import com.utils.library.ui.AbstractBaseActivity
import com.utils.library.utils.AdConstant
import com.utils.library.utils.ktxGetDrawable
import com.bratano.sports.R
import com.bratano.sports.StringDecoder
import com.bratano.sports.adapter.SportListAdapter
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.bi.track.model.EventObjectModel
import com.bratano.sports.databinding.ActivitySportBinding
import com.bratano.sports.databinding.FooterBannerBinding
import com.bratano.sports.db.room.dao.SportDao
import com.bratano.sports.db.room.dao.SportTable
import com.bratano.sports.db.room.database.Injection
import com.bratano.sports.model.viewmodel.SportActViewModel
import com.bratano.sports.widget.dialog.EditSportDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlin.LazyThreadSafetyMode

/**
 * 种类管理界面
 */
@Suppress("DEPRECATION")
class SportActivity: AbstractBaseActivity<ActivitySportBinding, SportActViewModel>(), EditSportDialog.SportSelectListener,
    FamiliarRecyclerView.OnItemClickListener {

    /**
     * Created on first use, which must come after the binding exists, because the adapter is bound
     * to the list view.
     */
    private val adapter: SportListAdapter by lazy(LazyThreadSafetyMode.NONE) { SportListAdapter(binding.sportList) }
    private val sportDao: SportDao by lazy(LazyThreadSafetyMode.NONE) { Injection.provideSportDao(this) }
    /**
     * The activity registers itself as the dialog's listener, so confirmed edits arrive in
     * onSportSelected.
     */
    private val sportEditDialog by lazy(LazyThreadSafetyMode.NONE) { EditSportDialog().apply { setListener(this@SportActivity) } }
    /**
     * Sets the edit-list drawable and click handler on the toolbar's right icon on first access,
     * which happens when refreshEmptyView first runs.
     */
    private val rightIcon by lazy {
        getRightToolbarIcon().apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(ktxGetDrawable(R.mipmap.ic_edit_list), null, null, null)
            setOnClickListener(RightIconClickListener(this@SportActivity))
        }
    }

    override fun setBindinglayout(): ActivitySportBinding = ActivitySportBinding.inflate(layoutInflater)

    override fun onCreated(savedInstanceState: Bundle?) {
        // 标题资源
        initToolbar(R.string.sport_manage_title)
        binding.apply {
            setViewClickListener(addButton, planButton)
            sportList.apply {
                layoutManager = LinearLayoutManager(this@SportActivity)
                val sportAdapter = this@SportActivity.getAdapter()
                setEmptyText(emptyText = StringDecoder.decode(""))
                setAdapter(sportAdapter)
                // Each time pages update, the toolbar icon's visibility is recomputed from the
                // item count.
                sportAdapter.addOnPagesUpdatedListener { refreshEmptyView() }
                // 添加广告Footer
                val footerBinding = FooterBannerBinding.inflate(layoutInflater)
                FAdsBanner().show(this@SportActivity, StringDecoder.decode(""), FAdsBannerSize.BANNER_300X250, footerBinding.bannerContainer)
                addFooterView(footerBinding.root)
                setOnItemClickListener(this@SportActivity)
            }
        }
        // 监听运动列表数据
        lifecycleScope.launchWhenCreated {
            // Collection starts each time the lifecycle reaches CREATED and is cancelled when it
            // falls below that state.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectSportList()
            }
        }
    }

    /**
     * 收集运动列表数据并刷新界面
     */
    private suspend fun collectSportList() {
        // Clears the previous pages before a new collection starts, so a restart does not first
        // show stale rows.
        getAdapter().submitData(PagingData.empty())
        getDao().queryHistorySportTable()
            .catch {  }
            .collectLatest {
                getAdapter().submitData(it)
            }
    }

    override fun onClick(v: View) {
        when(v.id) {
            // 新增按钮
            R.id.add_button -> {
                // Zero marks a new entry, so saveSport will insert rather than update.
                selectedId = 0
                getEditDialog().show(getSupportFragmentManager(), StringDecoder.decode(""))
            }
            // 运动计划按钮
            R.id.plan_button -> {
                // The progress dialog stays up until the ad closes, fails to show or grants a
                // reward, and each of these callbacks dismisses it.
                progressDialog.show()
                TractEventObject.tractEventElement(EventType.SPORTS_PLAN.value, EventObjectModel(value = StringDecoder.decode("")))
                FAdsRewardedVideo.show(this, AdConstant.rewardIdsList.first, object : FAdsRewardedVideoListenerExtend {
                    override fun onRewardedVideoAdClosed() {
                        progressDialog.dismiss()
                    }

                    override fun onRewardedVideoAdShowFailed(error: String) {
                        progressDialog.dismiss()
                    }

                    override fun onAdRewarded(amount: Double) {
                        progressDialog.dismiss()
                        // Saving runs only after a reward is granted, not when the ad is closed or
                        // fails to show.
                        lifecycleScope.launchWhenCreated { grantReward() }
                    }
                })
            }
            else -> {}
        }
    }

    /**
     * 激励视频奖励后保存当前列表
     */
    private suspend fun grantReward() {
        // Writes back only the items the adapter has loaded so far, each one by its own id, which
        // persists the type toggles made in onItemClick.
        getAdapter().snapshot().items.forEach { getDao().updateSportById(it, it.id) }
    }

    /**
     * 编辑弹窗确认后回调
     */
    override fun onSportSelected(sportTable: SportTable) {
        lifecycleScope.launchWhenCreated {
            saveSport(sportDao, sportTable)
        }
    }

    /**
     * 新增运动或按id更新运动
     */
    private suspend fun saveSport(dao: SportDao, sportTable: SportTable) {
        // Uses whatever the last add or edit click left in selectedId. For example, tapping the
        // row with id 7 in edit mode and then confirming updates row 7, while the add button leads
        // to an insert.
        when(selectedId) {
            0L -> dao.insertSport(sportTable)
            else -> dao.updateSportById(sportTable, selectedId)
        }
    }

    override fun onItemClick(parent: FamiliarRecyclerView, view: View?, position: Int) {
        if (getAdapter().isEditMode()) {
            selectedId = getAdapter().peek(position)!!.id
            getEditDialog().show(getSupportFragmentManager(), StringDecoder.decode(""))
        } else {
            // Outside edit mode, type flips from 0 to 1, and any other value becomes 0. The change
            // is only in memory, and notifyItemChanged redraws just that row.
            getAdapter().peek(position)!!.type = if (getAdapter().peek(position)!!.type == 0) 1 else 0
            getAdapter().notifyItemChanged(position)
        }
    }

    /**
     * Shared between the click handlers and saveSport, and set before the edit dialog is shown.
     */
    private var selectedId: Long = 0

    /**
     * 根据列表数量显示或隐藏右侧按钮
     */
    private fun refreshEmptyView() {
        // With an itemCount of 0 the toolbar icon becomes GONE, and with 3 it becomes VISIBLE.
        getEmptyView().visibility = if (getAdapter().itemCount <= 0) {
            View.GONE
        } else View.VISIBLE
    }

    override fun getViewModel(): Class<SportActViewModel> = SportActViewModel::class.java

    /**
     * The view toggled by refreshEmptyView is the toolbar's right icon, so its first access runs
     * the lazy setup.
     */
    private fun getEmptyView(): TextView = rightIcon

    internal fun getAdapter(): SportListAdapter = adapter

    private fun getDao(): SportDao = sportDao

    private fun getEditDialog(): EditSportDialog = sportEditDialog

}
