/*
 * Robolectric run from the launcher intent to the main screen that also saves a screenshot. It
 * launches the activity named by the package's launch intent, taps the start view, and waits until
 * that activity finishes. Then it launches whatever activity was started next and lets pending
 * work settle. It prints the shown class and tab count and draws the decor view into
 * target/start.png.
 */
package com.bratano.sports

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start command: runs the app from its launcher activity until MainActivity shows. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStart : AppTest() {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = launch(intent!!)
        splash.findViewById<View>(R.id.tv_start_app).performClick()
        await { splash.isFinishing }
        val main = launch(shadowOf(splash).nextStartedActivity)
        settle()
        println("Shown: ${main.javaClass.name}, tabs: ${main.findViewById<TabLayout>(R.id.tab_layout).tabCount}")
        val root = main.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/start.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(i: Intent) =
        Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<Activity>, i).setup().get()
}
