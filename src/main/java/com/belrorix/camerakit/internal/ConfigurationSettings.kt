/*
 * Setting streams over configuration snapshots: each xSetting passes the snapshots on after
 * checking that the key's value, when set, has the setting's type; mapValues extracts values and
 * drops snapshots without one; firstOrDefault settles on the first value or the default.
 */
package com.belrorix.camerakit.internal

/**
 * Each typed setting lets a snapshot through unchanged when the key has no value (null) or its
 * value is an instance of the boxed Java class. For example, an Int 2 read through longSetting
 * fails, since an Integer is not a Long.
 */
fun Observable2.booleanSetting(key: ConfigurationKey): Observable2 = setting(key, java.lang.Boolean::class.java)

fun Observable2.intSetting(key: ConfigurationKey): Observable2 = setting(key, java.lang.Integer::class.java)

fun Observable2.longSetting(key: ConfigurationKey): Observable2 = setting(key, java.lang.Long::class.java)

fun Observable2.floatSetting(key: ConfigurationKey): Observable2 = setting(key, java.lang.Float::class.java)

fun Observable2.doubleSetting(key: ConfigurationKey): Observable2 = setting(key, java.lang.Double::class.java)

/**
 * String::class.java is java.lang.String, and ByteArray::class.java, used below, is the byte[]
 * class.
 */
fun Observable2.stringSetting(key: ConfigurationKey): Observable2 = setting(key, String::class.java)

fun Observable2.bytesSetting(key: ConfigurationKey): Observable2 = setting(key, ByteArray::class.java)

private fun Observable2.setting(key: ConfigurationKey, type: Class<*>): Observable2 = map(Function { snapshot ->
    val value = (snapshot as Map<*, *>)[key]
    if (value != null && !type.isInstance(value)) {
        throw IllegalStateException("Unexpected type for value [$value] of [$key], expected [$type]")
    }
    // The whole snapshot is returned, not the value, so mapValues extracts the value later.
    snapshot
})

/** Maps each item through [extractor], dropping items it maps to null. */
fun Observable2.mapValues(extractor: Function): Observable2 {
    val source = this
    return object : Observable2() {
        override fun subscribeActual(observer: Observer) {
            // All four signals are overridden below; the delegation only gives the observer's
            // other members.
            source.subscribe(object : Observer by observer {
                private var upstream: Disposable? = null
                private var done = false

                override fun onSubscribe(disposable: Disposable) {
                    upstream = disposable
                    // The upstream disposable is handed on unchanged, so disposing downstream
                    // disposes the source.
                    observer.onSubscribe(disposable)
                }

                override fun onNext(value: Any?) {
                    if (done) return
                    val extracted = try {
                        extractor.apply(value)
                    } catch (e: RuntimeException) {
                        done = true
                        upstream?.dispose()
                        observer.onError(e)
                        return
                    }
                    // A null result is skipped with no signal, so a source of three snapshots
                    // where one lacks the value yields two items.
                    if (extracted != null) observer.onNext(extracted)
                }

                override fun onError(error: Throwable) {
                    if (done) return
                    done = true
                    observer.onError(error)
                }

                override fun onComplete() {
                    if (done) return
                    done = true
                    observer.onComplete()
                }
            })
        }
    }
}

/** The first item, or [default] when the stream completes without one. */
fun Observable2.firstOrDefault(default: Any): ValueStream {
    val source = this
    return object : ValueStream() {
        override fun subscribeActual(observer: SingleObserver) {
            source.subscribe(object : Observer {
                private var upstream: Disposable? = null
                private var done = false

                override fun onSubscribe(disposable: Disposable) {
                    upstream = disposable
                    observer.onSubscribe(disposable)
                }

                override fun onNext(value: Any?) {
                    if (done) return
                    done = true
                    // The first item settles the result: upstream is disposed at once, and done
                    // stops any item, error or completion that follows.
                    upstream?.dispose()
                    observer.onSuccess(value)
                }

                override fun onError(error: Throwable) {
                    if (done) return
                    done = true
                    observer.onError(error)
                }

                override fun onComplete() {
                    if (done) return
                    done = true
                    // This is reached only when completion comes before any item, so an empty
                    // source succeeds with the default.
                    observer.onSuccess(default)
                }
            })
        }
    }
}
