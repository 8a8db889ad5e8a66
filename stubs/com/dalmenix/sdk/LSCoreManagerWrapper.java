// Stand-in for the lens renderer core (com.dalmenix.sdk's native LensCore behind LSCoreManagerWrapper),
// which draws the applied lens onto each camera frame. This one draws nothing: frames pass through
// unchanged, and the applied lens is only recorded. start() is the core's start: everything the
// renderer looks up before its first frame (its fonts among them) belongs there.
package com.dalmenix.sdk;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalmenix.sdk.domain.FontFamilyInfo;

import java.util.Locale;

public class LSCoreManagerWrapper {
    private boolean started;
    private boolean released;
    private volatile String appliedLensId;
    private FontFamilyInfo[] fallbackFonts;

    public LSCoreManagerWrapper(Context context) {
    }

    /** Starts the core; frames can be processed only after this. Starting twice is harmless. */
    public void start() {
        if (released) throw new IllegalStateException("The core is released");
        fallbackFonts = FallbackFontFamilyParser.newInstance(true).getFallbackFontFamiliesForLanguage(
                FallbackFontFamilyParser.findFontsXmlFile(), Locale.getDefault().getLanguage());
        started = true;
    }

    /** Renders the applied lens onto [frame]; the stand-in returns the frame as it is. */
    public Bitmap processFrame(Bitmap frame) {
        if (!started || released) throw new IllegalStateException("The core is not running");
        return frame;
    }

    /** Makes [lensId] the lens drawn on the following frames. */
    public void applyLens(String lensId) {
        if (!started || released) throw new IllegalStateException("The core is not running");
        appliedLensId = lensId;
    }

    /** Removes the lens [lensId] if it is the one applied. */
    public void removeAppliedLensById(String lensId) {
        if (lensId.equals(appliedLensId)) appliedLensId = null;
    }

    public boolean hasLens() {
        return appliedLensId != null;
    }

    /** The lens drawn on the frames, or null. */
    public String getAppliedLensId() {
        return appliedLensId;
    }

    public void release() {
        released = true;
        appliedLensId = null;
    }
}
