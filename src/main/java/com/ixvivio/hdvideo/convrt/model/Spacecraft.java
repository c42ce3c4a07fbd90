/*
 * Holds the file Uri of one saved copy, set once at construction and never changed.
 */
package com.ixvivio.hdvideo.convrt.model;

import android.net.Uri;

/**
 * One selected image.
 */
public class Spacecraft {

    private final Uri image;

    public Spacecraft(Uri image) {
        this.image = image;
    }

    public Uri getImage() {
        return image;
    }
}
