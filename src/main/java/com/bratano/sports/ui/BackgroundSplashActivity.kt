/*
 * Shows a splash ad in a full-screen, transparent activity. A progress dialog appears first, then
 * FAdsSplash draws the ad into a FrameLayout it is handed. The listener closes the dialog on every
 * outcome. Failure or close also finishes the activity, while a shown ad leaves it running until
 * it closes.
 */
package com.bratano.sports.ui

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.oart.tt.ui.FAdsSplash
import com.oart.tt.ui.FAdsSplashListenerExtend
import com.utils.library.utils.getShowSimpleDialogProgress
import com.utils.library.utils.ktxGetColor
import com.bratano.sports.StringDecoder

class BackgroundSplashActivity: AppCompatActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The container is built in code before setContentView so that this same view can be
        // passed to FAdsSplash as the ad's parent.
        val container = FrameLayout(this)
        container.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        container.setBackgroundColor(ktxGetColor(android.R.color.transparent))
        setContentView(container)


        val dialog = getShowSimpleDialogProgress()
        dialog.show()
        FAdsSplash().show(this, StringDecoder.decode(""),container,object: FAdsSplashListenerExtend(){

            override fun onSplashAdFailed(msg: String)
            {
                dialog.dismiss()
                // Finishing here ends the activity as soon as no ad can be shown, instead of
                // leaving a blank transparent screen.
                finish()
            }

            override fun onSplashAdShowed()
            {
                dialog.dismiss()
                super.onSplashAdShowed()
            }
            override fun onSplashAdClosed()
            {
                dialog.dismiss()
                finish()
            }
        })
    }






}
