/*
 * Maps each image category to its drawable ids. getImages hands them in declared order to the
 * image list screen, and IconSharePrefs uses the first SHIVBABA id as its default icon.
 */
package com.obnenix.babayaadhai.enums;

import com.obnenix.babayaadhai.R;

public enum ImageTypeEnum {
    SHIVBABA(R.drawable.shivbaba_1, R.drawable.shivbaba_2),
    BRAMHABABA(R.drawable.bramhababa_1, R.drawable.bramhababa_2),
    MAMMA(R.drawable.mamma_1, R.drawable.mamma_2),
    PRAKASHMANIDADI(R.drawable.prakashmanidadi_1, R.drawable.prakashmanidadi_2),
    GULJARDADI(R.drawable.guljardadi_1, R.drawable.guljardadi_2),
    JANKIDADI(R.drawable.jankidadi_1, R.drawable.jankidadi_2),
    MISCELLANEOUS(R.drawable.miscellaneous_1, R.drawable.miscellaneous_2);

    private final int[] images;

    /**
     * Varargs lets each constant list any number of images, kept in the order given.
     */
    ImageTypeEnum(int... images) {
        this.images = images;
    }

    public int[] getImages() {
        return images;
    }
}
