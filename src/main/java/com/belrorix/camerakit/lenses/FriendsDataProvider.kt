/*
 * Gives lenses the user's friends: the app answers each kind of request with the friends it
 * knows, or with the reason it cannot.
 */
package com.belrorix.camerakit.lenses

import com.belrorix.camerakit.common.Consumer

/** Answers a lens's requests for friends of the user. */
interface FriendsDataProvider {

    fun requestAllFriends(onResult: Consumer<Result>)

    fun requestBestFriends(onResult: Consumer<Result>)

    fun requestFriendsInCurrentContext(onResult: Consumer<Result>)

    fun requestFriendsWhoCanUseMySelfie(onResult: Consumer<Result>)

    fun requestPinnedBestFriend(onResult: Consumer<Result>)

    /** A friend as a lens sees it. */
    class Friend(val userId: String, val displayName: String)

    sealed class Result {

        class Success(val friends: List<Friend>) : Result()

        class Failure(val cause: Throwable?) : Result()
    }

    /** Knows no friends: every request gets none. */
    object Noop : FriendsDataProvider {
        override fun requestAllFriends(onResult: Consumer<Result>) = onResult.accept(Result.Success(emptyList()))

        override fun requestBestFriends(onResult: Consumer<Result>) = onResult.accept(Result.Success(emptyList()))

        override fun requestFriendsInCurrentContext(onResult: Consumer<Result>) = onResult.accept(Result.Success(emptyList()))

        override fun requestFriendsWhoCanUseMySelfie(onResult: Consumer<Result>) = onResult.accept(Result.Success(emptyList()))

        override fun requestPinnedBestFriend(onResult: Consumer<Result>) = onResult.accept(Result.Success(emptyList()))
    }
}
