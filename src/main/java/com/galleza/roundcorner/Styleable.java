package com.galleza.roundcorner;

/**
 * Attribute sets of the custom views, as declared in res/values/attrs.xml.
 */
public final class Styleable {

    public static final int[] dynamicBgViewAttrs = R.styleable.DynamicBgView;

    private Styleable() {
    }
}
