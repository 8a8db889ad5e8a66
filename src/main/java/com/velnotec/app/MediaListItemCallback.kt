/*
 * Calls MainActivity.onMediaListItem with an index, video URL, image URL and completion callback
 * when invoked.
 */
package com.velnotec.app

import kotlin.jvm.functions.Function0

class MediaListItemCallback(
    val i: Int,
    val activity: MainActivity,
    val vidUrl: String,
    val imgUrl: String,
    val onDone: Function0<*>,
) : Function0<Any?> {
    /**
     * onDone is passed along and not invoked here.
     */
    override fun invoke(): Any? {
        return MainActivity.onMediaListItem(
            i,
            activity,
            vidUrl,
            imgUrl,
            onDone
        )
    }
}
