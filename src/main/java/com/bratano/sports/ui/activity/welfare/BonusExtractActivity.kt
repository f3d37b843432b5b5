/*
 * Shows the bonus passed in by start(), checks whether it may be withdrawn, and sends the
 * withdrawal request. start() stores a BonusShowResponse in the intent, and bonusResponse reads it
 * back on first use. onCreated fills in the history total and registers the login observer. Each
 * onResume reloads extractCount from KvStore and binds the views and buttons again. The extract
 * button, or a true value from the login bus, leads to extractBonus(), which writes the server's
 * new balance back into bonusResponse so later checks see it.
 */
package com.bratano.sports.ui.activity.welfare

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.shuzilm.core.Main
import com.galmera.clibrary.bi.NetTractEventObject
import com.galmera.clibrary.net.model.response.BonusShowResponse
import com.galmera.clibrary.user.UserManager
import com.galmera.clibrary.cache.LiveDataBus
import com.galmera.clibrary.cache.KvStore
import com.galmera.clibrary.cache.ToastUtil
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.galmera.clibrary.utils.toLogin
import com.mdid.iidentifier.utils.BiDevice
import com.utils.library.ui.AbstractBaseActivity
import com.utils.library.utils.ktxGetColor
import com.utils.library.utils.ktxGetDrawable
import com.bratano.sports.R
import com.bratano.sports.StringDecoder
import com.bratano.sports.ad.RewardAdManager
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.databinding.ActivityBonusExtractBinding
import com.bratano.sports.model.viewmodel.BonusExtractActViewModel
import com.bratano.sports.widget.dialog.TipDialog

class BonusExtractActivity : AbstractBaseActivity<ActivityBonusExtractBinding, BonusExtractActViewModel>() {

    /**
     * Holds the stored task count, reloaded on every resume with a default of 0. Both buttons
     * compare it against 4.
     */
    private var extractCount = 0

    /**
     * Read lazily from the launch intent, first in onCreated. If the extra is missing or has
     * another type, the non-null cast throws at that point.
     */
    private val bonusResponse by lazy {
        intent.getSerializableExtra(StringDecoder.decode("")) as BonusShowResponse
    }

    override fun getViewModel(): Class<BonusExtractActViewModel> {
        return BonusExtractActViewModel::class.java
    }

    override fun setBindinglayout(): ActivityBonusExtractBinding {
        return ActivityBonusExtractBinding.inflate(layoutInflater)
    }

    @SuppressLint("")
    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(title = StringDecoder.decode(""))
        mToolbar.background = ktxGetDrawable(R.color.transparent)
        mToolbarTitle.setTextColor(ktxGetColor(R.color.white))
        mToolbarBack.setImageResource(R.mipmap.ic_back_white)
        binding.historyBonus.text = bonusResponse.historyBonus.toString()

        // Registered once per activity instance, so a single observer is tied to this activity's
        // lifecycle.
        observeLogin()
    }

    private fun observeLogin() {
        // On true, it logs an event and calls Main.getQueryID, and extractBonus() runs in that
        // callback. On false, it only dismisses the progress dialog.
        LiveDataBus.getInstance().getTypedLiveData(StringDecoder.decode(""), Boolean::class.java)
            .observe(this, Observer<Boolean> {
                if (it) {
                    NetTractEventObject.tractEventJson(StringDecoder.decode(""), mutableMapOf(Pair(StringDecoder.decode(""), StringDecoder.decode(""))))
                    Main.getQueryID(
                        this,
                        BiDevice.getMetaValue(this, StringDecoder.decode("")),
                        StringDecoder.decode(""),
                        1
                    ) {
                        extractBonus()
                    }

                } else {
                    progressDialog.dismiss()
                }
            }
            )
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on resume, so a count changed while the user was away (for example after the
        // reward ad from the task button) shows up on return.
        extractCount = KvStore.Companion.instance.getInt(StringDecoder.decode(""), 0)
        bindBonusViews()
    }

    @SuppressLint("")
    private fun bindBonusViews() {
        binding.nowBonus.text = bonusResponse.nowHisBonus.toString()
        binding.extractCount.text = extractCount.toString() + StringDecoder.decode("")
        // With a count of 3 the incomplete drawable is shown; with 4 or more the completed one is
        // shown.
        binding.taskButton.background =
            ktxGetDrawable(if (extractCount >= 4) R.drawable.ic_bonus_extract_task_completed else R.drawable.ic_bonus_extract_task_incompleted)

        // setOnClickListener replaces the previous listener, so rebinding on every resume does not
        // stack handlers.
        binding.extractButton.setOnClickListener {
            TractEventObject.tractEventMap(
                EventType.DIVIDEND_CASH.value,
                mapOf(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
            )
            // With a count of 2 only the tip dialog appears. With 4 and a balance of 0.25 a toast
            // blocks the request. With 4 and a balance of 0.3 or more, extractBonus() runs.
            if (extractCount < 4) {
                TipDialog().run {
                    setContent(StringDecoder.decode(""))
                    show(supportFragmentManager, StringDecoder.decode(""))
                }
            } else {
                if (bonusResponse.nowHisBonus < 0.3) {
                    ToastUtil.showToast(this, StringDecoder.decode(""))
                } else
                    extractBonus()
            }
        }
        binding.taskButton.setOnClickListener {
            TractEventObject.tractEventMap(
                EventType.DIVIDEND_CASH_TASK.value,
                mapOf(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
            )
            // The reward ad is offered only while tasks remain. The logged value is the number
            // left: a count of 1 logs 3.
            if (extractCount < 4) {
                TractEventObject.tractEventMap(EventType.DIVIDEND_CASH_TASK.value, mapOf(Pair(StringDecoder.decode(""), 4 - extractCount)))
                RewardAdManager.getInstance().showRewardAd(this)
            }
        }
    }

    /**
     * When the user is not logged in, this opens login instead. A later true value on the login
     * bus calls this method again. The request is launched in the lifecycle scope and waits until
     * the activity is at least CREATED.
     */
    private fun extractBonus() {
        if (UserManager.isLoggedIn()) {
            lifecycleScope.launchWhenCreated {
                progressDialog.show()
                ApiRequestService.INSTANCES.cashConnector.requestBonusExtract(bonusResponse.nowHisBonus, {
                    progressDialog.dismiss()
                    // The toast shows the amount that was requested, because it runs before the
                    // next line overwrites nowHisBonus with the server's value.
                    ToastUtil.showToast(this@BonusExtractActivity, StringDecoder.decode("") + bonusResponse.nowHisBonus)
                    bonusResponse.nowHisBonus = it.nowHisBonus
                    binding.nowBonus.text = it.nowHisBonus.toString()
                }, {
                    progressDialog.dismiss()
                    ToastUtil.showToast(this@BonusExtractActivity, it)
                })
            }
        } else {
            toLogin(this)
        }
    }

    companion object Launcher {
        /**
         * The extra key here must match the one that bonusResponse reads, or the lazy cast fails.
         */
        fun start(response: BonusShowResponse, context: Context) {
            context.startActivity(Intent(context, BonusExtractActivity::class.java).also {
                it.putExtra(StringDecoder.decode(""), response)
            })
        }
    }
}
