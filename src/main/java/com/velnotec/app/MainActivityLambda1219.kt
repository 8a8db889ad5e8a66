/*
 * Defers a call to MainActivity.lambda1219 with the activity, the panel and four saved strings,
 * all fixed at construction, so every invoke passes identical arguments and returns the callee's
 * result.
 */
package com.velnotec.app

class MainActivityLambda1219(
    val activity: MainActivity,
    val savedActiveProvider: String,
    val aiSettingsPanel: android.widget.LinearLayout,
    val savedKeys: String,
    val savedModels: String,
    val savedApiBases: String,
) : kotlin.jvm.functions.Function0<Any?> {
    override operator fun invoke(): Any? {
        return MainActivity.lambda1219(
            activity,
            savedActiveProvider,
            aiSettingsPanel,
            savedKeys,
            savedModels,
            savedApiBases,
        )
    }
}
