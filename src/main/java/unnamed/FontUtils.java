/*
 * Static helpers that find, load and remove fonts from four sources: files in the user fonts
 * directory, .extf files in the extra fonts directory, app assets, and Google fonts reached
 * through FontCache, a provider URI, a file path or a backup file. getTypeface resolves a Font to
 * a Typeface under a class lock and remembers the result in typefaceCache; openTypefaceInputStream
 * follows a similar order but returns a stream. removeFont clears a font from the caches and from
 * text runs before deleting its file, and loadFontList keeps the fetched Google font list in
 * cachedFonts.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;

import com.solsavex.addtext.AddTextApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FontUtils {

    /**
     * Maps a Font to its Typeface. Entries are added by getTypeface and removed by removeFont; a
     * failed load is kept as Typeface.DEFAULT, except for user fonts.
     */
    public static final HashMap typefaceCache = new HashMap();

    /**
     * Stays null until a fetch returns a non-empty list, so loadFontList fetches again after an
     * empty or failed result.
     */
    public static List cachedFonts = null;

    /**
     * Copies the file into the user fonts directory under its own name.
     */
    public static void copyFontToCache(File sf) throws IOException {
        FileUtils.copyFile(sf, new File(BackupPaths.getUserFontsDirectory(), sf.getName()));
    }

    /**
     * Creates the extra fonts directory when needed and counts the .extf files that
     * Typeface.createFromFile accepts; true only when at least 10 load. With 12 such files of
     * which 3 throw, the count is 9, an analytics event ending in _9 is logged and the result is
     * false. An empty or unlistable directory, or any exception, also gives false.
     */
    public static boolean hasVerifiedExtraFonts() {
        try {
            File extraFontsDir = BackupPaths.getExtraFontsDirectory();
            extraFontsDir = FileUtils.createDirectory(extraFontsDir.getPath());
            File[] files = extraFontsDir.listFiles();
            if (files != null && files.length != 0) {
                int verifiedFontsCount = 0;
                for (File file : files) {
                    final String fileName = file.getName().toLowerCase();
                    // Matching on the lowercased name also accepts .EXTF.
                    if (!fileName.endsWith(".extf")) {
                        continue;
                    }
                    try {
                        Typeface.createFromFile(file);
                        verifiedFontsCount++;
                    } catch (Exception e) {
                        ErrorLog.d("checkIfExtraFontsBeenDownloadedExtractedAndVerified() Filename: " + file.getName(), e);
                    }
                }
                if (verifiedFontsCount < 10) {
                    AnalyticsEvents.logEvent("a_errExtraFontsFewVerified_" + verifiedFontsCount);
                    return false;
                }
                return true;
            }
            return false;
        } catch (Exception e) {
            ErrorLog.d("checkIfExtraFontsBeenDownloadedExtractedAndVerified(): ", e);
        }
        return false;
    }

    /**
     * Only the presence of the key counts, not its stored value.
     */
    public static boolean isExtraFontRewardShown() {
        final SharedPreferences prefs = AppPreferences.getPreferences();
        return prefs.contains("rewardShownExtraFont1");
    }

    /**
     * Counts every entry the user fonts directory lists, including files that are not fonts; 0
     * when the directory cannot be listed or after a logged exception.
     */
    public static int countFontFiles() {
        int ret = 0;
        final File dir = BackupPaths.getUserFontsDirectory();
        try {
            final String[] files = dir.list();
            if (files == null) {
                return 0;
            }
            ret = files.length;
        } catch (final Exception e) {
            ErrorLog.logException(e);
        }
        return ret;
    }

    /**
     * The font leaves both caches first, so a later lookup does not reuse it; then each run of
     * each TextOverlay that uses it is switched to Font.defaultFont over the same start and end;
     * only then is the file deleted. Items that are not TextOverlay are skipped.
     */
    public static void removeFont(Font font, ArrayList editableList) {
        AnalyticsEvents.logUserFontsDelete();
        typefaceCache.remove(font);
        FontCache.getInstance().cache.remove(font.getDisplayName());
        for (EditableItem editable : (ArrayList<EditableItem>) editableList) {
            if (editable instanceof TextOverlay) {
                final TextOverlay o = (TextOverlay) editable;
                final RunLengthValues runSet = o.getStyle().getFontInfo();
                for (Run run : runSet.getRanges()) {
                    if (font.equals(run.getFont())) {
                        o.setImageRange(Font.defaultFont, run.getStart(), run.getEnd());
                    }
                }
            }
        }
        new File(font.getFilePath()).delete();
    }

    /**
     * Builds new asset Font objects from the path and name of each entry in
     * FontNameUtils.fontNames.
     */
    public static List getProjectFonts() {
        final ArrayList<Font> prjFontList = new ArrayList<>();
        for (Font s : FontNameUtils.fontNames) {
            prjFontList.add(Font.fromAssets(s.getFilePath(), s.getName()));
        }
        return prjFontList;
    }

    /**
     * Returns the paths of .extf files that load as a Typeface, wrapped by Font.fromExtraFonts;
     * the Typeface itself is dropped. A file that fails is logged with the directory's file count
     * and skipped, and an exception while listing keeps the paths gathered so far.
     */
    public static List listExtraFonts() {
        final ArrayList<Font> fontList = new ArrayList<>();
        final ArrayList<String> basenameList = new ArrayList<>();
        Typeface tf;
        try {
            File extraFontsDir = BackupPaths.getExtraFontsDirectory();
            extraFontsDir = FileUtils.createDirectory(extraFontsDir.getPath());
            final File[] files = extraFontsDir.listFiles();
            if (files == null) {
                return fontList;
            }
            for (File file : files) {
                final String fileName = file.getName().toLowerCase();
                if (!fileName.endsWith(".extf")) {
                    continue;
                }
                tf = null;
                try {
                    tf = Typeface.createFromFile(file);
                } catch (Exception e) {
                    ErrorLog.d("Filename: " + file.getName() + " Files count: " + files.length, e);
                }
                if (tf != null) {
                    basenameList.add(file.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            ErrorLog.logException(e);
        }
        for (int i = 0; i < basenameList.size(); i++) {
            fontList.add(Font.fromExtraFonts(basenameList.get(i)));
        }
        return fontList;
    }

    /**
     * Runs loadFontList first, which fetches when nothing is cached yet, then returns
     * FontRepository's map.
     */
    public static Map getFontList() {
        loadFontList();
        return FontRepository.getFontMap();
    }

    /**
     * Resolves by kind: user and extra fonts from their file, non-default asset fonts from assets,
     * Google fonts through a chain of fallbacks, anything else as Typeface.DEFAULT. Synchronized,
     * so one thread at a time fills typefaceCache here. A null font gives null.
     */
    public static synchronized Typeface getTypeface(Font font) {
        if (font == null) {
            return null;
        }
        if (!typefaceCache.containsKey(font)) {
            Typeface tf = null;
            if (font.isUserFont() || font.isExtraFont()) {
                try {
                    tf = Typeface.createFromFile(font.getFilePath());
                } catch (Exception e) {
                    ErrorLog.d("FontUtils.getTypeFace() file exists: " + ((font.getFilePath() != null) ? String.valueOf(new File(font.getFilePath()).exists()) : "null")
                            + " length: " + ((font.getFilePath() != null) ? String.valueOf(new File(font.getFilePath()).length()) : "null"), e);
                }
            } else if (font.isAssetsFont() && !font.isDefault()) {
                tf = Typeface.createFromAsset(AddTextApplication.getInstance().getAssets(), font.getFilePath());
            } else if (font.isGoogleFont()) {
                // A FontCache hit is returned at once and not stored in typefaceCache.
                tf = FontCache.getInstance().getCachedTypeface(font.getDisplayName());
                if (tf != null){
                    return tf;
                }
                if (!StringUtils.isEmpty(font.getFilePath())) {
                    try {
                        tf = Typeface.createFromFile(font.getFilePath());
                    } catch (Exception e) {
                        ErrorLog.d("FontUtils.getTypeFace() - project gfont file exists: "
                                + ((font.getFilePath() != null) ? String.valueOf(new File(font.getFilePath()).exists()) : "null"), e);
                    }
                }
                // A path that produced Typeface.DEFAULT counts as a miss too, so the file from
                // BackupPaths.getGoogleFontFile and then a download are tried.
                if (tf == null || tf == android.graphics.Typeface.DEFAULT) {
                    final File file = BackupPaths.getGoogleFontFile(font.getDisplayName());
                    if (file.exists()) {
                        try {
                            tf = Typeface.createFromFile(file);
                        } catch (Exception e) {
                            try {
                                // A backup file that cannot be loaded is deleted so it is not
                                // tried again.
                                file.delete();
                            } catch (Exception e2) {
                                ErrorLog.d("getTypeFace() delete", e);
                            }
                        }
                    }
                    if (tf != null) {
                        AnalyticsEvents.logEvent("a_gFontDirectCacheFallback");
                    } else {
                        // last fallback - try to download at this moment
                        tf = UriProvider.downloadTypeface(font);
                        if (tf != null) {
                            AnalyticsEvents.logEvent("a_gFontSyncDownloadFallback");
                        } else {
                            AnalyticsEvents.logEvent("a_gFontErrorDownloading");
                        }
                    }
                }
            } else {
                tf = android.graphics.Typeface.DEFAULT;
            }
            // A user font that failed returns DEFAULT without caching, so the next call tries the
            // file again; any other failure caches DEFAULT.
            if (tf == null) {
                if (font.isUserFont()) {
                    return android.graphics.Typeface.DEFAULT;
                }
                tf = android.graphics.Typeface.DEFAULT;
            }
            // Stored under font.copy() while the lookup below uses the caller's font, so a hit
            // depends on Font.equals and hashCode treating the two alike.
            typefaceCache.put(font.copy(), tf);
        }
        return (Typeface) typefaceCache.get(font);
    }

    /**
     * Lists .ttf and .otf files in the user fonts directory, newest first, as Font.fromUser
     * objects; an unlistable directory gives an empty list and an exception keeps what was
     * gathered.
     */
    public static List listFontFiles() {
        final ArrayList<Font> fontList = new ArrayList<Font>();
        final ArrayList<String> basenameList = new ArrayList<String>();
        try {
            final File dir = BackupPaths.getUserFontsDirectory();
            final File[] files = dir.listFiles();
            if (files == null) {
                return fontList;
            }
            Arrays.sort(files, new Comparator() {
                public int compareByLastModified(File f1, File f2) {
                    // Descending by lastModified: if f1 is older than f2 the result is 1, so f1
                    // sorts after f2.
                    return (f1.lastModified() < f2.lastModified() ? 1 : (f1.lastModified() == f2.lastModified() ? 0 : -1));
                }

                @Override
                public int compare(Object o1, Object o2) {
                    return compareByLastModified((File) o1, (File) o2);
                }
            });
            for (File file : files) {
                final String fileName = file.getName().toLowerCase();
                if (!fileName.endsWith(".ttf") && !fileName.endsWith(".otf")) {
                    continue;
                }
                basenameList.add(file.getAbsolutePath());
            }
        } catch (final Exception e) {
            ErrorLog.logException(e);
        }
        for (int i = 0; i < basenameList.size(); i++) {
            fontList.add(Font.fromUser(basenameList.get(i)));
        }
        return fontList;
    }

    /**
     * The font a text gets when it names none: the system's default typeface.
     */
    public static Font getDefaultFont() {
        return Font.defaultFont;
    }

    public static boolean isAvailable() {
        return true;
    }

    /**
     * Not synchronized. A fetch result that StringUtils.isEmpty rejects leaves cachedFonts null,
     * so this call returns null and the next one fetches again.
     */
    public static List loadFontList() {

        if (cachedFonts == null) {
            List rawGFonts = FontRepository.fetchFontList();
            if (!StringUtils.isEmpty(rawGFonts)) {
                AnalyticsEvents.logEvent("a_gFontsRequestOk");
                cachedFonts = rawGFonts;
            }
        }
        return cachedFonts;
    }

    /**
     * Returns a new stream the caller must close, or null when nothing opens. The order matches
     * getTypeface, but Google fonts try the provider URI from UriProvider, then the font's file
     * path, then the backup file, with no FontCache lookup and no download.
     */
    public static synchronized InputStream openTypefaceInputStream(Font font) {
        if (font == null) {
            return null;
        }
        if (font.isUserFont() || font.isExtraFont()) {
            try {
                return AddTextApplication.getInstance().getContentResolver().openInputStream(Uri.fromFile(new File(font.getFilePath())));
            } catch (Exception e) {
                ErrorLog.d("FontUtils.openTypeFaceInputStream() file exists: " + ((font.getFilePath() != null) ? String.valueOf(new File(font.getFilePath()).exists()) : "null")
                        + " length: " + ((font.getFilePath() != null) ? String.valueOf(new File(font.getFilePath()).length()) : "null"), e);
            }
        } else if (font.isAssetsFont() && !font.isDefault()) {
            try {
                return AddTextApplication.getInstance().getAssets().open(font.getFilePath());
            } catch (IOException e) {
                ErrorLog.d("FontUtils.openTypeFaceInputStream() file path: " + font.getFilePath(), e);
            }
        } else if (font.isGoogleFont()) {
            final Uri uri = UriProvider.getUri(font);
            InputStream in = null;
            try {
                // A null URI skips the provider and goes straight to the file fallbacks.
                if (uri != null) in = AddTextApplication.getInstance().getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                // A FileNotFoundException is logged, and the file fallbacks below are tried.
                ErrorLog.d("FontUtils.openTypeFaceInputStream() provider file not found", e);
            }
            if (in != null) {
                return in;
            }
            if (!StringUtils.isEmpty(font.getFilePath())) {
                try {
                    in = new FileInputStream(font.getFilePath());
                } catch (Exception e) {
                    ErrorLog.d("FontUtils.openTypeFaceInputStream() - project gfont file exists: "
                            + ((font.getFilePath() != null) ? String.valueOf(new File(font.getFilePath()).exists()) : "null"), e);
                }
            }
            if (in == null) {
                final File file = BackupPaths.getGoogleFontFile(font.getDisplayName());
                if (file.exists()) {
                    try {
                        in = new FileInputStream(file);
                    } catch (Exception e) {
                        try {
                            // A backup file that cannot be opened is deleted.
                            file.delete();
                        } catch (Exception e2) {
                            ErrorLog.d("FontUtils.openTypeFaceInputStream() delete", e);
                        }
                    }
                }
            }
            if (in != null) {
                return in;
            }
        }
        return null;
    }
}
