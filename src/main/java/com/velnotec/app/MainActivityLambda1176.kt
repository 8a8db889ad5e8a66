/*
 * Defers a call to MainActivity.lambda1176 until invoke runs, passing the twenty-two captured
 * values unchanged and returning whatever that method returns.
 */
package com.velnotec.app

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * hintId is a nullable Long fixed at construction, so a null here reaches the callee as null. The
 * Ref boxes instead carry values that the callee can read and overwrite across calls.
 */
class MainActivityLambda1176(
    val teTextInput: EditText,
    val questionView: TextView,
    val activity: MainActivity,
    val indexView: TextView,
    val hintId: Long?,
    val numberContainer: Ref.ObjectRef<Any?>,
    val useSafeVerb: Boolean,
    val conjArr: Ref.IntRef,
    val questionText: Ref.ObjectRef<Any?>,
    val translationText: Ref.ObjectRef<Any?>,
    val startInput: Ref.LongRef,
    val feeStartedAt: Ref.LongRef,
    val feeDelayDelta: Ref.LongRef,
    val modeFolderFcHandledExternally: Ref.BooleanRef,
    val otherModes: Ref.ObjectRef<Any?>,
    val whRoot: Ref.ObjectRef<Any?>,
    val tappedIndexView: Ref.ObjectRef<Any?>,
    val modeRoot: Ref.ObjectRef<Any?>,
    val whConjugateCards: Ref.ObjectRef<Any?>,
    val modeFolderRoot: Ref.ObjectRef<Any?>,
    val cases: Ref.ObjectRef<Any?>,
    val safeMood: Ref.ObjectRef<Any?>,
) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Each call reads the current contents of the boxes, not the values they held when this object
     * was built.
     */
    override operator fun invoke(): Any? {
        return MainActivity.lambda1176(
            teTextInput,
            questionView,
            activity,
            indexView,
            hintId,
            numberContainer,
            useSafeVerb,
            conjArr,
            questionText,
            translationText,
            startInput,
            feeStartedAt,
            feeDelayDelta,
            modeFolderFcHandledExternally,
            otherModes,
            whRoot,
            tappedIndexView,
            modeRoot,
            whConjugateCards,
            modeFolderRoot,
            cases,
            safeMood,
        )
    }
}
