/*
 * Builds Material-style shade palettes from base colors and hands out random colors. The static
 * block creates nine palettes, and each constructor derives fourteen keyed shades. Positive
 * percents blend the base toward white and negative percents blend it toward black. getRandomColor
 * picks a palette at random, reads the shade for the given key, and draws again while the result
 * equals the last color it returned. That last color is kept in static state shared by every
 * caller.
 */
package com.welrato.earnmoney.spintowin.utils;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class MaterialDesignView {
	private static final List<MaterialDesignView> MATERIAL_PALETTES = new ArrayList<>();
	private static final Random RANDOM = new Random();

	/**
	 * Starts at zero, which no palette color can equal because every shade is fully opaque.
	 */
	private static int previousColor;

	public static final int RED_500 = 0xFFF44336;
	public static final int PINK_500 = 0xFFE91E63;
	public static final int PURPLE_500 = 0xFF9C27B0;
	public static final int DEEP_PURPLE_500 = 0xFF673AB7;
	public static final int INDIGO_500 = 0xFF3F51B5;
	public static final int BLUE_500 = 0xFF2196F3;
	public static final int LIGHT_BLUE_500 = 0xFF03A9F4;
	public static final int CYAN_500 = 0xFF00BCD4;
	public static final int TEAL_500 = 0xFF009688;
	public static final int GREEN_500 = 0xFF4CAF50;
	public static final int LIGHT_GREEN_500 = 0xFF8BC34A;
	public static final int LIME_500 = 0xFFCDDC39;
	public static final int YELLOW_500 = 0xFFFFEB3B;
	public static final int AMBER_500 = 0xFFFFC107;
	public static final int ORANGE_500 = 0xFFFF9800;
	public static final int DEEP_ORANGE_500 = 0xFFFF5722;
	public static final int BROWN_500 = 0xFF795548;
	public static final int BLUE_GREY_500 = 0xFF607D8B;

	static {
		MATERIAL_PALETTES.add(new MaterialDesignView(RED_500));
		MATERIAL_PALETTES.add(new MaterialDesignView(PINK_500));
        MATERIAL_PALETTES.add(new MaterialDesignView(PURPLE_500));
        MATERIAL_PALETTES.add(new MaterialDesignView(INDIGO_500));
		MATERIAL_PALETTES.add(new MaterialDesignView(BLUE_500));
		MATERIAL_PALETTES.add(new MaterialDesignView(CYAN_500));
		MATERIAL_PALETTES.add(new MaterialDesignView(TEAL_500));
		MATERIAL_PALETTES.add(new MaterialDesignView(GREEN_500));
        MATERIAL_PALETTES.add(new MaterialDesignView(AMBER_500));
	}

	/**
	 * Keys run "50" to "900" plus "A100" to "A700". Lighter keys use positive percents, darker
	 * keys negative ones, and "500" is the base color itself.
	 */
	private final HashMap<String, Integer> palette = new HashMap<String, Integer>();

	public MaterialDesignView(int color) {
		palette.put("50", MaterialDesignView.shadeColor(color, 0.9));
		palette.put("100", MaterialDesignView.shadeColor(color, 0.7));
		palette.put("200", MaterialDesignView.shadeColor(color, 0.5));
		palette.put("300", MaterialDesignView.shadeColor(color, 0.333));
		palette.put("400", MaterialDesignView.shadeColor(color, 0.166));
		palette.put("500", color);
		palette.put("600", MaterialDesignView.shadeColor(color, -0.125));
		palette.put("700", MaterialDesignView.shadeColor(color, -0.25));
		palette.put("800", MaterialDesignView.shadeColor(color, -0.375));
		palette.put("900", MaterialDesignView.shadeColor(color, -0.5));
		palette.put("A100", MaterialDesignView.shadeColor(color, 0.7));
		palette.put("A200", MaterialDesignView.shadeColor(color, 0.5));
		palette.put("A400", MaterialDesignView.shadeColor(color, 0.166));
		palette.put("A700", MaterialDesignView.shadeColor(color, -0.25));
	}

	/**
	 * An unknown key makes palette.get return null, and the unboxing in getColor then throws
	 * NullPointerException. A repeat of the previous color triggers another draw by recursion.
	 */
	public static int getRandomColor(String code) {
		int color = MATERIAL_PALETTES.get(RANDOM.nextInt(MATERIAL_PALETTES.size())).getColor(code);
		if (previousColor == color) {
			return getRandomColor(code);
		}
		previousColor = color;
		return color;
	}

	public static int shadeColor(int color, double percent) {
		// Masks off alpha and formats six hex digits; for example RED_500 0xFFF44336 becomes
		// "#F44336".
		String strColor = String.format("#%06X", (0xFFFFFF & color));
		return shadeColor(strColor, percent);
	}

	public static int shadeColor(String color, double percent) {
		// The first character is dropped, so the string must carry a one-character prefix such as
		// '#'.
		long num = Long.parseLong(color.substring(1), 16);
		// t is the target channel value, 255 to lighten or 0 to darken, and p is the blend
		// fraction. Example: red 0xF4 = 244 at 0.5 gives round(11 * 0.5) = 6, so the channel
		// becomes 250; at -0.5 it gives -122, so the channel becomes 122.
		double t = percent < 0 ? 0 : 255;
		double p = percent < 0 ? percent * -1 : percent;
		// R is not masked, so this is correct only for six-digit input.
		long R = num >> 16;
		long G = num >> 8 & 0x00FF;
		long B = num & 0x0000FF;
		int r = (int) (Math.round((t - R) * p) + R);
		int g = (int) (Math.round((t - G) * p) + G);
		int b = (int) (Math.round((t - B) * p) + B);
		// Color.rgb always returns an opaque color.
		return Color.rgb(r, g, b);
	}

	public int getColor(String key) {
		return palette.get(key);
	}

	public void putColor(String key, int color) {
		palette.put(key, color);
	}

}
