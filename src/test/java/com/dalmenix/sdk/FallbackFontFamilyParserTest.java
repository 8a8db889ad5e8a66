package com.dalmenix.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dalmenix.sdk.domain.FontFamilyInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FallbackFontFamilyParserTest {
    private static final String FONTS_XML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
            + "<familyset>\n"
            + "  <family lang=\"hi\"><font weight=\"400\" style=\"normal\">NotoSansDevanagari-Regular.ttf</font></family>\n"
            + "  <family lang=\"und-Ethi\"><font weight=\"400\" style=\"normal\">NotoSansEthiopic-Regular.ttf</font></family>\n"
            + "  <family lang=\"ar\">\n"
            + "    <font weight=\"700\" style=\"italic\" index=\"2\">NotoNaskhArabic-Bold.ttf</font>\n"
            + "    <font>NotoNaskhArabic-LightItalic.ttf</font>\n"
            + "  </family>\n"
            + "  <family><font>NotoSansThai-Regular.ttf</font></family>\n"
            + "  <family lang=\"emoji\"><font>NotoColorEmoji.ttf</font></family>\n"
            + "  <family lang=\"hi\"><font weight=\"400\" style=\"normal\">NotoSansDevanagari-Regular.ttf</font></family>\n"
            + "</familyset>\n";

    private static final FontFamilyInfo THAI = family(new String[]{"NotoSansThai-Regular.ttf"},
            new int[]{400}, new boolean[]{false}, new int[]{0});
    private static final FontFamilyInfo EMOJI = family(new String[]{"NotoColorEmoji.ttf"},
            new int[]{400}, new boolean[]{false}, new int[]{0});
    private static final FontFamilyInfo ARABIC = family(
            new String[]{"NotoNaskhArabic-Bold.ttf", "NotoNaskhArabic-LightItalic.ttf"},
            new int[]{700, 300}, new boolean[]{true, true}, new int[]{2, 0});
    private static final FontFamilyInfo DEVANAGARI = family(
            new String[]{"NotoSansDevanagari-Regular.ttf"}, new int[]{400}, new boolean[]{false},
            new int[]{0});
    private static final FontFamilyInfo ETHIOPIC = family(
            new String[]{"NotoSansEthiopic-Regular.ttf"}, new int[]{400}, new boolean[]{false},
            new int[]{0});

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File fontsXml;
    private String savedDir;

    @Before
    public void writeFontsXml() throws IOException {
        fontsXml = tmp.newFile("fonts.xml");
        Files.write(fontsXml.toPath(), FONTS_XML.getBytes("UTF-8"));
        savedDir = AndroidFontProvider.POSSIBLE_FONT_DIRS.get(0);
    }

    @After
    public void restoreFontDirs() {
        AndroidFontProvider.POSSIBLE_FONT_DIRS.set(0, savedDir);
    }

    @Test
    public void languageMatchesFirstThenBucketsInPriorityOrderThenUnknowns() {
        FontFamilyInfo[] families = FallbackFontFamilyParser.newInstance(false)
                .getFallbackFontFamiliesForLanguage(fontsXml, "th");
        assertArrayEquals(new FontFamilyInfo[]{THAI, AndroidFontProvider.getDefaultFallbackFamily(),
                EMOJI, ARABIC, DEVANAGARI, ETHIOPIC}, families);
    }

    @Test
    public void familyTaggedWithTheLanguageLeadsAndNamesBecomePaths() throws IOException {
        File dir = tmp.newFolder("fonts");
        new File(dir, "NotoNaskhArabic-Bold.ttf").createNewFile();
        new File(dir, "NotoColorEmoji.ttf").createNewFile();
        AndroidFontProvider.POSSIBLE_FONT_DIRS.set(0, dir.getPath() + "/");
        String base = "file:" + dir.getPath() + "/";

        FontFamilyInfo[] families = FallbackFontFamilyParser.newInstance(true)
                .getFallbackFontFamiliesForLanguage(fontsXml, "ar");
        // Families whose first file is in no font directory are dropped.
        assertArrayEquals(new FontFamilyInfo[]{
                family(new String[]{base + "NotoNaskhArabic-Bold.ttf",
                        base + "NotoNaskhArabic-LightItalic.ttf"},
                        ARABIC.getWeights(), ARABIC.getItalics(), ARABIC.getFaceIndices()),
                AndroidFontProvider.getDefaultFallbackFamily(),
                family(new String[]{base + "NotoColorEmoji.ttf"}, EMOJI.getWeights(),
                        EMOJI.getItalics(), EMOJI.getFaceIndices())}, families);
    }

    @Test
    public void unreadableFileGivesTheDefaultFamilyAlone() {
        FontFamilyInfo[] families = FallbackFontFamilyParser.newInstance(false)
                .getFallbackFontFamiliesForLanguage(new File(tmp.getRoot(), "missing.xml"), "en");
        assertArrayEquals(new FontFamilyInfo[]{AndroidFontProvider.getDefaultFallbackFamily()},
                families);
    }

    private static FontFamilyInfo family(String[] names, int[] weights, boolean[] italics,
            int[] faceIndices) {
        return new FontFamilyInfo(names, weights, italics, faceIndices);
    }
}
