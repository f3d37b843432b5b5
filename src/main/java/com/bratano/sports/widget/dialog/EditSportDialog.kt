/*
 * Bottom-sheet picker offering a fixed set of eight sports and eight durations, each shown in a
 * four-column grid. createViewed attaches layout managers and adapters, fills both adapters from
 * the lazy lists, shows the sport grid and hides the time grid. It then hands the binding and this
 * dialog to the item-click and action-button listener objects. Those objects can reach
 * selectedTable and listener because both are internal. setListener has to be called before
 * anything reads listener.
 */
package com.bratano.sports.widget.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.utils.library.widget.dialogPop.StrongBottomSheetDialog
import com.bratano.sports.R
import com.bratano.sports.adapter.EditSportAdapter
import com.bratano.sports.adapter.EditSportTimeAdapter
import com.bratano.sports.databinding.EditSportPopBinding
import com.bratano.sports.db.room.dao.SportTable

class EditSportDialog : StrongBottomSheetDialog<EditSportPopBinding>() {

    interface SportSelectListener {
        fun onSportSelected(sportTable: SportTable)
    }

    /**
     * Both adapters are created lazily because they take RecyclerViews from binding, which exists
     * only after the layout is inflated. Their first access happens in createViewed.
     */
    private val sportAdapter by lazy { EditSportAdapter(binding.sportRecyclerView) }
    private val timeAdapter by lazy { EditSportTimeAdapter(binding.timeRecyclerView) }

    /**
     * Starts as a default SportTable. It is internal, so code elsewhere in the module, such as the
     * listener objects that receive this dialog, can reach it.
     */
    internal var selectedTable: SportTable = SportTable()

    /**
     * Declared lateinit, so reading it before setListener has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var listener: SportSelectListener

    override fun createViewed() {
        // 1. 设置按钮点击
        binding.actionButton.setOnClickListener(EditSportClickListener(this))

        // 2. 初始化RecyclerView (懒加载模式)
        with(binding.sportRecyclerView) {
            // With four columns the eight sports lay out as two rows of four, and the eight
            // durations below do the same.
            layoutManager = GridLayoutManager(context, 4)
            adapter = sportAdapter
        }
        with(binding.timeRecyclerView) {
            layoutManager = GridLayoutManager(context, 4)
            adapter = timeAdapter
        }

        // 3. 初始化数据
        sportAdapter.setNewDatas(sportItems)
        timeAdapter.setNewDatas(timeItems)

        // 4. 默认显示运动项目列表
        binding.sportRecyclerView.visibility = View.VISIBLE
        binding.timeRecyclerView.visibility = View.GONE

        // 5. 设置点击事件
        binding.sportRecyclerView.setOnItemClickListener(SportItemClickListener(binding, this))
        binding.timeRecyclerView.setOnItemClickListener(TimeItemClickListener(binding, this))
    }

    override fun setBindinglayout(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): EditSportPopBinding? {
        return EditSportPopBinding.inflate(inflater)
    }

    /**
     * 设置运动数据源（不可变列表）
     */
    internal val sportItems: List<SportTable> by lazy {
        // Built on first access from string resources through binding.root.context, so it must not
        // be read before the binding is inflated; createViewed is the first reader here. Each
        // entry sets only icon and name.
        listOf(
            SportTable(
                icon = R.mipmap.ic_sport_cycling,
                name = binding.root.context.getString(R.string.sport_cycling)
            ),
            SportTable(
                icon = R.mipmap.ic_sport_walking,
                name = binding.root.context.getString(R.string.sport_walking)
            ),
            SportTable(
                icon = R.mipmap.ic_sport_badminton,
                name = binding.root.context.getString(R.string.sport_badminton)
            ),
            SportTable(
                icon = R.mipmap.ic_sport_basketball,
                name = binding.root.context.getString(R.string.sport_basketball)
            ),
            SportTable(
                icon = R.mipmap.ic_sport_running,
                name = binding.root.context.getString(R.string.sport_running)
            ),
            SportTable(
                icon = R.mipmap.ic_sport_rope,
                name = binding.root.context.getString(R.string.sport_rope)
            ),
            SportTable(
                icon = R.mipmap.ic_sport_swimming,
                name = binding.root.context.getString(R.string.sport_swimming)
            ),
            SportTable(
                icon = R.mipmap.ic_sport_dance,
                name = binding.root.context.getString(R.string.sport_dance)
            )
        )
    }

    /**
     * 设置时间数据源（不可变列表）
     */
    internal val timeItems: List<SportTable> by lazy {
        // Durations in minutes go up in steps of ten to 60, then jump to 80 and 100. Each entry
        // sets only minute and leaves the other SportTable fields at their defaults.
        listOf(
            SportTable(minute = 10),
            SportTable(minute = 20),
            SportTable(minute = 30),
            SportTable(minute = 40),
            SportTable(minute = 50),
            SportTable(minute = 60),
            SportTable(minute = 80),
            SportTable(minute = 100)
        )
    }

    fun setListener(listener: SportSelectListener) {
        this.listener = listener
    }
}
