/*
 * Decides whether a span of text reads right to left. Each heuristic pairs an optional Rule, which
 * scans characters and returns 0 for right-to-left, 1 for left-to-right or 2 when undecided, with
 * an isRtl fallback used when the rule is null or returns 2. FixedHeuristic falls back to a
 * constant and LocaleHeuristic to the default locale's layout direction. The public constants
 * combine these: the FIRST_STRONG ones follow the first strong character, ANY_STRONG_LTR prefers
 * any right-to-left character, and LTR, RTL and LOCALE use no rule.
 */
package unnamed;

import java.util.Locale;

public abstract class TextDirectionHeuristics {

  public static final TextDirectionHeuristic FIRST_STRONG_LTR =
      new FixedHeuristic(FirstStrongRule.INSTANCE, false);

  public static final TextDirectionHeuristic FIRST_STRONG_RTL =
      new FixedHeuristic(FirstStrongRule.INSTANCE, true);

  /**
   * Any right-to-left character makes the text RTL; otherwise any left-to-right one makes it LTR,
   * and text with neither falls back to LTR.
   */
  public static final TextDirectionHeuristic ANY_STRONG_LTR =
      new FixedHeuristic(AnyStrongRule.ALLOW_RTL, false);

  public static final TextDirectionHeuristic LTR =
      new FixedHeuristic(null, false);

  public static final TextDirectionHeuristic RTL =
      new FixedHeuristic(null, true);

  public static final TextDirectionHeuristic LOCALE =
      LocaleHeuristic.INSTANCE;

  public interface Rule {
    /**
     * Returns 0 for right-to-left, 1 for left-to-right, or 2 if no strong character decides.
     */
    int getDirection(CharSequence cs, int start, int count);
  }

  public abstract static class BaseHeuristic implements
      TextDirectionHeuristic {

    public final Rule rule;

    public BaseHeuristic(Rule rule) {
      this.rule = rule;
    }

    public abstract boolean isRtl();

    @Override
    public boolean isTextRtl(CharSequence cs, int start, int count) {
      // The last test equals start + count > length; for length 5, start 3 and count 3 it throws.
      if (cs == null || start < 0 || count < 0 || cs.length() - count < start) {
        throw new IllegalArgumentException();
      }
      // Without a rule the characters are not read, only the fallback.
      if (rule == null) {
        return isRtl();
      }
      return resolveDirection(cs, start, count);
    }

    /**
     * Resolves the direction from the {@link Rule} result, falling back to {@link #isRtl()}.
     *
     * @return true if text rendering direction is RTL.
     */
    public final boolean resolveDirection(CharSequence cs, int start, int count) {
      switch (rule.getDirection(cs, start, count)) {
        case 1: // left-to-right
          return false;
        case 0: // right-to-left
          return true;
        default:
          return isRtl();
      }
    }
  }

  public static class FixedHeuristic extends BaseHeuristic {

    public final boolean rtl;

    public FixedHeuristic(Rule rule, boolean rtl) {
      super(rule);
      this.rtl = rtl;
    }

    @Override
    public boolean isRtl() {
      return rtl;
    }
  }

  public static class LocaleHeuristic extends BaseHeuristic {

    public static final LocaleHeuristic INSTANCE = new LocaleHeuristic();

    public LocaleHeuristic() {
      super(null);
    }

    /**
     * Evaluated on each call, so a later change of the default locale takes effect.
     */
    @Override
    public boolean isRtl() {
      // 1 is the right-to-left layout direction
      return LayoutDirectionUtil.getLayoutDirection(Locale.getDefault()) == 1;
    }
  }

  public static class AnyStrongRule implements Rule {

    public static final AnyStrongRule ALLOW_RTL =
        new AnyStrongRule(true);

    public final boolean allowRtl;

    public AnyStrongRule(boolean allowRtl) {
      this.allowRtl = allowRtl;
    }

    @Override
    public int getDirection(CharSequence cs, int start, int count) {
      // Trace with allowRtl true: for "ab" plus a Hebrew letter the loop returns 0 at that letter;
      // for "ab" alone foundOther is set and the result is 1; digits and spaces alone give 2.
      boolean foundOther = false;
      int cc = start + count;
      for (int i = start; i < cc; i++) {
        switch (toStrongType(Character.getDirectionality(cs.charAt(i)))) {
          case 0: // right-to-left
            if (allowRtl) {
              return 0;
            }
            foundOther = true;
            break;
          case 1: // left-to-right
            if (!allowRtl) {
              return 1;
            }
            foundOther = true;
            break;
          default:
            break;
        }
      }
      if (foundOther) {
        return allowRtl ? 1 : 0;
      }
      return 2;
    }
  }

  public static class FirstStrongRule implements Rule {

    public static final FirstStrongRule INSTANCE = new FirstStrongRule();

    @Override
    public int getDirection(CharSequence cs, int start, int count) {
      int result = 2;
      int cc = start + count;
      // Stops at the first character that maps to 0 or 1; for "12 ab" the digits and space give 2
      // and 'a' gives 1.
      for (int i = start; i < cc && result == 2; i++) {
        result = toFirstStrongType(Character.getDirectionality(cs.charAt(i)));
      }
      return result;
    }
  }

  /**
   * Maps a directionality to 0 for right-to-left, 1 for left-to-right and 2 for anything else.
   */
  public static int toStrongType(int codeForChar) {
    // Embedding and override marks map to 2 here, so AnyStrongRule skips them.
    switch (codeForChar) {
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
        return 0;
      case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
        return 1;
      default:
        return 2;
    }
  }

  /**
   * Like {@link #toStrongType(int)}, but also counts embeddings and overrides as strong.
   */
  public static int toFirstStrongType(int codeForChar) {
    switch (codeForChar) {
      case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
      case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
      case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
        return 1;
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
      case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
        return 0;
      default:
        return 2;
    }
  }
}
