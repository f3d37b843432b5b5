/*
 * Renders a four-step progress strip from persisted state and sends taps on its steps either to a
 * toast or to a registered ItemClickListener. updateAll is the entry point: it first clears flags
 * whose stored stamps AppConfig reports as stale, then runs setupItem1 to setupItem4 in that
 * order. Each setup step reads a boolean flag and a timestamp string from KvStore, restyles its
 * step as done or pending, and rebinds click handlers. markItemClaimed writes the current stamp
 * under a key built from a decoded prefix and the position, and the UI reflects it only on the
 * next updateAll.
 */
package com.bratano.sports.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.galmera.clibrary.cache.KvStore
import com.galmera.clibrary.cache.StringUtils
import com.galmera.clibrary.cache.ToastUtil
import com.utils.library.R
import com.utils.library.utils.ktxGetColor
import com.utils.library.utils.ktxGetDrawable
import com.bratano.sports.StringDecoder
import com.bratano.sports.config.AppConfig
import com.bratano.sports.databinding.IncludeMainBannerBinding

class RedPacketProgress(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Receives the 1-based step number (1 to 4) when a step whose flag is set but whose stamp is
     * blank or stale is tapped.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Inflated without a parent and attached in initView; the first access happens from init, so
     * the layout exists as soon as the constructor returns.
     */
    private val binding: IncludeMainBannerBinding by lazy {
        IncludeMainBannerBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Stays null until setClickListener is called; the handlers use a safe call, so taps before
     * then do nothing. They read this field at click time, so setting it after updateAll still
     * works.
     */
    private var clickListener: ItemClickListener? = null

    init {
        initView(context)
    }

    private fun clearStaleFlags() {
        KvStore.Companion.run {
            // Missing keys come back as an empty string, and the isNotEmpty checks below skip
            // those, so an unset stamp never clears a flag.
            val first = instance.getString(StringDecoder.decode(""), "")
            val second = instance.getString(StringDecoder.decode(""), "")
            val third = instance.getString(StringDecoder.decode(""), "")
            val fourth = instance.getString(StringDecoder.decode(""), "")
            // Reset the matching flag when its stored stamp is stale
            if (first.isNotEmpty() && AppConfig.isStale(first)) {
                instance.putBoolean(StringDecoder.decode(""), false)
            }
            if (second.isNotEmpty() && AppConfig.isStale(second)) {
                instance.putBoolean(StringDecoder.decode(""), false)
            }
            if (third.isNotEmpty() && AppConfig.isStale(third)) {
                instance.putBoolean(StringDecoder.decode(""), false)
            }
            if (fourth.isNotEmpty() && AppConfig.isStale(fourth)) {
                instance.putBoolean(StringDecoder.decode(""), false)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(context: Context) {
        addView(binding.root)
        // 禁止拖动进度条
        binding.stepProgress.setOnTouchListener { _, _ -> true }
        binding.stepProgress.isClickable = false
    }

    private fun setupItem1() {
        // The stamp is read before the flag; both use the default when the key is absent, so a
        // fresh install shows this step as pending.
        val stamp = KvStore.Companion.instance.getString(StringDecoder.decode(""), "")
        val wasShown = KvStore.Companion.instance.getBoolean(StringDecoder.decode(""), false)

        if (wasShown) {
            binding.stepProgress.progress = 25
            binding.stepBox1.background = binding.root.context.ktxGetDrawable(R.drawable.step_box_done)
            binding.stepCount1.setTextColor(binding.root.context.ktxGetColor(R.color.step_done_text))
            binding.stepLabel1.setTextColor(binding.root.context.ktxGetColor(R.color.step_done_text))

            // A non-blank stamp that is not stale counts as already claimed. The get button is
            // hidden and a tap only shows a toast; otherwise both the row and the button report
            // position 1 to the listener.
            if (!StringUtils.isBlank(stamp) && !AppConfig.isStale(stamp)) {
                binding.stepGet1.visibility = View.GONE
                binding.stepItem1.setOnClickListener {
                    ToastUtil.showToast(binding.root.context, StringDecoder.decode(""))
                }
            } else {
                binding.stepGet1.visibility = View.VISIBLE
                binding.stepItem1.setOnClickListener {
                    clickListener?.onItemClick(1)
                }
                binding.stepGet1.setOnClickListener {
                    clickListener?.onItemClick(1)
                }
            }
        } else {
            // Only step 1 resets progress to 0. Steps 2 to 4 leave it unchanged when their flag is
            // unset, so setupItem1 must run first, or a value from an earlier updateAll would
            // survive.
            binding.stepProgress.progress = 0
            binding.stepBox1.background = binding.root.context.ktxGetDrawable(R.drawable.step_box_todo)
            binding.stepCount1.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.stepLabel1.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.stepGet1.visibility = View.GONE

            binding.stepItem1.setOnClickListener {
                ToastUtil.showToast(binding.root.context, StringDecoder.decode(""))
            }
        }
    }

    private fun setupItem2() {
        val stamp = KvStore.Companion.instance.getString(StringDecoder.decode(""), "")
        val wasShown = KvStore.Companion.instance.getBoolean(StringDecoder.decode(""), false)

        if (wasShown) {
            // Progress rises by 25 per completed step, and a later step overwrites an earlier one.
            // With flags 1 and 2 set and 3 unset, it ends at 50.
            binding.stepProgress.progress = 50
            binding.stepBox2.background = binding.root.context.ktxGetDrawable(R.drawable.step_box_done)
            binding.stepCount2.setTextColor(binding.root.context.ktxGetColor(R.color.step_done_text))
            binding.stepLabel2.setTextColor(binding.root.context.ktxGetColor(R.color.step_done_text))

            if (!StringUtils.isBlank(stamp) && !AppConfig.isStale(stamp)) {
                binding.stepGet2.visibility = View.GONE
                binding.stepItem2.setOnClickListener {
                    ToastUtil.showToast(binding.root.context, StringDecoder.decode(""))
                }
            } else {
                binding.stepGet2.visibility = View.VISIBLE
                binding.stepItem2.setOnClickListener {
                    clickListener?.onItemClick(2)
                }
                binding.stepGet2.setOnClickListener {
                    clickListener?.onItemClick(2)
                }
            }
        } else {
            binding.stepBox2.background = binding.root.context.ktxGetDrawable(R.drawable.step_box_todo)
            binding.stepCount2.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.stepLabel2.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.stepGet2.visibility = View.GONE
            binding.stepItem2.setOnClickListener {
                // The branch is chosen at click time from the current progress. If flag 1 is set
                // and flag 2 is unset, progress is 25 and the first message shows. If flag 3 is
                // also set, progress becomes 75 and the second message shows instead.
                ToastUtil.showToast(binding.root.context, if (binding.stepProgress.progress == 25) StringDecoder.decode("") else StringDecoder.decode(""))
            }
        }
    }

    private fun setupItem3() {
        val stamp = KvStore.Companion.instance.getString(StringDecoder.decode(""), "")
        val wasShown = KvStore.Companion.instance.getBoolean(StringDecoder.decode(""), false)

        if (wasShown) {
            binding.stepProgress.progress = 75
            binding.stepBox3.background = binding.root.context.ktxGetDrawable(R.drawable.step_box_done)
            binding.stepCount3.setTextColor(binding.root.context.ktxGetColor(R.color.step_done_text))
            binding.stepLabel3.setTextColor(binding.root.context.ktxGetColor(R.color.step_done_text))

            if (!StringUtils.isBlank(stamp) && !AppConfig.isStale(stamp)) {
                binding.stepGet3.visibility = View.GONE
                binding.stepItem3.setOnClickListener {
                    ToastUtil.showToast(binding.root.context, StringDecoder.decode(""))
                }
            } else {
                binding.stepGet3.visibility = View.VISIBLE
                binding.stepItem3.setOnClickListener {
                    clickListener?.onItemClick(3)
                }
                binding.stepGet3.setOnClickListener {
                    clickListener?.onItemClick(3)
                }
            }
        } else {
            binding.stepBox3.background = binding.root.context.ktxGetDrawable(R.drawable.step_box_todo)
            binding.stepCount3.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.stepLabel3.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.stepGet3.visibility = View.GONE
            binding.stepItem3.setOnClickListener {
                // The same test one step later. With flags 1 and 2 set and flags 3 and 4 unset,
                // progress stays 50, so a tap on step 3 shows the first message.
                ToastUtil.showToast(binding.root.context, if (binding.stepProgress.progress == 50) StringDecoder.decode("") else StringDecoder.decode(""))
            }
        }
    }

    private fun setupItem4() {
        val stamp = KvStore.Companion.instance.getString(StringDecoder.decode(""), "")
        val wasShown = KvStore.Companion.instance.getBoolean(StringDecoder.decode(""), false)

        if (wasShown) {
            binding.stepProgress.progress = 100
            binding.stepBox4.background = binding.root.context.ktxGetDrawable(R.drawable.step_box_done)
            binding.stepCount4.setTextColor(binding.root.context.ktxGetColor(R.color.step_done_text))
            binding.stepLabel4.setTextColor(binding.root.context.ktxGetColor(R.color.step_done_text))

            if (!StringUtils.isBlank(stamp) && !AppConfig.isStale(stamp)) {
                binding.stepGet4.visibility = View.GONE
                binding.stepItem4.setOnClickListener {
                    ToastUtil.showToast(binding.root.context, StringDecoder.decode(""))
                }
            } else {
                binding.stepGet4.visibility = View.VISIBLE
                binding.stepItem4.setOnClickListener {
                    clickListener?.onItemClick(4)
                }
                binding.stepGet4.setOnClickListener {
                    clickListener?.onItemClick(4)
                }
            }
        } else {
            binding.stepBox4.background = binding.root.context.ktxGetDrawable(R.drawable.step_box_todo)
            binding.stepCount4.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.stepLabel4.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.stepGet4.visibility = View.GONE
            binding.stepItem4.setOnClickListener {
                // Progress equals 75 here only when step 3 was the last step whose flag is set,
                // because setupItem4 overwrites progress only when its own flag is set.
                ToastUtil.showToast(binding.root.context, if (binding.stepProgress.progress == 75) StringDecoder.decode("") else StringDecoder.decode(""))
            }
        }
    }

    /**
     * Safe to call again whenever stored state changes: it recomputes every step's styling and
     * replaces the existing click listeners rather than adding to them.
     */
    fun updateAll() {
        clearStaleFlags()
        setupItem1()
        setupItem2()
        setupItem3()
        setupItem4()
    }

    fun setClickListener(itemClickListener: ItemClickListener) {
        clickListener = itemClickListener
    }

    /**
     * The position is appended as decimal text, so position 3 gives the prefix followed by "3".
     * The view is not refreshed here, so the caller must call updateAll to hide the get button.
     */
    fun markItemClaimed(position: Int) {
        KvStore.Companion.instance
            .putString(StringDecoder.decode("") + position, AppConfig.currentStamp())
    }
}
