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

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    private val binding: IncludeMainBannerBinding by lazy {
        IncludeMainBannerBinding.inflate(LayoutInflater.from(context))
    }

    private var clickListener: ItemClickListener? = null

    init {
        initView(context)
    }

    private fun clearStaleFlags() {
        KvStore.Companion.run {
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
        binding.n.setOnTouchListener { _, _ -> true }
        binding.n.isClickable = false
    }

    private fun setupItem1() {
        val timeKey = KvStore.Companion.instance.getString(StringDecoder.decode(""), "")
        val wasShown = KvStore.Companion.instance.getBoolean(StringDecoder.decode(""), false)

        if (wasShown) {
            binding.n.progress = 25
            binding.b.background = binding.root.context.ktxGetDrawable(2131165956)
            binding.o.setTextColor(binding.root.context.ktxGetColor(2131034742))
            binding.s.setTextColor(binding.root.context.ktxGetColor(2131034742))

            if (!StringUtils.isBlank(timeKey) && !AppConfig.isStale(timeKey)) {
                binding.j.visibility = View.GONE
                binding.f.setOnClickListener {
                    ToastUtil.showToast(binding.root.context, StringDecoder.decode(""))
                }
            } else {
                binding.j.visibility = View.VISIBLE
                binding.f.setOnClickListener {
                    clickListener?.onItemClick(1)
                }
                binding.j.setOnClickListener {
                    clickListener?.onItemClick(1)
                }
            }
        } else {
            binding.n.progress = 0
            binding.b.background = binding.root.context.ktxGetDrawable(2131165767)
            binding.o.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.s.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.j.visibility = View.GONE

            binding.f.setOnClickListener {
                ToastUtil.showToast(binding.root.context, StringDecoder.decode(""))
            }
        }
    }

    private fun setupItem2() {
        val timeKey = KvStore.Companion.instance.getString(StringDecoder.decode(""), "")
        val wasShown = KvStore.Companion.instance.getBoolean(StringDecoder.decode(""), false)

        if (wasShown) {
            binding.n.progress = 50
            binding.c.background = binding.root.context.ktxGetDrawable(2131165956)
            binding.p.setTextColor(binding.root.context.ktxGetColor(2131034742))
            binding.t.setTextColor(binding.root.context.ktxGetColor(2131034742))

            if (!StringUtils.isBlank(timeKey) && !AppConfig.isStale(timeKey)) {
                binding.k.visibility = View.GONE
                binding.g.setOnClickListener {
                    ToastUtil.showToast(binding.root.context, StringDecoder.decode(""))
                }
            } else {
                binding.k.visibility = View.VISIBLE
                binding.g.setOnClickListener {
                    clickListener?.onItemClick(2)
                }
                binding.k.setOnClickListener {
                    clickListener?.onItemClick(2)
                }
            }
        } else {
            binding.c.background = binding.root.context.ktxGetDrawable(2131165767)
            binding.p.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.t.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.k.visibility = View.GONE
            binding.g.setOnClickListener {
                val prerequisiteKey = if (binding.n.progress == 25) StringDecoder.decode("") else StringDecoder.decode("")
                ToastUtil.showToast(binding.root.context, prerequisiteKey)
            }
        }
    }

    private fun setupItem3() {
        val timeKey = KvStore.Companion.instance.getString(StringDecoder.decode(""), "")
        val wasShown = KvStore.Companion.instance.getBoolean(StringDecoder.decode(""), false)

        if (wasShown) {
            binding.n.progress = 75
            binding.d.background = binding.root.context.ktxGetDrawable(2131165956)
            binding.q.setTextColor(binding.root.context.ktxGetColor(2131034742))
            binding.u.setTextColor(binding.root.context.ktxGetColor(2131034742))

            if (!StringUtils.isBlank(timeKey) && !AppConfig.isStale(timeKey)) {
                binding.l.visibility = View.GONE
                binding.h.setOnClickListener {
                    ToastUtil.showToast(binding.root.context, StringDecoder.decode(""))
                }
            } else {
                binding.l.visibility = View.VISIBLE
                binding.h.setOnClickListener {
                    clickListener?.onItemClick(3)
                }
                binding.l.setOnClickListener {
                    clickListener?.onItemClick(3)
                }
            }
        } else {
            binding.d.background = binding.root.context.ktxGetDrawable(2131165767)
            binding.q.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.u.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.l.visibility = View.GONE
            binding.h.setOnClickListener {
                val prev = if (binding.n.progress == 50) StringDecoder.decode("") else StringDecoder.decode("")
                ToastUtil.showToast(binding.root.context, prev)
            }
        }
    }

    private fun setupItem4() {
        val timeKey = KvStore.Companion.instance.getString(StringDecoder.decode(""), "")
        val wasShown = KvStore.Companion.instance.getBoolean(StringDecoder.decode(""), false)

        if (wasShown) {
            binding.n.progress = 100
            binding.e.background = binding.root.context.ktxGetDrawable(2131165956)
            binding.r.setTextColor(binding.root.context.ktxGetColor(2131034742))
            binding.v.setTextColor(binding.root.context.ktxGetColor(2131034742))

            if (!StringUtils.isBlank(timeKey) && !AppConfig.isStale(timeKey)) {
                binding.m.visibility = View.GONE
                binding.i.setOnClickListener {
                    ToastUtil.showToast(binding.root.context, StringDecoder.decode(""))
                }
            } else {
                binding.m.visibility = View.VISIBLE
                binding.i.setOnClickListener {
                    clickListener?.onItemClick(4)
                }
                binding.m.setOnClickListener {
                    clickListener?.onItemClick(4)
                }
            }
        } else {
            binding.e.background = binding.root.context.ktxGetDrawable(2131165767)
            binding.r.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.v.setTextColor(binding.root.context.ktxGetColor(R.color.text_black_333333))
            binding.m.visibility = View.GONE
            binding.i.setOnClickListener {
                val prev = if (binding.n.progress == 75) StringDecoder.decode("") else StringDecoder.decode("")
                ToastUtil.showToast(binding.root.context, prev)
            }
        }
    }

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

    fun setItem1Click(type: Int) {
        KvStore.Companion.instance
            .putString(StringDecoder.decode("") + type, AppConfig.currentStamp())
    }
}
