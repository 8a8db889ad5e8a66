/*
 * Shows short text messages driven by incoming view states: a resource state is resolved to a
 * string by its name, a plain state is shown as is, and a hide state fades the view out or removes
 * it at once. Every change of visibility goes through an AnimationState that holds at most one
 * animator. Moving to a new state cancels the old animator before the new one starts, so only one
 * alpha animation runs at a time. Each show or hide first removes any pending hideTask from the
 * main-thread handler.
 */
package com.belrorix.camerakit.internal

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class ToastTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), ViewStateConsumer {

    private val handler = Handler(Looper.getMainLooper())
    private val hideTask: () -> Unit = { animateVisibility(animate = false) }
    private var animationState: AnimationState = IdleAnimationState()

    override fun accept(viewModel: ViewState) {
        when (viewModel) {
            is ShowResourceMessageState -> {
                showMessage(
                    text = viewModel.resource.run {
                        // getIdentifier returns 0 when the app package has no string of that name,
                        // so the fallback text is shown instead of failing the lookup.
                        val resourceId = resources.getIdentifier(name, "string", context.packageName)
                        if (resourceId != 0) {
                            resources.getString(resourceId)
                        } else {
                            "Missing translation for [${this}]"
                        }
                    },
                    animate = viewModel.animate
                )
            }
            is ShowPlainMessageState -> showMessage(viewModel.text, viewModel.animate)
            is HideState -> animateVisibility(viewModel.animate)
        }
    }

    private fun showMessage(text: String, animate: Boolean) {
        handler.removeCallbacks(hideTask)
        val currentAnimator = animationState.animator
        // If a previous message or fade is still running, it is hidden at once, which resets alpha
        // to 0 before the new animation starts.
        if (currentAnimator != null && currentAnimator.isRunning) {
            animateVisibility(animate = false)
        }
        val animator = if (animate) createFadeSequence() else {
            ObjectAnimator
                .ofFloat(this, "alpha", 1f)
                .setDuration(((1f - alpha) * FADE_DURATION_MILLIS).toLong())
        }
        MessageState(text, animator).transitionCancellingOldAnimatorIfNecessary()
        visibility = View.VISIBLE
        setText(text)
        // The view is focusable only while a message is shown; the immediate hide clears both
        // flags again.
        isFocusable = true
        isFocusableInTouchMode = true
        announceForAccessibility(text)
    }

    /**
     * The steps run in a fixed order: cancel the old animator, start the new one, then record the
     * state. Recording the state first would lose the reference needed to cancel the old animator.
     */
    private fun AnimationState.transitionCancellingOldAnimatorIfNecessary() {
        animationState.animator?.cancel()
        animator?.start()
        animationState = this
    }

    private fun animateVisibility(animate: Boolean) {
        handler.removeCallbacks(hideTask)
        // The fade-out length scales with the current alpha, so at alpha 0.4 it takes 0.4 × 250 =
        // 100 ms. Its end action then performs the immediate hide.
        val newState = if (animate) {
            IdleAnimationState(
                ObjectAnimator
                    .ofFloat(this, "alpha", 0f)
                    .setDuration((FADE_DURATION_MILLIS * alpha).toLong())
                    .withEndAction { animateVisibility(animate = false) }
            )
        } else {
            visibility = View.GONE
            alpha = 0f
            isFocusable = false
            isFocusableInTouchMode = false
            IdleAnimationState()
        }
        newState.transitionCancellingOldAnimatorIfNecessary()
    }

    // Fades in, stays visible for a second, then fades out again.
    private fun createFadeSequence(): AnimatorSet = AnimatorSet().apply {
        val fadeInAnimator = ObjectAnimator
            .ofFloat(this@ToastTextView, "alpha", 1f)
            .setDuration(((1f - alpha) * FADE_DURATION_MILLIS).toLong())

        val fadeOutAnimator = ObjectAnimator
            .ofFloat(this@ToastTextView, "alpha", 0f)
            .setDuration(FADE_DURATION_MILLIS)
            .apply {
                // This delay keeps the message on screen for one second before it starts to fade.
                startDelay = 1000L
            }

        // The finish action records an idle state that still holds this set, so a later show can
        // find it and cancel it.
        playSequentially(
            fadeInAnimator,
            fadeOutAnimator.withFinishAction { animationState = IdleAnimationState(this@apply) }
        )
    }

    private companion object {

        private const val FADE_DURATION_MILLIS = 250L
    }
}
