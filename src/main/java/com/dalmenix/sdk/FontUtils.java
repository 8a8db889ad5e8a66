/*
 * Static helpers that match font file names against the family and language tables in
 * AndroidFontProvider and locate font files on disk.
 */
package com.dalmenix.sdk;

import java.io.File;
import java.util.List;
import java.util.Map;

final class FontUtils {

    public FontUtils() {}

    /**
     * Returns "file:" plus the first directory in POSSIBLE_FONT_DIRS that holds fileName, or null
     * when no directory does.
     */
    public static String getPathForFontFile(String fileName) {
        for (String path : AndroidFontProvider.POSSIBLE_FONT_DIRS) {
            File fontFile = new File(path, fileName);
            if (fontFile.exists()) {
                return "file:" + path;
            }
        }
        
        return null;
    }
    
    /**
     * Uses a substring match: the first KNOWN_FAMILY_TO_LANG key contained in familyName decides
     * the returned language, so map iteration order settles multiple matches.
     */
    public static String isKnownFamily(String familyName) {
        for (Map.Entry<String, String> entry : AndroidFontProvider.KNOWN_FAMILY_TO_LANG.entrySet()) {
            if (familyName.contains(entry.getKey())) {
                return entry.getValue();
            }
        }
        
        return null;
    }

    /**
     * True when familyName contains any family listed for language; a language with no list gives
     * false.
     */
    public static boolean isKnownFamilyForLanguage(String familyName, String language) {
        List<String> knownFamilies = AndroidFontProvider.LANG_TO_KNOWN_FAMILIES.get(language);
        if (knownFamilies != null) {
            for (String known : knownFamilies) {
                if (familyName.contains(known)) {
                    return true;
                }
            }
        }
        return false;
    }
}
