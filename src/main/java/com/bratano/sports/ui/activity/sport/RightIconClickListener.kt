/*
 * Toggles the edit mode of the SportActivity list adapter on each tap.
 */
package com.bratano.sports.ui.activity.sport

import android.view.View

class RightIconClickListener(private val sportActivity: SportActivity) : View.OnClickListener {
    override fun onClick(v: View) = sportActivity.getAdapter().toggleEditMode()
}
