package com.belrorix.camerakit.internal;

// An edit made in a lens's text input.
public abstract class ChangeEvent {}
