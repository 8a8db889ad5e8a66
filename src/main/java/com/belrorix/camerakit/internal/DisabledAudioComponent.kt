package com.belrorix.camerakit.internal

/** The audio component of every lens core while audio is disabled. */
object DisabledAudioComponent : AudioComponent
