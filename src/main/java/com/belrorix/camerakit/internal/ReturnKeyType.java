package com.belrorix.camerakit.internal;

// The action a soft keyboard's return key shows.
public enum ReturnKeyType {
    Done,
    Go,
    Next,
    Return,
    Search,
    Send
}
