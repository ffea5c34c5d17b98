/*
 * Plays a 300 ms pulse on any view through the YoYo library. The listener's callbacks do nothing,
 * and any exception is swallowed, so a failed animation leaves the view unchanged.
 */
package com.ixnonor.vocabulary.util

import android.animation.Animator
import android.view.View
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

fun View.animateBounce() {
    try {
        YoYo.with(Techniques.Pulse)
            .duration(300)
            .withListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            .playOn(this)
    } catch (e: Exception) {
    }
}
