/*
 * Builds the built-in sample text styles. Each is a TextOverlay with a new PageMatrix, and its
 * TextStyle gets the default text size and a fill colour over the whole label, plus one effect
 * such as 3D depth, rotation, background, bend, gradient, highlight, shadow, glow or stroke. Most
 * labels come from the application's string resources, so each range is sized to its own label's
 * length. getDefaultStyles wraps the twelve overlays as unnamed StyleItems in a static list. That
 * list is built on first use and the same instance is returned afterwards.
 */
package com.solsavex.addtext.ui.editor;

import android.graphics.Color;

import com.solsavex.addtext.AddTextApplication;
import com.solsavex.addtext.overlay.StrokeInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppResources;
import unnamed.DialogUtils;
import unnamed.FontNameUtils;
import unnamed.PageMatrix;
import unnamed.TextOverlay;
import unnamed.TextStyle;

public abstract class DefaultStyles {
	/**
	 * Shared cache that stays null until the first getDefaultStyles call; every caller receives
	 * this same list object.
	 */
	public static List defaultStyles;

	public static TextOverlay createDefault3DStyle() {
		TextStyle style = new TextStyle();
		// The fixed range 0 to 2 matches the two characters of the literal label "3D".
		style.getTextSize().fill(TextStyle.defaultTextSize, 0, 2);
		style.getFillColor().setRange(Color.BLACK, 0, 2);
		style.setTdEnabled(true);
		style.setTdColor(0xFF9CCC65);

		return new TextOverlay("3D", new PageMatrix(), style);
	}

	public static TextOverlay createRotate3DStyle() {
		// The newline is part of the string, so s.length() counts it and the ranges cover both
		// lines.
		String s = "3D\n" + AddTextApplication.getInstance().getString(AppResources.StringIds.td_rotate);
		TextStyle style = new TextStyle();
		style.getTextSize().fill(TextStyle.defaultTextSize, 0, s.length());
		style.getFillColor().setRange(Color.BLACK, 0, s.length());
		style.setTdEnabled(true);
		style.setTdColor(0xFF9CCC65);
		// These are the same 40 and 45 tilts used in createRotateStyle, so the two samples differ
		// only by the 3D depth and the leading "3D" line.
		style.setRotationX(40);
		style.setRotationY(45);

		return new TextOverlay(s, new PageMatrix(), style);
	}

	public static TextOverlay createRotateStyle() {
		String s = AddTextApplication.getInstance().getString(AppResources.StringIds.td_rotate);
		TextStyle style = new TextStyle();
		style.getTextSize().fill(TextStyle.defaultTextSize, 0, s.length());
		style.getFillColor().setRange(Color.BLACK, 0, s.length());
		style.setRotationX(40);
		style.setRotationY(45);

		return new TextOverlay(s, new PageMatrix(), style);
	}

	public static TextOverlay createBackgroundStyle() {
		String s = AddTextApplication.getInstance().getString(AppResources.StringIds.gen_background);
		TextStyle style = new TextStyle();
		style.getTextSize().fill(TextStyle.defaultTextSize, 0, s.length());
		style.getFillColor().setRange(Color.WHITE, 0, s.length());
		style.setBgColor(Color.BLACK);
		style.setBgRadius(20);
		style.setBgWidth(10);
		style.setBgHeight(10);

		return new TextOverlay(s, new PageMatrix(), style);
	}

	public static TextOverlay createBendStyle() {
		String s = AddTextApplication.getInstance().getString(AppResources.StringIds.gen_bend);
		TextStyle style = new TextStyle();
		style.getTextSize().fill(TextStyle.defaultTextSize, 0, s.length());
		style.getFillColor().setRange(-1294214, 0, s.length());
		style.setBendProgress(40);

		return new TextOverlay(s, new PageMatrix(), style);
	}

	public static TextOverlay createColorStyle() {
		String s = AddTextApplication.getInstance().getString(AppResources.StringIds.gen_color);
		// Integer division splits the label; for a 5-character label the separator is 2, so yellow
		// spans 0 to 2 and green spans 2 to 5.
		int separator = s.length() / 2;
		TextStyle style = new TextStyle();
		style.getTextSize().fill(TextStyle.defaultTextSize, 0, s.length());
		style.getFillColor().setRange(Color.YELLOW, 0, separator);
		style.getFillColor().setRange(Color.GREEN, separator, s.length());

		return new TextOverlay(s, new PageMatrix(), style);
	}

	public static TextOverlay createFormatStyle() {
		String s = AddTextApplication.getInstance().getString(AppResources.StringIds.gen_format);
		TextStyle style = new TextStyle();
		style.getTextSize().fill(TextStyle.defaultTextSize, 0, s.length());
		// The font is picked by index into FontNameUtils.fontNames, so reordering that array
		// changes which font this sample uses.
		style.getFontInfo().fill(FontNameUtils.fontNames[1], 0, s.length());
		style.getUnderline().setRange(0, s.length());
		style.getItalic().setRange(0, s.length());
		style.getFillColor().setRange(Color.BLACK, 0, s.length());

		return new TextOverlay(s, new PageMatrix(), style);
	}

	public static TextOverlay createGradientStyle() {
		String s = AddTextApplication.getInstance().getString(AppResources.StringIds.gen_gradient);
		TextStyle style = new TextStyle();
		style.getTextSize().fill(TextStyle.defaultTextSize, 0, s.length());
		style.getFontInfo().fill(FontNameUtils.fontNames[15], 0, s.length());
		style.getFillColor().setRange(Color.WHITE, 0, s.length());
		// The base fill is white, and the gradient between the two colours set next is switched
		// on.
		style.setHasGradient(true);
		style.setGradientStartColor(0xFFF44336);
		style.setGradientEndColor(0xFF0000FF);

		return new TextOverlay(s, new PageMatrix(), style);
	}

	public static TextOverlay createHighlightStyle() {
		String s = AddTextApplication.getInstance().getString(AppResources.StringIds.gen_highlight);
		TextStyle style = new TextStyle();
		style.getTextSize().fill(TextStyle.defaultTextSize, 0, s.length());
		style.getFillColor().setRange(Color.BLACK, 0, s.length());
		style.getHighlightColor().setRange(Color.YELLOW, 0, s.length());

		return new TextOverlay(s, new PageMatrix(), style);
	}

	public static TextOverlay createShadowStyle() {
		String s = AddTextApplication.getInstance().getString(AppResources.StringIds.gen_shadow);
		TextStyle style = new TextStyle();
		style.getTextSize().fill(TextStyle.defaultTextSize, 0, s.length());
		style.getFontInfo().fill(FontNameUtils.fontNames[6], 0, s.length());
		style.getFillColor().setRange(0xFF00BCD4, 0, s.length());
		style.setHasShadow(true);

		return new TextOverlay(s, new PageMatrix(), style);
	}

	public static TextOverlay createGlowStyle() {
		String s = AddTextApplication.getInstance().getString(AppResources.StringIds.text_style_glow);
		TextStyle style = new TextStyle();
		style.getTextSize().fill(TextStyle.defaultTextSize, 0, s.length());
		style.getFontInfo().fill(FontNameUtils.fontNames[10], 0, s.length());
		style.getFillColor().setRange(0xFF9CCC65, 0, s.length());
		style.setHasShadow(true);
		// Zero offsets place the shadow straight behind the glyphs and full blur spreads it, which
		// gives a glow rather than a drop shadow.
		style.setShadowOffsetX(0f);
		style.setShadowOffsetY(0f);
		style.setShadowBlurPercent(100);
		style.setShadowColor(0xFFE91E63);

		return new TextOverlay(s, new PageMatrix(), style);
	}

	public static TextOverlay createStrokeStyle() {
		String s = AddTextApplication.getInstance().getString(AppResources.StringIds.gen_stroke);
		TextStyle style = new TextStyle();
		style.getTextSize().fill(TextStyle.defaultTextSize, 0, s.length());
		style.getFillColor().setRange(Color.WHITE, 0, s.length());
		// The width is 2 dp converted to pixels for the screen density, then truncated to an int.
		StrokeInfo strokeInfo = new StrokeInfo((int) DialogUtils.dpToPx(2f), Color.BLACK);
		style.getStroke().setRange(strokeInfo, 0, s.length());

		return new TextOverlay(s, new PageMatrix(), style);
	}

	public static List getDefaultStyles() {
		// The list is created lazily; the isEmpty check also refills it if a caller has cleared
		// it.
		if (defaultStyles == null) {
			defaultStyles = new ArrayList();
		}

		if (defaultStyles.isEmpty()) {

			// Insertion order sets display order, with shadow first and glow last; the labels are
			// read from resources only when the list is filled.
			defaultStyles.add(new TextStyles.StyleItem(createShadowStyle()));
			defaultStyles.add(new TextStyles.StyleItem(createBendStyle()));
			defaultStyles.add(new TextStyles.StyleItem(createStrokeStyle()));
			defaultStyles.add(new TextStyles.StyleItem(createDefault3DStyle()));
			defaultStyles.add(new TextStyles.StyleItem(createGradientStyle()));
			defaultStyles.add(new TextStyles.StyleItem(createBackgroundStyle()));
			defaultStyles.add(new TextStyles.StyleItem(createHighlightStyle()));
			defaultStyles.add(new TextStyles.StyleItem(createColorStyle()));
			defaultStyles.add(new TextStyles.StyleItem(createFormatStyle()));
			defaultStyles.add(new TextStyles.StyleItem(createRotateStyle()));
			defaultStyles.add(new TextStyles.StyleItem(createRotate3DStyle()));
			defaultStyles.add(new TextStyles.StyleItem(createGlowStyle()));

		}
		return defaultStyles;
	}
}
