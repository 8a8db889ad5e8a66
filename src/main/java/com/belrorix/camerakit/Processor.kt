/*
 * The common supertype of the session's processors (image, legal and the rest).
 */
package com.belrorix.camerakit

/** A processor that a session runs and sources or sinks connect to. */
interface Processor
