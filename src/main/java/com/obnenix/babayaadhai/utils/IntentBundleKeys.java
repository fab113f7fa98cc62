/*
 * Holds the intent extra key that carries the chosen image category.
 */
package com.obnenix.babayaadhai.utils;

public class IntentBundleKeys {
    public static final String IMAGE_SELECTION = "image_selection";
}
