/*
 * Shows a seven-day check-in dialog. On creation it wires the close button, loads a native ad into
 * clADcontianer and requests the sign list. Each successful list response is stored in
 * checkinResponse, and refreshViews then rebinds the seven day texts and icons by index, the sign
 * button, the total and a tracking event. Pressing the sign button while today is not checked in
 * calls signIn, whose success reloads the list and opens SignInDouebleDialog for the same id. Both
 * requests run in lifecycleScope through launchWhenCreated.
 */
package com.bratano.sports.widget.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.galmera.clibrary.cache.ToastUtil
import com.galmera.clibrary.net.model.response.SignListResponse
import com.galmera.clibrary.net.okcore.ApiRequestService
import com.oart.tt.ui.FAdsNative
import com.utils.library.widget.dialogPop.BaseDialogFragment
import com.bratano.sports.R
import com.bratano.sports.StringDecoder
import com.bratano.sports.bi.track.EventType
import com.bratano.sports.bi.track.TractEventObject
import com.bratano.sports.bi.track.checkin.CheckInTractModel
import com.bratano.sports.databinding.SignDialogBinding

@Deprecated("")
class SignListDialog : BaseDialogFragment<SignDialogBinding>(), View.OnClickListener {
    /**
     * 记录有多少个控件
     */
    private var textViews = mutableListOf<TextView>()
    private var imageViews = mutableListOf<ImageView>()

    /**
     * 数据刷新起源
     */
    private var checkinResponse: SignListResponse? = null

    private val apiService: ApiRequestService by lazy {
        ApiRequestService.INSTANCES
    }

    /**
     * 展示签到的 双倍领取积分界面。
     */
    private val signInDialog by lazy {
        // Lazy, so one instance is reused across sign-ins and gets a fresh configure call before
        // each show.
        SignInDouebleDialog()
    }

    private fun setupViews() = with(binding) {
        ivCharlang.setOnClickListener(this@SignListDialog)

        //添加广告容器
        FAdsNative().show(requireContext(), StringDecoder.decode(""), clADcontianer)
    }

    private fun setCheckinResponse(checkinResponse: SignListResponse){
        this.checkinResponse = checkinResponse
    }

    /**
     * 提交签到
     */
    private fun signIn(signId: Long) {
        // launchWhenCreated suspends the block until the fragment's lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            apiService.signConnector.requestSignIn(
                signId,
                {
                    // On success the list is reloaded so the icons and button show the new state,
                    // and then the points dialog opens for the same signId.
                    loadSignList()
                    signInDialog.configure(signId, "")
                    signInDialog.show(childFragmentManager, null)
                },
                {
                    // The failure callback gets a message, which is toasted only if the fragment
                    // still has a context.
                    context?.let { ctx -> ToastUtil.showToast(ctx, it) }
                }
            )
        }
    }

    /**
     * 加载签到列表数据
     */
    private fun loadSignList() {
        lifecycleScope.launchWhenCreated {
            apiService.signConnector.requestSignList(
                {
                    setCheckinResponse(it)
                    refreshViews()
                },
                {
                }
            )
        }
    }


    /**
     * 刷新控件展示样式。
     */
    private fun refreshViews() = with(binding) {
        // Clearing first keeps each list at exactly seven views even though this runs after every
        // load.
        textViews.clear()
        imageViews.clear()
        textViews.add(tvDate1)
        textViews.add(tvDate2)
        textViews.add(tvDate3)
        textViews.add(tvDate4)
        textViews.add(tvDate5)
        textViews.add(tvDate6)
        textViews.add(tvDate7)

        imageViews.add(ivCheckin1)
        imageViews.add(ivCheckin2)
        imageViews.add(ivCheckin3)
        imageViews.add(ivCheckin4)
        imageViews.add(ivCheckin5)
        imageViews.add(ivCheckin6)
        imageViews.add(ivCheckin7)

        checkinResponse?.let {
            // Reads checkinRecords by the view index, so the response needs at least seven
            // records.
            textViews.forEachIndexed { index, textView ->
                textView.text = StringDecoder.decode("") + it.checkinRecords[index].pointsInfo.point
            }

            imageViews.forEachIndexed { index, imageView ->
                if (imageView.id == ivCheckin7.id) {
                    imageView.setImageResource(
                        if (it.checkinRecords[index].pointsInfo.pointsStatus == StringDecoder.decode("") ){
                            R.mipmap.sign_day_checked
                        }else{
                            R.mipmap.sign_day_seven
                        }
                    )
                } else {
                    imageView.setImageResource(
                        if (it.checkinRecords[index].pointsInfo.pointsStatus == StringDecoder.decode("") ) R.mipmap.sign_day_checked
                        else R.mipmap.sign_day_todo
                    )
                }

            }
            // The background reflects todayCheckedIn, and the context check skips this step once
            // the fragment is detached.
            context?.let { ctx ->
                btnSign.background = ContextCompat.getDrawable(
                    ctx, if (it.todayCheckedIn) {
                        R.drawable.sign_btn_disabled
                    } else {
                        R.drawable.sign_btn_enabled
                    }
                )
            }

            tvTotalPoints.text = it.checkinDaysTotal.toString()

            // The click listener is only attached when today is not yet checked in.
            if (!it.todayCheckedIn){
                // 防止重复点击
                var lastClickTime = 0L
                btnSign.setOnClickListener { _ ->
                    val currentTime = System.currentTimeMillis()
                    // A click is accepted only after more than 1500 ms since the last accepted
                    // one. For example, if a click at t=1000 is taken, one at t=2200 (a gap of
                    // 1200) is ignored and one at t=2600 is taken. lastClickTime starts at 0, so
                    // the first click always passes.
                    if (currentTime - lastClickTime > 1500L) {
                        lastClickTime = currentTime
                        // checkinDays is sent as the sign id.
                        signIn(it.checkinDays.toLong())
                        loadSignList()
                    }
                }
            }
            // Fires on every refresh that has a response, reporting the current checkinDays.
            TractEventObject.tractCheckIn(
                EventType.CHECK_IN.value, CheckInTractModel(
                    currentCheckIn = it.checkinDays
                )
            )
        }
    }

    /**
     * Views are set up before the first load, so the close button and ad exist while the request
     * is running.
     */
    override fun createViewed() {
        setupViews()
        //加载首次数据
        loadSignList()
    }

    override fun dismiss() {
        textViews.clear()
        imageViews.clear()
        super.dismiss()
    }

    override fun setBindinglayout(inflater: LayoutInflater,
                                  viewGroup: ViewGroup?): SignDialogBinding =  SignDialogBinding.inflate(inflater)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_charlang -> {
                dismiss()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

}
