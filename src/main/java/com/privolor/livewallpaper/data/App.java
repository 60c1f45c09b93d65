/*
 * Represents an app identified by a package name and a short name, with optional shared
 * preferences and an optional directory on disk. The preview image URI is worked out on first
 * request and then cached: a preview file in the directory if one exists, otherwise a placeholder
 * drawable resource URI.
 */
package com.privolor.livewallpaper.data;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.DrawableRes;

import com.privolor.keyboard.theme.supercolor.R;

import java.io.File;

public class App {
    public String packageName;
    public String shortName;
    protected File appDirectory;
    private SharedPreferences prefs;
    private String getPreviewImagePlaceholder() {
        return PreviewImage.PLACEHOLDER.path();
    }
    /**
     * Removes every occurrence of schemeName, so "a.b.theme.blue" with scheme "a.b.theme." gives
     * "blue".
     */
    public static String getShortName(String packageName, String schemeName) {
        return packageName.replace(schemeName, "");
    }

    public boolean fromFile(){
        return appDirectory != null;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public boolean isEqual(App o) {
        return isEqual(o.packageName, o.shortName);
    }

    /**
     * A null shortName argument matches any short name, while an instance whose own packageName or
     * shortName is null never matches.
     */
    public boolean isEqual(String packageName, String shortName) {
        return this.packageName != null && this.shortName != null && this.packageName.equals(packageName)
                && (shortName == null || this.shortName.equals(shortName));
    }

    private enum PreviewImage {
        PLACEHOLDER(R.drawable.image_loading_placeholder, "image_loading_placeholder");
        private int resId;
        private String resName;

        PreviewImage(@DrawableRes int resId, String resName) {
            this.resId = resId;
            this.resName = resName;
        }

        String path() {
            // Builds an android.resource URI that finds the drawable by its name, under a fixed
            // package authority.
            return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    "com.privolor.keyboard.theme.fireskullanimatedkeyboard" + '/' +
                    "drawable" + '/' +
                    resName;
        }
    }
    private Uri previewImageUri;
    public File getPreviewImageFile() {
        final String PREVIEW_IMAGE_PNG = "previewLW.png";
        final String PREVIEW_IMAGE_JPG = "previewLW.jpg";

        File previewImageFile = new File(appDirectory, PREVIEW_IMAGE_PNG);
        File previewImageFileJPG = new File(appDirectory, PREVIEW_IMAGE_JPG);
        // The PNG file wins when both exist; null means neither file is present.
        if (previewImageFile.exists())
            return previewImageFile;
        else if (previewImageFileJPG.exists())
            return previewImageFileJPG;
        return null;
    }

    public Uri previewImageUri() {
        // After the first call the cached value is returned, so later changes to appDirectory have
        // no effect.
        if (previewImageUri == null) {

            if (fromFile()) {
                File file = getPreviewImageFile();
                if (file != null)
                {
                    previewImageUri = Uri.fromFile(file);
                }
            }
            // Covers both an app with no directory and a directory holding no preview file.
            if (previewImageUri == null) {
                previewImageUri = Uri.parse(getPreviewImagePlaceholder());
            }
        }
        return previewImageUri;
    }

    public void setPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }


    @Override
    public String toString() {
        return "{" + packageName + "/" + shortName + "}";
    }
}
