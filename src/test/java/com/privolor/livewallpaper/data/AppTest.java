/*
 * Robolectric tests for App: deriving short names, equality against another App or a
 * package/short-name pair, finding preview files, and choosing a preview URI. Each test builds its
 * App through the app helper. The preview tests point appDirectory at a fresh temporary folder, so
 * files created partway through a test change what later lookups find.
 */
package com.privolor.livewallpaper.data;

import static org.junit.Assert.*;

import android.net.Uri;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Expected preview URI whenever no preview file is used; placeholderArtIsThere checks that it
     * opens as a real stream.
     */
    static final String PLACEHOLDER = "android.resource://com.privolor.keyboard.theme.fireskullanimatedkeyboard/drawable/image_loading_placeholder";
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    App app(String packageName, String shortName, File appDirectory) {
        App a = new App();
        a.packageName = packageName;
        a.shortName = shortName;
        a.appDirectory = appDirectory;
        return a;
    }

    @Test public void shortNameDropsEveryScheme() {
        // With scheme "a.b." the input "a.b.xa.b." becomes "x", so every occurrence is stripped,
        // not only a leading one.
        assertEquals("x", App.getShortName("a.b.xa.b.", "a.b."));
    }

    @Test public void isEqual() {
        App a = app("p", "s", null);
        assertTrue(a.isEqual(app("p", "s", null)));
        // A null short-name argument still matches, but a null on the App side never does, as the
        // last two asserts show.
        assertTrue(a.isEqual("p", null));
        assertFalse(a.isEqual("p", "t"));
        assertFalse(a.isEqual("q", "s"));
        assertFalse(app(null, "s", null).isEqual(null, "s"));
        assertFalse(app("p", null, null).isEqual("p", null));
    }

    @Test public void previewFilePrefersPng() throws Exception {
        App a = app("p", "s", dir.getRoot());
        assertNull(a.getPreviewImageFile());
        // A jpg is returned while it is the only preview; adding a png makes that the result.
        assertEquals(dir.newFile("previewLW.jpg"), a.getPreviewImageFile());
        assertEquals(dir.newFile("previewLW.png"), a.getPreviewImageFile());
    }

    @Test public void previewUriIsFileElsePlaceholderAndKept() throws Exception {
        assertFalse(new App().fromFile());
        assertEquals(PLACEHOLDER, new App().previewImageUri().toString());
        App a = app("p", "s", dir.getRoot());
        // Having an appDirectory is enough for fromFile, even before any preview file exists.
        assertTrue(a.fromFile());
        assertEquals(PLACEHOLDER, a.previewImageUri().toString());
        File png = dir.newFile("previewLW.png");
        // The same instance keeps its first answer after the png appears; only a new App picks up
        // the file.
        assertEquals(PLACEHOLDER, a.previewImageUri().toString());
        assertEquals(Uri.fromFile(png), app("p", "s", dir.getRoot()).previewImageUri());
    }

    @Test public void placeholderArtIsThere() throws Exception {
        assertNotNull(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(new App().previewImageUri()));
    }

    @Test public void describes() {
        assertEquals("{p/s}", app("p", "s", null).toString());
    }
}
