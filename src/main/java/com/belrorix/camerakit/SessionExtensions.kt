/*
 * What a session offers its extensions: its executors, its metadata and the metadata of its
 * requests to the remote services.
 */
package com.belrorix.camerakit

/** The executors a session runs its work on. */
interface SessionExecutors

/** The identity of a session. */
interface SessionMetadata

/** What a session sends the remote services about itself. */
interface RemoteServiceMetadata
