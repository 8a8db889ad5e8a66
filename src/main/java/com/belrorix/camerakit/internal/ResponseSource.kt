package com.belrorix.camerakit.internal

/** Where a selected response comes from. */
interface ResponseSource
