/*
 * The app's start. Shows the web app in a WebView under a splash overlay, with a bottom nav and a
 * native area that the native screens are built into. A page that fails to load raises the error
 * overlay, whose retry button loads the page again.
 */
package com.velnotec.app

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.velnotec.app.bridge.NativeBridge
import com.velnotec.app.camera.CameraActivity
import com.velnotec.app.databinding.ActivityMainBinding
import io.livekit.android.renderer.SurfaceViewRenderer
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.LinkedHashMap
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

/**
 * Every backend call goes through request, which runs on a background thread and hands its result
 * back on the main thread, so the screen builders below touch views only inside main-thread
 * callbacks. Native screens are built in code into binding.nativeContent, and each tab switch
 * through showNative replaces the screen that was there.
 */
class MainActivity : AppCompatActivity() {

    /**
     * The helpers here take the activity as an argument instead of running on an instance, so they
     * reach its views only through activity.binding and its public members; binding must already
     * be set by onCreate before any of them runs.
     */
    companion object {
        /** The page reaches NativeBridge as window.VelnotecNative. */
        private const val NATIVE_BRIDGE_NAME = "VelnotecNative"
        /** The page's function that receives the camera result. */
        private const val CAMERA_RESULT_CALLBACK = "onNativeCameraResult"

        // Targets of the forwarding wrappers and callbacks. The first commit shows only their
        // signatures, so these do nothing; the README lists them as not recoverable.
        fun `$r8$lambda$040Fi2HX3yndhjaAiCU5PIwDNLw`(f0: JSONObject?, f1: EditText?, f2: EditText?,
            f3: EditText?, f4: EditText?, f5: EditText?, f6: EditText?, f7: EditText?, f8: Long?,
            f9: MainActivity?, f10: Ref.ObjectRef<*>?, f11: EditText?, f12: EditText?, f13: TextView?) {}
        fun `$r8$lambda$0VqY3UTz_VkZrYkAgEKbUPdFMQI`(f0: MainActivity.BookingLocationInputs,
            f1: Ref.ObjectRef<*>, f2: MainActivity.BookingLocationInputs, f3: Ref.ObjectRef<*>,
            f4: JSONObject, f5: EditText, f6: Ref.ObjectRef<*>, f7: MainActivity, f8: Ref.ObjectRef<*>,
            f9: EditText, f10: EditText, f11: EditText, f12: EditText, f13: EditText, f14: TextView,
            f15: () -> Unit) {}
        fun `$r8$lambda$0_Yeuk5EIa6MnAIrSs8L948TGiw`(f0: MainActivity?, f1: Int, f2: String?, f3: JSONObject?,
            f4: Boolean, f5: Function0<*>?) {}
        fun `$r8$lambda$0eeQKjEML3zxnj8vWsl5wUULEwE`(f0: EditText?, f1: EditText?, f2: EditText?,
            f3: TextView?, f4: EditText?, f5: EditText?, f6: EditText?, f7: MainActivity?,
            f8: Function0<*>?) {}
        fun `$r8$lambda$0pZ8Otu40MCfkB_frZt52O1TlIg`(f0: EditText?, f1: JSONArray?, f2: TextView?,
            f3: MainActivity?, f4: Int, f5: Int, f6: LinearLayout?, f7: Function0<*>?, f8: LinearLayout?) {}
        fun `$r8$lambda$1r_WkPkxWwmdq_MgpJs9edz_ZEM`(f0: Int, f1: MainActivity, f2: String, f3: String,
            f4: Int, f5: Boolean, f6: () -> Unit) {}
        fun `$r8$lambda$1vrjjviExKIqpJRYqWoSYC3M4YA`(f0: JSONObject, f1: MainActivity, f2: JSONObject,
            f3: Boolean, f4: kotlin.jvm.functions.Function0<Any?>) {}
        fun `$r8$lambda$2Ka0ZK23HDv0Pwxbj4nZQE54N5A`(f0: LinearLayout?, f1: MainActivity?,
            f2: Ref.ObjectRef<*>?, f3: Boolean, f4: Ref.ObjectRef<*>?, f5: Ref.ObjectRef<*>?, obj: Any?,
            obj2: String?) {}
        fun `$r8$lambda$32Bwr8jURbb5RMWw5Ado5h8v0zI`(f0: Ref.ObjectRef<*>?, f1: EditText?, f2: LinearLayout?,
            f3: MainActivity?, f4: LinearLayout?, f5: Function0<*>?) {}
        fun `$r8$lambda$3jN9Dfm8hcF2AQcBiLkf2HL_4BY`(f0: MainActivity?, f1: Int, f2: String?, f3: TextView?,
            f4: Function0<*>?) {}
        fun `$r8$lambda$41_kzaeLTYNQWT_3pt9F_DcIWaw`(f0: Int, f1: Ref.IntRef?, f2: EditText?,
            f3: MainActivity?, f4: TextView?, f5: Function0<*>?) {}
        fun `$r8$lambda$4A6EetZswOZSAsRW5mvuLFj9zSo`(f0: EditText?, f1: EditText?, f2: EditText?,
            f3: EditText?, f4: TextView?, f5: MainActivity?, f6: Function0<*>?) {}
        fun `$r8$lambda$4vFFX_iaGdMAIgSwBGUWhRc4zVA`(f0: Ref.IntRef, f1: Int, f2: List<*>,
            f3: Ref.ObjectRef<*>, f4: Ref.ObjectRef<*>, f5: Ref.BooleanRef, f6: Ref.BooleanRef,
            f7: MainActivity, f8: TextView) {}
        fun `$r8$lambda$6DRzpw07QqsNIi0w0cBEXa9umuU`(f0: EditText, f1: EditText, f2: EditText, f3: EditText,
            f4: TextView, f5: MainActivity, f6: Int, f7: kotlin.jvm.functions.Function0<Any?>) {}
        fun `$r8$lambda$7GSoj5SbhC1J5kTt2V3OoOtzNSU`(f0: String, f1: MainActivity, f2: JSONObject, f3: Int,
            f4: String) {}
        fun `$r8$lambda$7u9OrSInLw_PRIq_GitPnDuBvKw`(f0: Ref.ObjectRef<*>?, f1: EditText?, f2: LinearLayout?,
            f3: MainActivity?, f4: LinearLayout?, f5: Function0<*>?) {}
        fun `$r8$lambda$7wUNDOmNp0xPYF9loCU71nhAWVw`(f0: TextView?, f1: MainActivity?, f2: Ref.ObjectRef<*>?,
            f3: EditText?, f4: EditText?) {}
        fun `$r8$lambda$8orc1nfv4w3ZV5KpQTAQTWA8kdI`(f0: EditText?, f1: Set<*>?, f2: TextView?,
            f3: MainActivity?, f4: LinearLayout?, f5: TextView?, f6: TextView?, f7: String?, f8: String?) {}
        fun `$r8$lambda$955JS_Wmqe2_02wxG4OJGyF28iQ`(f0: LinearLayout, f1: MainActivity, f2: String, f3: Int,
            f4: LinearLayout, f5: String) {}
        fun `$r8$lambda$9blIkfS0Vq0jNveqgqcf0upVXMQ`(f0: EditText?, f1: TextView?, f2: Int, f3: JSONObject?,
            f4: MainActivity.PlaceHit?, f5: EditText?, f6: MainActivity.BookingLocationInputs?, f7: EditText?,
            f8: MainActivity.PlaceHit?, f9: MainActivity.BookingLocationInputs?, f10: Double, f11: Int,
            f12: Ref.IntRef?, f13: MainActivity?) {}
        fun `$r8$lambda$A15P07W7Bfe8mtIH7R1zVNWyofo`(f0: Int, f1: MainActivity, f2: String, f3: String,
            f4: () -> Unit, f5: List<*>) {}
        fun `$r8$lambda$AdYO2O4zBv6p1vt_Gc7e8Gyd_uI`(f0: MainActivity.RegDraft?, f1: EditText?, f2: EditText?,
            f3: EditText?, f4: MainActivity?) {}
        fun `$r8$lambda$Am3HDpXPepPdKQrlZXY_LDXEXdI`(f0: TextView?, f1: LinearLayout?, f2: MainActivity?,
            f3: Int, f4: String?, obj: Any?, obj2: String?) {}
        fun `$r8$lambda$B58YB60vIzPHwpKdxZoYJUjRKpg`(f0: MainActivity?, f1: MainActivity.MailboxRow?,
            f2: String?, f3: String?, f4: Boolean, f5: Boolean, f6: Boolean, f7: Boolean, f8: String?,
            f9: Boolean, f10: Boolean) {}
        fun `$r8$lambda$C5QzHxIlenJ3HsFBSZUOCyXLAqI`(f0: LinearLayout, f1: Int, f2: TextView, f3: List<Any?>,
            f4: EditText, f5: Ref.ObjectRef<Any?>, f6: MainActivity, f7: kotlin.jvm.functions.Function0<Any?>,
            p1: Any?, p2: String?) {}
        fun `$r8$lambda$CugkELC12IG8kJjuAUh_u8z6avA`(f0: MainActivity?, f1: Int, f2: String?, f3: JSONObject?,
            f4: String?, f5: Function0<*>?, view: View) {}
        fun `$r8$lambda$D7G5eFmExB_mQY3QzncBn7ifOrA`(f0: MainActivity, f1: Ref.BooleanRef, f2: Runnable,
            f3: FrameLayout, f4: Ref.IntRef, f5: Runnable, f6: List<*>, view: View?) {}
        fun `$r8$lambda$FXcB3jILa74Hc1UPoq6zsa3df_M`(f0: JSONObject, f1: MainActivity, f2: JSONObject,
            f3: Boolean, f4: () -> Unit) {}
        fun `$r8$lambda$GsC8mn4nab4z_oeQK51bbEvsCUI`(f0: TextView, f1: Int, f2: MainActivity,
            f3: Ref.ObjectRef<*>, f4: Ref.ObjectRef<*>, f5: Ref.ObjectRef<*>, f6: Ref.ObjectRef<*>,
            f7: WebView, f8: EditText, f9: Ref.ObjectRef<*>) {}
        fun `$r8$lambda$Guv3HuYRmoAiyrZDQb48yFkPBFY`(f0: Ref.ObjectRef<Any?>, f1: Ref.ObjectRef<Any?>,
            f2: Ref.IntRef, f3: LinearLayout, f4: MainActivity, f5: String, f6: String, f7: TextView,
            f8: Ref.ObjectRef<Any?>, f9: Ref.ObjectRef<Any?>, f10: Ref.ObjectRef<Any?>,
            f11: Ref.ObjectRef<Any?>, f12: Ref.ObjectRef<Any?>, f13: Ref.ObjectRef<Any?>, p1: Any?,
            p2: String?) {}
        fun `$r8$lambda$IRO2v8x2Ol3fe3_DV09DaeO6maA`(f0: EditText, f1: TextView, f2: MainActivity, f3: Int,
            f4: MainActivity.MailboxRow, f5: String, f6: String, f7: String, f8: Boolean, f9: Boolean) {}
        fun `$r8$lambda$JiZVseuuvv5lR25I14mKp1H8zv8`(f0: MainActivity, f1: Int, f2: LinearLayout,
            f3: TextView, f4: TextView, f5: TextView, f6: TextView, f7: TextView, f8: LinearLayout,
            f9: TextView, f10: SurfaceViewRenderer, f11: SurfaceViewRenderer, f12: LinearLayout) {}
        fun `$r8$lambda$K042HudJLvmfUApH0ltosZBnD1g`(f0: MainActivity.MailboxRow?, f1: MainActivity?,
            f2: String?, f3: String?, f4: String?) {}
        fun `$r8$lambda$KiwNl9yxw0esNI8XoWxYr29LYHQ`(f0: Ref.ObjectRef<*>?, f1: EditText?, f2: LinearLayout?,
            f3: MainActivity?, f4: LinearLayout?, f5: Function0<*>?) {}
        fun `$r8$lambda$LXIDYuGL_wUyuZzSHCsmCirPAjc`(f0: Ref.ObjectRef<*>?, f1: Ref.ObjectRef<*>?,
            f2: Ref.ObjectRef<*>?, f3: Ref.BooleanRef?, f4: Ref.ObjectRef<*>?, f5: Ref.ObjectRef<*>?,
            f6: Ref.ObjectRef<*>?, f7: Ref.BooleanRef?, f8: Ref.IntRef?, f9: MainActivity?,
            f10: Ref.ObjectRef<*>?, f11: Ref.ObjectRef<*>?, f12: Ref.ObjectRef<*>?, f13: Ref.ObjectRef<*>?,
            f14: Ref.ObjectRef<*>?, f15: Ref.BooleanRef?, f16: Ref.BooleanRef?, f17: Ref.ObjectRef<*>?,
            f18: Ref.ObjectRef<*>?, f19: Ref.DoubleRef?, f20: Ref.IntRef?, f21: Ref.ObjectRef<*>?,
            f22: Ref.ObjectRef<*>?, f23: Boolean, f24: Ref.ObjectRef<*>?, f25: Ref.LongRef?,
            f26: Ref.LongRef?, f27: Ref.LongRef?, f28: Ref.LongRef?, f29: Ref.LongRef?,
            f30: Ref.ObjectRef<*>?, f31: Ref.ObjectRef<*>?, obj: MainActivity.PlaceHit?) {}
        fun `$r8$lambda$LcTBPjbRqaabU_rktRB8CwniGh4`(f0: Ref.ObjectRef<*>, f1: LinearLayout, f2: List<*>,
            f3: MainActivity, f4: () -> Unit) {}
        fun `$r8$lambda$M_6jjzq6A61G9a_5cWmQvrJ70Zk`(f0: MainActivity, f1: Int, f2: Int, f3: JSONObject,
            f4: kotlin.jvm.functions.Function0<Any?>) {}
        fun `$r8$lambda$MwfN9CKubpk04SqQ_6D_jX_Myoo`(f0: MainActivity, f1: Int, f2: TextView, f3: String,
            f4: Int, f5: TextView, f6: TextView, f7: TextView, f8: TextView, f9: LinearLayout, f10: TextView,
            f11: SurfaceViewRenderer, f12: SurfaceViewRenderer, f13: LinearLayout, f14: LinearLayout,
            f15: Int, view: View) {}
        fun `$r8$lambda$NXOVbfwgYIiORzoJMjMvV9nQdMU`(f0: Ref.ObjectRef<*>?, f1: TextView?, f2: Ref.IntRef?,
            f3: Ref.IntRef?, f4: MainActivity?, f5: Int, f6: Ref.ObjectRef<*>?, f7: Ref.ObjectRef<*>?,
            f8: TextView?, f9: Ref.ObjectRef<*>?, f10: TextView?, f11: TextView?, f12: TextView?,
            f13: TextView?, f14: LinearLayout?, f15: TextView?, f16: SurfaceViewRenderer?,
            f17: SurfaceViewRenderer?, f18: LinearLayout?, f19: LinearLayout?) {}
        fun `$r8$lambda$Nu4fe6qmGmwTUHrO7rrYYTriBTo`(f0: EditText, f1: TextView, f2: MainActivity,
            f3: MainActivity.MailboxRow, f4: LinearLayout, f5: String, f6: String) {}
        fun `$r8$lambda$OIlH1GhKdvu7u7TE05_Pu8MHDds`(f0: MainActivity, f1: Int, f2: String,
            f3: MainActivity.MailboxRow, f4: String, f5: String, f6: String, f7: Boolean, f8: Boolean,
            view: View?) {}
        fun `$r8$lambda$OU7vB1aBt_eBLOHAFKTCv6baMyk`(f0: Ref.BooleanRef?, f1: TextView?, f2: MainActivity?,
            f3: MainActivity.RegDraft?, f4: Ref.ObjectRef<*>?, f5: Ref.ObjectRef<*>?, f6: Function1<*, *>?,
            f7: EditText?, f8: Ref.ObjectRef<*>?, f9: Ref.ObjectRef<*>?, f10: LinearLayout?,
            f11: Ref.BooleanRef?) {}
        fun `$r8$lambda$P6Aq9pNE_xKGqKFlv0BgBhFXL3U`(f0: EditText, f1: EditText, f2: EditText, f3: TextView,
            f4: MainActivity, f5: LinearLayout) {}
        fun `$r8$lambda$Sk2d64GA52C2VybPs8yYUmmX4nU`(f0: String, f1: MainActivity,
            f2: MainActivity.MailboxRow, f3: String, f4: String, f5: String, f6: Boolean, f7: Boolean,
            f8: Int) {}
        fun `$r8$lambda$URShdi2hAfgjVacmUUj_MGZeS0U`(f0: MainActivity.RegDraft?, f1: EditText?, f2: EditText?,
            f3: EditText?, f4: EditText?, f5: MainActivity?, f6: TextView?) {}
        fun `$r8$lambda$Ud4k7gQgqqJzYJqwDxD3vbltyQs`(f0: String?, f1: MainActivity?, f2: JSONObject?,
            f3: String?, f4: Function0<*>?) {}
        fun `$r8$lambda$VbLmH56RmoOsYkgrYFdhh5lqtEQ`(f0: Ref.ObjectRef<Any?>, f1: TextView, f2: MainActivity,
            f3: String, f4: Int, f5: Ref.IntRef, f6: LinearLayout,
            f7: kotlin.jvm.functions.Function1<Any?, Any?>, p1: Any?, p2: String?) {}
        fun `$r8$lambda$VflI27Q2j1hzNZignAaS0KH7dCA`(f0: LinearLayout?, f1: MainActivity?, f2: Int,
            f3: Boolean, f4: Boolean, f5: String?, f6: TextView?, f7: Function0<*>?, obj: Any?,
            obj2: String?) {}
        fun `$r8$lambda$Vi2Xs4zZ65hgnWevXZf_0ZF5RmQ`(f0: LinearLayout, f1: MainActivity, f2: Boolean, f3: Int,
            f4: JSONObject, f5: () -> Unit, f6: String, f7: String, p1: Any?, p2: String) {}
        fun `$r8$lambda$_SGj_KgX8EbPj4_8jPtuNa71Rgk`(f0: MainActivity, f1: Uri, f2: String, f3: LinearLayout,
            f4: LinearLayout, f5: EditText, f6: LinearLayout, f7: LinearLayout, f8: String, f9: Int,
            f10: String, f11: String, f12: FrameLayout, f13: JSONObject, view: View?) {}
        fun `$r8$lambda$_ftvMQbn5qweiuToBbFYLYPsXpA`(f0: MainActivity, f1: Int, f2: LinearLayout,
            f3: TextView, f4: TextView, f5: TextView, f6: TextView, f7: TextView, f8: LinearLayout,
            f9: TextView, f10: SurfaceViewRenderer, f11: SurfaceViewRenderer, f12: LinearLayout) {}
        fun `$r8$lambda$ckRD57pU4WDDh74l6tcQE_hAMvQ`(f0: MainActivity, f1: LinearLayout, f2: Ref.ObjectRef<*>,
            f3: Ref.ObjectRef<*>, f4: TextView, f5: TextView, f6: Ref.ObjectRef<*>, f7: () -> Unit) {}
        fun `$r8$lambda$dY3EMO5_dhKDnN9_VdDB1HpskCQ`(f0: Ref.ObjectRef<*>, f1: Ref.ObjectRef<*>,
            f2: Ref.BooleanRef, f3: Ref.BooleanRef, f4: Ref.IntRef, f5: MainActivity, f6: TextView) {}
        fun `$r8$lambda$d_Enzy5AyqMwZtyoFqnNdRl4sqU`(f0: Int, f1: List<*>, f2: MainActivity,
            f3: MainActivity.MailboxRow, f4: String, f5: String, f6: String, f7: Boolean, f8: Boolean,
            dialog: DialogInterface?, which: Int) {}
        fun `$r8$lambda$ebdincohemYi4ElCrpjAGONoB_k`(f0: EditText, f1: EditText, f2: EditText, f3: TextView,
            f4: MainActivity, f5: Int, f6: kotlin.jvm.functions.Function0<Any?>) {}
        fun `$r8$lambda$gtcox2ASahtTdhNzVOELoAVZ0dw`(f0: TextView, f1: MainActivity, f2: Int,
            f3: SurfaceViewRenderer, f4: SurfaceViewRenderer, f5: TextView, f6: TextView, f7: TextView,
            f8: TextView, f9: LinearLayout, f10: LinearLayout, f11: LinearLayout, f12: TextView, p1: Any?,
            p2: String?) {}
        fun `$r8$lambda$iFgBd_UvTFR_i5kOLmjXCmXk5RY`(f0: MainActivity.RegDraft?, f1: EditText?, f2: EditText?,
            f3: EditText?, f4: EditText?, f5: EditText?, f6: EditText?, f7: EditText?, f8: MainActivity?,
            f9: TextView?) {}
        fun `$r8$lambda$lJqFyfHIa_0feJB_ILnaGV3fd3s`(f0: LinearLayout?, f1: LinearLayout?, f2: TextView?,
            f3: Ref.IntRef?, f4: Ref.ObjectRef<*>?, f5: MainActivity?, f6: Double, f7: String?,
            f8: Ref.BooleanRef?, obj: Any?, obj2: String?) {}
        fun `$r8$lambda$mUf38_u1DMuu5aGesMOFV1UxWVo`(f0: MainActivity?, f1: Int, f2: String?, f3: Int,
            f4: Function0<*>?, view: View) {}
        fun `$r8$lambda$njQSqDUuCqXMHSNV5AMpWBe2N8k`(f0: EditText, f1: TextView, f2: MainActivity,
            f3: LinearLayout, f4: List<Any?>, f5: Set<Any?>) {}
        fun `$r8$lambda$otEmvmTM6A8Xi3ptdOrOxlb7kII`(f0: LinearLayout, f1: MainActivity, f2: Boolean, f3: Int,
            f4: kotlin.jvm.functions.Function0<Any?>, p1: Any?, p2: String?) {}
        fun `$r8$lambda$q8k3JcItfVuHQhy1_Jzxe3zlGJ4`(f0: LinearLayout, f1: MainActivity, f2: Ref.IntRef,
            f3: Ref.IntRef, f4: Int, f5: () -> Unit, p1: Any?, p2: String) {}
        fun `$r8$lambda$qpzXIlzJzcbYPZ0_2dTfv7FYGMA`(f0: EditText, f1: EditText, f2: TextView, f3: EditText,
            f4: EditText, f5: MainActivity, f6: LinearLayout, f7: kotlin.jvm.functions.Function0<Any?>) {}
        fun `$r8$lambda$rBIkqYvg2hw7vRYD5nPPi0gqxVc`(f0: EditText, f1: EditText, f2: TextView, f3: EditText,
            f4: MainActivity, f5: LinearLayout, f6: kotlin.jvm.functions.Function0<Any?>) {}
        fun `$r8$lambda$rXLnFSYuyzINmFz9UdRnNFAAFAk`(f0: EditText?, f1: TextView?, f2: EditText?,
            f3: EditText?, f4: Ref.BooleanRef?, f5: EditText?, f6: Int, f7: Ref.ObjectRef<*>?,
            f8: Ref.ObjectRef<*>?, f9: Ref.ObjectRef<*>?, f10: Ref.BooleanRef?, f11: Ref.ObjectRef<*>?,
            f12: EditText?, f13: EditText?, f14: EditText?, f15: EditText?, f16: EditText?, f17: EditText?,
            f18: EditText?, f19: EditText?, f20: EditText?, f21: EditText?, f22: EditText?, f23: EditText?,
            f24: EditText?, f25: Ref.ObjectRef<*>?, f26: Ref.ObjectRef<*>?, f27: Ref.IntRef?,
            f28: Ref.ObjectRef<*>?, f29: EditText?, f30: MainActivity?, f31: LinearLayout?,
            f32: Function0<*>?) {}
        fun `$r8$lambda$sEVk_ZC7tvAm_kbDm4XvdKaL23Y`(f0: MainActivity.PlaceHit?, f1: MainActivity?,
            f2: MainActivity.MailboxRow?, f3: String?, f4: String?, f5: String?, f6: Boolean, f7: Boolean) {}
        fun `$r8$lambda$tSuKR2x7lavqhZIpq5zlxQ_5vFQ`(f0: LinearLayout, f1: TextView, f2: EditText,
            f3: EditText, f4: Ref.IntRef, f5: MainActivity, f6: String,
            f7: kotlin.jvm.functions.Function0<Any?>, f8: String, p1: Any?, p2: String?) {}
        fun `$r8$lambda$tvnXxNKqoyFWaxGQgQIv28n1nDk`(f0: Ref.BooleanRef?, f1: Ref.IntRef?, f2: TextView?,
            f3: MainActivity?, f4: String?, f5: String?, f6: Ref.ObjectRef<*>?) {}
        fun `$r8$lambda$v4_iVe1jUpUMxL864EmlvkKTPh8`(f0: Ref.ObjectRef<Any?>, f1: String, f2: LinearLayout,
            f3: List<Any?>, f4: MainActivity, f5: Ref.BooleanRef) {}
        fun `$r8$lambda$xAvfBx_TBJ1nxjLTpT6OeWEX9u8`(f0: Ref.BooleanRef?, f1: Ref.ObjectRef<*>?,
            f2: Ref.ObjectRef<*>?, f3: TextView?, f4: EditText?, f5: EditText?, f6: Ref.ObjectRef<*>?,
            f7: Ref.ObjectRef<*>?, f8: Ref.DoubleRef?, f9: Ref.IntRef?, f10: Ref.ObjectRef<*>?,
            f11: EditText?, f12: Ref.ObjectRef<*>?, f13: Ref.IntRef?, f14: Ref.ObjectRef<*>?,
            f15: Ref.ObjectRef<*>?, f16: Ref.ObjectRef<*>?, f17: Ref.ObjectRef<*>?, f18: Ref.ObjectRef<*>?,
            f19: Ref.ObjectRef<*>?, f20: Ref.ObjectRef<*>?, f21: MainActivity?, f22: Boolean,
            f23: Ref.ObjectRef<*>?, f24: Ref.LongRef?, f25: Ref.LongRef?, f26: Ref.LongRef?) {}
        fun `$r8$lambda$ykN8_okvyc39TbIjHO0oIMdkVD0`(f0: MainActivity.RegDraft?, f1: MainActivity?,
            f2: EditText?, f3: EditText?, f4: EditText?, obj: String?) {}
        fun `$r8$lambda$zFKbT3DdcSwswdlGNLqsKZiyaMI`(f0: MainActivity?, f1: LinearLayout?, f2: String?,
            f3: Boolean, f4: Int, f5: String?, f6: String?, f7: Function0<*>?, obj: Any?, obj2: String?) {}
        fun applyNumberInput(index: Int, editText: EditText, activity: MainActivity, textView: TextView,
            index1: Int, function: kotlin.jvm.functions.Function0<Any?>) {}
        fun confirmFieldPair(editText: EditText, string: String, editText1: EditText, layout: LinearLayout,
            activity: MainActivity, ref: Ref.ObjectRef<Any?>,
            function: kotlin.jvm.functions.Function0<Any?>) {}
        fun `lambda$addPickupDestinationControls$1048`(f0: LinearLayout?, f1: MainActivity?,
            f2: Ref.ObjectRef<*>?, f3: MainActivity.BookingLocationInputs?, f4: EditText?,
            f5: Ref.ObjectRef<*>?, f6: MainActivity.BookingLocationInputs?, f7: Ref.ObjectRef<*>?,
            f8: EditText?, f9: Ref.ObjectRef<*>?, f10: Ref.ObjectRef<*>?, f11: EditText?, f12: EditText?,
            f13: EditText?, f14: EditText?, f15: EditText?, f16: TextView?, f17: Function0<*>?) {}
        fun `lambda$addStringInput$1007`(f0: MainActivity?, f1: Ref.ObjectRef<*>?, f2: String?, f3: TextView?,
            f4: String?, f5: String?, f6: LinearLayout?, f7: List<*>?, f8: List<*>?, view: View) {}
        fun `lambda$expandState$1111`(f0: MainActivity?, f1: Function1<*, *>?, f2: Ref.ObjectRef<*>?,
            f3: Ref.BooleanRef?, f4: EditText?, f5: LinearLayout?, f6: Function1<*, *>?) {}
        fun `lambda$loadSellResults$1087`(f0: LinearLayout?, f1: Ref.LongRef?, f2: Ref.LongRef?,
            f3: MainActivity?, f4: MainActivity.SellDraft?, f5: EditText?, f6: LinearLayout?, obj: Any?,
            obj2: String?) {}
        fun `lambda$loadSellResults$1088`(f0: MainActivity?, f1: String?, f2: Int, f3: LinearLayout?,
            f4: String?, f5: Int) {}
        fun `lambda$maybeShowOtpDialog$21`(f0: LinearLayout?, f1: MainActivity?, f2: Int, f3: JSONObject?,
            f4: Function0<*>?, f5: Boolean, f6: String?, f7: String?) {}
        /** Opens the video page whose address the box [f5] holds in the app's web view, over the native area. */
        fun `lambda$openVideoInAppWebView$1138`(f0: MainActivity?, f1: Ref.BooleanRef?, f2: TextView?,
            f3: FrameLayout?, f4: TextView?, f5: Ref.ObjectRef<*>?, f6: Function0<*>?, f7: TextView?,
            view: View) = `lambda$openApplicationWebPage$1115`(f5, f5?.element as? String, null, null, f0)
        fun `lambda$renderMailboxRows$1100`(f0: MainActivity?, f1: MainActivity.MailboxRow?, f2: String?,
            f3: String?, f4: String?, f5: Boolean, f6: Boolean) {}
        fun `lambda$renderMailboxRows$1103`(f0: MainActivity.MailboxRow?, f1: MainActivity?, f2: String?,
            f3: String?, f4: String?, f5: Boolean, f6: Boolean) {}
        fun `lambda$renderSellFields$1075`(f0: MainActivity.SellDraft?, f1: EditText?, f2: EditText?,
            f3: MainActivity.SellField?, f4: String?, f5: MainActivity?, f6: Map<*, *>?) {}
        fun `lambda$renderSellFields$1082`(f0: MainActivity.SellDraft?, f1: EditText?, f2: EditText?,
            f3: CheckBox?, f4: MainActivity?, f5: Boolean, f6: Map<*, *>?, f7: TextView?) {}
        fun `lambda$renderSellFields$1084`(f0: MainActivity.SellDraft?, f1: CheckBox?, f2: EditText?,
            f3: EditText?, f4: EditText?, f5: CheckBox?, f6: CheckBox?, f7: CheckBox?, f8: CheckBox?,
            f9: MainActivity?, f10: TextView?) {}
        fun `lambda$renderTrafficGrid$1153`(f0: MainActivity?, f1: LinearLayout?, f2: Boolean,
            f3: LinearLayout?, f4: Function0<*>?, f5: SurfaceViewRenderer?, f6: TextView?, f7: Int,
            f8: FrameLayout?) {}
        fun `lambda$renderTrafficGrid$1157`(f0: MainActivity?, f1: LinearLayout?, f2: Boolean,
            f3: LinearLayout?, f4: Function0<*>?, f5: SurfaceViewRenderer?, f6: TextView?, f7: Int,
            f8: FrameLayout?) {}
        fun `lambda$renderTrafficGrid$1160`(f0: MainActivity?, f1: LinearLayout?, f2: Boolean,
            f3: LinearLayout?, f4: Function0<*>?, f5: SurfaceViewRenderer?, f6: TextView?, f7: Int,
            f8: FrameLayout?) {}
        fun `lambda$renderTrafficGrid$18`(f0: MainActivity?, f1: TextView?, f2: LinearLayout?, f3: Boolean,
            f4: LinearLayout?, f5: Function0<*>?, f6: SurfaceViewRenderer?, f7: Int, f8: FrameLayout?) {}
        fun lambda1173(activity: MainActivity, showTranslation: Ref.BooleanRef, questionHintText: String,
            introTitleView: Ref.ObjectRef<Any?>, freeTextInput: Ref.ObjectRef<Any?>,
            introCardView: Ref.ObjectRef<Any?>, currentCard: Ref.ObjectRef<Any?>, feeRetryCount: Ref.IntRef,
            isFeeFirstScreen: Boolean, answerArrived: Ref.BooleanRef, introSkipView: Ref.ObjectRef<Any?>,
            screenOptionsContainer: Ref.ObjectRef<Any?>, screenButtonsContainer: Ref.ObjectRef<Any?>,
            feeOptionsContainer: Ref.ObjectRef<Any?>, canAdvance: Ref.BooleanRef, advanceAttempts: Ref.IntRef,
            introReady: Ref.ObjectRef<Any?>, verbsConjugatedOverStep: Ref.ObjectRef<Any?>,
            conjugateCache: Ref.ObjectRef<Any?>, verbsConjStep: Ref.ObjectRef<Any?>,
            verbsConjPersona: Ref.ObjectRef<Any?>, verbsConjList: Ref.ObjectRef<Any?>,
            favUseTranslation: Ref.BooleanRef, prefetchRunning: Ref.BooleanRef,
            verbsQuestionView: Ref.ObjectRef<Any?>, verbsScrollView: Ref.ObjectRef<Any?>,
            progress: Ref.DoubleRef, freeTextAttempt: Ref.IntRef, startedAt: Ref.LongRef,
            shownAt: Ref.LongRef, answeredAt: Ref.LongRef, elapsedMs: Ref.LongRef, lastUpdateAt: Ref.LongRef,
            freeStoryTextView: Ref.ObjectRef<Any?>, freeStoryCard: Ref.ObjectRef<Any?>,
            v: android.view.View) {}
        fun lambda1176(teTextInput: EditText, questionView: TextView, activity: MainActivity,
            indexView: TextView, hintId: Long?, numberContainer: Ref.ObjectRef<Any?>, useSafeVerb: Boolean,
            conjArr: Ref.IntRef, questionText: Ref.ObjectRef<Any?>, translationText: Ref.ObjectRef<Any?>,
            startInput: Ref.LongRef, feeStartedAt: Ref.LongRef, feeDelayDelta: Ref.LongRef,
            modeFolderFcHandledExternally: Ref.BooleanRef, otherModes: Ref.ObjectRef<Any?>,
            whRoot: Ref.ObjectRef<Any?>, tappedIndexView: Ref.ObjectRef<Any?>, modeRoot: Ref.ObjectRef<Any?>,
            whConjugateCards: Ref.ObjectRef<Any?>, modeFolderRoot: Ref.ObjectRef<Any?>,
            cases: Ref.ObjectRef<Any?>, safeMood: Ref.ObjectRef<Any?>) {}
        fun lambda1179(activity: MainActivity, verbsHintView: Ref.ObjectRef<Any?>,
            modeFolderLabelView: Ref.ObjectRef<Any?>, recommendationLabel: TextView,
            currentUserTier: Ref.ObjectRef<Any?>, settingsDialogOpen: Ref.BooleanRef,
            xsFont: Ref.ObjectRef<Any?>, freeTextFrame: Ref.ObjectRef<Any?>,
            questionView: Ref.ObjectRef<Any?>, recommendationShown: Ref.BooleanRef, sRender: Ref.IntRef,
            preSolveStartMs: Ref.ObjectRef<Any?>, mainFrame: Ref.ObjectRef<Any?>,
            feeSkipView: Ref.ObjectRef<Any?>, recommendationChip: Ref.ObjectRef<Any?>,
            accentColor: Ref.ObjectRef<Any?>, favUseTranslation: Ref.BooleanRef,
            prefetchRunning: Ref.BooleanRef, historyHeader: Ref.ObjectRef<Any?>,
            goalText: Ref.ObjectRef<Any?>, progress: Ref.DoubleRef, freeTextAttempt: Ref.IntRef,
            adminTapFirstAt: Ref.ObjectRef<Any?>, adminTapView: Ref.ObjectRef<Any?>,
            isFeeFirstScreen: Boolean, latestCacheVersion: Ref.ObjectRef<Any?>, startedAt: Ref.LongRef,
            shownAt: Ref.LongRef, answeredAt: Ref.LongRef, elapsedMs: Ref.LongRef, lastUpdateAt: Ref.LongRef,
            snapshot: Ref.ObjectRef<Any?>, adminEntries: Ref.ObjectRef<Any?>) {}
        fun lambda1181(activity: MainActivity, verbsAllPoolNames: Ref.ObjectRef<Any?>,
            verbsVerbMap: Ref.ObjectRef<Any?>, verbsTemplateQuestions: Ref.ObjectRef<Any?>,
            verbsAttemptRemaining: Ref.ObjectRef<Any?>, verbsEntritt: Ref.ObjectRef<Any?>,
            verbsSecondConjugation: Ref.ObjectRef<Any?>, verbsAllFormsPool: Ref.ObjectRef<Any?>,
            verbsConjNoun: Ref.ObjectRef<Any?>, verbsConjVerb: Ref.ObjectRef<Any?>,
            verbsConjShowTranslation: Ref.BooleanRef, verbsChartPersonaFilter: Ref.ObjectRef<Any?>,
            verbsFilterList: Ref.ObjectRef<Any?>, hintQuestionHintText: Ref.BooleanRef, jeStage: Ref.IntRef,
            favUseTranslation: Ref.BooleanRef, prefetchRunning: Ref.BooleanRef,
            jeBlankWordCount: Ref.ObjectRef<Any?>, jeMax: Ref.ObjectRef<Any?>, progress: Ref.DoubleRef,
            freeTextAttempt: Ref.IntRef, jeBaseVerb: Ref.ObjectRef<Any?>, jeContinuePlay: Ref.ObjectRef<Any?>,
            isFeeFirstScreen: Boolean, historyHeader: Ref.ObjectRef<Any?>, startedAt: Ref.LongRef,
            shownAt: Ref.LongRef, answeredAt: Ref.LongRef, elapsedMs: Ref.LongRef, lastUpdateAt: Ref.LongRef,
            finalSummaryView: Ref.ObjectRef<Any?>, summaryProgression: Ref.ObjectRef<Any?>,
            v: android.view.View) {}
        fun lambda1219(activity: MainActivity, savedActiveProvider: String,
            aiSettingsPanel: android.widget.LinearLayout, savedKeys: String, savedModels: String,
            savedApiBases: String) {}
        fun lambda1222(activity: MainActivity, currentActive: Ref.ObjectRef<Any?>,
            currentKeys: Ref.ObjectRef<Any?>, onProviderSelected: kotlin.jvm.functions.Function1<Any?, Any?>,
            keyVisible: Ref.BooleanRef, apiKeyInput: EditText, providerRow: LinearLayout,
            onSave: kotlin.jvm.functions.Function1<Any?, Any?>) {}
        fun lambda1225(activity: MainActivity, complHint: org.json.JSONObject, complAlts: org.json.JSONArray,
            complIdx: Int, complExpl: String, rebuild: kotlin.jvm.functions.Function0<Any?>,
            v: android.view.View) {}
        fun lambda1226(activity: MainActivity, complT: Int, complAlts: org.json.JSONArray, i: Int,
            caseLabel: String, rebuild: kotlin.jvm.functions.Function0<Any?>, v: android.view.View) {}
        fun lambda1227(activity: MainActivity, complT: Int, complCard: android.widget.FrameLayout,
            feeRetryPromptText: String, answerLine2: android.widget.TextView, v: android.view.View) {}
        fun lambda1234(activity: MainActivity, complT: Int, complAlts: org.json.JSONArray, i: Int,
            muAnimal: String, rebuild: kotlin.jvm.functions.Function0<Any?>, v: android.view.View) {}
        fun lambda1236(activity: MainActivity, answerRowInput: android.widget.EditText,
            complAlts: org.json.JSONArray, i: Int, noun: String,
            rebuild: kotlin.jvm.functions.Function0<Any?>, feeTense: Int, feeVerb: String,
            answerBlock: android.widget.FrameLayout, jeConjUnder: org.json.JSONObject,
            v: android.view.View) {}
        fun lambda1271(activity: MainActivity, i: Int, complAnwSlot: android.widget.LinearLayout,
            complDidInit: Boolean, complTense: Int, complGen: Int,
            rebuild: kotlin.jvm.functions.Function0<Any?>) {}
        fun lambda1279(editText: EditText, textView: TextView, activity: MainActivity, value: Long,
            result: Ref.ObjectRef<*>) {}
        fun lambda1294(activity: MainActivity, textView: TextView, linearLayout: LinearLayout, list: List<*>,
            map: Map<*, *>, linearLayout2: LinearLayout, flag: Ref.BooleanRef, first: Ref.ObjectRef<*>,
            second: Ref.ObjectRef<*>, editText: EditText, third: Ref.ObjectRef<*>, anchorView: View,
            viewDirStatus: View) {}
        fun lambda1312(linearLayout: LinearLayout, linearLayout2: LinearLayout, activity: MainActivity,
            index: Int, count: Int, json: JSONObject, callback: () -> Any?, summaryText: Any?,
            ord: String?) {}
        fun lambda1322(editText: EditText, editText2: EditText, editText3: EditText, flag: Ref.BooleanRef,
            textView: TextView, row: MainActivity.MailboxRow, text: String, editText4: EditText,
            activity: MainActivity, linearLayout: LinearLayout, text1: String, text2: String, text3: String,
            flag1: Boolean, flag2: Boolean) {}
        fun lambda1325(index: Int, activity: MainActivity, text: String, text1: String,
            callback: () -> Any?) {}
        fun lambda1329(textView: TextView, activity: MainActivity, index: Int, linearLayout: LinearLayout,
            callback: () -> Any?) {}
        fun lambda1340(flag: Ref.BooleanRef, textView: TextView, text: String, bytes: ByteArray,
            text1: String, activity: MainActivity, text2: String, callback: () -> Any?) {}
        /** A drop-off search row tap: holds [hit] in [first], shows it, clears the list and marks it on [second]'s map. */
        @Suppress("UNCHECKED_CAST")
        fun lambda1350(first: Ref.ObjectRef<*>, hit: MainActivity.PlaceHit, textView: TextView,
            linearLayout: LinearLayout, second: Ref.ObjectRef<*>) {
            (first as Ref.ObjectRef<PlaceHit?>).element = hit
            // The label and the map both show the hit. The map line casts the label's context to
            // MainActivity, which holds for labels built by text(), and it does nothing while
            // second holds no WebView.
            textView.text = "Drop-off: ${hit.name}"
            (second.element as? WebView)?.let { it.loadUrl((textView.context as MainActivity).mapUrl(hit)) }
            // Clearing the rows after the pick closes the suggestion list; a later search fills it
            // again.
            linearLayout.removeAllViews()
        }
        fun lambda1360(editText: EditText, editText2: EditText, textView: TextView, activity: MainActivity,
            linearLayout: LinearLayout, linearLayout2: LinearLayout, count: Ref.IntRef,
            first: Ref.ObjectRef<*>, flag: Ref.BooleanRef) {}
        fun lambda1362(editText: EditText, editText2: EditText, editText3: EditText, editText4: EditText,
            flag: Ref.BooleanRef, textView: TextView, text: String, count: Ref.IntRef, editText5: EditText,
            activity: MainActivity, linearLayout: LinearLayout, first: Ref.ObjectRef<*>) {}
        fun lambda1399(editText: EditText, linearLayout: LinearLayout, activity: MainActivity,
            first: Ref.ObjectRef<*>, editText2: EditText, editText3: EditText, editText4: EditText,
            editText5: EditText, callback: () -> Any?) {}
        fun lambda1404(first: Ref.ObjectRef<*>, second: Ref.ObjectRef<*>, textView: TextView,
            linearLayout: LinearLayout, activity: MainActivity, editText: EditText, editText2: EditText,
            editText3: EditText, inputs: MainActivity.BookingLocationInputs,
            inputs2: MainActivity.BookingLocationInputs) {}
        fun lambda1429(editText: EditText, editText2: EditText, editText3: EditText, index: Int,
            activity: MainActivity, textView: TextView) {}
        fun lambda1438(linearLayout: LinearLayout, activity: MainActivity, list: List<*>, count: Ref.IntRef,
            text: String, first: Ref.ObjectRef<*>) {}
        fun lambda1446(activity: MainActivity, index: Int, json: JSONObject, flag: Boolean, flag2: Boolean,
            text: String, count: Int, text1: String, text2: String, viewPlay: View) {}
        fun lambda1459(activity: MainActivity, textView: TextView, first: Ref.ObjectRef<*>,
            second: Ref.ObjectRef<*>, third: Ref.ObjectRef<*>, fourth: Ref.ObjectRef<*>, webView: WebView,
            editText: EditText, fifth: Ref.ObjectRef<*>) {}
        fun lambda1483(linearLayout: LinearLayout, textView: TextView, activity: MainActivity,
            row: MainActivity.MailboxRow, text: String, text1: String, text2: String, flag: Boolean,
            flag2: Boolean, index: Int?, profileImageUrl: String?) {}
        fun lambda1509(callback: (Any?, Any?) -> Any?, preferences: SharedPreferences, text: String,
            first: Ref.ObjectRef<*>, file: File, activity: MainActivity, text1: String, p1: Any?,
            p2: String?) {}
        fun lambda1523(linearLayout: LinearLayout, flag: Ref.BooleanRef, first: Ref.ObjectRef<*>,
            activity: MainActivity, linearLayout2: LinearLayout, count: Ref.IntRef, second: Ref.ObjectRef<*>,
            textView: TextView, callback: () -> Any?, p1: Any?, p2: String?) {}
        fun lambda2213(flag: Ref.BooleanRef, activity: MainActivity, enabled: Boolean,
            first: Ref.ObjectRef<Any?>, second: Ref.ObjectRef<Any?>, text: String, third: Ref.ObjectRef<Any?>,
            fourth: Ref.ObjectRef<Any?>, flag2: Ref.BooleanRef, inputs: MainActivity.BookingLocationInputs,
            callback: kotlin.jvm.functions.Function0<Unit>, row: Any?, value: String) {}
        fun lambda2224(container: LinearLayout, titleView: TextView, input: EditText, activity: MainActivity,
            count: Int, subtitleView: TextView, detailView: TextView, hintView: TextView,
            statusView: TextView, footer: LinearLayout, actionView: TextView,
            localRenderer: SurfaceViewRenderer, remoteRenderer: SurfaceViewRenderer, leftPanel: LinearLayout,
            rightPanel: LinearLayout, row: Any?, value: String) {}
        fun lambda2233(activity: MainActivity, count: Int, layout: LinearLayout, textView: TextView,
            json: JSONObject, anchor: View, detailView: TextView, v: View) {}
        fun lambda2245(flag: Ref.BooleanRef, input: EditText, label: TextView, first: Ref.ObjectRef<Any?>,
            second: Ref.ObjectRef<Any?>, layout: LinearLayout, activity: MainActivity, footer: LinearLayout,
            titleView: TextView, subtitleView: TextView, third: Ref.ObjectRef<Any?>) {}
        fun lambda2248(activity: MainActivity, count: Int, json: JSONObject,
            callback: kotlin.jvm.functions.Function0<Unit>, text: String) {}
        fun lambda2251(activity: MainActivity, json: JSONObject, enabled: Boolean,
            callback: kotlin.jvm.functions.Function0<Unit>, text: String, v: View) {}
        fun lambda2253(input: EditText, activity: MainActivity, count: Int, json: JSONObject,
            enabled: Boolean, callback: kotlin.jvm.functions.Function0<Unit>) {}
        fun lambda2255(activity: MainActivity, count: Int, layout: LinearLayout, textView: TextView,
            json: JSONObject, detailView: TextView, v: View) {}
        fun lambda2256(layout: LinearLayout, activity: MainActivity, json: JSONObject, enabled: Boolean,
            callback: kotlin.jvm.functions.Function0<Unit>, item: Any?, text: String) {}
        fun lambda229(count: Int, textView: TextView, activity: MainActivity, input: EditText,
            text: String) {}
        fun lambda2369(container: LinearLayout, titleView: TextView, activity: MainActivity, count: Int,
            subtitleView: TextView, detailView: TextView, hintView: TextView, statusView: TextView,
            footer: LinearLayout, actionView: TextView, localRenderer: SurfaceViewRenderer,
            remoteRenderer: SurfaceViewRenderer, leftPanel: LinearLayout, rightPanel: LinearLayout,
            first: Any?, second: String) {}
        fun lambda2379(first: EditText, second: EditText, third: EditText, activity: MainActivity,
            label: TextView, fourth: EditText) {}
        fun lambda2397(first: EditText, second: EditText, layout: LinearLayout, activity: MainActivity,
            ref: Ref.ObjectRef<Any?>, callback: kotlin.jvm.functions.Function0<Unit>) {}
        fun lambda2402(input: EditText, row: MainActivity.MailboxRow, activity: MainActivity,
            flag: Ref.BooleanRef, layout: LinearLayout, counter: Ref.IntRef) {}
        fun lambda2424(flag: Ref.BooleanRef, first: EditText, label: TextView, second: EditText,
            third: EditText, activity: MainActivity, callback: kotlin.jvm.functions.Function0<Unit>) {}
        fun lambda2428(layout: LinearLayout, activity: MainActivity, latitude: Double, longitude: Double,
            label: TextView, first: Any?, second: String) {}
        /** A place-search row tap: shows [text] in [label], clears the hit list and hands the hit on. */
        fun lambda2459(label: TextView, text: String, hit: MainActivity.PlaceHit, layout: LinearLayout,
            callback: kotlin.jvm.functions.Function1<MainActivity.PlaceHit, Unit>) {
            // The label takes the full text the caller composed, e.g. prefix "Pickup: " plus the
            // name "Ikeja" gives "Pickup: Ikeja"; it is set before the callback, so the callback
            // already sees the updated label.
            label.text = text
            // Emptying the hit list closes the suggestions, so no stale row is left to tap.
            layout.removeAllViews()
            // The callback runs last, after the view changes, with the same hit the row was built
            // for.
            callback.invoke(hit)
        }
        fun lambda2469(first: EditText, second: EditText, third: EditText, label: TextView,
            activity: MainActivity, timestamp: Long) {}
        fun lambda2484(flag: Ref.BooleanRef, ref: Ref.ObjectRef<Any?>, label: TextView,
            activity: MainActivity, callback: kotlin.jvm.functions.Function0<Unit>) {}
        fun lambda2490(layout: LinearLayout, first: Ref.ObjectRef<Any?>, layout1: LinearLayout,
            second: Ref.ObjectRef<Any?>, activity: MainActivity, titleView: TextView, subtitleView: TextView,
            third: Ref.ObjectRef<Any?>, callback: kotlin.jvm.functions.Function0<Unit>, item: Any?,
            value: String) {}
        fun lambda2515(input: EditText, text: String, container: LinearLayout, activity: MainActivity,
            holder: Ref.ObjectRef<*>) {}
        fun lambda2522(activity: MainActivity, index: Int, container: LinearLayout, label: TextView,
            secondLabel: TextView, thirdLabel: TextView, fourthLabel: TextView, fifthLabel: TextView,
            secondContainer: LinearLayout, sixthLabel: TextView, firstRenderer: SurfaceViewRenderer,
            secondRenderer: SurfaceViewRenderer, thirdContainer: LinearLayout, dialog: DialogInterface?,
            which: Int) {}
        fun lambda2536(container: LinearLayout, label: TextView, activity: MainActivity, input: EditText,
            hit: MainActivity.PlaceHit, secondInput: EditText, inputs: MainActivity.BookingLocationInputs,
            thirdInput: EditText, secondHit: MainActivity.PlaceHit,
            secondInputs: MainActivity.BookingLocationInputs, decimal: Double, index: Int, item: Any?,
            text: String) {}
        fun lambda2558(activity: MainActivity, index: Int, text: String, container: LinearLayout,
            label: TextView, secondContainer: LinearLayout, callback: () -> Unit) {}
        fun lambda2579(container: LinearLayout, file: File, secondContainer: LinearLayout,
            activity: MainActivity, text: String, input: EditText, thirdContainer: LinearLayout,
            fourthContainer: LinearLayout, secondText: String, index: Int, thirdText: String,
            fourthText: String, frame: FrameLayout, json: JSONObject) {}
        fun lambda258(activity: MainActivity, holder: Ref.ObjectRef<*>, text: String, items: List<*>,
            counter: Ref.IntRef, input: EditText, secondHolder: Ref.ObjectRef<*>, label: TextView,
            container: LinearLayout, callback: Function1<*, *>, view: View?) {}
        fun lambda2586(container: LinearLayout, label: TextView, activity: MainActivity, bytes: ByteArray,
            text: String, file: File, index: Int, secondText: String, callback: () -> Unit, item: Any?,
            message: String) {}
        fun lambda2603(input: EditText, secondInput: EditText, label: TextView, text: String,
            activity: MainActivity, filters: MainActivity.MarketplaceFilters, holder: Ref.ObjectRef<*>,
            secondHolder: Ref.ObjectRef<*>, thirdHolder: Ref.ObjectRef<*>, fourthHolder: Ref.ObjectRef<*>,
            thirdInput: EditText, map: Map<*, *>, secondMap: Map<*, *>) {}
        fun lambda2613(activity: MainActivity, holder: Ref.ObjectRef<*>, text: String, input: EditText,
            secondInput: EditText, label: TextView, secondText: String,
            filters: MainActivity.MarketplaceFilters, secondHolder: Ref.ObjectRef<*>,
            thirdHolder: Ref.ObjectRef<*>, fourthHolder: Ref.ObjectRef<*>, thirdInput: EditText,
            map: Map<*, *>, secondMap: Map<*, *>, view: View?) {}
        fun lambda2630(input: EditText, secondInput: EditText, label: TextView, thirdInput: EditText,
            activity: MainActivity, container: LinearLayout, callback: () -> Unit) {}
        fun lambda2641(index: Int, secondIndex: Int, text: String, activity: MainActivity,
            row: MainActivity.MailboxRow, secondText: String, thirdText: String, fourthText: String,
            flag: Boolean, secondFlag: Boolean, fifthText: String) {}
        fun lambda2646(input: EditText, label: TextView, index: Int, holder: Ref.ObjectRef<*>,
            checkBox: CheckBox, secondInput: EditText, thirdInput: EditText, fourthInput: EditText,
            fifthInput: EditText, sixthInput: EditText, seventhInput: EditText, eighthInput: EditText,
            secondHolder: Ref.ObjectRef<*>, activity: MainActivity, container: LinearLayout,
            callback: () -> Unit) {}
        fun lambda2677(index: Int, activity: MainActivity, counter: Ref.IntRef, secondCounter: Ref.IntRef,
            holder: Ref.ObjectRef<*>, callback: () -> Unit) {}
        fun lambda2679(activity: MainActivity, index: Int, text: String, secondIndex: Int,
            callback: () -> Unit) {}
        fun lambda268(input: EditText, secondInput: EditText, thirdInput: EditText, label: TextView,
            activity: MainActivity, json: JSONObject) {}
        fun lambda2685(container: LinearLayout, label: TextView, flag: Boolean, activity: MainActivity,
            index: Int, secondLabel: TextView, thirdLabel: TextView, fourthLabel: TextView,
            fifthLabel: TextView, secondContainer: LinearLayout, sixthLabel: TextView,
            firstRenderer: SurfaceViewRenderer, secondRenderer: SurfaceViewRenderer,
            thirdContainer: LinearLayout, item: Any?, message: String) {}
        fun lambda2686(flag: Ref.BooleanRef, container: LinearLayout, label: TextView,
            holder: Ref.ObjectRef<*>, activity: MainActivity, secondLabel: TextView, thirdLabel: TextView,
            secondHolder: Ref.ObjectRef<*>, text: String, secondContainer: LinearLayout, item: Any?,
            message: String) {}
        fun onClientSettingsUpdateClick(activity: MainActivity, apkPath: Ref.ObjectRef<*>, apk: String,
            btnUpdate: LinearLayout, tvUpdateStatus: TextView, prefs: LinkedHashMap<*, *>,
            apkPathStr: Ref.ObjectRef<*>, gpuInfo: LinearLayout, sysInfo: Map<*, *>,
            isTextVisible: Ref.BooleanRef, ui: Map<*, *>, audioDirs: List<*>, storageHeader: TextView,
            view: View?) {}
        /** Counts the characters typed in [editText] into [intRef] and shows the count in [textView]. */
        fun onCountedInput(intRef: Ref.IntRef, textView: TextView, editText: EditText, activity: MainActivity,
            layout: LinearLayout) {
            // length() counts the characters now in the field, so "hello" gives 5 and an empty
            // field gives 0; the count is kept in intRef so any other holder of that box reads the
            // same number.
            intRef.element = editText.length()
            // Shown as a bare number, e.g. "5".
            textView.text = intRef.element.toString()
        }
        fun onDialogConfirm(activity: MainActivity, ref: Ref.ObjectRef<Any?>, map: Map<String, String>,
            ref1: Ref.IntRef, editText: EditText, ref2: Ref.ObjectRef<Any?>, textView: TextView,
            layout: LinearLayout, function: kotlin.jvm.functions.Function1<org.json.JSONObject, Unit>,
            dialog: Dialog, it: View) {}
        fun onDialogConfirmWithKey(activity: MainActivity, ref: Ref.ObjectRef<Any?>, string: String,
            map: Map<String, String>, ref1: Ref.IntRef, editText: EditText, ref2: Ref.ObjectRef<Any?>,
            textView: TextView, layout: LinearLayout,
            function: kotlin.jvm.functions.Function1<org.json.JSONObject, Unit>, dialog: Dialog, it: View) {}
        fun onDialogListResult(activity: MainActivity, value: String, objectRef: Ref.ObjectRef<Any?>,
            intValue: Int, intRef: Ref.IntRef, dialog: Dialog, textView: TextView, layout: LinearLayout,
            callback: (Any?) -> Any?, first: Any?, second: String?) {}
        fun onEnquiryResult(textContainer: LinearLayout, activity: MainActivity,
            restInputs: MainActivity.BookingLocationInputs, onAddContact: Ref.ObjectRef<*>,
            huddleInputs: MainActivity.BookingLocationInputs, onBookedWithEnquiry: Ref.ObjectRef<*>,
            input: EditText, cat: Ref.ObjectRef<*>, clientIdForEnquiry: Ref.ObjectRef<*>, mobile: EditText,
            company: EditText, bizcity: EditText, remarks: EditText, targetEt: EditText, statusTv: TextView,
            postBookingEnquiry: kotlin.jvm.functions.Function0<*>, p1: Any?, p2: String) {}
        fun onGenericRecordDetail(card: LinearLayout, activity: MainActivity, i: Int, item: JSONObject,
            onDetail: kotlin.jvm.functions.Function0<Unit>?, admin: Boolean, tableName: String,
            matchColumn: String) {}
        fun onImageRowResult(layout: LinearLayout, activity: MainActivity, value: String, textView: TextView,
            imageView: ImageView, first: Any?, second: String?) {}
        fun onInputListClick(activity: MainActivity, editText: EditText, list: List<*>, textView: TextView,
            intValue: Int, layout: LinearLayout, value: String, view: View) {}
        fun onJsonFileResult(callback: (Any?) -> Any?, longValue: Long, json: JSONObject, value: String,
            value2: String, activity: MainActivity, callback2: (Any?, Any?) -> Any?,
            preferences: SharedPreferences, value3: String, objectRef: Ref.ObjectRef<Any?>, flag: Boolean,
            file: File, first: Any?, second: String?) {}
        fun onListItemClick(activity: MainActivity, textView: TextView, intValue: Int, layout: LinearLayout,
            value: String, flag: Boolean, intValue2: Int, value2: String, value3: String,
            callback: () -> Any?, view: View) {}
        fun onListItemResult(layout: LinearLayout, textView: TextView, ref: Ref.ObjectRef<Any?>,
            activity: MainActivity, ref1: Ref.ObjectRef<Any?>, ref2: Ref.BooleanRef, layout1: LinearLayout,
            list: List<String>, p1: Any?, p2: String) {}
        fun onListLoaded(textView: TextView, activity: MainActivity, value: String, intValue: Int,
            intRef: Ref.IntRef, layout: LinearLayout, objectRef: Ref.ObjectRef<Any?>,
            callback: (Any?) -> Any?, first: Any?, second: String?) {}
        fun onMailboxItemClick(activity: MainActivity, inUploadPath: Ref.BooleanRef, itemList: EditText,
            mailboxItems: List<*>, tvPathDisplay: TextView, x: MainActivity.MailboxRow, pos: Int,
            line: LinearLayout, url: String, stage: String, rid: String, markerSent: Boolean,
            markerCust: Boolean, view: View?) {}
        fun onMailboxLineResult(line: LinearLayout, tv: TextView, activity: MainActivity,
            x: MainActivity.MailboxRow, url: String, stage: String, rid: String, markerSent: Boolean,
            markerCust: Boolean, p1: Any?, p2: String) {}
        fun onMailboxRowBack(activity: MainActivity, x: MainActivity.MailboxRow, back: String, stage: String,
            rid: String, markerSent: Boolean, markerCust: Boolean) {}
        fun onMailboxRowEditFinished(activity: MainActivity, x: MainActivity.MailboxRow, url: String,
            stage: String, rid: String, markerSent: Boolean, markerCust: Boolean) {}
        fun onMailboxRowEditResult(line: LinearLayout, activity: MainActivity, x: MainActivity.MailboxRow,
            url: String, stage: String, rid: String, markerSent: Boolean, markerCust: Boolean,
            editScroll: ScrollView, p1: Any?, p2: String) {}
        fun onMailboxRowRefresh(activity: MainActivity, x: MainActivity.MailboxRow, url: String,
            stage: String, rid: String, markerSent: Boolean, markerCust: Boolean) {}
        fun onMailboxRowResult(booleanRef: Ref.BooleanRef, layout: LinearLayout, value: String, list: List<*>,
            activity: MainActivity, row: MainActivity.MailboxRow, intValue: Int, value2: String,
            value3: String, value4: String, flag: Boolean, flag2: Boolean, textView: TextView, first: Any?,
            second: String?) {}
        fun onMailboxRowUpdateClick(activity: MainActivity, x: MainActivity.MailboxRow, url: String,
            stage: String, allowAllStagesForUpdate: Boolean, allowCustomerPhotoInEdit: Boolean,
            minorSelectionSupport: Boolean, marketingOnly: Boolean, rid: String, allowPhotoInEdit: Boolean,
            allowCustomerUpdate: Boolean, view: View?) {}
        fun onMailboxStepClick(activity: MainActivity, step: View, tv: TextView, line: LinearLayout,
            x: MainActivity.MailboxRow, url: String, stage: String, rid: String, markerSent: Boolean,
            markerCust: Boolean, view: View?) {}
        fun onMailboxTextSave(editText: EditText, line: LinearLayout, activity: MainActivity, rid: String,
            stage: String) {}
        fun onMediaListItem(i: Int, activity: MainActivity, vidUrl: String, imgUrl: String,
            onDone: kotlin.jvm.functions.Function0<*>) {}
        fun onMessageDbRowResult(line: LinearLayout, did: TextView, activity: MainActivity, ftid: TextView,
            card: LinearLayout, tid: TextView, p1: Any?, p2: String) {}
        fun onPlaceHitsResult(intValue: Int, intRef: Ref.IntRef, booleanRef: Ref.BooleanRef,
            objectRef: Ref.ObjectRef<Any?>, objectRef2: Ref.ObjectRef<Any?>, objectRef3: Ref.ObjectRef<Any?>,
            activity: MainActivity, hit: MainActivity.PlaceHit, hit2: MainActivity.PlaceHit,
            objectRef4: Ref.ObjectRef<Any?>, value: String, objectRef5: Ref.ObjectRef<Any?>,
            callback: () -> Any?, doubleRef: Ref.DoubleRef, intRef2: Ref.IntRef, booleanRef2: Ref.BooleanRef,
            objectRef6: Ref.ObjectRef<Any?>, objectRef7: Ref.ObjectRef<Any?>, flag: Boolean,
            objectRef8: Ref.ObjectRef<Any?>, longRef: Ref.LongRef, longRef2: Ref.LongRef,
            longRef3: Ref.LongRef, longRef4: Ref.LongRef, longRef5: Ref.LongRef,
            objectRef9: Ref.ObjectRef<Any?>, first: Any?, second: String?) {}
        fun onPlaceLookupResult(booleanRef: Ref.BooleanRef, textView: TextView, activity: MainActivity,
            objectRef: Ref.ObjectRef<Any?>, hit: MainActivity.PlaceHit, hit2: MainActivity.PlaceHit,
            first: Any?, second: String?) {}
        fun onRegisterFieldValidated(cityValid: Ref.BooleanRef,
            onDone: kotlin.jvm.functions.Function1<*, Unit>?, statusTv: TextView, box: LinearLayout,
            activity: MainActivity, draft: MainActivity.RegDraft, validateAndToast: Ref.BooleanRef,
            firmValid: Ref.ObjectRef<*>, piValid: Ref.ObjectRef<*>, revenueCityInput: EditText,
            siPinCodeValid: Ref.ObjectRef<*>, gstValid: Ref.ObjectRef<*>, valid: Any?, value: String) {}
        fun onRegistrationResult(ref: Ref.BooleanRef, function: kotlin.jvm.functions.Function1<Boolean, Unit>,
            textView: TextView, layout: LinearLayout, activity: MainActivity, draft: MainActivity.RegDraft,
            ref1: Ref.BooleanRef, ref2: Ref.ObjectRef<Any?>, ref3: Ref.ObjectRef<Any?>, editText: EditText,
            ref4: Ref.ObjectRef<Any?>, ref5: Ref.ObjectRef<Any?>, p1: Any?, p2: String) {}
        fun onRowResult(layout: LinearLayout, string: String, textView: TextView, layout1: LinearLayout,
            activity: MainActivity, p1: Any?, p2: String) {}
        fun onScrollTouch(ref: Ref.FloatRef, ref1: Ref.IntRef, scrollView: ScrollView, ref2: Ref.BooleanRef,
            activity: MainActivity, ref3: Ref.BooleanRef, index: Int, index1: Int, v: View,
            event: MotionEvent): Boolean = false
        fun onSelectionClick(activity: MainActivity, set: Set<*>, intValue: Int, textView: TextView,
            intValue2: Int, textView2: TextView, view: View) {}
        fun onSlotBookingTouch(totalY: Ref.FloatRef, allotted: List<*>, activity: MainActivity,
            targetSec: Ref.IntRef, dialog: Dialog, tvRemaining: TextView, ivStock: ImageView, view: View?,
            event: MotionEvent?): Boolean = false
        fun onSoundsItemResult(catCol: FrameLayout, smallimg: Ref.BooleanRef, catImg: TextView,
            txtGot: TextView, imgIsAudio: TextView, fastForward: Ref.ObjectRef<*>, activity: MainActivity,
            pos: Int, p1: Any?, p2: String) {}
        fun onTextRow(textView: TextView, value: String, value2: String, layout: LinearLayout,
            callback: (Any?) -> Any?, value3: String) {}
        fun onTextStatusResult(textView: TextView, activity: MainActivity, value: String, value2: String,
            booleanRef: Ref.BooleanRef, objectRef: Ref.ObjectRef<Any?>, first: Any?, second: String?) {}
        fun onTimedInput(intRef: Ref.IntRef, intValue: Int, longRef: Ref.LongRef, longValue: Long,
            list: List<*>, activity: MainActivity, editText: EditText, textView: TextView) {}
        fun onTrustTier3Action(activity: MainActivity, draft: MainActivity.TrustTier3Draft,
            editText: EditText, editText2: EditText, editText3: EditText, editText4: EditText,
            editText5: EditText, editText6: EditText, editText7: EditText, textView: TextView,
            layout: LinearLayout) {}
        fun onTrustTier3Click(activity: MainActivity, draft: MainActivity.TrustTier3Draft, value: String,
            editText: EditText, editText2: EditText, editText3: EditText, editText4: EditText,
            editText5: EditText, editText6: EditText, editText7: EditText, list: List<*>, list2: List<*>,
            textView: TextView, view: View) {}
        fun onV2EditSettingsSave(audsettings: EditText, videoSettings: TextView, velnotecType: Int,
            STARTING_MANUAL_SEARCH_ID: Int, savedpathaud: EditText, savedpathimage: EditText,
            activity: MainActivity, dialog: Dialog) {}
        fun refreshCallView(activity: MainActivity, index: Int, textView: TextView, textView1: TextView,
            textView2: TextView, textView3: TextView, layout: LinearLayout, textView4: TextView,
            renderer: SurfaceViewRenderer, renderer1: SurfaceViewRenderer, layout1: LinearLayout,
            layout2: LinearLayout, textView5: TextView) {}
        fun refreshRowsSince(layout: LinearLayout, activity: MainActivity, long: Long, textView: TextView) {}
        /** Saves the two fields' texts as a pair into [ref], then runs [function]. */
        fun saveFieldPair(editText: EditText, string: String, editText1: EditText, layout: LinearLayout,
            activity: MainActivity, ref: Ref.ObjectRef<Any?>,
            function: kotlin.jvm.functions.Function0<Any?>) {
            // The pair is (first field, second field) in that order, taken as typed without
            // trimming, so "  a" and "b" become ("  a", "b").
            ref.element = editText.text.toString() to editText1.text.toString()
            // function runs after the box is updated, so it already sees the new pair.
            function.invoke()
        }
        fun saveMailboxRow(editText: EditText, layout: LinearLayout, activity: MainActivity,
            row: MainActivity.MailboxRow, string: String, string1: String, string2: String, flag: Boolean,
            flag1: Boolean) {}
        /** Hands the entry on through [function] once [editText] is filled; else says so in [textView]. */
        fun submitEntry(string: String, string1: String,
            ref: Ref.ObjectRef<kotlin.jvm.functions.Function0<String>>, editText: EditText, string2: String,
            index: Int, textView: TextView, activity: MainActivity, layout: LinearLayout,
            function: kotlin.jvm.functions.Function0<Any?>) = submitFilled(activity, textView, function, editText)
        /** Hands the form on through [function] once all four fields are filled; else says so in [textView]. */
        fun submitFourFieldForm(editText: EditText, editText1: EditText, textView: TextView, index: Int,
            editText2: EditText, editText3: EditText, activity: MainActivity, layout: LinearLayout,
            function: kotlin.jvm.functions.Function0<Any?>) =
            submitFilled(activity, textView, function, editText, editText1, editText2, editText3)
        /** Like submitFourFieldForm for three fields, but only once: [ref] guards against a second submit. */
        fun submitGuardedForm(ref: Ref.BooleanRef, editText: EditText, editText1: EditText,
            textView: TextView, editText2: EditText, activity: MainActivity,
            function: kotlin.jvm.functions.Function0<Any?>) {
            // The guard turns true only when submitFilled actually ran function; a submit with a
            // blank field leaves it false, so the user can fill the field and try again, while
            // every call after a successful submit does nothing.
            if (!ref.element) ref.element = submitFilled(activity, textView, function, editText, editText1, editText2)
        }
        /** Hands the selection on through [function] when [editText] holds one of [list]; else says so in [textView]. */
        fun submitListSelection(ref: Ref.BooleanRef, editText: EditText, activity: MainActivity,
            textView: TextView, ref1: Ref.ObjectRef<Any?>, ref2: Ref.ObjectRef<Any?>, list: List<String>,
            ref3: Ref.ObjectRef<Any?>, layout: LinearLayout,
            function: kotlin.jvm.functions.Function0<Any?>) {
            // Matching is on the trimmed text and is exact and case-sensitive: with list ["Lagos",
            // "Kano"], " Lagos " passes while "lagos" fails with the message.
            if (editText.text.toString().trim() in list) function.invoke() else activity.fail(textView, "Choose one of the listed options.")
        }

        /** Runs [function] and answers true when every field is filled; else says so in [status]. */
        private fun submitFilled(activity: MainActivity, status: TextView, function: kotlin.jvm.functions.Function0<Any?>,
            vararg fields: EditText): Boolean {
            // isBlank treats a field holding only spaces as empty. Example: fields "abc" and " "
            // fail with "Fill in all fields."; with no fields passed, any is false and function
            // runs.
            if (fields.any { it.text.isBlank() }) { activity.fail(status, "Fill in all fields."); return false }
            // function runs only after the check passes, and at most once per call.
            function.invoke()
            // The true result is what lets submitGuardedForm mark its form as sent.
            return true
        }
        /** Shows the time between now and [long] (a start or an end) as m:ss in [textView]. */
        fun tickTimer(activity: MainActivity, long: Long, ref: Ref.BooleanRef, ref1: Ref.BooleanRef,
            textView: TextView) {
            // abs gives the same result whether long lies in the past or the future; integer
            // division drops the leftover milliseconds, so a gap of 125,400 ms gives 125 seconds.
            val seconds = Math.abs(System.currentTimeMillis() - long) / 1000
            // Minutes are not capped at 59: 125 s shows "2:05" and 3,725 s shows "62:05"; %02d
            // pads the seconds to two digits.
            textView.text = "%d:%02d".format(seconds / 60, seconds % 60)
        }
        /** Shows what is typed in [editText] in its preview [textView]. */
        fun updateInputPreview(editText: EditText, ref: Ref.ObjectRef<kotlin.jvm.functions.Function0<String>>,
            textView: TextView, ref1: Ref.ObjectRef<kotlin.jvm.functions.Function0<String>>, ref2: Ref.IntRef,
            ref3: Ref.ObjectRef<kotlin.jvm.functions.Function0<String>>) {
            // The preview follows the field's text exactly as typed, spaces and an empty field
            // included.
            textView.text = editText.text
        }
        fun updateVideoViews(textView: TextView, activity: MainActivity, renderer: SurfaceViewRenderer,
            value: String, value2: String, renderer2: SurfaceViewRenderer, intValue: Int, textView2: TextView,
            textView3: TextView, textView4: TextView, textView5: TextView, layout: LinearLayout,
            layout2: LinearLayout, layout3: LinearLayout, textView6: TextView) {}

        /** Opens an application page in the app's web view, over the native area, titled in [title]. */
        fun `lambda$openApplicationWebPage$1115`(f0: Ref.ObjectRef<*>?, url: String?, title: TextView?,
            pageTitle: String?, activity: MainActivity?) {
            // A null activity or url ends the call before any view changes, so nothing is hidden
            // when there is no page to show.
            if (activity == null || url == null) return
            // Hiding the native area and the ride bar uncovers the web view beneath, so the loaded
            // page is what the user sees.
            activity.binding.nativeScroll.visibility = View.GONE
            activity.binding.rideActionBar.visibility = View.GONE
            // With a null title view nothing is set; a null pageTitle leaves the title empty.
            title?.text = pageTitle
            // The page loads in the same web view as the home app, so its links still pass through
            // the WebViewClient set in onCreate.
            activity.binding.webView.loadUrl(url)
        }

        /** Shows the four summary parts, each read from its box at call time, one per line. */
        fun refreshSummaryText(textView: TextView, activity: MainActivity,
            ref: Ref.ObjectRef<kotlin.jvm.functions.Function0<String>>,
            ref1: Ref.ObjectRef<kotlin.jvm.functions.Function0<String>>,
            ref2: Ref.ObjectRef<kotlin.jvm.functions.Function0<String>>,
            ref3: Ref.ObjectRef<kotlin.jvm.functions.Function0<String>>) {
            // Each box holds a function rather than a string, so the text shows the values at the
            // moment of the call. Example: parts "Pickup: A", "Drop-off: B", "Seats: 2" and "Fare:
            // 500" give four lines in that order.
            textView.text = listOf(ref, ref1, ref2, ref3).joinToString("\n") { it.element.invoke() }
        }

        /** Lists the place hits for the ride's place search; a tap shows the hit after [prefix] and hands it on. */
        @Suppress("UNCHECKED_CAST")
        fun `ridePlaceSearchBlock$runSearch`(input: EditText, token: Ref.IntRef, results: LinearLayout, activity: MainActivity,
            selected: TextView, prefix: String, onSelected: (PlaceHit) -> Unit) {
            // The token's value is taken before the request goes out; this function never changes
            // it, so the caller must change token.element to retire an earlier search.
            val mine = token.element
            // The query is trimmed, so "  Ikeja " and "Ikeja" send the same search.
            activity.apiQuery("mapping.searchPlaces", JSONObject().put("query", input.text.toString().trim())) { data, err ->
                // A later edit or a closed screen makes this reply stale.
                if (mine != token.element || !results.isAttachedToWindow) return@apiQuery
                // Old rows are removed before either outcome is shown, so an error never leaves
                // rows from an earlier query on screen.
                results.removeAllViews()
                // The error text replaces the selected label and no rows are added.
                if (err != null) { selected.text = err; return@apiQuery }
                // placeHits drops entries that are not objects. Each row's tap runs
                // MainActivityLambda2459 with the label, the text prefix plus name, the hit, the
                // list and onSelected; the cast lets onSelected pass where a Function1 of PlaceHit
                // is declared.
                placeHits(activity.dataArray(data)).forEach { hit ->
                    results.addView(activity.rideSuggestionRow(hit.name, MainActivityLambda2459(selected, prefix + hit.name, hit, results,
                        onSelected as kotlin.jvm.functions.Function1<PlaceHit, Unit>)::invoke))
                }
            }
        }
    }

    // Instance targets of the internal MainActivityLambda wrappers; likewise only signatures survive.
    fun runLambda3128(index: Int, title: String, message: String, callback: () -> Any?) {}
    fun runLambda3133(container: LinearLayout, input1: EditText, input2: EditText, input3: EditText,
        input4: EditText, input5: EditText, input6: EditText, input7: EditText, id: Long?,
        result: Ref.ObjectRef<Any?>, input8: EditText, input9: EditText, label: TextView, source: Any?,
        text: String?) {}
    fun runLambda3144(holder: Ref.ObjectRef<LinearLayout?>, key: String, container: LinearLayout,
        actions: LinearLayout?, position: Int, item: JSONObject, onSelect: () -> Any?, enabled: Boolean,
        label: String, tag: String, view: View?) {}
    fun runLambda3154(state: Ref.ObjectRef<Any?>, output: TextView, prefix: String, count: Int,
        counter: Ref.IntRef, panel: LinearLayout, onResult: (Any?) -> Any?, source: Any?, text: String?) {}
    fun runLambda3169(flagA: Ref.BooleanRef, status: TextView, flagB: Ref.BooleanRef, enabled: Boolean,
        source: Any?, text: String?) {}
    fun runLambda3171(flagA: Ref.BooleanRef, status: TextView, first: EditText, flagB: Ref.BooleanRef,
        second: EditText, third: EditText, enabled: Boolean, source: Any?, text: String?) {}
    fun runLambda3174(from: Int, to: Int, label1: TextView, label2: TextView, label3: TextView,
        label4: TextView, label5: TextView, row: LinearLayout, summary: TextView,
        localView: SurfaceViewRenderer, remoteView: SurfaceViewRenderer, localContainer: LinearLayout,
        remoteContainer: LinearLayout, dialog: DialogInterface?, which: Int) {}
    fun runLambda3198(input: EditText, caption: TextView, first: Ref.ObjectRef<Any?>,
        second: Ref.ObjectRef<Any?>, checkBox: CheckBox, field1: EditText, field2: EditText, field3: EditText,
        third: Ref.ObjectRef<Any?>, payload: JSONObject, container: LinearLayout, onDone: () -> Any?) {}
    fun runLambda3210(flag1: Ref.BooleanRef, draft: MainActivity.RegDraft, emailInput: EditText,
        passwordInput: EditText, confirmInput: EditText, validator: (String?) -> Any?, flag2: Ref.BooleanRef,
        errorView: TextView, tokenRef: Ref.ObjectRef<String?>, userRef: Ref.ObjectRef<JSONObject?>,
        extraInput: EditText, extraRef: Ref.ObjectRef<Int>, resultRef: Ref.ObjectRef<Int?>,
        panel: LinearLayout, flag3: Ref.BooleanRef) {}
    fun runLambda3212(input: EditText, caption: TextView, flag: Boolean, secondInput: EditText,
        container: LinearLayout, first: String, second: String) {}
    fun runLambda3234(key: String, name: String, type: String, row: MainActivity.MailboxRow, title: String,
        subject: String, body: String, unread: Boolean, starred: Boolean, view: View?) {}
    fun runLambda3235(row: MainActivity.MailboxRow, key: String, name: String, type: String, unread: Boolean,
        starred: Boolean, meta: JSONObject, folder: String, flagged: Boolean, extra: JSONObject,
        view: View?): Boolean = false
    fun runLambda3238(draft: MainActivity.SellDraft, input: EditText, container: LinearLayout,
        startRef: Ref.LongRef, endRef: Ref.LongRef, footer: LinearLayout) {}
    fun runLambda3239(draft: MainActivity.SellDraft, input: EditText, container: LinearLayout,
        startRef: Ref.LongRef, endRef: Ref.LongRef, footer: LinearLayout) {}
    fun runLambda3242(draft: MainActivity.SellDraft, input: EditText, container: LinearLayout,
        startRef: Ref.LongRef, endRef: Ref.LongRef, footer: LinearLayout) {}
    fun runLambda3244(items: List<*>, from: Int, to: Int, ref: () -> Any?) {}

    class MailboxRow

    class SellDraft

    class MarketplaceFilters

    class TrustTier3Draft

    /**
     * Set in onCreate before anything reads it; a read before that throws
     * UninitializedPropertyAccessException, which is why the companion helpers may run only once
     * the activity has been created.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * The lint suppression covers javaScriptEnabled below, which the page and the bridge both
     * need.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is inflated and made the content view before any of its views are configured.
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // JavaScript must be on for the bridge to be reachable at all, and DOM storage lets the
        // page keep localStorage between loads.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Methods of NativeBridge marked @JavascriptInterface become callable from the page's
        // JavaScript; the bridge is built with this activity.
        binding.webView.addJavascriptInterface(NativeBridge(this), NATIVE_BRIDGE_NAME)
        binding.webView.webViewClient = object : WebViewClient() {
            // The native bridge is for the app's own pages: other origins open in the browser.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // The home URL is parsed on every navigation, so the origin check always follows
                // the web_home_url string.
                val home = Uri.parse(getString(R.string.web_home_url))
                // Authority covers the host and any port, so the same host on another port counts
                // as another origin. Returning false lets the WebView load the page itself.
                if (request.url.scheme == home.scheme && request.url.authority == home.authority) return false
                // ACTION_VIEW hands the link to whatever app handles it; runCatching swallows the
                // ActivityNotFoundException when none does.
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, request.url)) }
                // True in every case, so the WebView never loads a link from another origin, even
                // when no app could open it.
                return true
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // The spinner shows for every page load, links followed inside the page included.
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                // Hidden again once the page finishes.
                binding.progressBar.visibility = View.GONE
                // A blank or missing page title leaves whatever title is showing.
                view.title?.takeIf { it.isNotBlank() }?.let { binding.webTitle.text = it }
            }

            // This overload reports every failed resource, images and scripts included.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only the page itself failing raises the overlay; a missing image does not.
                if (request.isForMainFrame) showLoadError()
            }
        }
        // loadHome hides the overlay before reloading, so a retry that fails again raises it once
        // more through onReceivedError.
        binding.retryButton.setOnClickListener { loadHome() }
        // Back walks only the web view's own history; with none the tap does nothing.
        binding.webBack.setOnClickListener { if (binding.webView.canGoBack()) binding.webView.goBack() }
        // Get started only lifts the splash, leaving the web view beneath.
        binding.splashGetStarted.setOnClickListener { binding.splashOverlay.visibility = View.GONE }
        // The PROFILE tab's screen is the sign-in screen.
        binding.splashSignIn.setOnClickListener { showNative(PhoneTab.PROFILE) }
        // Each nav button maps to the enum constant at its list index, so this list must stay in
        // PhoneTab's declaration order: navHome gives HOME (0) and navProfile gives PROFILE (4).
        listOf(binding.navHome, binding.navSocial, binding.navCreate, binding.navWallet, binding.navProfile)
            .forEachIndexed { i, nav -> nav.setOnClickListener { showNative(PhoneTab.values()[i]) } }
        // The button lives in the ride bar, which showNative shows only on the HOME tab.
        button(binding.rideActionBar, "Book a ride") { renderRideBooking() }
        // The first load starts after the client and the listeners are in place, so its events are
        // already handled.
        loadHome()
    }

    /**
     * Puts the screen back into its loading state first, so a retry after a failure clears the
     * overlay and the error title before the page comes back.
     */
    private fun loadHome() {
        binding.errorOverlay.visibility = View.GONE
        binding.webTitle.text = getString(R.string.app_name)
        binding.progressBar.visibility = View.VISIBLE
        // Loads the home URL afresh, dropping whatever page the web view was on.
        binding.webView.loadUrl(getString(R.string.web_home_url))
    }

    /** Raises the error overlay and names the failure in the title bar. */
    fun showLoadError() {
        // The spinner is hidden so the failure is not shown as still loading.
        binding.progressBar.visibility = View.GONE
        binding.webTitle.text = getString(R.string.web_load_error)
        binding.errorOverlay.visibility = View.VISIBLE
    }

    /** Hands the camera's result (or its cancel) to the page that opened it. */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // Success needs both RESULT_OK and an Intent; RESULT_OK without data is reported as
        // cancelled too.
        val payload = if (result.resultCode == RESULT_OK && data != null) {
            // Missing extras fall back to 0 for width and height and -1 for durationMs. A missing
            // string extra is null, and org.json's put with a null value removes the key, so the
            // page sees no uri field at all rather than a null one.
            JSONObject()
                .put("status", "ok")
                .put("uri", data.getStringExtra(CameraActivity.EXTRA_MEDIA_URI))
                .put("mimeType", data.getStringExtra(CameraActivity.EXTRA_MEDIA_MIME))
                .put("width", data.getIntExtra(CameraActivity.EXTRA_MEDIA_WIDTH, 0))
                .put("height", data.getIntExtra(CameraActivity.EXTRA_MEDIA_HEIGHT, 0))
                .put("durationMs", data.getLongExtra(CameraActivity.EXTRA_MEDIA_DURATION, -1L))
                .put("fileName", data.getStringExtra(CameraActivity.EXTRA_MEDIA_FILE_NAME))
        } else {
            // A cancel, a failed capture and an empty result all map to the single status
            // "cancelled".
            JSONObject().put("status", "cancelled")
        }
        // The payload's JSON text is pasted in as a JavaScript object literal, and the window.X &&
        // guard makes the call a no-op when the page has not defined the callback. Example:
        // window.onNativeCameraResult({"status":"cancelled"}).
        binding.webView.evaluateJavascript("window.$CAMERA_RESULT_CALLBACK && window.$CAMERA_RESULT_CALLBACK($payload);", null)
    }

    /** Opens the native camera in [mode] ("photo" or "video"); the page's NativeBridge.openCamera calls it. */
    fun openNativeCamera(mode: String) {
        // The mode string goes to CameraActivity as given; the result returns through
        // cameraLauncher, which is registered while the activity is being constructed, since
        // registering once it has started throws IllegalStateException.
        cameraLauncher.launch(Intent(this, CameraActivity::class.java).putExtra(CameraActivity.EXTRA_MODE, mode))
    }

    // ---- The native screens, built in code into binding.nativeContent, and the backend calls ----

    /** The ride form's location fields; each field's tag holds its suggestion box. */
    class BookingLocationInputs(val state: EditText, val town: EditText, val area: EditText)

    /** A place found by the place search. */
    class PlaceHit(val name: String, val lat: Double, val lng: Double)

    /** What the registration screens collect before the account is created. */
    class RegDraft {
        /**
         * Empty strings rather than nulls, so renderRoleSelectionScreen can put them straight into
         * fields.
         */
        var email = ""
        var firstName = ""
        var lastName = ""
    }

    /** One field of the sell form, as the backend lists it. */
    class SellField(val key: String, val label: String)

    /**
     * The nav buttons in onCreate index into this declaration order.
     */
    enum class PhoneTab { HOME, SOCIAL, CREATE, WALLET, PROFILE }

    /**
     * One draft per activity, so what one registration screen stores is there when another screen
     * reads it.
     */
    val regDraft = RegDraft()
    /**
     * Read by showNative to choose between the welcome greeting and the plain Home title.
     */
    var appUnlocked = false
    /**
     * Filled by loadSession; while null the greeting shows an empty name.
     */
    private var sessionName: String? = null
    /**
     * Set when a pickup search hit is chosen; the drop-off picker reads it to open its map at the
     * pickup.
     */
    private var ridePickup: PlaceHit? = null
    /**
     * The key order handed to SellFieldOrdering when the sell form's fields are sorted.
     */
    private val sellFieldOrder = listOf("title", "price", "condition", "description")

    /**
     * Bound to the main looper, so the tale ticks it runs may touch views directly.
     */
    val taleHandler = Handler(Looper.getMainLooper())
    /**
     * Flipped each time the tale text is tapped.
     */
    var talePaused = false
    /**
     * Flipped by the Viewers button; true while the names are shown.
     */
    var taleViewersOpen = false
    /**
     * Set to true by nextTale as each text tale is shown.
     */
    var taleMediaLoaded = false
    /**
     * Reset to 0 by nextTale for every new tale.
     */
    var taleElapsedMs = 0L
    /**
     * Index of the tale now shown; renderTales sets it to -1 so the first nextTale lands on 0.
     */
    var taleUploadIndex = 0
    /**
     * Fill views and, below, their tracks, one pair per tale at the same index; renderTales clears
     * and refills both together.
     */
    val taleSegmentFills = ArrayList<View>()
    val taleSegmentTracks = ArrayList<View>()
    /**
     * The tales from the last successful load; empty until then.
     */
    private var tales = JSONArray()
    /**
     * The column the current tales are drawn in; nextTale stops when it is null.
     */
    private var taleScreen: LinearLayout? = null
    /**
     * The view nextTale writes each tale's text into.
     */
    private var taleText: TextView? = null

    /**
     * 37 names in alphabetical order: the 36 states plus FCT Abuja.
     */
    val rideNigeriaStates = listOf(
        "Abia", "Adamawa", "Akwa Ibom", "Anambra", "Bauchi", "Bayelsa", "Benue", "Borno", "Cross River",
        "Delta", "Ebonyi", "Edo", "Ekiti", "Enugu", "FCT Abuja", "Gombe", "Imo", "Jigawa", "Kaduna", "Kano",
        "Katsina", "Kebbi", "Kogi", "Kwara", "Lagos", "Nasarawa", "Niger", "Ogun", "Ondo", "Osun", "Oyo",
        "Plateau", "Rivers", "Sokoto", "Taraba", "Yobe", "Zamfara",
    )

    /** One tappable row of a suggestion box. */
    fun rideSuggestionRow(text: String, onPick: () -> Unit): View = TextView(this).apply {
        this.text = text
        // Padding in dp keeps the tap target the same physical size across screen densities.
        setPadding(dp(12), dp(10), dp(12), dp(10))
        // onPick runs on every tap; a row stays tappable until the caller removes it.
        setOnClickListener { onPick() }
    }

    /**
     * Truncates toward zero: 10 dp at density 1.5 gives 15 px, and 12 dp at density 2.625 gives 31
     * (31.5 cut down).
     */
    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /** The backend's base URL: the host of the web app (web_home_url) serves the API too. */
    private val apiBase: String get() = getString(R.string.web_home_url).trimEnd('/')
    @Volatile private var sessionCookie: String? = null

    /** Posts [body] to the backend at [path]; [done] runs on the main thread with the reply or an error text. */
    internal fun httpJson(path: String, body: JSONObject, done: (JSONObject?, String?) -> Unit) =
        request("POST", path, body.toString(), done)

    /** Runs the backend query procedure [name] with [input]; [done] gets the reply's data or an error text. */
    fun apiQuery(name: String, input: JSONObject, done: (Any?, String?) -> Unit) =
        request("GET", "/api/query/$name?input=" + URLEncoder.encode(input.toString(), "UTF-8"), null) { reply, err ->
            done(reply?.opt("data"), err)
        }

    /**
     * Anything other than a JSONArray, including null after an error, becomes an empty array, so
     * callers can loop without checks.
     */
    fun dataArray(data: Any?): JSONArray = data as? JSONArray ?: JSONArray()

    private fun request(method: String, path: String, body: String?, done: (JSONObject?, String?) -> Unit) {
        // Each call gets a thread of its own, so replies can come back in any order; that is why
        // the search and GIF loaders compare tokens before drawing.
        thread {
            val (reply, err) = try {
                // apiBase carries no trailing slash and each path starts with one, so the two join
                // with a single slash.
                val conn = URL(apiBase + path).openConnection() as HttpURLConnection
                conn.requestMethod = method
                conn.setRequestProperty("Accept", "application/json")
                // The stored session cookie, when there is one, goes with every request, GET and
                // POST alike.
                sessionCookie?.let { conn.setRequestProperty("Cookie", it) }
                // Only a request with a body switches to output mode and sends JSON; a GET carries
                // its data in the query string.
                if (body != null) {
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/json")
                    // toByteArray encodes the body as UTF-8.
                    conn.outputStream.use { it.write(body.toByteArray()) }
                }
                // Reading a header completes the request. The cookie is cut at the first ';' so
                // attributes such as Path are not sent back: "sid=abc; Path=/" stores "sid=abc". A
                // reply without the header keeps the old cookie.
                conn.getHeaderField("Set-Cookie")?.let { sessionCookie = it.substringBefore(';') }
                // Any 2xx counts as success; every other code goes to the error branch.
                val ok = conn.responseCode in 200..299
                // Error replies are read from errorStream, which can be null; the text is then
                // empty.
                val text = (if (ok) conn.inputStream else conn.errorStream)?.bufferedReader()?.use { it.readText() }.orEmpty()
                // An empty or non-JSON body gives null instead of throwing.
                val json = runCatching { JSONObject(text) }.getOrNull()
                // A 2xx reply whose body is not a JSON object therefore reaches done as (null,
                // null).
                if (ok) json to null
                else null to (json?.optString("error")?.takeIf { it.isNotBlank() } ?: "The server answered ${conn.responseCode}.")
            } catch (e: IOException) {
                // Network failures, timeouts included since they are IOExceptions, all become this
                // one fixed message.
                null to "Could not reach the server. Check your connection and try again."
            }
            // done always runs on the main thread, so callers update views directly.
            runOnUiThread { done(reply, err) }
        }
    }

    /** Shows the native area with [tab]'s screen; HOME also raises the ride action bar. */
    fun showNative(tab: PhoneTab) {
        // Opening any tab lifts the splash and shows the native area.
        binding.splashOverlay.visibility = View.GONE
        binding.nativeScroll.visibility = View.VISIBLE
        // Only HOME keeps the ride bar visible.
        binding.rideActionBar.visibility = if (tab == PhoneTab.HOME) View.VISIBLE else View.GONE
        when (tab) {
            // The greeting reads appUnlocked and sessionName when the tab opens; later changes
            // show only on the next visit. The button passes an empty box, the home URL, the title
            // view and the app name to MainActivityExternalSyntheticLambda1114 and invokes it.
            PhoneTab.HOME -> button(screen(if (appUnlocked) "Welcome, ${sessionName.orEmpty()}" else "Home"), "Open the web app") {
                MainActivityExternalSyntheticLambda1114(Ref.ObjectRef<Any?>(), getString(R.string.web_home_url),
                    binding.webTitle, getString(R.string.app_name), this).invoke()
            }
            // Each of the other builders starts with screen(), which clears the previous tab's
            // views.
            PhoneTab.SOCIAL -> renderTales()
            PhoneTab.CREATE -> renderSellForm()
            PhoneTab.WALLET -> renderWalletTransfer()
            PhoneTab.PROFILE -> renderSignIn()
        }
    }

    /** Loads the signed-in user's session, then runs [done]. */
    fun loadSession(done: () -> Unit) = apiQuery("auth.session", JSONObject()) { data, _ ->
        sessionName = (data as? JSONObject)?.optString("name")
        // done runs even when the query failed, with sessionName then null; a reply without a name
        // gives an empty name.
        done()
    }

    private fun renderSignIn() {
        val screen = screen("Sign in")
        val email = field(screen, "Email")
        val status = text(screen, "")
        // A box handed on to passkeySignIn with the options.
        val passkeyResponse = Ref.ObjectRef<String?>()
        button(screen, "Continue with Google") {
            // The client id is fetched again on every tap rather than kept.
            apiQuery("auth.publicConfig", JSONObject()) { data, err ->
                val clientId = (data as? JSONObject)?.optString("googleClientId").orEmpty()
                // A blank id, whether missing from the reply or lost to a failure, shows the
                // server's error when there is one, else the fixed message.
                if (clientId.isBlank()) fail(status, err ?: "Google sign-in is not available.")
                else lifecycleScope.launch { runNativeGoogleSignIn(clientId, status) }
            }
        }
        button(screen, "Sign in with a passkey") {
            // The trimmed email goes to the options endpoint. A null data covers both a failure
            // and a success without a JSON body; the launch in lifecycleScope ties the sign-in to
            // the activity and cancels it when the activity is destroyed.
            httpJson("/api/auth/passkey/options", JSONObject().put("email", email.text.toString().trim())) { data, err ->
                if (data == null) fail(status, err ?: "Passkey sign-in is not available.")
                else lifecycleScope.launch { passkeySignIn(this@MainActivity, data, status, passkeyResponse) }
            }
        }
    }

    fun renderGoogleTotpScreen() {
        val screen = screen("Two-step verification")
        text(screen, "Enter the 6-digit code from your authenticator app.")
        // TYPE_CLASS_NUMBER brings up a digit keypad for the code.
        field(screen, "Code").inputType = InputType.TYPE_CLASS_NUMBER
    }

    fun renderRoleSelectionScreen() {
        val screen = screen("Create your account")
        // The fields are filled from regDraft, so they start empty until something sets the draft.
        field(screen, "First name").setText(regDraft.firstName)
        field(screen, "Last name").setText(regDraft.lastName)
        field(screen, "Email").setText(regDraft.email)
        text(screen, "Choose how you will use Velnotec: as a rider or as a driver.")
    }

    private fun renderRideBooking() {
        val screen = screen("Book a ride")
        // Three intro pages, laid side by side in a horizontal strip.
        val pages = listOf("Rides in minutes across your town", "Share a ride and split the fare", "Pick your drop-off on the map")
        val strip = HorizontalScrollView(this).also(screen::addView)
        val row = LinearLayout(this).also(strip::addView)
        // Each page is the screen width less 32 dp: 1080 px at density 2.625 gives 1080 − 84 = 996
        // px.
        val pageWidth = resources.displayMetrics.widthPixels - dp(32)
        // -2 is WRAP_CONTENT for the page height; 10 dp separate the pages.
        pages.forEach { row.addView(TextView(this).apply { text = it }, LinearLayout.LayoutParams(pageWidth, -2).apply { marginEnd = dp(10) }) }
        // The rotation is first posted after 300,000 ms, five minutes, with a fresh position box,
        // a box holding the page count 3, and the page width.
        strip.postDelayed(RideSuggestionRotation(strip, Ref.IntRef(), Ref.IntRef().apply { element = pages.size }, pageWidth, this), 300_000)
        // Each suggested field carries its own suggestion box in its tag, so watchers given inputs
        // can reach all three boxes.
        val inputs = BookingLocationInputs(suggested(screen, "State"), suggested(screen, "Town"), suggested(screen, "Area"))
        // Each watcher receives the whole inputs object and the activity.
        inputs.state.addTextChangedListener(RideWireManualStateWatcher(inputs, this))
        inputs.town.addTextChangedListener(RideWireManualTownWatcher(inputs, this))
        inputs.area.addTextChangedListener(RideWireManualAreaWatcher(inputs, this))
        val pickup = text(screen, "Pickup: not set")
        val pickupSearch = field(screen, "Search pickup place")
        val pickupHits = column().also(screen::addView)
        // The watcher gets a fresh token box, the pickup label with the prefix "Pickup: ", and a
        // callback that stores the chosen hit in ridePickup, where openDropoffMapPicker reads it.
        pickupSearch.addTextChangedListener(RidePlaceSearchWatcher(Ref.IntRef(), pickupSearch, pickupHits, this, pickup, "Pickup: ") { ridePickup = it })
        val dropoff = text(screen, "Drop-off: not set")
        // The drop-off label is passed in so the picker can write the chosen name back to this
        // screen.
        button(screen, "Pick drop-off on the map") { openDropoffMapPicker(dropoff) }
    }

    private fun openDropoffMapPicker(dropoff: TextView) {
        val dialog = Dialog(this)
        val content = column()
        val input = field(content, "Search drop-off place")
        val results = column().also(content::addView)
        val selected = text(content, "No drop-off picked")
        // The hit tapped in the list but not yet confirmed.
        val pending = Ref.ObjectRef<PlaceHit?>()
        // Boxed so the search code can reach the map and show a tapped hit on it.
        val map = Ref.ObjectRef<WebView?>()
        // -1 is MATCH_PARENT width and the map is 200 dp high; with a pickup chosen earlier the
        // map opens at the pickup, else it loads nothing.
        map.element = WebView(this).also { content.addView(it, -1, dp(200)); ridePickup?.let { p -> it.loadUrl(mapUrl(p)) } }
        // The watcher gets its own fresh token box and the dialog, whose isShowing lets runSearch
        // drop replies once the picker closes.
        input.addTextChangedListener(DropoffMapPickerSearchWatcher(Ref.IntRef(), input, results, this, dialog, pending, selected, map))
        button(content, "Use this drop-off") {
            // Confirming copies the pending hit's name to the booking screen and closes the
            // dialog; with nothing pending the tap does nothing.
            pending.element?.let { dropoff.text = "Drop-off: ${it.name}"; dialog.dismiss() }
        }
        dialog.setContentView(content)
        dialog.show()
    }

    /**
     * lat and lng print as Kotlin Doubles, e.g. 6.45 and 3.39 give map?lat=6.45&lng=3.39 after
     * apiBase; a hit without coordinates prints NaN.
     */
    internal fun mapUrl(hit: PlaceHit) = "$apiBase/map?lat=${hit.lat}&lng=${hit.lng}"

    private fun renderTales() {
        val screen = screen("Your tales")
        val status = text(screen, "Loading your tales...")
        // The normal colors are kept so a GIF pick can undo the red that fail may have set.
        val normal = status.textColors
        // onPick always returns true here, so the panel closes after any pick.
        button(screen, "Reply with a GIF") { openCommentGifPanel { item -> status.setTextColor(normal); status.text = "GIF picked: ${item.optString("title")}"; true } }
        apiQuery("tales.mine", JSONObject()) { data, err ->
            if (err != null) { fail(status, err); return@apiQuery }
            status.text = "Tap a tale to pause it."
            // Each successful load replaces the whole list of tales.
            tales = dataArray(data)
            val tale = column().also { screen.addView(it); taleScreen = it }
            val segments = LinearLayout(this).also(tale::addView)
            // Both lists are cleared together so index i still names the same tale's track and
            // fill.
            taleSegmentTracks.clear()
            taleSegmentFills.clear()
            repeat(tales.length()) {
                // One track per tale, each of width 0 and weight 1, so they share the row equally:
                // four tales give four quarter-width bars.
                val track = FrameLayout(this).apply { setBackgroundColor(Color.parseColor("#D0D5DD")) }
                segments.addView(track, LinearLayout.LayoutParams(0, dp(4), 1f).apply { marginEnd = dp(4) })
                val fill = View(this).apply { setBackgroundColor(Color.parseColor("#0FA3A3")) }
                // The fill starts 0 wide and full height; nextTale widens it to the whole track
                // once the tale is done.
                track.addView(fill, FrameLayout.LayoutParams(0, -1))
                taleSegmentTracks += track
                taleSegmentFills += fill
            }
            // Tapping the text is the only place here that flips talePaused.
            taleText = text(tale, "").apply { setOnClickListener { talePaused = !talePaused } }
            val viewers = text(tale, "")
            button(tale, "Viewers") {
                taleViewersOpen = !taleViewersOpen
                // Viewers are read from the tale at taleUploadIndex at tap time; a tale without a
                // viewers array gives an empty list.
                val names = tales.optJSONObject(taleUploadIndex)?.optJSONArray("viewers") ?: JSONArray()
                // With viewers ["a", "b"] the text is "Seen by: a, b"; with none it is "Seen by: "
                // alone; closing blanks it.
                viewers.text = if (!taleViewersOpen) "" else (0 until names.length()).joinToString(", ", "Seen by: ") { names.optString(it) }
            }
            // -1 makes the nextTale call below fill no segment and move to tale 0.
            taleUploadIndex = -1
            nextTale()
        }
    }

    /** Fills the finished segment and shows the next tale with a fresh upload tick. */
    fun nextTale() {
        // getOrNull makes index -1 on the first call, or an index past the end, a no-op; otherwise
        // the finished tale's fill takes MATCH_PARENT in both directions and covers its track.
        taleSegmentFills.getOrNull(taleUploadIndex)?.layoutParams = FrameLayout.LayoutParams(-1, -1)
        taleUploadIndex++
        taleElapsedMs = 0
        // optJSONObject gives null past the last tale, which ends the run below.
        val tale = tales.optJSONObject(taleUploadIndex)
        val screen = taleScreen
        // With no tale left, or no tale column, only the message changes and no tick is posted, so
        // the chain stops here.
        if (tale == null || screen == null) { taleText?.text = "You have seen all your tales."; return }
        // A text tale's media is its text, loaded once it is shown.
        taleText?.text = tale.optString("text")
        taleMediaLoaded = true
        // A new TaleUploadTick is posted 200 ms later with the tale's durationMs; a tale without
        // one gets Long.MAX_VALUE.
        taleHandler.postDelayed(TaleUploadTick(screen, this, tale.optLong("durationMs", Long.MAX_VALUE)), 200)
    }

    private fun openCommentGifPanel(onPick: (JSONObject) -> Boolean) {
        val dialog = Dialog(this)
        val content = column()
        val search = field(content, "Search GIFs")
        val categories = LinearLayout(this).also(content::addView)
        val status = text(content, "")
        val grid = column().also(content::addView)
        // Shared by the category buttons, the search watcher and loadCategory; each load raises
        // it, so only the newest reply fills the grid.
        val generation = Ref.IntRef()
        // The panel starts with no tiles and the "trending" category.
        val tiles = Ref.ObjectRef<List<PanelTile>>().apply { element = emptyList() }
        val category = Ref.ObjectRef<String>().apply { element = "trending" }
        // One closure serves the buttons and the first load, so every path reads the same boxes.
        val load = { loadCategory(generation, search, tiles, status, category, this, grid, onPick, dialog) }
        // A category tap changes the box before loading, so the load sends the new category,
        // together with whatever query is typed.
        listOf("trending", "reactions", "love").forEach { c -> button(categories, c) { category.element = c; load() } }
        // The watcher gets its own empty box, a main-thread Handler, and the same generation and
        // boxes as the buttons.
        search.addTextChangedListener(CommentGifPanelSearchWatcher(Ref.ObjectRef(), Handler(Looper.getMainLooper()), dialog, generation, search, tiles, status, category, this, grid, onPick))
        dialog.setContentView(content)
        dialog.show()
        // The first load starts after the dialog is showing, since loadCategory drops replies
        // while it is not.
        load()
    }

    private fun renderSellForm() {
        val screen = screen("Sell an item")
        val status = text(screen, "Loading the form...")
        apiQuery("market.sellFields", JSONObject()) { data, err ->
            status.text = err.orEmpty()
            // On error the status shows the message, data is null and dataArray gives an empty
            // array, so no fields are added; on success the status is cleared. sortedWith is
            // stable, so fields the ordering ranks equal keep the backend's order, and each
            // field's tag holds its key.
            val items = dataArray(data)
            (0 until items.length()).mapNotNull { items.optJSONObject(it) }
                .map { SellField(it.optString("key"), it.optString("label")) }
                .sortedWith(SellFieldOrdering(sellFieldOrder))
                .forEach { field(screen, it.label).tag = it.key }
        }
    }

    private fun renderWalletTransfer() {
        val screen = screen("Send money")
        val bank = text(screen, "Bank: none selected")
        // Empty until a bank is picked, so a check before picking sends an empty bank code.
        val bankCode = Ref.ObjectRef<String>().apply { element = "" }
        button(screen, "Select bank") { openBankPicker { code, name -> bankCode.element = code; bank.text = "Bank: $name" } }
        val account = field(screen, "Account number")
        val amount = field(screen, "Amount")
        // Holds the confirmed recipient's line; it is cleared and rewritten on each successful
        // check.
        val confirmBox = column().also(screen::addView)
        val status = text(screen, "")
        // The confirmation state lives in boxes shared with the reset watcher, which is attached
        // to both the account and the amount fields.
        val confirmed = Ref.BooleanRef()
        val recipientId = Ref.IntRef()
        val recipientName = Ref.ObjectRef<String>().apply { element = "" }
        val reset = WalletResetConfirmationWatcher(confirmed, recipientId, recipientName, confirmBox, status)
        account.addTextChangedListener(reset)
        amount.addTextChangedListener(reset)
        button(screen, "Check recipient") {
            // The account number is sent as typed, without trimming.
            apiQuery("wallet.lookupRecipient", JSONObject().put("bank", bankCode.element).put("account", account.text.toString())) { data, err ->
                val found = data as? JSONObject ?: return@apiQuery fail(status, err ?: "No recipient found.")
                // fail returns Unit, so return@apiQuery fail(...) shows the message and leaves; on
                // success all three boxes are set before the views change.
                confirmed.element = true
                recipientId.element = found.optInt("userId")
                recipientName.element = found.optString("name")
                confirmBox.removeAllViews()
                text(confirmBox, "Recipient: ${recipientName.element}")
                // Green marks success as red marks failure in fail; the color stays until
                // something sets another.
                status.setTextColor(Color.parseColor("#16A36A"))
                status.text = "Recipient confirmed."
            }
        }
    }

    private fun openBankPicker(onSelected: (String, String) -> Unit) {
        apiQuery("wallet.listBanks", JSONObject()) { data, err ->
            if (err != null) { Toast.makeText(this, err, Toast.LENGTH_LONG).show(); return@apiQuery }
            // Entries that are not objects are skipped.
            val items = dataArray(data).let { a -> (0 until a.length()).mapNotNull { a.optJSONObject(it) } }
            // Sorted by name with String ordering, which is case-sensitive.
            val banks = items.map { it.optString("code") to it.optString("name") }.sortedBy { it.second }
            // Logo by bank code; with a repeated code the later entry wins.
            val logos = items.associate { it.optString("code") to it.optString("logo") }
            // One bold header per distinct uppercase first letter; the same header views are
            // reused every time the list is redrawn.
            val sections = banks.map { it.second.take(1).uppercase() }.distinct()
                .associateWith { letter -> TextView(this).apply { text = letter; setTypeface(typeface, Typeface.BOLD) } }
            val dialog = Dialog(this)
            val content = column()
            val search = field(content, "Search banks")
            val listBox = column().also(content::addView)
            search.addTextChangedListener(SelectBankSearchWatcher(listBox, sections, banks, this, onSelected, dialog, logos))
            // The first render passes an empty query, which every name contains, so all banks
            // show.
            renderList(listBox, sections, banks, this, onSelected, dialog, logos, "")
            dialog.setContentView(content)
            dialog.show()
        }
    }

    /** Clears the native area and starts a screen under [title] in a column of its own (a late reply draws there). */
    private fun screen(title: String): LinearLayout {
        // Clearing first detaches the previous screen, so views from another tab never stack.
        binding.nativeContent.removeAllViews()
        val screen = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }.also(binding.nativeContent::addView)
        // The title is the screen's first child, at 20 sp.
        text(screen, title).textSize = 20f
        return screen
    }

    /**
     * 16 dp at the sides, 8 dp at top and bottom.
     */
    private fun column() = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(dp(16), dp(8), dp(16), dp(8)) }

    /**
     * Each text is appended to parent as soon as it is made, so call order is layout order.
     */
    private fun text(parent: ViewGroup, value: String) =
        TextView(this).apply { text = value; setPadding(0, dp(6), 0, dp(6)); parent.addView(this) }

    /**
     * Fields are appended the same way, so they appear in the order they are created.
     */
    private fun field(parent: ViewGroup, hint: String) = EditText(this).apply { this.hint = hint; parent.addView(this) }

    /** A field whose tag holds the suggestion box placed under it. */
    private fun suggested(parent: ViewGroup, hint: String) = field(parent, hint).apply { tag = column().also(parent::addView) }

    /**
     * Each tap runs onClick again.
     */
    private fun button(parent: ViewGroup, label: String, onClick: () -> Unit) =
        Button(this).apply { text = label; setOnClickListener { onClick() }; parent.addView(this) }

    /**
     * The red stays on status until something sets another color, as renderTales and
     * renderWalletTransfer do.
     */
    private fun fail(status: TextView, message: String) {
        status.setTextColor(Color.parseColor("#D92D20"))
        status.text = message
    }
}

/** Lists the place hits for the drop-off search; a tap marks the hit on the map and holds it as pending. */
internal fun runSearch(
    input: EditText, token: Ref.IntRef, results: LinearLayout, activity: MainActivity, dialog: Dialog,
    pending: Ref.ObjectRef<MainActivity.PlaceHit?>, selected: TextView, map: Ref.ObjectRef<WebView?>,
) {
    // The token's value is taken before the request; whoever changes token.element retires this
    // search.
    val mine = token.element
    // The query is trimmed before it is sent.
    activity.apiQuery("mapping.searchPlaces", JSONObject().put("query", input.text.toString().trim())) { data, err ->
        // A later edit or a closed picker makes this reply stale.
        if (mine != token.element || !dialog.isShowing) return@apiQuery
        // Old rows are removed before either outcome, so an error leaves no stale hits.
        results.removeAllViews()
        // The error text replaces the selected label and no rows are added.
        if (err != null) { selected.text = err; return@apiQuery }
        // Each row's tap builds MainActivityLambda1350 from pending, the hit, selected, the list
        // and the map box, and calls it at once.
        placeHits(activity.dataArray(data)).forEach { hit ->
            results.addView(activity.rideSuggestionRow(hit.name) { MainActivityLambda1350(pending, hit, selected, results, map)() })
        }
    }
}

/**
 * Entries that are not objects are dropped; a missing name gives an empty string and a missing lat
 * or lng gives NaN from optDouble.
 */
internal fun placeHits(items: JSONArray) = (0 until items.length()).mapNotNull { items.optJSONObject(it) }
    .map { MainActivity.PlaceHit(it.optString("name"), it.optDouble("lat"), it.optDouble("lng")) }

/** Shows the banks whose name contains [query], under their initial's section view; a tap picks one. */
internal fun renderList(
    listBox: LinearLayout, sectionViews: Map<String, View>, banks: List<Pair<String, String>>, activity: MainActivity,
    onSelected: (String, String) -> Unit, dialog: Dialog, bankLogos: Map<String, String>, query: String,
) {
    // Clearing first also detaches the shared section headers, which must happen before they are
    // added again, since a view that still has a parent cannot be added a second time.
    listBox.removeAllViews()
    // The filter is case-insensitive on the trimmed query, so "acc" keeps names containing "Acc";
    // groupBy keeps first-appearance order, so sections follow the name-sorted list.
    banks.filter { it.second.contains(query.trim(), true) }.groupBy { it.second.take(1).uppercase() }.forEach { (letter, group) ->
        sectionViews[letter]?.let(listBox::addView)
        // Each row shows the logo text, two spaces and the name; a tap reports the code and name,
        // then closes the dialog.
        group.forEach { (code, name) ->
            listBox.addView(activity.rideSuggestionRow("${bankLogos[code].orEmpty()}  $name") { onSelected(code, name); dialog.dismiss() })
        }
    }
}

/** Loads the GIFs for the typed query, or for the selected category when none is typed, into the panel's grid. */
internal fun loadCategory(
    generation: Ref.IntRef, searchInput: EditText, tiles: Ref.ObjectRef<List<PanelTile>>, status: TextView,
    selectedCategory: Ref.ObjectRef<String>, activity: MainActivity, gridBox: LinearLayout,
    onPick: (JSONObject) -> Boolean, dialog: Dialog,
) {
    // Pre-increment: a first load gets 1 and a second gets 2, so when the first reply arrives
    // generation is 2 and that reply is dropped.
    val mine = ++generation.element
    status.text = "Loading..."
    // The category and the trimmed query are both sent on every load.
    val input = JSONObject().put("category", selectedCategory.element).put("query", searchInput.text.toString().trim())
    activity.apiQuery("media.searchGifs", input) { data, err ->
        // Only the newest load fills the grid, and only while the panel is open.
        if (mine != generation.element || !dialog.isShowing) return@apiQuery
        // On error data is null, so items is empty.
        val items = activity.dataArray(data)
        // The tiles box is replaced with the newest result, each tile keeping its whole item for
        // onPick.
        tiles.element = (0 until items.length()).mapNotNull { items.optJSONObject(it) }
            .map { PanelTile(it, it.optString("kind"), it.optString("source"), it.optString("title"), it.optString("url")) }
        // An error message wins over "No GIFs found."; a successful load with tiles clears the
        // status.
        status.text = err ?: if (tiles.element.isEmpty()) "No GIFs found." else ""
        gridBox.removeAllViews()
        // A tile's tap closes the panel only when onPick returns true.
        tiles.element.forEach { tile ->
            gridBox.addView(activity.rideSuggestionRow("${tile.title} (${tile.kind})") { if (onPick(tile.item)) dialog.dismiss() })
        }
    }
}
