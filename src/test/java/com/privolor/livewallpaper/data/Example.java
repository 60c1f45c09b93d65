/*
 * Command-line driver that needs three arguments: the app directory, the package name and the
 * scheme for getShortName; it prints the App, fromFile and the preview URI.
 */
package com.privolor.livewallpaper.data;

import java.io.File;

public class Example {
    public static void main(String[] args) {
        App app = new App();
        app.appDirectory = new File(args[0]);
        app.packageName = args[1];
        app.shortName = App.getShortName(args[1], args[2]);
        System.out.println(app);
        System.out.println(app.fromFile());
        System.out.println(app.previewImageUri());
    }
}
