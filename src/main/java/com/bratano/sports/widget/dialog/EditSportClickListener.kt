/*
 * Confirm tap: passes the dialog's current selection to its listener, then dismisses the dialog.
 */
package com.bratano.sports.widget.dialog

import android.view.View

class EditSportClickListener(private val dialog: EditSportDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener.onSportSelected(dialog.selectedTable)
        dialog.dismiss()
    }
}
