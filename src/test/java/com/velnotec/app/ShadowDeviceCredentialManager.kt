/*
 * The device's credential service under Robolectric, which has none: a device on which no
 * credential provider holds an account, so every request ends with the error the test sets
 * (no credential by default, or the user dismissing the picker), unless the test hands it a
 * Google ID token to answer with.
 */
package com.velnotec.app

import android.content.Context
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

@Implements(value = CredentialManager::class, minSdk = 34)
class ShadowDeviceCredentialManager {

    @Implementation
    fun getCredential(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?,
        executor: Executor, callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        val token = idToken
        if (token != null) {
            val google = GoogleIdTokenCredential.Builder().setId("account").setIdToken(token).build()
            executor.execute { callback.onResult(GetCredentialResponse(Credential(google.type, google.data))) }
            return
        }
        executor.execute { callback.onError(GetCredentialException(answer, "No account answered on this device.")) }
    }

    companion object {
        var answer = GetCredentialException.TYPE_NO_CREDENTIAL
        var idToken: String? = null
    }
}
