package com.belrorix.camerakit.internal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** A message view's state: a message to show, or none. */
interface ViewState

interface ViewStateConsumer {
    fun accept(viewModel: ViewState)
}

/** Shows the string resource named like [resource]. */
class ShowResourceMessageState(@JvmField val resource: Enum<*>, @JvmField val animate: Boolean) : ViewState

class ShowPlainMessageState(@JvmField val text: String, @JvmField val animate: Boolean) : ViewState

class HideState(@JvmField val animate: Boolean) : ViewState

/** A state that shows some content; two such states are the same item when their contents are equal. */
interface ContentState : ViewState {
    val content: Any?
}

/** A view's animation phase and the animator running it, if any. */
sealed class AnimationState(val animator: Animator?)

class IdleAnimationState(animator: Animator? = null) : AnimationState(animator)

class MessageState(val text: String, animator: Animator) : AnimationState(animator)

/** Runs [action] when the animator ends on its own, not when it is cancelled. */
fun Animator.withEndAction(action: () -> Unit): Animator = apply {
    addListener(object : AnimatorListenerAdapter() {
        private var cancelled = false

        override fun onAnimationStart(animation: Animator) {
            cancelled = false
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!cancelled) action()
        }
    })
}

/** Runs [action] whenever the animator stops, ended or cancelled. */
fun Animator.withFinishAction(action: () -> Unit): Animator = apply {
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            action()
        }
    })
}
