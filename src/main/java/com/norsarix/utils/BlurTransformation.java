package com.norsarix.utils;

/**
 * Blurs the picture with the library's default radius.
 */
public class BlurTransformation extends jp.wasabeef.glide.transformations.BlurTransformation {
}
