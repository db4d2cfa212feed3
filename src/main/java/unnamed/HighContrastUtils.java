/*
 * Detects whether the system high text contrast option is on and, if so, tries to turn it off in
 * this app's accessibility manager through reflection, falling back to a warning dialog that opens
 * settings. checkHighTextContrast is the entry point: it asks isHighTextContrastEnabled, then
 * calls disableHighTextContrastMode, whose failure path shows showHighContrastWarning. The other
 * helpers measure text: choosing a direction heuristic from a TextView's settings, finding the
 * widest line, and measuring how far edge glyphs of each line reach past their bounds.
 * measureEdgeSpacing writes into the static tempPaint and tempRect, so every call shares those two
 * objects.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class HighContrastUtils {
   /**
    * Scratch rectangle that receives glyph bounds in measureEdgeSpacing; after a call it holds the
    * last glyph measured.
    */
   public static Rect tempRect = new Rect();
   /**
    * Scratch paint whose size and typeface measureEdgeSpacing resets from each edge character's
    * spans before measuring.
    */
   public static TextPaint tempPaint = new TextPaint();

   /**
    * Tests the view's whole current text with the heuristic its own direction settings select.
    */
   public static boolean isViewTextRtl(TextView view) {
      TextDirectionHeuristicCompat resolver = getTextDirectionHeuristic(view);
      return resolver.isRtl(view.getText(), 0, view.length());
   }

   /**
    * Same heuristic as isViewTextRtl, applied to any text; the text must be non-null because its
    * length is read.
    */
   public static boolean isTextRtl(TextView view, CharSequence text) {
      TextDirectionHeuristicCompat resolver = getTextDirectionHeuristic(view);
      return resolver.isRtl(text, 0, text.length());
   }

   // Resets the accessibility manager state via reflection, keeping only the accessibility and touch exploration flags.
   public static void disableHighTextContrastMode(Activity activity) {
      // Collects a marker for each flag lookup that fell back to a literal, so the log line below
      // shows which reflection steps failed.
      String buffer = "";
      try {
         AccessibilityManager manager = (AccessibilityManager)activity.getSystemService("accessibility");
         int mask = 0;
         int accessibilityEnabled = 0;
         if (manager.isEnabled()) {
            try {
               Field declaredField = manager.getClass().getDeclaredField("STATE_FLAG_ACCESSIBILITY_ENABLED");
               declaredField.setAccessible(true);
               accessibilityEnabled = declaredField.getInt(manager);
            } catch (Exception fieldError) {
               buffer = buffer + "F1 ";
               // If the field cannot be read, the literal 1 is used in its place.
               accessibilityEnabled = 1;
            }
         }

         // When accessibility is off, accessibilityEnabled is still 0 here and adds no bit.
         mask |= accessibilityEnabled;
         if (manager.isTouchExplorationEnabled()) {
            try {
               Field setStateEnableFlag = manager.getClass().getDeclaredField("STATE_FLAG_TOUCH_EXPLORATION_ENABLED");
               setStateEnableFlag.setAccessible(true);
               accessibilityEnabled = setStateEnableFlag.getInt(manager);
            } catch (Exception fieldError) {
               buffer = buffer + "F2 ";
               // Fallback literal used when the touch exploration field cannot be read.
               accessibilityEnabled = 2;
            }
            mask |= accessibilityEnabled;
         }
         // Example: with both features on and both fields readable, the mask is the OR of the two
         // field values; a missing method on this platform lands in the catch below, so success is
         // logged only after invoke returns.
         Method setStateEnable = manager.getClass().getDeclaredMethod("setStateLocked", int.class);
         setStateEnable.setAccessible(true);
         setStateEnable.invoke(manager, mask);
         AnalyticsEvents.logEvent("a_htc_disableSuccess");
      } catch (Exception error) {
         // The user is asked to change the setting by hand instead.
         showHighContrastWarning(activity);
         ErrorLog.d("disableHighTextContrastMode() " + buffer, error);
      }

   }

   public static void checkHighTextContrast(Activity activity) {
      // Skipped entirely unless DeviceSupport allows the check; an error's message goes into the
      // event name.
      if (DeviceSupport.shouldCheckHighTextContrast()) {
         try {
            // Both callees catch their own exceptions, so this catch mainly covers what else is
            // thrown here, such as from the analytics call.
            if (isHighTextContrastEnabled(activity)) {
               AnalyticsEvents.logEvent("a_htc_Enabled");
               disableHighTextContrastMode(activity);
            }
         } catch (Exception error) {
            ErrorLog.d("checkHighTextContrast()", error);
            AnalyticsEvents.logEvent("a_htc_er_check_" + error.getMessage());
         }
      }

   }

   public static boolean isHighContrastSupported() {
      return true;
   }

   public static boolean hasOneCharPerLine(Layout layout) {
      // Example: "abc" laid out on three lines gives 3 == 3 and true; any line holding two
      // characters makes the counts differ.
      return layout.getLineCount() == layout.getText().length();
   }

   // Type 28 is Character.OTHER_SYMBOL.
   public static boolean hasSpecialCharacter(String text) {
      if (text == null) {
         return false;
      } else {
         boolean found = false;

         // The index moves one char at a time, so a surrogate pair is tested once at its high
         // surrogate and once as a lone low surrogate, which is typed SURROGATE and never matches.
         for(int index = 0; index < text.length(); ++index) {
            int codePoint = text.codePointAt(index);
            if (Character.getType(codePoint) == 28) {
               found = true;
               break;
            }
         }

         return found;
      }
   }

   public static TextDirectionHeuristicCompat getTextDirectionHeuristic(TextView view) {
      boolean isRtlLayout = false;
      // 1 is View.LAYOUT_DIRECTION_RTL; it only chooses the first-strong fallback below.
      if (view.getLayoutDirection() == 1) {
         isRtlLayout = true;
      }

      switch(view.getTextDirection()) {
      case 2:
         return TextDirectionHeuristicsCompat.ANYRTL_LTR;
      case 3:
         return TextDirectionHeuristicsCompat.LTR;
      case 4:
         return TextDirectionHeuristicsCompat.RTL;
      case 5:
         return TextDirectionHeuristicsCompat.LOCALE;
      // Any other direction value, such as inherit or first-strong, uses first-strong detection,
      // defaulting to RTL only under an RTL layout.
      default:
         return isRtlLayout ? TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL : TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
      }
   }

   public static float getMaxLineWidth(Layout layout) {
      // A null layout gives 0; since the maximum starts at 0, no negative line width can be
      // returned.
      float maxWidth = 0.0F;
      if (layout == null) {
         return maxWidth;
      } else {
         for(int line = 0; line < layout.getLineCount(); ++line) {
            float lineWidth = layout.getLineMax(line);
            if (lineWidth > maxWidth) {
               maxWidth = lineWidth;
            }
         }

         return maxWidth;
      }
   }

   /**
    * Asks the accessibility manager's method first; if reflection fails, reads the secure setting,
    * where an absent entry counts as 0, meaning off.
    */
   public static boolean isHighTextContrastEnabled(Activity activity) {
      try {
         AccessibilityManager manager = (AccessibilityManager)activity.getSystemService("accessibility");
         Method method = manager.getClass().getDeclaredMethod("isHighTextContrastEnabled");
         method.setAccessible(true);
         return (Boolean)method.invoke(manager);
      } catch (Exception reflectionError) {
         try {
            boolean highContrastTextEnabled = Settings.Secure.getInt(activity.getContentResolver(), "high_text_contrast_enabled", 0) == 1;
            // The reflection error is logged only when the fallback reports off; when it reports
            // on, the fallback answered and the error is dropped.
            if (!highContrastTextEnabled) {
               ErrorLog.d("isHighTextContrastMode()", reflectionError);
            }

            return highContrastTextEnabled;
         } catch (Exception settingsError) {
            ErrorLog.d("isHighTextContrastMode() " + reflectionError.getMessage(), settingsError);
            // With both lookups failing, false is returned, so checkHighTextContrast takes no
            // action.
            return false;
         }
      }
   }

   public static void showHighContrastWarning(Activity activity) {
      // The builder gets a null positive listener; after show(), getButton(-1), the positive
      // button, receives the settings listener directly, and setCancelable(false) keeps Back from
      // dismissing.
      new AlertDialogBuilder(activity).setTitle(AppResources.StringIds.gen_warning)
              .setMessage(AppResources.StringIds.high_contrast_text_warning)
              .setPositiveButton(AppResources.StringIds.gen_go_to_settings, null)
              .setNegativeButton(AppResources.StringIds.gen_cancel, null).setCancelable(false)
              .show()
              .getButton(-1)
              .setOnClickListener(view -> onWarningSettingsClicked(activity, view));
   }

   public static void onWarningSettingsClicked(Activity activity, View view) {
      DeviceSupport.openSettings(activity);
   }

   /**
    * For each line, measures how far the first glyph's bounds reach left of its origin and how far
    * the last glyph's bounds reach right of its advance, keeping the largest of each over all
    * lines, returned as an Integer and a Float. The builder must hold the same characters at the
    * same indexes as the layout text. Only edge characters carrying an AbsoluteSizeSpan are
    * measured, using their CustomTypefaceSpan typeface or the default.
    */
   public static Pair measureEdgeSpacing(Layout layout, SpannableStringBuilder builder, TextPaint paint) {
      CharSequence text = layout.getText();
      if (StringUtils.isEmpty(text)) {
         // Empty text yields (0, 0.0) with no measuring.
         return Pair.create(0, 0.0F);
      } else {
         int leftOverhang = 0;
         float rightOverhang = 0.0F;
         boolean inBounds = true;

         for(int line = 0; line < layout.getLineCount() && inBounds; ++line) {
            int lineStart = layout.getLineStart(line);
            int lineEnd = layout.getLineEnd(line);
            // The loop stops at a line starting at the end of the text, such as an empty last
            // line.
            if (lineStart + 1 <= text.length() && lineEnd <= text.length()) {
               CharSequence edgeText = text.subSequence(lineStart, lineStart + 1);
               SpannableStringBuilder edgeSpans = (SpannableStringBuilder)builder.subSequence(lineStart, lineStart + 1);
               char firstChar = edgeText.charAt(0);
               // On the first character mismatch between layout text and builder, the maxima
               // gathered so far are returned.
               if (firstChar != edgeSpans.charAt(0)) {
                  return Pair.create(leftOverhang, rightOverhang);
               }

               AbsoluteSizeSpan[] sizeSpans = edgeSpans.getSpans(0, 1, AbsoluteSizeSpan.class);
               // Without a size span on the first character the whole line is skipped, its last
               // character included.
               if (sizeSpans.length != 0) {
                  CustomTypefaceSpan[] typefaceSpans = edgeSpans.getSpans(0, 1, CustomTypefaceSpan.class);
                  Typeface typeface = typefaceSpans.length == 0 ? Typeface.DEFAULT : typefaceSpans[0].getTypeface();
                  tempPaint.setTextSize((float)sizeSpans[0].getSize());
                  tempPaint.setTypeface(typeface);
                  tempPaint.getTextBounds(new char[]{firstChar}, 0, 1, tempRect);
                  // An overhanging glyph has a negative left bound, so left -3 gives 3; a positive
                  // left bound gives a negative value that the max with 0 discards.
                  leftOverhang = Math.max(leftOverhang, -tempRect.left);
                  // Line ends are exclusive, so this is the line's last character, which is the
                  // newline itself when the line ends in one.
                  lineEnd = lineEnd - 1;
                  edgeText = text.subSequence(lineEnd, lineEnd + 1);
                  edgeSpans = (SpannableStringBuilder)builder.subSequence(lineEnd, lineEnd + 1);
                  char lastChar = edgeText.charAt(0);
                  if (lastChar != edgeSpans.charAt(0)) {
                     return Pair.create(leftOverhang, rightOverhang);
                  }

                  AbsoluteSizeSpan[] lastSizeSpans = edgeSpans.getSpans(0, 1, AbsoluteSizeSpan.class);
                  if (lastSizeSpans.length != 0) {
                     CustomTypefaceSpan[] lastTypefaceSpans = edgeSpans.getSpans(0, 1, CustomTypefaceSpan.class);
                     Typeface lastTypeface = lastTypefaceSpans.length == 0 ? Typeface.DEFAULT : lastTypefaceSpans[0].getTypeface();
                     tempPaint.setTextSize((float)lastSizeSpans[0].getSize());
                     tempPaint.setTypeface(lastTypeface);
                     tempPaint.getTextBounds(new char[]{lastChar}, 0, 1, tempRect);
                     float desiredWidth = Layout.getDesiredWidth(String.valueOf(lastChar), tempPaint);
                     // Example: bounds right at 12 with an advance of 10 gives 2.0; a glyph inside
                     // its advance gives a negative value that does not raise the maximum.
                     rightOverhang = Math.max(rightOverhang, (float)tempRect.right - desiredWidth);
                  }
               }
            } else {
               inBounds = false;
            }
         }

         return Pair.create(leftOverhang, rightOverhang);
      }
   }
}
