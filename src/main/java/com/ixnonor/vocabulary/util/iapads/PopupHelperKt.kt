@file:JvmName("PopupHelperKt")

package com.ixnonor.vocabulary.util.iapads

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.util.getAppIcon
import com.ixnonor.vocabulary.util.getAppIconBg

/**
 * rootView is touched only on failure, when its alpha is reset to 1 so the caller's view becomes
 * fully visible again.
 */
fun Context.show7DayPremiumDialog(
    rootView: View,
    intent: Intent? = null,
    onContinueClicked: () -> Unit
) {
    try {

        Log.e("showIAPtest", "show7DayPremiumDialog called")
        val layoutInflater =
            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewdi = layoutInflater.inflate(R.layout.flash_dialog_premium, null)
        val dialog = Dialog(this)

        dialog.setContentView(viewdi)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val keep = dialog.findViewById<TextView>(R.id.topchiptext)
        val icon = dialog.findViewById<ImageView>(R.id.gold_icon)
        val iconBg = dialog.findViewById<RelativeLayout>(R.id.iconBg)
        icon.setImageResource(getAppIcon(this))
        iconBg.setBackgroundResource(getAppIconBg(this))
        // The dialog is dismissed before the callback runs, so the callback can open another
        // screen without the dialog over it.
        keep.setOnClickListener {
            dialog?.dismiss()
            onContinueClicked()
        }
        dialog.setCancelable(true)
        dialog.show()

    } catch (e: Exception) {
        rootView.alpha = 1f
        Log.e("showIAPtest", "exception " + e.message)
    }
}
