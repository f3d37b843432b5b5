/*
 * Tests the sport plan screen against the Room DAO from Injection. rows reads the table on the IO
 * dispatcher, tap waits for a row's holder before clicking it, and edit waits for the edit dialog,
 * picks a sport and a time in its two lists, then confirms. The main test adds a sport, edits it,
 * toggles edit mode with the right toolbar icon, and saves the plan first with ads failing and
 * then with ads answering. The reset test checks that four default rows come back.
 */
package com.bratano.sports.ui.activity.sport

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratano.sports.AppTest
import com.bratano.sports.R
import com.bratano.sports.db.room.database.Injection
import com.bratano.sports.model.viewmodel.SportActViewModel
import com.bratano.sports.widget.dialog.EditSportDialog
import com.oart.tt.ui.FAdsStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class SportActivityTest : AppTest() {
    private val dao by lazy { Injection.provideSportDao(RuntimeEnvironment.getApplication()) }
    private fun rows() = runBlocking(Dispatchers.IO) { dao.getAll() }
    private fun RecyclerView.tap(i: Int) {
        await { findViewHolderForAdapterPosition(i) != null }
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    private fun SportActivity.edit(sport: Int, minutes: Int) {
        await { supportFragmentManager.findFragmentByTag("") is EditSportDialog }
        val b = (supportFragmentManager.findFragmentByTag("") as EditSportDialog).binding
        b.sportRecyclerView.tap(sport)
        assertEquals(View.VISIBLE, b.timeRecyclerView.visibility)
        b.timeRecyclerView.tap(minutes)
        b.actionButton.performClick()
    }

    @Test
    fun addEditToggleAndSavePlan() {
        runBlocking(Dispatchers.IO) { dao.deleteAll() }
        val c = Robolectric.buildActivity(SportActivity::class.java).setup()
        val a = c.get()
        val list = a.binding.sportList
        // The empty-state view is taken as the last child of the list's parent.
        val empty = (list.parent as ViewGroup).run { getChildAt(childCount - 1) }
        val icon = a.getRightToolbarIcon()
        await { empty.visibility == View.VISIBLE && icon.visibility == View.GONE }
        a.binding.addButton.performClick()
        a.edit(0, 2)
        await { a.getAdapter().itemCount == 1 }
        // Runs the activity through stop and resume, then settles, before reading the saved row.
        c.pause().stop().start().resume()
        settle()
        val row = rows().single()
        // Time position 2 saves 30 minutes, and type stays 0 until the plan is saved.
        assertEquals(listOf(a.getString(2131755269), 30, 0), listOf(row.name, row.minute, row.type))
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(empty.visibility, icon.visibility))
        icon.performClick()
        list.tap(0)
        a.edit(1, 0)
        await { rows().single().minute == 10 }
        // Editing keeps the same row id instead of inserting a new row.
        assertEquals(listOf(row.id, a.getString(2131755274)), rows().single().run { listOf(id, name) })
        icon.performClick()
        await { a.getAdapter().peek(0)?.minute == 10 }
        list.tap(0)
        // With ads failing, the plan button must leave the progress dialog hidden and type at 0;
        // once ads answer, it sets type to 1.
        FAdsStandIn.failing = true
        a.binding.planButton.performClick()
        settle()
        FAdsStandIn.failing = false
        assertEquals(listOf(false, 0), listOf(a.progressDialog.isShowing, rows().single().type))
        a.binding.planButton.performClick()
        await { rows().single().type == 1 && !a.progressDialog.isShowing }
    }

    @Test
    fun resetPutsBackFourDefaults() {
        runBlocking { SportActViewModel().clearSportData(dao) }
        assertEquals(listOf(R.drawable.sport_icon_1, R.drawable.sport_icon_2, R.drawable.sport_icon_3, R.drawable.sport_icon_4),
            rows().map { it.icon })
        assertEquals(setOf(10), rows().map { it.minute }.toSet())
    }
}
