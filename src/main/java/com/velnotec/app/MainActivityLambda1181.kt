/*
 * A click listener that passes thirty-two captured values and the tapped view to
 * MainActivity.lambda1181, with the view as the last argument. Apart from activity and
 * isFeeFirstScreen, all fields are Ref boxes: IntRef, LongRef, DoubleRef and BooleanRef hold
 * primitives, and ObjectRef holds any object. Whatever the callee stores in them survives until
 * the next click.
 */
package com.velnotec.app

import kotlin.jvm.internal.Ref

/**
 * The timing fields startedAt, shownAt, answeredAt, elapsedMs and lastUpdateAt are LongRef boxes,
 * so the callee can update them in place. A plain Long field would freeze each value at
 * construction.
 */
class MainActivityLambda1181(
    val activity: MainActivity,
    val verbsAllPoolNames: Ref.ObjectRef<Any?>,
    val verbsVerbMap: Ref.ObjectRef<Any?>,
    val verbsTemplateQuestions: Ref.ObjectRef<Any?>,
    val verbsAttemptRemaining: Ref.ObjectRef<Any?>,
    val verbsEntritt: Ref.ObjectRef<Any?>,
    val verbsSecondConjugation: Ref.ObjectRef<Any?>,
    val verbsAllFormsPool: Ref.ObjectRef<Any?>,
    val verbsConjNoun: Ref.ObjectRef<Any?>,
    val verbsConjVerb: Ref.ObjectRef<Any?>,
    val verbsConjShowTranslation: Ref.BooleanRef,
    val verbsChartPersonaFilter: Ref.ObjectRef<Any?>,
    val verbsFilterList: Ref.ObjectRef<Any?>,
    val hintQuestionHintText: Ref.BooleanRef,
    val jeStage: Ref.IntRef,
    val favUseTranslation: Ref.BooleanRef,
    val prefetchRunning: Ref.BooleanRef,
    val jeBlankWordCount: Ref.ObjectRef<Any?>,
    val jeMax: Ref.ObjectRef<Any?>,
    val progress: Ref.DoubleRef,
    val freeTextAttempt: Ref.IntRef,
    val jeBaseVerb: Ref.ObjectRef<Any?>,
    val jeContinuePlay: Ref.ObjectRef<Any?>,
    val isFeeFirstScreen: Boolean,
    val historyHeader: Ref.ObjectRef<Any?>,
    val startedAt: Ref.LongRef,
    val shownAt: Ref.LongRef,
    val answeredAt: Ref.LongRef,
    val elapsedMs: Ref.LongRef,
    val lastUpdateAt: Ref.LongRef,
    val finalSummaryView: Ref.ObjectRef<Any?>,
    val summaryProgression: Ref.ObjectRef<Any?>,
) : android.view.View.OnClickListener {

    /**
     * Android calls this on the UI thread for each click. Since onClick returns nothing, the
     * callee can only pass results back through the boxes.
     */
    override fun onClick(v: android.view.View) {
        MainActivity.lambda1181(
            activity,
            verbsAllPoolNames,
            verbsVerbMap,
            verbsTemplateQuestions,
            verbsAttemptRemaining,
            verbsEntritt,
            verbsSecondConjugation,
            verbsAllFormsPool,
            verbsConjNoun,
            verbsConjVerb,
            verbsConjShowTranslation,
            verbsChartPersonaFilter,
            verbsFilterList,
            hintQuestionHintText,
            jeStage,
            favUseTranslation,
            prefetchRunning,
            jeBlankWordCount,
            jeMax,
            progress,
            freeTextAttempt,
            jeBaseVerb,
            jeContinuePlay,
            isFeeFirstScreen,
            historyHeader,
            startedAt,
            shownAt,
            answeredAt,
            elapsedMs,
            lastUpdateAt,
            finalSummaryView,
            summaryProgression,
            v,
        )
    }
}
