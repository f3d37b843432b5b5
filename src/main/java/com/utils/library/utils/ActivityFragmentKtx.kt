/*
 * Context and fragment helpers: a non-cancelable alert whose OK button ends the activity's task,
 * factories for progress dialogs, ContextCompat color and drawable lookups, and a short toast.
 */
package com.utils.library.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.utils.library.widget.dialogPop.SimpleProgressDialog

fun ktxKillAppDialog(activity: Activity, msg: String) {
    AlertDialog.Builder(activity).setMessage(msg).setCancelable(false)
        .setPositiveButton(android.R.string.ok) { _, _ -> activity.finishAndRemoveTask() }
        .show()
}

fun Context.getShowSimpleDialogProgress() = SimpleProgressDialog(this)

/**
 * Passing true makes the progress dialog's window background transparent.
 */
fun Context.getShowSimpleCircleDialogProgress() = SimpleProgressDialog(this, true)

fun Context.ktxGetColor(id: Int) = ContextCompat.getColor(this, id)

fun Context.ktxGetDrawable(id: Int) = ContextCompat.getDrawable(this, id)

fun Fragment.toastContent(msg: String) = Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
