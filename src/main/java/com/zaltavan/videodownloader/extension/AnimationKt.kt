/*
 * Attaches an end callback to an Animation and returns the same animation, so the call can be
 * chained; start and repeat events are ignored.
 */
package com.zaltavan.videodownloader.extension

import android.view.animation.Animation

fun Animation.onEnd(action: () -> Unit): Animation {
    return apply {
        // An Animation keeps a single listener, so this replaces any listener set on it before.
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                action.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }
}
