/*
 * Supplies the font data used when a requested font is unavailable. Static tables relate language
 * or script tags to known system font family names, and one default fallback family is built when
 * the class loads. The static block fills LANG_TO_KNOWN_FAMILIES first, then derives
 * KNOWN_FAMILY_TO_LANG from it in LANG_PRIORITY_ORDER. It then builds the fallback family from
 * bundled font resources, or from bare system font file names if that fails.
 * getDefaultFallbackFamily reads that prebuilt family and, for the file-name variant only,
 * resolves each file against a font directory on the device, repeating the file checks on every
 * call.
 */
package com.dalmenix.sdk;

import com.dalmenix.sdk.domain.FontFamilyInfo;
import com.belrorix.camerakit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AndroidFontProvider {
  // Used in case of using fallback.
  private static final String ROBOTO_THIN = "Roboto-Thin.ttf";
  private static final String ROBOTO_THIN_ITALIC = "Roboto-ThinItalic.ttf";
  private static final String ROBOTO_LIGHT = "Roboto-Light.ttf";
  private static final String ROBOTO_LIGHT_ITALIC = "Roboto-LightItalic.ttf";
  private static final String ROBOTO_REGULAR = "Roboto-Regular.ttf";
  private static final String ROBOTO_ITALIC = "Roboto-Italic.ttf";
  private static final String ROBOTO_MEDIUM = "Roboto-Medium.ttf";
  private static final String ROBOTO_MEDIUM_ITALIC = "Roboto-MediumItalic.ttf";
  private static final String ROBOTO_BOLD = "Roboto-Bold.ttf";
  private static final String ROBOTO_BOLD_ITALIC = "Roboto-BoldItalic.ttf";
  private static final String ROBOTO_BLACK = "Roboto-Black.ttf";
  private static final String ROBOTO_BLACK_ITALIC = "Roboto-BlackItalic.ttf";

  // Priority order in which to look for fonts for particular languages.
  public static final List<String> LANG_PRIORITY_ORDER =
    Arrays.asList("en", "emoji", "ar", "ja", "ko",
        "zh-Hans", "zh-Hant",
        "hi", "mr", "gu", "pa", "ur",
        "bn-BD", "bn-IN", "kn", "ml", "ta", "te", "th",
        "he", "math");

  // Directories where system font files may be located.
  public static final List<String> POSSIBLE_FONT_DIRS =
    Arrays.asList("/system/fonts/", "/system/font/", "/data/fonts/");
  /**
   * Keyed by the tags of LANG_PRIORITY_ORDER except "en", which gets no entry. Some tags share one
   * list instance: "hi" and "mr" share the Devanagari list, and "bn-BD" and "bn-IN" share the
   * Bengali list.
   */
  public static final Map<String, List<String>> LANG_TO_KNOWN_FAMILIES;
  /**
   * Maps each family name to a single tag. When a family is listed under several tags, the tag
   * that comes earliest in LANG_PRIORITY_ORDER wins.
   */
  public static final Map<String, String> KNOWN_FAMILY_TO_LANG;

  /**
   * Set exactly once in the static block, to either the resource-based family or the file-name
   * family.
   */
  private static final FontFamilyInfo DEFAULT_FALLBACK_FAMILY;

  static {
    LANG_TO_KNOWN_FAMILIES = new HashMap<String, List<String>>();
    KNOWN_FAMILY_TO_LANG = new HashMap<String, String>();
    LANG_TO_KNOWN_FAMILIES.put("emoji",
        Arrays.asList("NotoColorEmoji", "NotoColorEmojiFlags",
            "NotoColorEmojiLegacy", "SamsungColorEmoji", "AndroidEmoji"));
    LANG_TO_KNOWN_FAMILIES.put("ar",
        Arrays.asList("NotoNaskhArabic", "NotoNaskhArabicUI"));
    LANG_TO_KNOWN_FAMILIES.put("ja",
        Arrays.asList("NotoSansCJK", "NotoSansJP", "DroidSansFallback"));
    LANG_TO_KNOWN_FAMILIES.put("ko",
        Arrays.asList("NotoSansCJK", "SamsungKorean", "NotoSansKR", "DroidSansFallback"));
    LANG_TO_KNOWN_FAMILIES.put("zh-Hans",
        Arrays.asList("NotoSansCJK", "NotoSansSC", "NotoSansHans", "DroidSansFallback"));
    LANG_TO_KNOWN_FAMILIES.put("zh-Hant",
        Arrays.asList("NotoSansCJK", "NotoSansTC", "NotoSansHant", "DroidSansFallback"));
    List<String> hindiFamilies = Arrays.asList(
        "NotoSansDevanagari", "NotoSansDevanagariUI", "DroidSansDevanagari",
        "AnjalDevanagariMN", "SamsungDevanagari");
    LANG_TO_KNOWN_FAMILIES.put("hi", hindiFamilies);
    LANG_TO_KNOWN_FAMILIES.put("mr", hindiFamilies);
    LANG_TO_KNOWN_FAMILIES.put("gu",
        Arrays.asList("NotoSansGujarati", "NotoSansGujaratiUI", "SamsungGujarathi",
            "AnjalGujaratiMN"));
    LANG_TO_KNOWN_FAMILIES.put("pa",
        Arrays.asList("NotoSansGurmukhi", "NotoSansGurmukhiUI", "SamsungPunjabi",
            "AnjalGurmukhiMN"));
    LANG_TO_KNOWN_FAMILIES.put("ur",
        Collections.singletonList("NotoNastaliqUrdu"));
    List<String> bengaliFamilies = Arrays.asList("NotoSansBengali", "SECBengali", "SECBengaliUI",
        "NotoSansBengaliUI", "SamsungBengali");
    LANG_TO_KNOWN_FAMILIES.put("bn-BD", bengaliFamilies);
    LANG_TO_KNOWN_FAMILIES.put("bn-IN", bengaliFamilies);
    LANG_TO_KNOWN_FAMILIES.put("kn",
        Arrays.asList("NotoSansKannada", "SECKannada", "SECKannadaUI",
            "NotoSansKannadaUI", "SamsungKannada"));
    LANG_TO_KNOWN_FAMILIES.put("ml",
        Arrays.asList("NotoSansMalayalam", "SECMalayalam", "SECMalayalamUI",
            "NotoSansMalayalamUI", "SamsungMalayalam"));
    LANG_TO_KNOWN_FAMILIES.put("ta",
        Arrays.asList("NotoSansTamil", "SECTamil", "SECTamilUI",
            "NotoSansTamilUI", "SamsungTamil", "DroidSansTamil"));
    LANG_TO_KNOWN_FAMILIES.put("te",
        Arrays.asList("NotoSansTelugu", "SECTelugu", "SECTeluguUI",
            "NotoSansTeluguUI", "SamsungTelugu"));
    LANG_TO_KNOWN_FAMILIES.put("th",
        Arrays.asList("NotoSansThai", "NotoSansThaiUI", "SamsungThai", "DroidSansThai"));
    LANG_TO_KNOWN_FAMILIES.put("math",
        Collections.singletonList("NotoSansMath"));

    // Walking the tags in priority order, together with the containsKey check, makes the first
    // claimant win. NotoSansCJK is listed under ja, ko, zh-Hans and zh-Hant; ja comes first, so it
    // maps to "ja". The shared Devanagari list maps to "hi", not "mr". Tags with no list, such as
    // "en", are skipped by the null check.
    for (String lang : LANG_PRIORITY_ORDER) {
      List<String> names = LANG_TO_KNOWN_FAMILIES.get(lang);
      if (names != null) {
        for (String name : names) {
          if (!KNOWN_FAMILY_TO_LANG.containsKey(name)) {
            KNOWN_FAMILY_TO_LANG.put(name, lang);
          }
        }
      }
    }

    FontFamilyInfo defaultFallbackFamily;
    try {
      // The three arrays are parallel: index i of names, weights and italics describes one face.
      // Upright and italic faces alternate at each weight, from 200 up to 900.
      defaultFallbackFamily = new FontFamilyInfo(
              new String[]{
                      "res:" + R.font.avenir_next_w1g_ultralight,
                      "res:" + R.font.avenir_next_w1g_ultralightitalic,
                      "res:" + R.font.avenir_next_w1g_regular,
                      "res:" + R.font.avenir_next_w1g_italic,
                      "res:" + R.font.avenir_next_w1g_medium,
                      "res:" + R.font.avenir_next_w1g_mediumitalic,
                      "res:" + R.font.avenir_next_w1g_demi,
                      "res:" + R.font.avenir_next_w1g_demiitalic,
                      "res:" + R.font.avenir_next_w1g_bold,
                      "res:" + R.font.avenir_next_w1g_bolditalic,
                      "res:" + R.font.avenir_next_w1g_heavy,
                      "res:" + R.font.avenir_next_w1g_heavyitalic
              },
              new int[]{
                      200,
                      200,
                      400,
                      400,
                      500,
                      500,
                      600,
                      600,
                      700,
                      700,
                      900,
                      900
              },
              new boolean[]{
                      false,
                      true,
                      false,
                      true,
                      false,
                      true,
                      false,
                      true,
                      false,
                      true,
                      false,
                      true
              }
      );
    } catch (Throwable t) {
      // Any Throwable raised while building the resource-based family, errors included, lands
      // here. The replacement uses bare file names with the same alternating layout and weights
      // from 100 to 900. These names carry no directory yet; getDefaultFallbackFamily adds one.
      defaultFallbackFamily = new FontFamilyInfo(
              // names
              new String[]{
                      ROBOTO_THIN,
                      ROBOTO_THIN_ITALIC,
                      ROBOTO_LIGHT,
                      ROBOTO_LIGHT_ITALIC,
                      ROBOTO_REGULAR,
                      ROBOTO_ITALIC,
                      ROBOTO_MEDIUM,
                      ROBOTO_MEDIUM_ITALIC,
                      ROBOTO_BOLD,
                      ROBOTO_BOLD_ITALIC,
                      ROBOTO_BLACK,
                      ROBOTO_BLACK_ITALIC
              },
              // weights
              new int[]{
                      100,
                      100,
                      300,
                      300,
                      400,
                      400,
                      500,
                      500,
                      700,
                      700,
                      900,
                      900
              },
              // italics
              new boolean[]{
                      false,
                      true,
                      false,
                      true,
                      false,
                      true,
                      false,
                      true,
                      false,
                      true,
                      false,
                      true
              }
      );
    }
    // Assigned after the try/catch so the final field is definitely assigned on both paths.
    DEFAULT_FALLBACK_FAMILY = defaultFallbackFamily;
  }

  /**
   * Holds no instance state; all data lives in the static fields.
   */
  public AndroidFontProvider() {
  }

  public static FontFamilyInfo getDefaultFallbackFamily() {
    FontFamilyInfo fallbackFamily = DEFAULT_FALLBACK_FAMILY;
    String[] fontFileNames = fallbackFamily.getNames();
    int[] weights = fallbackFamily.getWeights();
    boolean[] italics = fallbackFamily.getItalics();
    String fontName = fontFileNames[0];
    // Only the file-name family has a first entry starting with "Roboto-", so this prefix tells
    // the two variants apart. The resource-based family is returned unchanged.
    if (fontName.startsWith("Roboto-")) {
      // The regular file is looked up first because it also serves as the substitute for missing
      // faces. If it cannot be located, the directory of the first, thinnest file is tried
      // instead.
      String fontDirName = FontUtils.getPathForFontFile(ROBOTO_REGULAR);
      if (fontDirName == null) {
        fontDirName = FontUtils.getPathForFontFile(fontName);
      }

      if (fontDirName == null) {
        // Reached only when neither file can be located, so callers get an exception rather than a
        // family with no usable paths.
        throw new IllegalStateException("No default fallback font family available!");
      }

      // File checks need a plain path; the returned names keep the original prefix.
      String fontDirPath = fontDirName;
      if (fontDirName.startsWith("file:")) {
        // Drops the five characters of "file:", leaving a directory path that java.io.File
        // understands.
        fontDirPath = fontDirName.substring(5);
      }

      // Face indices are copied through unchanged so that the four lists stay aligned by index.
      int[] faceIndices = fallbackFamily.getFaceIndices();
      List<String> filteredFontFileNames = new ArrayList<String>();
      List<Integer> filteredWeights = new ArrayList<Integer>();
      List<Boolean> filteredItalics = new ArrayList<Boolean>();
      List<Integer> filteredFaceIndices = new ArrayList<Integer>();
      // Checked once before the loop, since every missing face falls back to the same regular
      // file.
      boolean regularExists = new File(fontDirPath, ROBOTO_REGULAR).exists();
      for (int i = 0; i < fontFileNames.length; ++i) {
        String fileName = fontFileNames[i];
        // A face keeps its own file if that file exists. Otherwise it is replaced by the regular
        // file but keeps its weight and italic flag. For example, a missing Roboto-Thin.ttf
        // becomes the directory plus Roboto-Regular.ttf, still with weight 100 and upright. If the
        // regular file is missing too, the face is dropped, so the result can have fewer than
        // twelve faces, or none.
        if (new File(fontDirPath, fileName).exists()) {
          // Paths are built by plain concatenation, so the directory string must end in a
          // separator for the result to be a valid path.
          filteredFontFileNames.add(fontDirName + fileName);
          filteredWeights.add(weights[i]);
          filteredItalics.add(italics[i]);
          filteredFaceIndices.add(faceIndices[i]);
        } else if (regularExists) {
          filteredFontFileNames.add(fontDirName + ROBOTO_REGULAR);
          filteredWeights.add(weights[i]);
          filteredItalics.add(italics[i]);
          filteredFaceIndices.add(faceIndices[i]);
        }
      }

      // A new family is built on every call, and DEFAULT_FALLBACK_FAMILY itself is never modified.
      fallbackFamily = new FontFamilyInfo(filteredFontFileNames, filteredWeights, filteredItalics,
          filteredFaceIndices);
    }
    return fallbackFamily;
  }
}
