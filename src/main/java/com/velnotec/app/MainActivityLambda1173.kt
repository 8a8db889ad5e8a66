/*
 * Wraps a click handler that forwards all thirty-five captured values, plus the clicked view, to
 * the static MainActivity.lambda1173. The Ref fields are mutable boxes, so anything the callee
 * writes into them stays visible to every other holder of the same box after the click returns.
 * The plain String and Boolean fields are fixed when the listener is built.
 */
package com.velnotec.app

import kotlin.jvm.internal.Ref

/**
 * Holds no logic of its own. Once an instance is attached to a view, repeated clicks reuse the
 * same boxes, so each click sees what earlier clicks left in them.
 */
class MainActivityLambda1173(
    val activity: MainActivity,
    val showTranslation: Ref.BooleanRef,
    val questionHintText: String,
    val introTitleView: Ref.ObjectRef<Any?>,
    val freeTextInput: Ref.ObjectRef<Any?>,
    val introCardView: Ref.ObjectRef<Any?>,
    val currentCard: Ref.ObjectRef<Any?>,
    val feeRetryCount: Ref.IntRef,
    val isFeeFirstScreen: Boolean,
    val answerArrived: Ref.BooleanRef,
    val introSkipView: Ref.ObjectRef<Any?>,
    val screenOptionsContainer: Ref.ObjectRef<Any?>,
    val screenButtonsContainer: Ref.ObjectRef<Any?>,
    val feeOptionsContainer: Ref.ObjectRef<Any?>,
    val canAdvance: Ref.BooleanRef,
    val advanceAttempts: Ref.IntRef,
    val introReady: Ref.ObjectRef<Any?>,
    val verbsConjugatedOverStep: Ref.ObjectRef<Any?>,
    val conjugateCache: Ref.ObjectRef<Any?>,
    val verbsConjStep: Ref.ObjectRef<Any?>,
    val verbsConjPersona: Ref.ObjectRef<Any?>,
    val verbsConjList: Ref.ObjectRef<Any?>,
    val favUseTranslation: Ref.BooleanRef,
    val prefetchRunning: Ref.BooleanRef,
    val verbsQuestionView: Ref.ObjectRef<Any?>,
    val verbsScrollView: Ref.ObjectRef<Any?>,
    val progress: Ref.DoubleRef,
    val freeTextAttempt: Ref.IntRef,
    val startedAt: Ref.LongRef,
    val shownAt: Ref.LongRef,
    val answeredAt: Ref.LongRef,
    val elapsedMs: Ref.LongRef,
    val lastUpdateAt: Ref.LongRef,
    val freeStoryTextView: Ref.ObjectRef<Any?>,
    val freeStoryCard: Ref.ObjectRef<Any?>,
) : android.view.View.OnClickListener {

    // Android calls this on the UI thread for each click. It returns nothing, so the callee can
    // only report back through the boxes.
    override fun onClick(v: android.view.View) {
        // Arguments go in declaration order with the view last. Many fields share the type
        // Ref.ObjectRef<Any?>, so swapping two of them still compiles but hands the callee the
        // wrong box.
        MainActivity.lambda1173(
            activity,
            showTranslation,
            questionHintText,
            introTitleView,
            freeTextInput,
            introCardView,
            currentCard,
            feeRetryCount,
            isFeeFirstScreen,
            answerArrived,
            introSkipView,
            screenOptionsContainer,
            screenButtonsContainer,
            feeOptionsContainer,
            canAdvance,
            advanceAttempts,
            introReady,
            verbsConjugatedOverStep,
            conjugateCache,
            verbsConjStep,
            verbsConjPersona,
            verbsConjList,
            favUseTranslation,
            prefetchRunning,
            verbsQuestionView,
            verbsScrollView,
            progress,
            freeTextAttempt,
            startedAt,
            shownAt,
            answeredAt,
            elapsedMs,
            lastUpdateAt,
            freeStoryTextView,
            freeStoryCard,
            v,
        )
    }
}
