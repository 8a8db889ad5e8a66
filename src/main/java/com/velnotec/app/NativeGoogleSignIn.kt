/*
 * Gets a Google ID token from Credential Manager and posts it to the backend. The response flags
 * then route to TOTP, registration or home. Cancellation and every other failure end with a red
 * message on the status view.
 */
package com.velnotec.app

import android.graphics.Color
import android.widget.TextView
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject

internal suspend fun MainActivity.runNativeGoogleSignIn(clientId: String, status: TextView) {
    try {
        // With authorized-account filtering off, every Google account on the device is offered,
        // not just previously used ones.
        val googleOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(clientId)
            .build()
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleOption)
            .build()
        val credentialManager = CredentialManager.create(this)
        // Suspends until the user picks an account; a dismissal throws the cancellation exception
        // caught below.
        val result = credentialManager.getCredential(this, request)
        // A credential that is not a Google ID token makes createFrom throw, which lands in the
        // generic catch.
        val idToken = GoogleIdTokenCredential.createFrom(result.credential.data).idToken
        status.text = "Signing you in..."
        httpJson(
            "/api/auth/social/google/native",
            JSONObject().put("idToken", idToken),
        ) { data, err ->
            if (err != null) {
                status.setTextColor(Color.parseColor("#D92D20"))
                status.text = err
            } else if (data != null && data.optBoolean("requiresTotp")) {
                renderGoogleTotpScreen()
            } else if (data != null && data.optBoolean("needsRegistration")) {
                val email = data.optString("email")
                val fullName = data.optString("name")
                // optString yields the text "null" for a JSON null, hence the extra check.
                if (email.isNotBlank() && email != "null") regDraft.email = email
                // "Ana Maria Silva" gives firstName "Ana" and lastName "Maria Silva"; a single
                // word leaves lastName unchanged.
                val parts = fullName.split(" ").filter { it.isNotBlank() }
                if (parts.isNotEmpty()) regDraft.firstName = parts.first()
                if (parts.size > 1) regDraft.lastName = parts.drop(1).joinToString(" ")
                renderRoleSelectionScreen()
            } else {
                // Unlocking happens before loadSession so the home tab opens in the unlocked
                // state.
                appUnlocked = true
                loadSession { showNative(MainActivity.PhoneTab.HOME) }
            }
        }
    } catch (e: GetCredentialCancellationException) {
        status.setTextColor(Color.parseColor("#D92D20"))
        status.text = "Google sign-in was cancelled."
    } catch (e: Exception) {
        status.setTextColor(Color.parseColor("#D92D20"))
        status.text = "Google sign-in could not be completed. Sign in with a code instead."
    }
}
