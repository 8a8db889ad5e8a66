/*
 * Reads an Android system font configuration XML and turns each family element into a
 * FontFamilyInfo, producing an ordered fallback list for a requested language.
 * getFallbackFontFamiliesForLanguage drives the single pull parser held by the instance. For each
 * family it gathers file names, weights, italic flags and face indices, then routes the family
 * into one of three groups: families matching the requested language, per-language buckets chosen
 * by known family names or lang attributes, and unknowns. The groups are merged in that order,
 * with buckets following AndroidFontProvider.LANG_PRIORITY_ORDER, and can then be rewritten so
 * each name becomes a file path. Callers can get the XML location from findFontsXmlFile and an
 * instance from newInstance.
 */
package com.dalmenix.sdk;

import android.util.Xml;

import com.dalmenix.sdk.domain.FontFamilyInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class FallbackFontFamilyParser {

    private static final String SYSTEM_ETC_FONTS_XML = "/system/etc/fonts.xml";
    private static final String SYSTEM_ETC_FALLBACK_FONTS_XML = "/system/etc/fallback_fonts.xml";
    private static final String XML_ATTR_FAMILYSET = "familyset";
    private static final String XML_ATTR_LANG = "lang";
    private static final String XML_ATTR_FAMILY = "family";
    private static final String XML_ATTR_FONT = "font";
    private static final String XML_ATTR_FILE = "file";
    private static final String XML_ATTR_WEIGHT = "weight";
    private static final String XML_ATTR_STYLE = "style";
    private static final String XML_ATTR_INDEX = "index";
    private static final String XML_ATTR_NORMAL = "normal";
    
    private static final String STYLE_THIN = "thin";
    private static final String STYLE_EXTRALIGHT = "extralight";
    private static final String STYLE_ULTRALIGHT = "ultralight";
    private static final String STYLE_LIGHT = "light";
    private static final String STYLE_REGULAR = "regular";
    private static final String STYLE_MEDIUM = "medium";
    private static final String STYLE_SEMIBOLD = "semibold";
    private static final String STYLE_DEMIBOLD = "demibold";
    private static final String STYLE_BOLD = "bold";
    private static final String STYLE_EXTRABOLD = "extrabold";
    private static final String STYLE_ULTRABOLD = "ultrabold";
    private static final String STYLE_BLACK = "black";
    private static final String STYLE_HEAVY = "heavy";
    private static final String STYLE_ITALIC = "italic";

    /**
     * Every call to getFallbackFontFamiliesForLanguage reuses this parser and resets its input, so
     * one instance cannot parse two files at the same time.
     */
    private final XmlPullParser mParser;
    /**
     * When true, the result holds file paths instead of bare file names, and families whose files
     * cannot be located are dropped.
     */
    private final boolean mTryToResolveFontPaths;

    public FallbackFontFamilyParser(XmlPullParser parser, boolean tryToResolveFontPaths) {
        mParser = parser;
        mTryToResolveFontPaths = tryToResolveFontPaths;
    }

    /**
     * Prefers fonts.xml and switches to fallback_fonts.xml only when fonts.xml is absent. The
     * fallback file is not checked for existence, so a missing file shows up later as an
     * IOException during parsing.
     */
    static public File findFontsXmlFile() {
        File fontConfigLocation = new File(SYSTEM_ETC_FONTS_XML);
        if (!fontConfigLocation.exists()) {
            fontConfigLocation = new File(SYSTEM_ETC_FALLBACK_FONTS_XML);
        }

        return fontConfigLocation;
    }

    /**
     * Returns the first tag in langs that is a key of LANG_TO_KNOWN_FAMILIES, or null when none is
     * or langs is null.
     */
    static private String findKnownLang(String[] langs) {
        if (langs == null) {
            return null;
        }
        
        for (String lang : langs) {
            if (AndroidFontProvider.LANG_TO_KNOWN_FAMILIES.containsKey(lang)) {
                return lang;
            }
        }
        
        return null;
    }
    
    /**
     * Compares each tag exactly and case-sensitively. deviceLang must not be null, because equals
     * is called on it.
     */
    static private boolean matchesDeviceLanguage(String[] langs, String deviceLang) {
        if (langs == null) {
            return false;
        }
        
        for (String lang : langs) {
            if (deviceLang.equals(lang)) {
                return true;
            }
        }
        
        return false;
    }

    static public FallbackFontFamilyParser newInstance(boolean tryToResolveFontPaths) {
        return new FallbackFontFamilyParser(Xml.newPullParser(), tryToResolveFontPaths);
    }

    /**
     * language is compared exactly against the lang tags, so zh-Hans matches only a tag spelled
     * the same way. Any parse or IO failure returns only the default fallback family.
     */
    public FontFamilyInfo[] getFallbackFontFamiliesForLanguage(File fontsXmlFile, String language) {
        List<FontFamilyInfo> families = new ArrayList<>();
        Map<String, List<FontFamilyInfo>> langFamilies = new HashMap<>();
        List<FontFamilyInfo> unknowns = new ArrayList<>();
        FontFamilyInfo defaultFallbackFamily = AndroidFontProvider.getDefaultFallbackFamily();
        List<FontFamilyInfo> defaultFamilies = Collections.singletonList(defaultFallbackFamily);
        // Seeds the en bucket with the default fallback family, so that family takes the en
        // position in the priority merge even when the XML lists no English family.
        langFamilies.put("en", defaultFamilies);

        try (InputStream in = new FileInputStream(fontsXmlFile)) {
            mParser.setInput(in, null);

            // Walks the document until the closing familyset tag and acts only on family start
            // tags.
            while ((mParser.next() != XmlPullParser.END_TAG) || !mParser.getName().equals(XML_ATTR_FAMILYSET)) {
                if ((mParser.getEventType() != XmlPullParser.START_TAG) || !mParser.getName().equals(XML_ATTR_FAMILY)) {
                    continue;
                }

                // May be null; in that case it is taken from the first font entry below that
                // carries a lang attribute.
                String familyLangGlobal = mParser.getAttributeValue(null, XML_ATTR_LANG);

                // These are parallel lists: index i of each describes the same font file, so every
                // branch below must add to all four lists or to none.
                List<String> names = new ArrayList<>();
                List<Integer> weights = new ArrayList<>();
                List<Boolean> italics = new ArrayList<>();
                List<Integer> faceIndices = new ArrayList<>();
                // Remembers a file name with no recognisable weight keyword; if several such names
                // occur, only the last one in the family is kept.
                String defaultFontFace = "";

                while ((mParser.next() != XmlPullParser.END_TAG) || !mParser.getName().equals(XML_ATTR_FAMILY)) {
                    // Accepts both font and file elements as font entries.
                    if ((mParser.getEventType() != XmlPullParser.START_TAG) || (!mParser.getName().equals(XML_ATTR_FONT) && !mParser.getName().equals(XML_ATTR_FILE))) {
                        continue;
                    }

                    String weightStr = mParser.getAttributeValue(null, XML_ATTR_WEIGHT);
                    String styleStr = mParser.getAttributeValue(null, XML_ATTR_STYLE);
                    String indexStr = mParser.getAttributeValue(null, XML_ATTR_INDEX);

                    // A missing or non-numeric index falls back to face 0.
                    int faceIndex = 0;
                    if (indexStr != null) {
                        try {
                            faceIndex = Integer.parseInt(indexStr);
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    
                    // A family without its own lang takes the lang of its font entries
                    if (familyLangGlobal == null) {
                        familyLangGlobal = mParser.getAttributeValue(null, XML_ATTR_LANG);
                    }
                    
                    // The file name must be the text that directly follows the start tag. This
                    // next call consumes that text, and an entry whose next event is not text is
                    // ignored.
                    if (mParser.next() == XmlPullParser.TEXT) {
                        boolean goodAttrs = true;
                        String fontName = mParser.getText().trim();

                        // Explicit attributes take precedence: weight 700 with style italic gives
                        // the entry (name, 700, true). Any style other than normal counts as
                        // italic.
                        if (weightStr != null && styleStr != null) {
                            try {
                                int weight = Integer.valueOf(weightStr);
                                names.add(fontName);
                                weights.add(weight);
                                italics.add(!styleStr.equals(XML_ATTR_NORMAL));
                                faceIndices.add(faceIndex);
                            } catch (NumberFormatException e) {
                                goodAttrs = false;
                            }
                        }
                        else {
                            goodAttrs = false;
                        }

                        // Without usable attributes, the weight is guessed from keywords in the
                        // lowercased name, checked in this order. Roboto-ThinItalic.ttf gives
                        // weight 100 and italic true, while NotoSansThai.ttf matches nothing and
                        // becomes the default face.
                        if (!goodAttrs) {
                            String fontNameLower = fontName.toLowerCase(Locale.ROOT);
                            if (fontNameLower.contains(STYLE_THIN)) {
                                goodAttrs = true;
                                weights.add(100);
                            } else if (fontNameLower.contains(STYLE_EXTRALIGHT) ||
                                    fontNameLower.contains(STYLE_ULTRALIGHT)) {
                                goodAttrs = true;
                                weights.add(200);
                            } else if (fontNameLower.contains(STYLE_LIGHT)) {
                                goodAttrs = true;
                                weights.add(300);
                            } else if (fontNameLower.contains(STYLE_REGULAR)) {
                                goodAttrs = true;
                                weights.add(400);
                            } else if (fontNameLower.contains(STYLE_MEDIUM)) {
                                goodAttrs = true;
                                weights.add(500);
                            } else if (fontNameLower.contains(STYLE_SEMIBOLD) ||
                                    fontNameLower.contains(STYLE_DEMIBOLD)) {
                                goodAttrs = true;
                                weights.add(600);
                            } else if (fontNameLower.contains(STYLE_EXTRABOLD) ||
                                    fontNameLower.contains(STYLE_ULTRABOLD)) {
                                goodAttrs = true;
                                weights.add(800);
                            } else if (fontNameLower.contains(STYLE_BOLD)) {
                                goodAttrs = true;
                                weights.add(700);
                            } else if (fontNameLower.contains(STYLE_BLACK) || fontNameLower.contains(STYLE_HEAVY)) {
                                goodAttrs = true;
                                weights.add(900);
                            } else {
                                defaultFontFace = fontName;
                            }

                            if (goodAttrs) {
                                names.add(fontName);
                                italics.add(fontNameLower.contains(STYLE_ITALIC));
                                faceIndices.add(faceIndex);
                            }
                        }
                    }
                }

                // A keyword-less file is appended as a regular upright face at index 0, unless a
                // weighted entry already uses the same name.
                if (!defaultFontFace.isEmpty() && (names.isEmpty() || !names.contains(defaultFontFace))) {
                    names.add(defaultFontFace);
                    weights.add(400);
                    italics.add(false);
                    faceIndices.add(0);
                }

                // A family that produced no font entry is dropped without being grouped.
                if (!names.isEmpty() && !weights.isEmpty() && !italics.isEmpty()) {
                    // The first file name stands for the family, both when matching known family
                    // names and, later, when locating its directory.
                    String familyName = names.get(0);
                    FontFamilyInfo fontFamilyInfo = new FontFamilyInfo(names, weights, italics, faceIndices);
                    
                    String[] familyLangs;
                    if (familyLangGlobal != null) {
                        // Splits on commas and whitespace, so "zh-Hans,zh-Bopo" gives two tags.
                        familyLangs = familyLangGlobal.split("[,\\s]+");
                    } else {
                        familyLangs = null;
                    }
                    
                    // A family joins the front group when one of its lang tags equals the
                    // requested language. A family with no lang at all also joins when its first
                    // file name contains a known family for that language.
                    if (matchesDeviceLanguage(familyLangs, language) ||
                            (familyLangGlobal == null && FontUtils.isKnownFamilyForLanguage(familyName, language))) {
                        families.add(fontFamilyInfo);
                        continue;
                    }

                    // Returns the language mapped to a known family name found inside familyName,
                    // or null.
                    String multalphaLang = FontUtils.isKnownFamily(familyName);
                    String familyLang = findKnownLang(familyLangs);

                    if (familyLang != null || multalphaLang != null) {
                        // When both are found, the language taken from the name wins over the one
                        // taken from the lang attribute.
                        String lang = multalphaLang != null ? multalphaLang : familyLang;
                        List<FontFamilyInfo> fonts = langFamilies.get(lang);

                        // Buckets are created on first use; the en bucket already exists from the
                        // seeding above.
                        if (fonts == null) {
                            fonts = new ArrayList<>();
                            langFamilies.put(lang, fonts);
                        }

                        fonts.add(fontFamilyInfo);
                    } else {
                        // Families with neither a known name nor a known lang tag go last.
                        unknowns.add(fontFamilyInfo);
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Discards everything parsed so far and returns the default family alone.
            return defaultFamilies.toArray(new FontFamilyInfo[0]);
        }

        // Insertion order sets the final ranking, and a family equal to one already added is not
        // added again.
        Set<FontFamilyInfo> mergedSet = new LinkedHashSet<>(families);
        // Buckets for languages missing from LANG_PRIORITY_ORDER never reach the result.
        for (String lang : AndroidFontProvider.LANG_PRIORITY_ORDER) {
            List<FontFamilyInfo> fonts = langFamilies.get(lang);
            if (fonts != null) {
                mergedSet.addAll(fonts);
            }
        }
        mergedSet.addAll(unknowns);

        if (mTryToResolveFontPaths) {
            List<FontFamilyInfo> pathFamilies = new ArrayList<>();

            for (FontFamilyInfo fontFamilyInfo : mergedSet) {
                String[] names = fontFamilyInfo.getNames();
                int[] weights = fontFamilyInfo.getWeights();
                boolean[] italics = fontFamilyInfo.getItalics();
                String familyName = names[0];

                // Names with these prefixes are kept as they are, without a directory lookup.
                if (familyName.startsWith("res:") || familyName.startsWith("Roboto-")) {
                    pathFamilies.add(fontFamilyInfo);
                    continue;
                }

                // Only the first file is looked up. The whole family is dropped when none of the
                // known font directories contains that file.
                String baseDir = FontUtils.getPathForFontFile(familyName);
                if (baseDir == null) {
                    continue;
                }

                String[] paths = new String[names.length];
                for (int i = 0; i < names.length; i++) {
                    // Every file is assumed to live in the first file's directory, and baseDir
                    // already carries the file: prefix.
                    paths[i] = baseDir + names[i];
                }

                FontFamilyInfo pathFamily = new FontFamilyInfo(
                        paths,
                        weights,
                        italics,
                        fontFamilyInfo.getFaceIndices()
                );
                pathFamilies.add(pathFamily);
            }

            // In this mode the result can be shorter than the merged set.
            return pathFamilies.toArray(new FontFamilyInfo[0]);
        } else {
            return mergedSet.toArray(new FontFamilyInfo[0]);
        }
    }
}
