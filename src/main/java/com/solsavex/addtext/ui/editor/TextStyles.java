/*
 * Stores user-saved text styles on disk and reads them back. Each style gets its own directory
 * under ".system3/" in backup storage, named with the save time in milliseconds. The directory
 * holds a ".style" JSON file plus subfolders for copied font and texture files. saveTextStyle
 * copies external files into the directory and points the overlay at the copies before writing the
 * JSON, so the stored paths refer to the style's own files. listStyles and loadStyle read these
 * directories back, and migrateAbsolutePaths rewrites a saved style's paths as relative ones.
 */
package com.solsavex.addtext.ui.editor;

import android.graphics.Matrix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AnalyticsEvents;
import unnamed.FileUtils;
import unnamed.Font;
import unnamed.Run;
import unnamed.TextOverlay;
import unnamed.TextLayer;
import unnamed.ErrorLog;
import unnamed.MatrixAdapter;
import unnamed.BackupPaths;
import unnamed.ProjectStorage;
import unnamed.StringUtils;
import unnamed.TextStyle;

public abstract class TextStyles {
	/**
	 * Compact mapper used for reading; both mappers register MatrixAdapter so that android Matrix
	 * fields can be serialized and read back.
	 */
	public static Gson matrixJsonMapper = new GsonBuilder()
			.registerTypeAdapter(Matrix.class, new MatrixAdapter())
			.create();
	/**
	 * Pretty-printed mapper, used only when writing the .style file.
	 */
	public static Gson prettyJsonMapper = new GsonBuilder()
			.setPrettyPrinting()
			.registerTypeAdapter(Matrix.class, new MatrixAdapter())
			.create();
	public static class StyleItem {
		public final TextOverlay style;
		public final String name;
		/**
		 * True only through the two-argument constructor, even if the name passed is null; loaded
		 * user styles are named, while the defaults are not.
		 */
		public final boolean hasName;

		public StyleItem(TextOverlay style) {
			this.style = style;
			name = null;
			hasName = false;
		}

		public StyleItem(TextOverlay style, String name) {
			this.style = style;
			this.name = name;
			hasName = true;
		}

		public boolean isNamed() {
			return hasName;
		}
	}

	public static StyleItem loadStyle(File styleDir) throws IOException {
		String json = FileUtils.readFileToString(new File(styleDir, ".style"));
		TextLayer state = matrixJsonMapper.fromJson(json, TextLayer.class);
		// The directory name is passed to fromProject, and the same name is kept as the item's
		// name.
		TextOverlay style = TextOverlay.fromProject(state, styleDir.getName(), true);
		return new StyleItem(style, styleDir.getName());
	}

	public static void deleteStyleDir(String name) {
		FileUtils.deleteRecursively(BackupPaths.getFullPath(".system3/" + name));
	}

	public static String getStyleRootDir() {
		return BackupPaths.getFullPath(".system3/");
	}

	public static String getStyleDir(String name) {
		return BackupPaths.getFullPath(".system3/" + name);
	}

	public static String getEffectFilePath(String jsonFileName, String fileName) {
		return BackupPaths.getFullPath(".system3/" + jsonFileName + "/.rsfe/") + fileName;
	}

	/**
	 * Picks the subfolder by font kind: user fonts go to .rsfu, extra fonts to .rsfe and Google
	 * fonts to .rsfg; any other kind gives null.
	 */
	public static String getFilePathForType(String styleName, String fileName, Font fontInfo) {
		if (fontInfo.isUserFont()) return getFontFilePath(styleName, fileName);
		if (fontInfo.isExtraFont()) return getEffectFilePath(styleName, fileName);
		if (fontInfo.isGoogleFont()) return getFillFilePath(styleName, fileName);
		return null;
	}

	public static String getFillFilePath(String jsonFileName, String fileName) {
		return BackupPaths.getFullPath(".system3/" + jsonFileName + "/.rsfg/") + fileName;
	}

	public static String getStyleJsonPath(String jsonFileName) {
		return BackupPaths.getFullPath(".system3/" + jsonFileName + "/.style");
	}

	public static String getTextureFilePath(String jsonFileName, String textureFileName) {
		return BackupPaths.getFullPath(".system3/" + jsonFileName + "/.rstt/") + textureFileName;
	}

	public static String getFontFilePath(String jsonFileName, String fontFileName) {
		return BackupPaths.getFullPath(".system3/" + jsonFileName + "/.rsfu/") + fontFileName;
	}

	public static void relocateExternalFile(TextOverlay style, String styleName) throws IOException {
		TextStyle settings = style.getStyle();
		// A texture is copied only when it is both enabled and backed by a valid file; the
		// settings are then pointed at the copy under .rstt.
		if (settings.hasTexture() && settings.hasValidTextureFile()) {
			File texFile = new File(settings.getTextureFilePath());
			String texPath = getTextureFilePath(styleName, texFile.getName());
			ProjectStorage.copyFileIfChanged(texFile, new File(texPath));
			settings.setTextureFilePath(texPath);
		}
	}

	public static List<StyleItem> listStyles() {
		List<StyleItem> styles = new ArrayList<>();
		// Plain files and directories whose names start with "d_" are skipped.
		File[] files = new File(getStyleRootDir()).listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				return pathname.isDirectory() && !pathname.getName().startsWith("d_");
			}
		});
		if (files == null) return styles;
		List<File> styleFiles = Arrays.asList(files);
		// Sorts newest first: names are parsed as millisecond numbers and larger values come
		// earlier, so "2000" sorts before "1000"; names that don't parse count as 1 and fall after
		// real timestamps.
		Collections.sort(styleFiles, new Comparator<File>() {
			@Override
			public int compare(File file, File file1) {
				long t1 = parseTimestamp(file.getName());
				long t2 = parseTimestamp(file1.getName());
				return t1 < t2 ? 1 : (t1 == t2 ? 0 : -1);
			}

			private long parseTimestamp(String s) {
				try {
					return Long.parseLong(s);
				} catch (NumberFormatException e) {
					return 1;
				}
			}
		});
		for(File file : styleFiles) {
			// A style that fails to load is logged and left out, so one bad directory does not
			// stop the listing.
			try {
				styles.add(loadStyle(file));
			} catch (Exception e) {
				ErrorLog.logException(e);
			}
		}
		return styles;
	}

	public static void migrateAbsolutePaths(File styleDir) {
		try {
			StyleItem style = loadStyle(styleDir);
			// Asset fonts keep their paths; each other font is made relative to the folder for its
			// type.
			for (Run info : style.style.getStyle().getFontInfo().getRanges()) {
				Font font = info.getFont();
				if (!font.isAssetsFont()) {
					font.setFilePath(ProjectStorage.toRelativePath(font.getFilePath(), ProjectStorage.getFontFolder(font)));
				}
			}
			{
				TextOverlay layer = style.style;
				TextStyle settings = layer.getStyle();
				settings.setTextureFilePath(ProjectStorage.toRelativePath(
						settings.getTextureFilePath(),
						".rstt/"
				));
			}
			// Rewriting the JSON saves the relative paths; any failure is logged, reported as an
			// analytics event prefixed "e4_", and not rethrown.
			writeStyleJson(style.style, styleDir.getName());
		} catch (Throwable e) {
			ErrorLog.warn("migrateAbsolutePathsToRelativeInJsonForTextStyle styleDir=" + styleDir, e);
			AnalyticsEvents.logEvent("e4_" + e.getMessage());
		}
	}

	public static void copyFileToStyle(String styleName, Font fontInfo, File file) throws IOException {
		String filePath = getFilePathForType(styleName, file.getName(), fontInfo);
		ProjectStorage.copyFileIfChanged(file, new File(filePath));
		// The font now points at the copied file, so the JSON written afterwards refers to a file
		// inside the style directory.
		fontInfo.setFilePath(filePath);
	}

	public static void copyFontsToStyle(TextOverlay imageLayer, String styleName) {
		for (Run fontInfoRange : imageLayer.getStyle().getFontInfo().getRanges()) {
			// Each range has its own try, so a failing font is logged while the others are still
			// copied, and saveTextStyle never sees these errors.
			try {
				Font fontInfo = fontInfoRange.getFont();
				if (fontInfo.isAssetsFont()) continue;

				if (fontInfo.isUserFont()) {
					copyFileToStyle(styleName, fontInfo, new File(fontInfo.getFilePath()));
				} else if (fontInfo.isExtraFont()) {
					copyFileToStyle(styleName, fontInfo, new File(fontInfo.getFilePath()));
				} else if (fontInfo.isGoogleFont()) {
					// A Google font is taken from its downloaded file if that exists, otherwise
					// from its current path if that exists, otherwise fetched from its uri into
					// the .rsfg folder.
					File font = BackupPaths.getGoogleFontFile(fontInfo.getDisplayName());
					if (font.exists()) {
						copyFileToStyle(styleName, fontInfo, font);
					} else {
						if (!StringUtils.isEmpty(fontInfo.getFilePath()) && new File(fontInfo.getFilePath()).exists()) {
							copyFileToStyle(styleName, fontInfo, new File(fontInfo.getFilePath()));
						} else {
							String filePath = TextStyles.getFillFilePath(styleName, fontInfo.getDisplayName());
							ProjectStorage.copyFontFromUri(fontInfo, new File(filePath));
							fontInfo.setFilePath(filePath);
						}
					}
				}
			} catch (Exception e) {
				ErrorLog.warn("saveFontsState :: fontInfoRanges loop", e);
			}
		}
	}

	public static void writeStyleJson(TextOverlay imageLayer, String styleName) throws IOException {
		// The cast requires toState to return a TextLayer.
		TextLayer item = (TextLayer) imageLayer.toState();
		String json = prettyJsonMapper.toJson(item);
		String jsonFile = getStyleJsonPath(styleName);
		FileUtils.writeStringToFile(new File(jsonFile), json);
	}

	public static String saveTextStyle(TextOverlay imageLayer) {
		if (imageLayer == null) return null;
		// The millisecond value becomes both the directory name and the number that listStyles
		// sorts on.
		String styleName = String.valueOf(System.currentTimeMillis());
		try {
			// The order matters: fonts and the texture are copied and repointed first, so
			// writeStyleJson stores the new paths, and the passed overlay itself keeps those
			// rewritten paths.
			copyFontsToStyle(imageLayer, styleName);
			relocateExternalFile(imageLayer, styleName);
			writeStyleJson(imageLayer, styleName);
		} catch (Exception e) {
			ErrorLog.warn("saveTextStyle", e);
			// On failure the partly written directory is removed and null is returned, the same
			// result as for a null overlay.
			TextStyles.deleteStyleDir(styleName);
			return null;
		}

		return styleName;
	}
}
