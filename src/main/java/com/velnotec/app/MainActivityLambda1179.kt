/*
 * Bundles thirty-three captured values and hands them unchanged to MainActivity.lambda1179
 * whenever invoke runs, returning that method's result as Any?. Only activity, recommendationLabel
 * and isFeeFirstScreen are fixed at construction. Every other field is a Ref box whose contents
 * the callee can change between calls.
 */
package com.velnotec.app

import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * The ObjectRef fields are typed Any?, so nothing here checks what they hold. A box filled with
 * the wrong type passes straight through, and only the callee's own use of it can fail.
 */
class MainActivityLambda1179(
    val activity: MainActivity,
    val verbsHintView: Ref.ObjectRef<Any?>,
    val modeFolderLabelView: Ref.ObjectRef<Any?>,
    val recommendationLabel: TextView,
    val currentUserTier: Ref.ObjectRef<Any?>,
    val settingsDialogOpen: Ref.BooleanRef,
    val xsFont: Ref.ObjectRef<Any?>,
    val freeTextFrame: Ref.ObjectRef<Any?>,
    val questionView: Ref.ObjectRef<Any?>,
    val recommendationShown: Ref.BooleanRef,
    val sRender: Ref.IntRef,
    val preSolveStartMs: Ref.ObjectRef<Any?>,
    val mainFrame: Ref.ObjectRef<Any?>,
    val feeSkipView: Ref.ObjectRef<Any?>,
    val recommendationChip: Ref.ObjectRef<Any?>,
    val accentColor: Ref.ObjectRef<Any?>,
    val favUseTranslation: Ref.BooleanRef,
    val prefetchRunning: Ref.BooleanRef,
    val historyHeader: Ref.ObjectRef<Any?>,
    val goalText: Ref.ObjectRef<Any?>,
    val progress: Ref.DoubleRef,
    val freeTextAttempt: Ref.IntRef,
    val adminTapFirstAt: Ref.ObjectRef<Any?>,
    val adminTapView: Ref.ObjectRef<Any?>,
    val isFeeFirstScreen: Boolean,
    val latestCacheVersion: Ref.ObjectRef<Any?>,
    val startedAt: Ref.LongRef,
    val shownAt: Ref.LongRef,
    val answeredAt: Ref.LongRef,
    val elapsedMs: Ref.LongRef,
    val lastUpdateAt: Ref.LongRef,
    val snapshot: Ref.ObjectRef<Any?>,
    val adminEntries: Ref.ObjectRef<Any?>,
) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * This can be invoked any number of times. Each run sees the latest values in the boxes, such
     * as the current counts in sRender and freeTextAttempt.
     */
    override operator fun invoke(): Any? {
        // The order must match the callee's parameter list exactly, because fields of the same Ref
        // type are interchangeable to the compiler.
        return MainActivity.lambda1179(
            activity,
            verbsHintView,
            modeFolderLabelView,
            recommendationLabel,
            currentUserTier,
            settingsDialogOpen,
            xsFont,
            freeTextFrame,
            questionView,
            recommendationShown,
            sRender,
            preSolveStartMs,
            mainFrame,
            feeSkipView,
            recommendationChip,
            accentColor,
            favUseTranslation,
            prefetchRunning,
            historyHeader,
            goalText,
            progress,
            freeTextAttempt,
            adminTapFirstAt,
            adminTapView,
            isFeeFirstScreen,
            latestCacheVersion,
            startedAt,
            shownAt,
            answeredAt,
            elapsedMs,
            lastUpdateAt,
            snapshot,
            adminEntries,
        )
    }
}
