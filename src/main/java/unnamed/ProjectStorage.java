/*
 * Keeps editor projects on disk under a ".system2" area. Each project is a directory holding a
 * ".proj" JSON file, a thumbnail, and subfolders for the background, bitmap overlays, fonts, text
 * masks and textures. Saving clones the editor state, copies the referenced media into the target
 * directory while rewriting the clone's paths, and writes JSON whose paths are cut back to their
 * subfolder. It then points the live state at the saved files and deletes the draft. Loading reads
 * the JSON back, resolves relative paths against the project directory and rebuilds editable
 * items. A one-time background migration rewrites older projects and style profiles from absolute
 * to relative paths, tracked by preference flags and the volatile migrating field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.solsavex.addtext.bg.BgProjData;
import com.solsavex.addtext.bg.BgTools;
import com.solsavex.addtext.AddTextApplication;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.TextStyles;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ProjectStorage {
	/**
	 * Serializer used when writing project JSON, built in the static block; loadProjectState reads
	 * with its own Gson instance instead.
	 */
	public static Gson jsonMapper;
	/**
	 * When true, toRelativePath returns every path unchanged, so the written JSON keeps absolute
	 * paths; saveDraftCopy is the only code here that sets it, and only around one write.
	 */
	public static boolean keepPaths;
	/**
	 * True from startMigrationsIfNeeded until migrateAllProjects reaches its finally block;
	 * volatile so that threads other than the migration thread see the change.
	 */
	public static volatile boolean migrating = false;

	/**
	 * Picks the font subfolder by checking user, then extra, then Google fonts; any other kind,
	 * such as an assets font, gets null, so callers must filter those out first, as copyFontFiles
	 * does.
	 */
	public static String getFontPath(String name, String fileName, Font font) {
		if (font.isUserFont()) {
			return getFontUnitPath(name, fileName);
		}
		if (font.isExtraFont()) {
			return getFontEditorPath(name, fileName);
		}
		if (font.isGoogleFont()) {
			return getFontGlyphPath(name, fileName);
		}
		return null;
	}

	/**
	 * Path helpers like this one build getFullPath(".system2/<name>/<subfolder>/") plus the file
	 * name, where name may be a project, ".draft" or ".tmp".
	 */
	public static String getFontGlyphPath(String name, String fileName) {
		return BackupPaths.getFullPath(".system2/" + name + "/.rsfg/") + fileName;
	}

	public static String getProjectFilePath(String name) {
		return BackupPaths.getFullPath(".system2/" + name + "/.proj");
	}

	public static String getTempDirPath() {
		// The temp directory sits beside the project directories under .system2, so
		// saveExistingProject can rename it into a project's place.
		return getProjectDir(".tmp");
	}

	public static String getTextMaskPath(String name, String fileName) {
		return BackupPaths.getFullPath(".system2/" + name + "/.rstm/") + fileName;
	}

	public static String getTextTempPath(String name, String fileName) {
		return BackupPaths.getFullPath(".system2/" + name + "/.rstt/") + fileName;
	}

	public static String getFontUnitPath(String name, String fileName) {
		return BackupPaths.getFullPath(".system2/" + name + "/.rsfu/") + fileName;
	}

	/**
	 * For each text overlay whose mask file is available, copies the mask into .rstm and repoints
	 * the holder at the project path. With toProject false the file goes under .tmp instead, yet
	 * the holder still gets the final project path, because .tmp is later renamed to that project
	 * directory.
	 */
	public static void copyImageFiles(ArrayList<EditableItem> elements, String targetDir, boolean toProject) throws IOException {
		for (EditableItem layer : elements) {
			if (!(layer instanceof TextOverlay)) {
				continue;
			}
			TextOverlay textOverlay = (TextOverlay) layer;
			FileBackedBitmap imageHolder = textOverlay.getImageHolder();
			if (!imageHolder.isFileAvailable()) {
				continue;
			}
			File imageFile = new File(imageHolder.getPath());
			String imageFileName = imageFile.getName();
			String targetPath = ProjectStorage.getTextMaskPath(targetDir, imageFileName);
			copyFileIfChanged(imageFile, new File(toProject ? targetPath : ProjectStorage.getTextMaskPath(".tmp", imageFileName)));
			textOverlay.getImageHolder().setPath(targetPath);
		}
	}

	/**
	 * Same copy-then-repoint pattern as copyImageFiles, for text textures in .rstt; styles without
	 * a texture, or whose texture file is not valid, are skipped.
	 */
	public static void copyTextFiles(ArrayList<EditableItem> elements, String targetDir, boolean toProject) throws IOException {
		for (EditableItem layer : elements) {
			if (!(layer instanceof TextOverlay)) {
				continue;
			}
			TextOverlay textOverlay = (TextOverlay) layer;
			TextStyle textStyle = textOverlay.getStyle();
			if (!textStyle.hasTexture() || !textStyle.hasValidTextureFile()) {
				continue;
			}
			File textureFile = new File(textStyle.getTextureFilePath());
			String textureFileName = textureFile.getName();
			String targetPath = ProjectStorage.getTextTempPath(targetDir, textureFileName);
			copyFileIfChanged(textureFile, new File(toProject ? targetPath : ProjectStorage.getTextTempPath(".tmp", textureFileName)));
			textStyle.setTextureFilePath(targetPath);
		}
	}

	/**
	 * The comparison ignores case, so ".DRAFT" also counts as the draft.
	 */
	public static boolean isDraftName(String name) {
		return ".draft".equalsIgnoreCase(name);
	}

	public static boolean isMigrating() {
		return migrating;
	}


	/**
	 * Empty names and the draft are not user projects.
	 */
	public static boolean isUserProject(String name) {
		return !StringUtils.isEmpty(name) && !isDraftName(name);
	}

	/**
	 * Runs on the migration thread: each entry of the system directory is migrated as a project,
	 * then each text style profile directory. The done flag is re-read before each entry. Returns
	 * null only because Tasks.call needs a Callable result.
	 */
	public static Object migrateAllProjects() {
		try {
			File systemDir = new File(getSystemDir());
			File[] files = systemDir.listFiles();
			if (files != null) {
				for (File file : files) {
					if (!AppPreferences.getPreferences().getBoolean("absolutePathMigrationsAreDone", false)) {
						migrateProjectToRelativePaths(file.getName());
					}
				}
			}
			File styleDir = new File(TextStyles.getStyleRootDir());
			files = styleDir.listFiles();
			if (files != null) {
				for (File profileDir : files) {
					if (!AppPreferences.getPreferences().getBoolean("absolutePathMigrationsAreDone", false)) {
						TextStyles.migrateAbsolutePaths(profileDir);
					}
				}
			}
		} catch (Exception e) {
			ErrorLog.d("migrateProjectsAsync ", e);
			AnalyticsEvents.logEvent("e3_" + e.getMessage());
		} finally {
			migrating = false;
			AppPreferences.getPreferences()
					.edit()
					.putBoolean("absolutePathMigrationsAreDone", true)
					.apply();
			AppPreferences.getPreferences()
					.edit()
					.putBoolean("allMigrationsAreDone", true)
					.apply();
		}

		return null;
	}

	/**
	 * Loading turns stored paths into absolute ones; each kind of path is then cut back to its
	 * subfolder suffix by toRelativePath, and the state is written back to the same project's
	 * JSON. A failure is logged and swallowed, so migrateAllProjects goes on with the next entry.
	 */
	public static void migrateProjectToRelativePaths(String projectName) {
		EditorState projState = new EditorState();
		try {
			loadProjectState(projState, projectName);

			//migrate background path
			String path = projState.getBackgroundState().getPath();
			projState.getBackgroundState().setPath(toRelativePath(path, ".rsbg/"));

			//migrate bitmapOverlays
			for (EditableItem o : projState.getElements()) {
				if (o instanceof BitmapOverlay) {
					String oPath = ((BitmapOverlay) o).getImage().getPath();
					((BitmapOverlay) o).getImage().setPath(toRelativePath(oPath, ".rsbo/"));
				}
			}

			//migrate fontRangeStyles
			for (EditableItem o : projState.getElements()) {
				if (o instanceof TextOverlay) {
					Run[] styles = ((TextOverlay) o).getStyle().getFontInfo().getRanges();
					for (Run r : styles) {
						Font f = r.getFont();
						// Assets fonts are not stored inside the project, so their path is left as
						// it is.
						if (f.isAssetsFont()) {
							// nothing to do
						} else {
							String newPath = toRelativePath(f.getFilePath(), ProjectStorage.getFontFolder(f));
							f.setFilePath(newPath);
						}
					}
				}
			}
			//migrate textStyleMaskPath
			for (EditableItem o : projState.getElements()) {
				if (o instanceof TextOverlay) {
					String textStyleMaskPath = ((TextOverlay) o).getImageHolder().getPath();
					((TextOverlay) o).getImageHolder().setPath(toRelativePath(textStyleMaskPath, ".rstm/"));
				}
			}
			//migrate textPictureFilePath
			for (EditableItem o : projState.getElements()) {
				if (o instanceof TextOverlay) {
					TextStyle style = ((TextOverlay) o).getStyle();
					String textureFilePath = style.getTextureFilePath();
					style.setTextureFilePath(toRelativePath(textureFilePath, ".rstt/"));
				}
			}

			writeProjectJson(projectName, projState);
		} catch (Exception e) {
			ErrorLog.d("migrateAbsolutePathsToRelativeInJson projectDirName=" + projectName, e);
			AnalyticsEvents.logEvent("e3_" + e.getMessage());
		}
	}

	/**
	 * Returns at once when allMigrationsAreDone is set. Otherwise migrating is set before the task
	 * is submitted, so isMigrating reports true even before the task starts running.
	 */
	public static void startMigrationsIfNeeded() {
		boolean allMigrationsAreAlreadyDone = AppPreferences.getPreferences().getBoolean("allMigrationsAreDone", false);
		if (allMigrationsAreAlreadyDone) {
			return;
		}
		migrating = true;
		ExecutorService executor = Executors.newSingleThreadExecutor();
		Tasks.call(executor, ProjectStorage::migrateAllProjects);
		// shutdown still lets the submitted migration run to the end; it only stops the executor
		// from taking new tasks and lets its thread end afterwards.
		executor.shutdown();
	}

	/**
	 * Loads the ".draft" project into the given state. Any Throwable, errors included, is caught:
	 * the stack trace is shown in a dialog and logged, and false is returned, with project
	 * possibly partly filled.
	 */
	public static boolean openDraftProject(EditorState project, final EditorActivity ctx) {
		try {
			loadProjectState(project, ".draft");
			return true;
		} catch (final Throwable e) {
			StringWriter sw = new StringWriter();
			final PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			final String errorDetails = sw.toString();

			new AlertDialogBuilder(ctx)
					.setTitle("Project: 505. Please make a screenshot and send this to support@mail.example")
					.setMessage(errorDetails)
					.setPositiveButton(AppResources.StringIds.gen_ok, null)
					.show();

			ErrorLog.d("openDraftProject", e);
		}

		return false;
	}

	/**
	 * Expects a JSON object with a "background" string, a "bg" object for BgProjData and an
	 * "overlays" array of layers. Layers go through LayerDeserializer, and buildLayers turns them
	 * into items, resolving their files against name.
	 */
	public static void loadProjectState(EditorState project, String name) throws IOException {
		String json = FileUtils.readFileToString(new File(ProjectStorage.getProjectFilePath(name)));

		JsonObject map = new JsonParser().parse(json)
				.getAsJsonObject();

		Gson gson = new GsonBuilder().registerTypeAdapter(Layer.class, new LayerDeserializer())
				.create();

		String bgPath = map.get("background").getAsString();

		TypeToken<BgProjData> t = new TypeToken<BgProjData>() {
		};
		BgProjData bgd = gson.fromJson(map.get("bg"), t.getType());
		BgTools backgroundState = BgTools.wrap(bgd);

		ArrayList<Layer> layers = gson.fromJson(map.get("overlays"), new TypeToken<ArrayList<Layer>>() {
		}.getType());

		project.setBgTools(backgroundState);
		// Resolved with the isUserProject flag false, so a relative background path points into
		// .system2/<name>/.
		String resolvedBackgroundPath = ProjectStorage.resolveProjectPath(name, bgPath);

		ArrayList<EditableItem> items = buildLayers(layers, name);

		project.loadProject(resolvedBackgroundPath, items);

		// The name is set last, after the background and items are loaded.
		project.setProjectName(name);
	}

	/**
	 * Checks for the project directory, whereas draftExists checks for the ".proj" file.
	 */
	public static boolean projectExists(String name) {
		File pf = new File(ProjectStorage.getProjectDir(name));
		return pf.exists();
	}

	/**
	 * The second parameter is any subfolder suffix, not only a font folder. Example:
	 * "/a/b/.rsbg/123" with ".rsbg/" becomes ".rsbg/123". Paths already starting with the suffix
	 * or with the base directory come back unchanged. Any other path also comes back unchanged but
	 * is sent as an analytics event.
	 */
	public static String toRelativePath(String path, String fontFolder) {
		if (keepPaths) {
			return path;
		}
		if (StringUtils.isEmpty(path)) {
			return path;
		}
		if (path.startsWith("/") && path.contains(fontFolder)) {
			// lastIndexOf makes the last occurrence of the suffix win when it appears more than
			// once in the path.
			int idx = path.lastIndexOf(fontFolder);
			return path.substring(idx);
		} else if (path.startsWith(fontFolder)) {
			return path;
		} else if (path.startsWith(BackupPaths.getBaseDirPath())) {
			return path;
		} else {
			AnalyticsEvents.logEvent("e3_" + path);
		}
		return path;
	}

	public static String getFontRelativePath(Font font) {
		return toRelativePath(font.getFilePath(), getFontFolder(font));
	}

	public static String toRelativeTextPath(String path) {
		return toRelativePath(path, ".rstt/");
	}

	/**
	 * File.renameTo reports failure by returning false rather than throwing, so callers must check
	 * the result.
	 */
	public static boolean renameProjectDir(String from, String to) {
		return new File(BackupPaths.getFullPath(".system2/" + from)).renameTo(new File(BackupPaths.getFullPath(".system2/" + to)));
	}

	/**
	 * Same copy-then-repoint pattern for the background file, into .rsbg.
	 */
	public static void copyBackgroundFile(MediaItem background, String targetDir, boolean toProject) throws IOException {
		File source = new File(background.getPath());
		String backgroundFileName = source.getName();
		String targetPath = ProjectStorage.getBackgroundPath(targetDir, backgroundFileName);
		copyFileIfChanged(source, new File(toProject ? targetPath : ProjectStorage.getBackgroundPath(".tmp", backgroundFileName)));
		background.setPath(targetPath);
	}

	/**
	 * Every bitmap overlay is copied; unlike masks, there is no file availability check first.
	 */
	public static void copyOverlayFiles(List<EditableItem> elements, String targetDir, boolean toProject) throws IOException {
		for (EditableItem layer : elements) {
			if (!(layer instanceof BitmapOverlay)) {
				continue;
			}
			BitmapOverlay overlay = (BitmapOverlay) layer;
			File imageFile = new File(overlay.getImage().getPath());
			String overlayFileName = imageFile.getName();
			String targetPath = ProjectStorage.getOverlayPath(targetDir, overlayFileName);
			copyFileIfChanged(imageFile, new File(toProject ? targetPath : ProjectStorage.getOverlayPath(".tmp", overlayFileName)));
			overlay.getImage().setPath(targetPath);
		}
	}

	/**
	 * The draft is written from a copy with keepPaths on, so its JSON keeps absolute paths to
	 * wherever the files currently live; finally clears the flag even when the write throws.
	 */
	public static void saveDraftCopy(EditorState project) throws IOException {
		EditorState clone = project.copy();
		keepPaths = true;
		try {
			writeProjectJson(".draft", clone);
		} finally {
			keepPaths = false;
		}
	}

	/**
	 * Points the editor's live model at the saved project's files (already there, so nothing is
	 * copied again), so that later saves and the draft no longer name the draft's files.
	 */
	public static void takeProjectFiles(EditorState project, String name) throws IOException {
		copyBackgroundFile(project.getBackgroundState(), name, true);
		copyOverlayFiles(project.getElements(), name, true);
		copyImageFiles(project.getElements(), name, true);
		copyTextFiles(project.getElements(), name, true);
	}

	/**
	 * Steps in order: wipe and recreate .tmp, copy the clone's files into .tmp while its paths
	 * name the final project, write .tmp's JSON, save the thumbnail into .tmp, delete the old
	 * project directory, then rename .tmp into its place. The live model is repointed and the
	 * draft cleared only after the rename succeeds.
	 */
	public static boolean saveExistingProject(String name, EditorState project) {
		try {
			File tempDir = new File(getTempDirPath());
			if (tempDir.exists()) {
				FileUtils.deleteRecursively(tempDir);
			}
			tempDir.mkdirs();
			EditorState clone = project.copy();
			copyBackgroundFile(clone.getBackgroundState(), name, false);
			copyOverlayFiles(clone.getElements(), name, false);
			copyFontFiles(clone.getElements(), name, false);
			copyImageFiles(clone.getElements(), name, false);
			copyTextFiles(clone.getElements(), name, false);
			writeProjectJson(".tmp", clone);
			// Uses the live project's full-size render when it has one, otherwise renders the
			// clone.
			Bitmap bitmap = project.hasFullBitmap()
					? project.renderFullSize()
					: clone.renderFullSize();
			saveThumbnail(bitmap, getTempDirPath(), clone.isBackgroundTransparent());

			String proj = getProjectDir(name);
			FileUtils.deleteRecursively(proj);
			File temp = new File(getTempDirPath());
			File res = new File(proj);
			boolean renamed = temp.renameTo(res);
			if (!renamed) {
				return false;
			}
			// After the rename the files sit at the project paths, so copyFileIfChanged finds
			// equal lengths there and mostly just repoints; font paths in the live model are not
			// touched here.
			takeProjectFiles(project, name);
			clearDraft();
			return true;
		} catch (Exception e) {
			ErrorLog.d("saveExistingProject", e);
			// A half-built .tmp would show on Home as a project.
			FileUtils.deleteRecursively(getTempDirPath());
			return false;
		}
	}

	/**
	 * The target folder comes from getFontPath for the font's kind; the file keeps its own name.
	 */
	public static void copyFontFile(String name, boolean mToProject, Font font, File fontFile) throws IOException {
		String fileName = fontFile.getName();
		String targetPath = getFontPath(name, fileName, font);
		copyFileIfChanged(fontFile, new File(mToProject ? targetPath : getFontPath(".tmp", fileName, font)));
		font.setFilePath(targetPath);
	}

	/**
	 * Always resolves into the .system2 area.
	 */
	public static String resolveProjectPath(String name, String path) {
		return resolvePath(name, path, false);
	}

	/**
	 * Each run's font is handled inside its own try, so a failing font is logged and the rest are
	 * still copied. Assets fonts are skipped. Google fonts are tried in order: the downloaded file
	 * looked up by display name, then the stored file path, and finally the font read through its
	 * content URI into .rsfg, named after the display name.
	 */
	public static void copyFontFiles(List<EditableItem> elements, String targetDir, boolean toProject) {
		for (EditableItem layer : elements) {
			if (!(layer instanceof TextOverlay)) {
				continue;
			}
			TextOverlay textOverlay = (TextOverlay) layer;
			TextStyle textStyle = textOverlay.getStyle();
			Run[] runs = textStyle.getFontInfo().getRanges();
			for (Run fontRun : runs) {
				try {
					Font font = fontRun.getFont();
					if (font.isAssetsFont()) {
						continue;
					}
					if (font.isUserFont()) {
						copyFontFile(targetDir, toProject, font, new File(font.getFilePath()));
						continue;
					}
					if (font.isExtraFont()) {
						copyFontFile(targetDir, toProject, font, new File(font.getFilePath()));
						continue;
					}
					if (font.isGoogleFont()) {
						File googleFontFile_ = BackupPaths.getGoogleFontFile(font.getDisplayName());
						if (googleFontFile_.exists()) {
							copyFontFile(targetDir, toProject, font, googleFontFile_);
							continue;
						}
						if (!StringUtils.isEmpty(font.getFilePath())
								&& new File(font.getFilePath()).exists()) {
							copyFontFile(targetDir, toProject, font, new File(font.getFilePath()));
							continue;
						}
						String fileName = font.getDisplayName();
						String targetPath = getFontGlyphPath(targetDir, fileName);
						copyFontFromUri(font, new File(toProject ? targetPath : getFontGlyphPath(".tmp", fileName)));
						font.setFilePath(targetPath);
						continue;
					}
				} catch (Exception e) {
					ErrorLog.d("saveFontsState :: fontInfoRanges loop", e);
				}
			}
		}
	}

	/**
	 * Empty and absolute paths are returned as they are. A relative path is prefixed with the
	 * project directory under .system2, or under .system3 when the flag is set. Example:
	 * ".rsbg/123" for "p" with false gives getFullPath(".system2/p/") + ".rsbg/123".
	 */
	public static String resolvePath(String projectDirName, String storedPath, boolean isUserProject) {
		if (StringUtils.isEmpty(storedPath)) {
			return storedPath;
		}
		if (storedPath.startsWith("/")) {
			return storedPath;
		}
		if (!isUserProject) {
			return BackupPaths.getFullPath(".system2/" + projectDirName + "/") + storedPath;
		} else {
			return BackupPaths.getFullPath(".system3/" + projectDirName + "/") + storedPath;
		}
	}

	/**
	 * Copies straight into the project directory with no temp stage; on any exception the whole
	 * project directory is deleted and false is returned.
	 */
	public static boolean saveNewProject(String name, EditorState project) {
		try {
			EditorState clone = project.copy();
			copyBackgroundFile(clone.getBackgroundState(), name, true);
			copyOverlayFiles(clone.getElements(), name, true);
			copyFontFiles(clone.getElements(), name, true);
			copyImageFiles(clone.getElements(), name, true);
			copyTextFiles(clone.getElements(), name, true);
			writeProjectJson(name, clone);
			Bitmap bitmap = project.hasFullBitmap()
					? project.renderFullSize()
					: clone.renderFullSize();
			saveThumbnail(bitmap, BackupPaths.getFullPath(".system2/" + name), clone.isBackgroundTransparent());
			takeProjectFiles(project, name);
			clearDraft();
			return true;
		} catch (Exception e) {
			ErrorLog.d("saveNewProject", e);
			FileUtils.deleteRecursively(getProjectDir(name));
		}

		return false;
	}

	public static boolean draftExists() {
		return new File(getDraftProjectPath()).exists();
	}

	/**
	 * The background path is written relative to .rsbg/ unless keepPaths is set; overlays are each
	 * item's state, in element order. Any existing ".proj" at that name is overwritten.
	 */
	public static void writeProjectJson(String name, EditorState project) throws IOException {
		JsonElement bgJson = jsonMapper.toJsonTree(project.getBgTools()
				.getProjData());
		ArrayList<Layer> layers = collectLayerJson(project);
		JsonElement overlaysJson = jsonMapper.toJsonTree(layers);

		JsonObject map = new JsonObject();
		map.addProperty("background", ProjectStorage.toRelativePath(project.getBackgroundState()
				.getPath(), ".rsbg/"));
		map.add("bg", bgJson);
		map.add("overlays", overlaysJson);

		String json = map.toString();
		String projectFilePath = ProjectStorage.getProjectFilePath(name);
		FileUtils.writeStringToFile(new File(projectFilePath), json);
	}

	/**
	 * Tidies the draft's folders. It removes draft backgrounds other than the current one, plus
	 * bitmap overlays and textures no element references. A file is kept only when a stored path
	 * equals its File.getAbsolutePath string exactly.
	 */
	public static void cleanupUnusedFiles(EditorState project) {
		String backgroundPath = project.getBackgroundState()
				.getPath();
		deleteOtherDrafts(backgroundPath);
		HashSet<String> retainedOverlays = new HashSet<>();
		for (EditableItem layer : project.getElements()) {
			if (!(layer instanceof BitmapOverlay)) {
				continue;
			}
			BitmapOverlay overlay = (BitmapOverlay) layer;
			retainedOverlays.add(overlay.getImage()
					.getPath());
		}
		deleteUnusedOverlays(retainedOverlays);
		HashSet<String> retainedTexture = new HashSet<>();
		for (EditableItem layer : project.getElements()) {
			if (!(layer instanceof TextOverlay)) {
				continue;
			}
			TextOverlay textOverlay = (TextOverlay) layer;
			if (textOverlay.getStyle()
					.hasTexture()) {
				retainedTexture.add(textOverlay.getStyle()
						.getTextureFilePath());
			}

		}
		deleteUnusedTexts(retainedTexture);
	}

	/**
	 * Scales so the longer side becomes 512, using integer division. For example, 2000x1000
	 * becomes 512x256, 300x200 becomes 512x341, and 800x800 goes through the else branch to
	 * 512x512. Transparent backgrounds are saved as PNG to keep alpha, others as JPEG at quality
	 * 90. Save failures are logged, not thrown, and a null bitmap writes nothing.
	 */
	public static void saveThumbnail(Bitmap bitmap, String path, boolean backgroundTransparent) {
		if (bitmap == null) {
			return;
		}

		final int MAX_SIZE = 512;

		int thumbWidth, thumbHeight;
		if (bitmap.getWidth() > bitmap.getHeight()) {
			thumbWidth = MAX_SIZE;
			thumbHeight = bitmap.getHeight() * MAX_SIZE / bitmap.getWidth();
		} else {
			thumbWidth = bitmap.getWidth() * MAX_SIZE / bitmap.getHeight();
			thumbHeight = MAX_SIZE;
		}

		Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, false);

		if (backgroundTransparent) {
			try {
				UriResolver.saveToDirectory(path, "thumb", thumbBitmap, Bitmap.CompressFormat.PNG, 100, AddTextApplication.getInstance(), true);
			} catch (Exception e) {
				ErrorLog.d("saveThumbnail_PNG", e);

				AnalyticsEvents.logError("saveThumbnail_PNG_" + e.getMessage());
			}
		} else {
			try {
				UriResolver.saveToDirectory(path, "thumb", thumbBitmap, Bitmap.CompressFormat.JPEG, 90, AddTextApplication.getInstance(), true);
			} catch (Exception e) {
				ErrorLog.d("saveThumbnail_JPG", e);

				AnalyticsEvents.logError("saveThumbnail_JPG_" + e.getMessage());
			}
		}
	}

	/**
	 * Files count as unchanged by length alone: an existing target of the same length is not
	 * copied again. Parent directories are created before copying.
	 */
	public static void copyFileIfChanged(File sourceFile, File targetFile) throws IOException {
		if (!targetFile.exists() || targetFile.length() != sourceFile.length()) {
			targetFile.getParentFile()
					.mkdirs();
			FileUtils.copyFile(sourceFile, targetFile);
		}
	}

	/**
	 * Copies only when the target is missing or empty, reading the URI from UriProvider through
	 * the application's content resolver.
	 */
	public static void copyFontFromUri(Font srcFont, File file) throws IOException {
		if (!file.exists() || file.length() == 0) {
			file.getParentFile()
					.mkdirs();
			Uri fontUri = UriProvider.getUri(srcFont);
			InputStream inputStream = AddTextApplication.getInstance()
					.getContentResolver()
					.openInputStream(fontUri);
			OutputStream output = new FileOutputStream(file);
			FileUtils.copyStream(inputStream, output);
		}
	}

	/**
	 * The list is sized to the layer count, but items for which createItem returns null are
	 * dropped, so the result can be shorter.
	 */
	public static ArrayList<EditableItem> buildLayers(ArrayList<Layer> layers, String name) {
		ArrayList<EditableItem> result = new ArrayList<>(layers.size());
		for (Layer layerData : layers) {
			EditableItem layer = EditableItem.createItem(layerData, name);
			if (layer != null) {
				result.add(layer);
			}
		}
		return result;
	}

	public static void clearDraft() {
		ProjectStorage.deleteProjectDir(".draft");
	}

	/**
	 * The empty file name makes the path the draft's .rsbg folder itself; a missing or empty
	 * folder means nothing is deleted.
	 */
	public static void deleteOtherDrafts(String excludePath) {
		File folder = new File(ProjectStorage.getBackgroundPath(".draft", ""));
		File[] files = folder.listFiles();
		if (StringUtils.isEmptyArray(files)) {
			return;
		}
		for (File file : files) {
			if (file.getAbsolutePath()
					.equals(excludePath)) {
				continue;
			}
			file.delete();
		}
	}

	public static String getDraftProjectPath() {
		return getProjectFilePath(".draft");
	}

	/**
	 * Same deletion pattern over the draft's .rsbo folder, keeping only paths in excludePaths.
	 */
	public static void deleteUnusedOverlays(Set<String> excludePaths) {
		File folder = new File(ProjectStorage.getOverlayPath(".draft", ""));
		File[] files = folder.listFiles();
		if (StringUtils.isEmptyArray(files)) {
			return;
		}
		for (File file : files) {
			if (excludePaths.contains(file.getAbsolutePath())) {
				continue;
			}
			file.delete();
		}
	}

	/**
	 * Same deletion pattern over the draft's .rstt folder.
	 */
	public static void deleteUnusedTexts(Set<String> excludePaths) {
		File folder = new File(ProjectStorage.getTextTempPath(".draft", ""));
		File[] files = folder.listFiles();
		if (StringUtils.isEmptyArray(files)) {
			return;
		}
		for (File file : files) {
			if (excludePaths.contains(file.getAbsolutePath())) {
				continue;
			}
			file.delete();
		}
	}

	public static String getProjectDir(String name) {
		return BackupPaths.getFullPath(".system2/" + name);
	}

	public static void deleteProjectDir(String name) {
		String proj = BackupPaths.getFullPath(".system2/" + name);

		FileUtils.deleteRecursively(proj);
	}

	/**
	 * Keeps element order, so the "overlays" array matches the order of the editor's elements.
	 */
	public static ArrayList<Layer> collectLayerJson(EditorState model) {
		ArrayList<Layer> list = new ArrayList<>(model.getElements()
				.size());
		for (EditableItem layer : model.getElements()) {
			Layer layerJson = layer.toState();
			list.add(layerJson);
		}
		return list;
	}

	/**
	 * The thumbnail path is "thumb" inside the directory, the same name saveThumbnail passes;
	 * whether that file exists is not checked.
	 */
	public static ProjectEntry buildProjectEntry(File file) {
		ProjectEntry entry = new ProjectEntry();
		entry.name = file.getName();
		entry.thumbPath = new File(file, "thumb").getAbsolutePath();
		boolean draft = ProjectStorage.isDraftName(file.getName());
		entry.isDraft = draft;
		return entry;
	}

	/**
	 * File names here are the current time in milliseconds, so two calls within the same
	 * millisecond return the same path.
	 */
	public static String newDraftBackgroundPath() {
		return ProjectStorage.getBackgroundPath(".draft", String.valueOf(System.currentTimeMillis()));
	}

	public static String newDraftOverlayPath() {
		return ProjectStorage.getOverlayPath(".draft", String.valueOf(System.currentTimeMillis()));
	}

	public static String getFontEditorPath(String dir, String fileName) {
		return BackupPaths.getFullPath(".system2/" + dir + "/.rsfe/") + fileName;
	}

	public static String getOverlayPath(String name, String fileName) {
		return BackupPaths.getFullPath(".system2/" + name + "/.rsbo/") + fileName;
	}

	public static String newDraftMaskPath() {
		return ProjectStorage.getTextMaskPath(".draft", String.valueOf(System.currentTimeMillis()));
	}

	public static String newDraftTextPath() {
		return ProjectStorage.getTextTempPath(".draft", String.valueOf(System.currentTimeMillis()));
	}

	public static String getBackgroundPath(String name, String fileName) {
		return BackupPaths.getFullPath(".system2/" + name + "/.rsbg/") + fileName;
	}

	/**
	 * Maps font kind to the same subfolders getFontPath uses; any other kind gets an empty string.
	 */
	public static String getFontFolder(Font font) {
		if (font.isExtraFont()) {
			return ".rsfe/";
		} else if (font.isGoogleFont()) {
			return ".rsfg/";
		} else if (font.isUserFont()) {
			return ".rsfu/";
		}
		return "";
	}

	public static String getSystemDir() {
		return BackupPaths.getFullPath(".system2/");
	}

	/**
	 * One row describing a project directory for listing, with equality and hash over all three
	 * fields.
	 */
	public static class ProjectEntry {
		public String name;
		public String thumbPath;
		public boolean isDraft;

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			ProjectEntry that = (ProjectEntry) o;
			if (isDraft != that.isDraft) {
				return false;
			}
			if (!Objects.equals(name, that.name)) {
				return false;
			}
			return Objects.equals(thumbPath, that.thumbPath);
		}

		@Override
		public int hashCode() {
			int result = (name != null ? name.hashCode() : 0);
			result = 31 * result + (thumbPath != null ? thumbPath.hashCode() : 0);
			result = 31 * result + (isDraft ? 1 : 0);
			return result;
		}
	}

	static {
		// serializeSpecialFloatingPointValues lets NaN and infinite float values be written rather
		// than rejected; MatrixAdapter handles Matrix fields.
		jsonMapper = new GsonBuilder().serializeSpecialFloatingPointValues()
				.registerTypeAdapter(Matrix.class, new MatrixAdapter())
				.create();
		keepPaths = false;
	}
}
