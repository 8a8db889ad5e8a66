package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DisplayedHintTest {
    private final MessageResource blink = new MessageResource("lens_hint_blink");

    @Test
    public void defaultsLeaveTheTranslationEmptyAndMaskFourTurnsAutoHideOff() {
        DisplayedHint defaulted = new DisplayedHint(blink, true, 4);
        assertFalse(defaulted.autoHide);
        assertEquals("", defaulted.hintTranslation);
        assertTrue(new DisplayedHint(blink, true, 0).autoHide);
        assertEquals(new DisplayedHint(blink, "", false), defaulted);
        assertEquals(new DisplayedHint(blink, "", false).hashCode(), defaulted.hashCode());
        assertEquals("Displayed(hintId=lens_hint_blink, hintTranslation=, autoHide=false)", defaulted.toString());
    }

    @Test
    public void everyFieldTellsHintsApart() {
        DisplayedHint hint = new DisplayedHint(blink, "Blink", true);
        assertNotEquals(hint, new DisplayedHint(new MessageResource("lens_hint_kiss"), "Blink", true));
        assertNotEquals(hint, new DisplayedHint(blink, "Cligne", true));
        assertNotEquals(hint, new DisplayedHint(blink, "Blink", false));
        assertNotEquals(hint.hashCode(), new DisplayedHint(blink, "Blink", false).hashCode());
    }
}
