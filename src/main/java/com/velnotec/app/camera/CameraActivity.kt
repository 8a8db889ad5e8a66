/*
 * Runs a camera screen that asks for permissions, starts a CameraX preview through the bridge, and
 * returns the captured photo or video to the caller as result extras. Each control goes through
 * safeCameraClick and usually launches a coroutine on lifecycleScope that calls a suspend method
 * on the bridge; failures become a Toast or a timed status text. AR mode replaces the preview with
 * a lens provider session in an added container, and arActive decides whether shutter, flip and
 * recording go to the bridge or to the provider. The bridge's permission requests become a suspend
 * call through a CompletableDeferred that the ActivityResult callback completes. One main-thread
 * Handler drives both the recording timer and the status-hide task; onDestroy cancels both and
 * releases the bridge on a separate scope.
 */
package com.velnotec.app.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import androidx.lifecycle.lifecycleScope
import com.velnotec.app.R
import com.velnotec.app.databinding.ActivityCameraBinding
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Device-camera screen serving both photo capture and video recording, with
 * optional Camera Kit AR lenses through [CameraKitLensProvider].
 *
 * Plain camera work goes through the CameraX-backed [CameraXBridge]. The result
 * is returned via `setResult(RESULT_OK)` carrying the content `Uri`
 * ([EXTRA_MEDIA_URI]), the `mimeType` ([EXTRA_MEDIA_MIME]), pixel
 * `width`/`height`, the duration (`-1` when absent) and a display `fileName`.
 */
class CameraActivity : AppCompatActivity() {

  /**
   * Assigned as the first step of onCreateGuarded; onDestroy checks isInitialized because that
   * step can throw before assignment.
   */
  internal lateinit var binding: ActivityCameraBinding
  /**
   * Every preview, capture and recording call outside AR goes through this bridge; onDestroy
   * releases it only if it was created.
   */
  internal lateinit var bridge: CameraXBridge

  /** Capture mode chosen by the calling code path: "photo" or "video". */
  private var mode: String = MODE_PHOTO

  /**
   * Changed only to the value switchCamera returns, so a failed switch keeps the old facing; it
   * also sets the starting AR lens direction.
   */
  private var facing: VelnotecCameraBridge.LensFacing = VelnotecCameraBridge.LensFacing.BACK
  /**
   * Flipped before the bridge is called, so the button opacity follows this value whatever
   * setFlash does.
   */
  private var flashOn = false
  /**
   * Kept across rebinds; every startPreview call passes it with facing and the video flag.
   */
  private var ratio: VelnotecCameraBridge.AspectRatio = VelnotecCameraBridge.AspectRatio.FULL
  private var gridOn = false
  /**
   * Becomes true only after the provider session is attached in enterAr, and false again in
   * exitAr.
   */
  private var arActive = false
  /** True while an enterAr setup coroutine is running. */
  private var arStarting = false
  /**
   * Blocks overlapping shutter coroutines; the finally block in onShutter clears it.
   */
  private var shutterBusy = false

  /** Pending multi-permission request bridged to a coroutine via CompletableDeferred. */
  internal var permissionDeferred: CompletableDeferred<Map<String, Boolean>>? = null

  /**
   * registerForActivityResult must run while the Activity is being created, so it is a property
   * initializer. The callback completes the pending deferred and clears the field, so a later
   * result cannot reach an old deferred.
   */
  internal val permissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
      permissionDeferred?.complete(result)
      permissionDeferred = null
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    // If UI setup or camera initialization throws synchronously, finish this
    // Activity cleanly instead of leaving an uncaught crash.
    super.onCreate(savedInstanceState)
    // A failure in any setup step lands in onFailure, which ends the screen instead of crashing.
    runCatching { onCreateGuarded(savedInstanceState) }
      .onFailure {
        // The Toast is wrapped as well, so a failure while showing it still reaches finish().
        runCatching { Toast.makeText(this, getString(R.string.camera_capture_failed), Toast.LENGTH_LONG).show() }

        finish()
      }
  }

  private fun onCreateGuarded(savedInstanceState: Bundle?) {
    binding = ActivityCameraBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // Any value other than MODE_VIDEO, including a missing extra (null), falls back to photo mode.
    mode = intent.getStringExtra(EXTRA_MODE).let {
      if (it == MODE_VIDEO) MODE_VIDEO else MODE_PHOTO
    }

    // Prefer the TextureView-backed preview implementation
    binding.previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE

    // The requester switches to Main to launch the permission dialog. It stores a fresh deferred
    // where the launcher callback can complete it, then suspends until the user answers.
    bridge = CameraXBridge(this, this, binding.previewView).apply {
      permissionRequester = { permissions ->
        withContext(Dispatchers.Main) {
          awaitPermissionResult(this@CameraActivity, permissions)
        }
      }
    }

    // Handlers are wrapped so exceptions thrown synchronously become a Toast; coroutines launched
    // inside them catch their own errors.
    binding.btnClose.setOnClickListener { safeCameraClick { finish() } }
    binding.btnFlash.setOnClickListener { safeCameraClick { toggleFlash() } }
    binding.btnRatio.setOnClickListener { safeCameraClick { cycleRatio() } }
    binding.btnGrid.setOnClickListener { safeCameraClick { toggleGrid() } }
    binding.btnSwitch.setOnClickListener { safeCameraClick { flipCamera() } }
    binding.btnAr.setOnClickListener { safeCameraClick { toggleAr() } }
    binding.modePhoto.setOnClickListener { safeCameraClick { setMode(MODE_PHOTO) } }
    binding.modeVideo.setOnClickListener { safeCameraClick { setMode(MODE_VIDEO) } }

    // Single shutter control — photo capture or record start/stop follows the mode
    binding.btnShutter.setOnClickListener { safeCameraClick { onShutter() } }

    // Sets the tab opacity for the mode from the intent before any tap.
    updateModeButtons()

    // startPlainCamera runs as a child coroutine, so the permission wait does not delay the posted
    // layout callback.
    lifecycleScope.launch {
      launch { launchPlainCamera(this@CameraActivity) }
      binding.root.post { lifecycleScope.launch { onRootLaidOut() } }
    }
  }

  /** Runs after the first layout pass of the root view. */
  private suspend fun onRootLaidOut() {
    collectGridVisibility(this)
  }

  /**
   * Request camera permission and start the plain CameraX viewfinder. Denial
   * and preview errors are shown in the status text rather than crashing.
   */
  internal suspend fun startPlainCamera() {
    // A thrown request is handled like a denial, and the early return leaves the preview
    // unstarted. The true variant of this call is used before recording, where microphoneGranted
    // is checked.
    val result = runCatching { bridge.requestPermissions(false) }
      .getOrElse { showStatus(getString(R.string.camera_permission_denied)); return }

    if (!result.cameraGranted) {
      showStatus(getString(R.string.camera_permission_denied)); return
    }

    try {
      // The third argument is true in video mode; setMode, cycleRatio and exitAr rebind with the
      // same three values.
      bridge.startPreview(facing, ratio, mode == MODE_VIDEO)
    } catch (e: CameraUnavailableException) {
      showStatus(getString(R.string.camera_no_camera))
    } catch (t: Throwable) {
      showStatus(
        getString(R.string.camera_capture_failed)
      )
    }
  }

  /** Switch the camera capture mode. Ignored while recording. */
  private fun setMode(newMode: String) {
    // isRecording also covers AR recording, so switching mode during either kind is ignored.
    if (isRecording()) return
    // A tap on the current mode returns here, so no needless rebind happens.
    if (mode == newMode) return

    mode = newMode
    updateModeButtons()
    // Re-bind the viewfinder for the new use-case unless AR mode owns the camera.
    if (!arActive) {
      lifecycleScope.launch {
        try {
          bridge.startPreview(facing, ratio, mode == MODE_VIDEO)
        } catch (t: Throwable) {
          showStatus(
            getString(R.string.camera_capture_failed)
          )
        }
      }
    }
  }

  /** Reflects the active mode tab: active tab full opacity, the other dimmed. */
  private fun updateModeButtons() {
    // In video mode, for example, modePhoto gets 0.55 and modeVideo gets 1.0.
    binding.modePhoto.alpha = if (mode == MODE_PHOTO) 1.0f else 0.55f
    binding.modeVideo.alpha = if (mode == MODE_VIDEO) 1.0f else 0.55f
  }

  /** Runs a click action, showing a Toast instead of crashing on failure. */
  private inline fun safeCameraClick(action: () -> Unit) {
    // Errors are not Exceptions, so OutOfMemoryError needs its own catch.
    try {
      action()
    } catch (e: Exception) {
      Toast.makeText(this, getString(R.string.camera_capture_failed), Toast.LENGTH_SHORT).show()
    } catch (e: OutOfMemoryError) {
      Toast.makeText(this, getString(R.string.camera_capture_failed), Toast.LENGTH_SHORT).show()
    }
  }

  private fun toggleFlash() {
    // In AR the flash state is left unchanged and only a Toast is shown.
    if (arActive) {
      Toast.makeText(this, "Flash is not available in AR mode", Toast.LENGTH_SHORT).show()
      return
    }
    // The state and opacity change at once; the bridge applies the flash later, in a coroutine.
    flashOn = !flashOn
    binding.btnFlash.alpha = if (flashOn) 1.0f else 0.55f

    lifecycleScope.launch {
      try {
        bridge.setFlash(flashOn)
      } catch (e: Exception) {
        showStatus(
          getString(R.string.camera_capture_failed)
        )
      }
    }
  }

  /** Cycle FULL -> 4:3 -> 1:1 -> 16:9 -> FULL. */
  private fun cycleRatio() {
    // In AR the tap is ignored without feedback, and ratio and label stay unchanged.
    if (arActive) return
    // Example: a tap from FOUR_THREE moves to ONE_ONE, shows "1:1", then rebinds the preview with
    // the new ratio.
    ratio = when (ratio) {
      VelnotecCameraBridge.AspectRatio.FULL -> VelnotecCameraBridge.AspectRatio.FOUR_THREE
      VelnotecCameraBridge.AspectRatio.FOUR_THREE -> VelnotecCameraBridge.AspectRatio.ONE_ONE
      VelnotecCameraBridge.AspectRatio.ONE_ONE -> VelnotecCameraBridge.AspectRatio.SIXTEEN_NINE
      VelnotecCameraBridge.AspectRatio.SIXTEEN_NINE -> VelnotecCameraBridge.AspectRatio.FULL
    }
    binding.btnRatio.text = when (ratio) {
      VelnotecCameraBridge.AspectRatio.FULL -> "FULL"
      VelnotecCameraBridge.AspectRatio.FOUR_THREE -> "4:3"
      VelnotecCameraBridge.AspectRatio.ONE_ONE -> "1:1"
      VelnotecCameraBridge.AspectRatio.SIXTEEN_NINE -> "16:9"
    }

    // Reached only outside AR, so the rebind goes to the plain CameraX preview.
    lifecycleScope.launch {
      try {
        bridge.startPreview(facing, ratio, mode == MODE_VIDEO)
      } catch (t: Throwable) {
        showStatus(
          getString(R.string.camera_capture_failed)
        )
      }
    }
  }

  private fun toggleGrid() {
    // Grid failures are discarded; the button opacity still reflects gridOn.
    gridOn = !gridOn
    binding.btnGrid.alpha = if (gridOn) 1.0f else 0.55f

    lifecycleScope.launch {
      try {
        bridge.setGridVisible(gridOn)
      } catch (t: Throwable) { }
    }
  }

  /** Flip between back and front lens. */
  private fun flipCamera() {
    // In AR mode the lens provider switches cameras itself
    if (arActive) {
      // AR keeps its own lens flag and leaves facing unchanged, so exiting AR restores the plain
      // camera's previous direction.
      arFrontCamera = !arFrontCamera
      lensProvider?.setFrontCamera(arFrontCamera)
      return
    }

    lifecycleScope.launch {
      try {
        // facing is assigned only if switchCamera returns normally.
        facing = bridge.switchCamera()
      } catch (e: CameraUnavailableException) {
        Toast.makeText(this@CameraActivity, e.message, Toast.LENGTH_SHORT).show()

      } catch (e: Exception) {
        showStatus(
          getString(R.string.camera_capture_failed)
        )
      }
    }
  }

  /**
   * Counts both plain and AR recording; setMode, toggleAr and enterAr use it to refuse changes
   * mid-recording.
   */
  private fun isRecording(): Boolean = bridge.isRecording || lensProvider?.isArRecording == true

  /**
   * Tap handler for the single shutter control. In photo mode it takes a still,
   * through the lens provider while AR is active; otherwise it toggles
   * recording start/stop.
   */
  private fun onShutter() {
    // A second tap returns at once while the previous capture is still running.
    if (shutterBusy) return
    shutterBusy = true

    lifecycleScope.launch {
      try {
        when (mode) {
          MODE_PHOTO -> {
            if (arActive) {
              // A missing provider and a null capture result give the same message.
              val provider = lensProvider
                ?: throw CameraCaptureException(
                  "AR camera is not ready"
                )
              val media = provider.captureArPhoto()
                ?: throw CameraCaptureException(
                  "AR camera is not ready"
                )
              // finishWithMedia ends the Activity, so nothing after a successful capture runs in
              // this branch.
              finishWithMedia(media)
            } else {
              val media = bridge.capturePhoto()
              finishWithMedia(media)
            }
          }
          else -> toggleRecording()
        }
      } catch (e: CameraCaptureException) {
        // Only CameraCaptureException carries a message meant for the user; other failures use
        // fixed strings.
        Toast.makeText(this@CameraActivity, e.message, Toast.LENGTH_SHORT).show()
      } catch (e: SecurityException) {
        Toast.makeText(
          this@CameraActivity,
          getString(R.string.camera_mic_permission_denied),
          Toast.LENGTH_SHORT,
        ).show()
      } catch (e: Exception) {
        Toast.makeText(
          this@CameraActivity,
          getString(R.string.camera_capture_failed),
          Toast.LENGTH_SHORT,
        ).show()
      } catch (e: OutOfMemoryError) {
        Toast.makeText(
          this@CameraActivity,
          getString(R.string.camera_capture_failed),
          Toast.LENGTH_SHORT,
        ).show()
      } finally {
        // Runs on success, caught failure and cancellation alike, so the shutter is never left
        // locked by this coroutine.
        shutterBusy = false
      }
    }
  }

  /**
   * Start or stop video recording. On stop, finishes with the recorded video.
   * Failures produce a Toast without crashing.
   */
  private suspend fun toggleRecording() {
    // These catches stop the timer, so a failed start or stop does not leave the REC indicator
    // counting.
    try {
      toggleRecordingGuarded()
    } catch (e: SecurityException) {
      stopTimer()
      Toast.makeText(this, getString(R.string.camera_mic_permission_denied), Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
      stopTimer()
      Toast.makeText(this, getString(R.string.camera_capture_failed), Toast.LENGTH_SHORT).show()
    }
  }

  @Throws(CameraCaptureException::class, IOException::class)
  private suspend fun toggleRecordingGuarded() {
    // branch depending on AR mode, or normal mode
    if (arActive) {
      // Without a provider, AR recording does nothing.
      val provider = lensProvider ?: return
      if (provider.isArRecording) {
        // The indicator stops before stopArVideoRecording suspends.
        stopTimer()
        val media = provider.stopArVideoRecording()
        finishWithMedia(media)
      } else {
        provider.startArVideoRecording()
        startTimer()
      }
      return
    }

    // Plain CameraX path: the bridge's own flag decides between stopping and starting.
    if (bridge.isRecording) {
      // Stopping a recording that's running
      stopTimer()
      val media = bridge.stopVideoRecording()
      finishWithMedia(media)
    } else {
      // Starting a recording
      val permissions = bridge.requestPermissions(true)
      // If the microphone is denied, recording and timer never start.
      if (!permissions.microphoneGranted) {
        Toast.makeText(this, getString(R.string.camera_mic_permission_denied), Toast.LENGTH_SHORT).show()
        return
      }

      // startTimer runs only after startVideoRecording returns, so a failed start never shows the
      // indicator.
      bridge.startVideoRecording(true)
      startTimer()
    }
  }

  /**
   * Main-looper Handler shared by the timer loop and the status-hide task; onDestroy clears both.
   */
  private val timerHandler = Handler(Looper.getMainLooper())
  private var recordingStartMs = 0L
  private val timerRunnable = object : Runnable {
    override fun run() {
      // Example: 125000 ms elapsed gives 125 s, so m = 2 and s = 5, shown as "● REC  02:05".
      val elapsed = (System.currentTimeMillis() - recordingStartMs) / 1000
      val m = elapsed / 60
      val s = elapsed % 60

      binding.recordingIndicator.text = String.format("● REC  %02d:%02d", m, s)
      // Reposts itself every 500 ms until stopTimer removes it, so the seconds shown lag by at
      // most half a second.
      timerHandler.postDelayed(this, 500)
    }
  }

  private fun startTimer() {
    // Every start resets the base time, so each recording counts from 00:00.
    recordingStartMs = System.currentTimeMillis()
    binding.recordingIndicator.visibility = View.VISIBLE
    timerHandler.post(timerRunnable)
  }

  private fun stopTimer() {
    // Removing the pending callback breaks the self-reposting loop.
    timerHandler.removeCallbacks(timerRunnable)
    binding.recordingIndicator.visibility = View.GONE
  }

  // Pending task that hides the status text again
  private var statusHide: Runnable? = null

  private fun showStatus(message: String) {
    binding.arStatusText.text = message
    binding.arStatusText.visibility = View.VISIBLE

    // The earlier hide task is cancelled, so each new message stays a full 5000 ms; a second
    // message 3 s after the first stays visible 5 s from its own call.
    statusHide?.let { timerHandler.removeCallbacks(it) }
    statusHide = Runnable { binding.arStatusText.visibility = View.GONE }
    // Non-null because it was assigned on the line above.
    timerHandler.postDelayed(statusHide!!, 5000)
  }

  /** Enter or leave AR mode. */
  private fun toggleAr() {
    if (isRecording()) return
    if (arActive) exitAr() else enterAr()
  }

  /**
   * Enter AR mode: check the Camera Kit configuration via
   * CameraKitConfig.status(), stop the plain CameraX preview and attach a
   * Camera Kit session through [CameraKitLensProvider] to a ViewStub layered
   * over the viewfinder.
   */
  private fun enterAr() {
    // Camera Kit AR config or device check.
    when (CameraKitConfig.status(this)) {
      // Both failing statuses leave the plain preview running and return before any teardown.
      CameraKitConfig.Status.NOT_CONFIGURED -> {
        showStatus(getString(R.string.camera_kit_not_configured)); return
      }
      CameraKitConfig.Status.UNSUPPORTED_DEVICE -> {
        showStatus(getString(R.string.camera_kit_unsupported_device)); return
      }
      CameraKitConfig.Status.CONFIGURED -> Unit
    }

    // Entering AR while recording or while a setup is already running is ignored.
    if (isRecording() || arStarting) return
    arStarting = true

    // Order matters: stop the plain preview and hide its view before the provider takes the
    // camera.
    lifecycleScope.launch {
      try {
        bridge.stopPreview()
        binding.previewView.visibility = View.GONE

        val provider =
          CameraKitLensProvider(this@CameraActivity, this@CameraActivity).apply { initialise() }

        // The container wraps the stub and goes in at child index 1 of cameraRoot instead of being
        // appended.
        val container = FrameLayout(this@CameraActivity)
        container.layoutParams =
          FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The Camera Kit session is attached to this stub inside camera_root
        val stub = ViewStub(this@CameraActivity)
        stub.layoutParams =
          FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container.addView(stub)
        binding.cameraRoot.addView(container, 1)

        // Stored before attachSession, so exitAr can remove the container if a later step throws.
        arContainer = container

        // Assigned before attachSession, so exitAr in a catch below can release it after a partial
        // setup.
        lensProvider = provider
        provider.attachSession(stub)
        // Set only after the session is attached; a failure earlier leaves the plain-mode logic in
        // charge.
        arActive = true
        arStarting = false
        // AR starts with the same lens direction the plain camera was using.
        arFrontCamera = facing == VelnotecCameraBridge.LensFacing.FRONT
        provider.setFrontCamera(arFrontCamera)
        binding.btnAr.alpha = 1.0f

        // The strip is filled last; a failure while loading lenses also goes to the catch, which
        // runs exitAr.
        populateLensStrip(provider)
      } catch (err: CameraKitNotConfiguredException) {
        // exitAr releases whatever was set up and restarts the plain preview before the message is
        // shown.
        exitAr()
        showStatus(getString(R.string.camera_kit_not_configured))
      } catch (cancel: CancellationException) {
        throw cancel
      } catch (err: Exception) {
        exitAr()
        showStatus(getString(R.string.camera_capture_failed))
      } finally {
        arStarting = false
      }
    }
  }

  /**
   * Load the available lenses and fill the lens strip, starting with a
   * "no lens" option that resets the view.
   */
  private suspend fun populateLensStrip(provider: CameraKitLensProvider) {
    val lenses = provider.loadAvailableLenses()
    // Clears the buttons of any earlier AR session before the strip is refilled.
    binding.lensStrip.removeAllViews()

    // With no lenses, the strip container is never made visible and only a status text appears.
    if (lenses.isEmpty()) {
      showStatus(getString(R.string.no_lenses))
      return
    }

    binding.lensStripContainer.visibility = View.VISIBLE

    // Option to clear / disable the lens
    addLensButton(label = getString(R.string.no_lens), lensId = null)

    // Lens buttons come after the "no lens" option, so index 0 always means no lens for
    // refreshLensSelection.
    for (lens in lenses) {
      addLensButton(label = lens.name, lensId = lens.id)
    }
  }

  /**
   * null means no lens is applied; exitAr resets it.
   */
  private var selectedLensId: String? = null

  private fun addLensButton(label: String, lensId: String?) {
    // The style resource is passed as defStyleRes, so every lens button shares the camera-control
    // look.
    val button = Button(this, null, 0, R.style.VelnotecCameraControl).apply {
      text = label
      setOnClickListener {
        safeCameraClick {
          // The selection changes at once, before applyLens finishes in the coroutine.
          selectedLensId = lensId

          lifecycleScope.launch {
            // If AR was left in the meantime, lensProvider is null and the call is skipped.
            applyLensSelection(this@CameraActivity, lensId)
          }
        }
      }
    }
    binding.lensStrip.addView(button)
    // Runs after each addition, so the highlight stays right as the strip grows.
    refreshLensSelection()
  }

  /** Sets the lens button opacity; the "no lens" button is highlighted while no lens is selected. */
  internal fun refreshLensSelection() {
    val count = binding.lensStrip.childCount

    for (i in 0 until count) {
      // Any child that is not a Button is skipped without changing the index count.
      val b = binding.lensStrip.getChildAt(i) as? Button ?: continue
      // Example: with no selection, index 0 is 1.0 and every lens button 0.85; choosing a lens
      // dims index 0 to 0.55.
      b.alpha = when {
        i == 0 -> {
          // Index 0 is the "no lens" button
          if (selectedLensId == null) 1.0f else 0.55f
        }
        else -> {
          0.85f
        }
      }
    }
  }

  /** Tear down the Camera Kit layer and return to the plain viewfinder. */
  private fun exitAr() {
    // Release is wrapped so teardown goes on even if it throws.
    runCatching { lensProvider?.release() }
    lensProvider = null

    // Removes the stub container added in enterAr, if one was added.
    arContainer?.let { binding.cameraRoot.removeView(it) }
    arContainer = null
    arActive = false
    selectedLensId = null
    binding.lensStripContainer.visibility = View.GONE
    binding.lensStrip.removeAllViews()

    // The plain preview view is shown again before the camera is rebound to it.
    binding.previewView.visibility = View.VISIBLE

    lifecycleScope.launch {
      try {
        bridge.startPreview(facing, ratio, mode == MODE_VIDEO)
      } catch (t: Throwable) {
        showStatus(
          getString(R.string.camera_capture_failed)
        )
      }
    }
  }

  /** Finish with RESULT_OK carrying the content URI + metadata of a newly captured item. */
  private fun finishWithMedia(media: VelnotecCameraBridge.CapturedMedia) {
    // Extract the displayed filename as the final path segment of the content URI
    val fileName = media.uri.substringAfterLast('/').substringBefore('?')

    // fileName comes from media.uri; for example ".../media/42?x=1" gives "42", and a URI with no
    // '/' keeps everything before any '?'.
    val data = Intent().apply {
      putExtra(EXTRA_MEDIA_URI, media.uri)
      putExtra(EXTRA_MEDIA_MIME, media.mimeType)
      putExtra(EXTRA_MEDIA_WIDTH, media.width)
      putExtra(EXTRA_MEDIA_HEIGHT, media.height)
      // A null durationMs is sent as -1L.
      putExtra(EXTRA_MEDIA_DURATION, media.durationMs ?: -1L)
      putExtra(EXTRA_MEDIA_FILE_NAME, fileName)
    }
    // setResult comes before finish so the caller receives the data.
    setResult(Activity.RESULT_OK, data)
    finish()
  }

  /**
   * Stops the timer, releases the AR provider and releases the camera on a
   * scope that outlives this Activity.
   */
  override fun onDestroy() {
    // stopTimer touches binding, so it runs only if binding was assigned; errors are discarded so
    // teardown continues.
    try {
      if (::binding.isInitialized){
        stopTimer()
      }
    } catch (e: Exception) { }

    // Cancels a pending hide task so it cannot run after destruction.
    statusHide?.let { timerHandler.removeCallbacks(it) }

    try {
      // Releases the lens provider if AR was active; errors are discarded so destruction
      // continues.
      lensProvider?.release()
    } catch (e: Exception) { }
    lensProvider = null

    // lifecycleScope is cancelled when the Activity is destroyed, so release runs on its own Main
    // scope with a SupervisorJob and can finish afterwards.
    if (::bridge.isInitialized) CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
      try {
        bridge.release()
      } catch (e: Exception) { }
    }
    // super.onDestroy runs last, after all cleanup above.
    super.onDestroy()
  }

  companion object {
    /** Capture mode: still photo. */
    const val MODE_PHOTO = "photo"

    /** Capture mode: video recording. */
    const val MODE_VIDEO = "video"

    /**
     * Read once in onCreateGuarded; only MODE_VIDEO selects video, anything else selects photo.
     */
    const val EXTRA_MODE = "com.velnotec.app.camera.MODE"
    /**
     * Keys of the result extras written by finishWithMedia.
     */
    const val EXTRA_MEDIA_URI = "com.velnotec.app.camera.MEDIA_URI"
    const val EXTRA_MEDIA_MIME = "com.velnotec.app.camera.MEDIA_MIME"
    const val EXTRA_MEDIA_WIDTH = "com.velnotec.app.camera.MEDIA_WIDTH"
    const val EXTRA_MEDIA_HEIGHT = "com.velnotec.app.camera.MEDIA_HEIGHT"
    const val EXTRA_MEDIA_DURATION = "com.velnotec.app.camera.MEDIA_DURATION"
    const val EXTRA_MEDIA_FILE_NAME = "com.velnotec.app.camera.MEDIA_FILE_NAME"
  }

  /**
   * Container added by enterAr; exitAr uses it to remove the AR layer.
   */
  private var arContainer: FrameLayout? = null
  /**
   * Lens direction in AR, tracked apart from facing and sent to the provider on each flip.
   */
  private var arFrontCamera: Boolean = false

  /**
   * Non-null only while an AR session exists; it is internal rather than private, so other code in
   * the module can read it.
   */
  internal var lensProvider: CameraKitLensProvider? = null
}
