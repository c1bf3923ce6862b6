/*
 * Holds two static arrays of attribute resource identifiers for the carousel. Six identifiers
 * appear in both arrays, and the second array adds others not found in the first.
 */
package ui.carousel;

public abstract class CarouselAttrs {
    public static final int[] carouselAttrs = {2130968629, 2130968642, 2130968913, 2130969003, 2130969113, 2130969115, 2130969116,
            2130969117, 2130969119, 2130969431, 2130969432, 2130969433, 2130969501, 2130969569, 2130969574, 2130969599,
            2130969600};
    public static final int[] carouselAttrsSubset = {16842948, 16842964, 2130968736, 2130969003, 2130969431, 2130969501, 2130969574,
            2130969599, 2130969600};
}
