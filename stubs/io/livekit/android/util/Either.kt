// Stand-in for LiveKit's io.livekit.android.util.Either: a result that is either Left (here: done) or
// Right (here: a message saying why not).
package io.livekit.android.util

sealed class Either<out A, out B> {
    data class Left<out A, out B>(val value: A) : Either<A, B>()
    data class Right<out A, out B>(val value: B) : Either<A, B>()
}

fun Either<*, *>.isLeft() = this is Either.Left
