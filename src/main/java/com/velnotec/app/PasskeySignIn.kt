/*
 * Runs a passkey assertion through Credential Manager using the request options the caller
 * supplies, and reports the result in the given status view. On success, the authentication
 * response JSON goes into the caller's shared reference for a later sign-in step, and no code is
 * requested here. Every failure sets a red message that points the user to code sign-in and leaves
 * the reference untouched.
 */
package com.velnotec.app

import android.graphics.Color
import android.widget.TextView
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal suspend fun passkeySignIn(
    activity: MainActivity,
    options: JSONObject,
    status: TextView,
    passkeyResponseJson: Ref.ObjectRef<String?>
) {
    // Cancellation and no-credential are subclasses of GetCredentialException, so they must be
    // caught first; otherwise the general catch would take them and their specific messages would
    // never show.
    val response = try {
        CredentialManager.create(activity).getCredential(
            activity,
            GetCredentialRequest(listOf(GetPublicKeyCredentialOption(options.toString())))
        )
    } catch (_: GetCredentialCancellationException) {
        status.setTextColor(Color.parseColor("#D92D20")); status.setText("Passkey sign-in was cancelled. Sign in with a code instead."); return
    } catch (_: NoCredentialException) {
        status.setTextColor(Color.parseColor("#D92D20")); status.setText("No passkey for this account is on this device. Sign in with a code instead."); return
    } catch (_: GetCredentialException) {
        status.setTextColor(Color.parseColor("#D92D20")); status.setText("Passkey sign-in could not be completed. Sign in with a code instead."); return
    }
    // A credential that is not a PublicKeyCredential, or an empty response, is handled the same as
    // a failed assertion.
    val json = (response.credential as? PublicKeyCredential)?.authenticationResponseJson
    if (json.isNullOrBlank()) {
        status.setTextColor(Color.parseColor("#D92D20")); status.setText("Passkey sign-in could not be completed. Sign in with a code instead."); return
    }
    // This is the only place the reference is written, and it happens only after a non-blank
    // response.
    passkeyResponseJson.element = json
    status.setTextColor(Color.parseColor("#16A36A")); status.setText("Passkey verified. No code has been sent yet: tap Sign in above to receive your code.")
}
