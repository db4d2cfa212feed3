/*
 * Tracks one color per character of an edited text and keeps a compact array of ColorRange runs
 * derived from it. values is the per-character working list, where EMPTY_VALUE (Integer.MIN_VALUE)
 * means no color is set. Each mutator (setRange, resetRange, blendRange, onTextChanged) edits
 * values and then calls rebuildRanges to regenerate ranges. Only ranges is persisted: Gson skips
 * the transient fields, and the parcel stores ranges plus the text length, so resize must replay
 * the ranges into values before any edits are made.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorUtils;
import unnamed.StringUtils;

public class ColorRangeList implements Parcelable
{

  /**
   * Unset slots hold this same boxed object, and the loops below compare entries against it with
   * != by reference.
   */
  public static final Integer EMPTY_VALUE = Integer.MIN_VALUE;

  public transient List<Integer> values = new ArrayList<>();

  /**
   * The color given to characters appended by onTextChanged; it is refreshed from the last
   * character before each length change.
   */
  public transient Integer defaultValue = EMPTY_VALUE;

  @SerializedName("ranges")
  public ColorRange[] ranges;

  public ColorRangeList()
  {
  }

  public ColorRangeList copy()
  {
    final ColorRangeList result = new ColorRangeList();
    // defaultValue is not carried over, so the copy starts with EMPTY_VALUE as its default.
    result.values = new ArrayList<>(values);
    if (ranges != null)
    {
      result.ranges = new ColorRange[ranges.length];
      for (int i = 0; i < ranges.length; i++)
      {
        result.ranges[i] = ranges[i].copy();
      }
    }
    return result;
  }

  public final void fillRange(final Integer color, int start, final int end)
  {
    // Pads the list with unset slots so that indices up to end - 1 exist; when start >= end,
    // nothing is written.
    if (end > values.size())
    {
      growTo(end);
    }
    while (start < end)
    {
      values.set(start++, color);
    }
  }

  public final void resetLength(final int length)
  {
    values.clear();
    for (int i = 0; i < length; i++)
    {
      values.add(EMPTY_VALUE);
    }
  }

  public void resetRange(final int start, final int end)
  {
    clearValues(start, end);
    rebuildRanges();
  }

  public final boolean isInvalidRange(final int start, final int end)
  {
    // Valid only when 0 <= start < size and 1 <= end <= size; start < end is not checked here, so
    // callers swap the bounds first.
    return start < 0 || start >= values.size() || end > values.size() || end < 1;
  }

  public ColorRange[] getRanges()
  {
    return ranges;
  }

  // Remembers the last character's value so newly typed characters inherit it.
  public final void updateDefaultValue()
  {
    if (!values.isEmpty())
    {
      defaultValue = values.get(values.size() - 1);
    }
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags)
  {
    // Only ranges and the length are written; readFromParcel reads them in this same order and
    // rebuilds values from them.
    dest.writeTypedArray(ranges, flags);
    dest.writeInt(values.size());
  }

  public final void clearValues(int start, final int end)
  {
    // When start equals size, the loop below simply doesn't run; end is clamped to the list size.
    if (start > values.size())
    {
      return;
    }
    final int maxEnd = Math.min(end, values.size());
    while (start < maxEnd)
    {
      values.set(start++, EMPTY_VALUE);
    }
  }

  public ColorRangeList(final Parcel in)
  {
    readFromParcel(in);
  }

  public final void growTo(final int end)
  {
    final int currentEnd = values.size();
    // A negative delta (end below the current size) adds nothing, so this never shrinks the list.
    final int delta = end - currentEnd;
    for (int i = 0; i < delta; i++)
    {
      values.add(EMPTY_VALUE);
    }
  }

  public boolean isRangeUnset(int start, final int end)
  {
    while (start < end)
    {
      if (values.get(start++) != EMPTY_VALUE) return false;
    }
    return true;
  }

  public void blendRange(final Integer argb, int start, int end)
  {
    if (start > end)
    {
      final int tmp = start;
      start = end;
      end = tmp;
    }
    // Invalid bounds leave both values and ranges untouched; unset characters are skipped, so
    // blending never gives them a color.
    if (isInvalidRange(start, end)) return;
    while (start < end)
    {
      if (values.get(start) != EMPTY_VALUE)
      {
        values.set(start, ColorUtils.blend(argb, values.get(start)));
      }
      start++;
    }
    rebuildRanges();
  }

  public void setRanges(final ColorRange[] ranges)
  {
    this.ranges = ranges;
  }

  public void onTextChanged(final String from, final String to)
  {
    // A null from means the first text: values is padded up to the new length with defaultValue.
    if (from == null)
    {
      final int delta = to.length() - values.size();
      for (int i = 0; i < delta; i++) values.add(defaultValue);
    }
    else if (from.length() == to.length())
    {
      return;
    }
    else if (to.length() < from.length())
    {
      // Shrink case: the old last color is kept first, then entries are removed from the end down
      // to index to.length(); for example, going from "abcd" to "ab" removes indices 3 and then 2.
      updateDefaultValue();
      if (!values.isEmpty())
      {
        // Starting at min(old length, size) - 1 keeps the index in bounds when values is shorter
        // than the old text.
        for (int i = Math.min(from.length(), values.size()) - 1; i > to.length() - 1; i--)
        {
          values.remove(i);
        }
      }
    }
    else
    {
      // Grow case: new characters take the color of the current last character; for example,
      // values [R,B] with the text going from 2 to 4 characters becomes [R,B,B,B].
      updateDefaultValue();
      final int delta = to.length() - values.size();
      for (int i = 0; i < delta; i++) values.add(defaultValue);
    }
    rebuildRanges();
  }

  // Collapses the per-character values into contiguous ranges of equal color.
  public final void rebuildRanges()
  {
    // Example: values [R,R,E,B,B,R], where E is EMPTY_VALUE, give the runs [0,2) R, [3,5) B and
    // [5,6) R; unset slots separate runs and never appear in the result.
    final List<ColorRange> result = new ArrayList<>();
    final int length = values.size();
    ColorRange last = null;
    int i = 0;
    while (i < length)
    {
      // A color change closes the open run at i before a new run may start at the same index.
      if (last != null && !StringUtils.objectsEqual(last.getColor(), values.get(i)))
      {
        last.end = i;
        result.add(last);
        last = null;
      }
      if (values.get(i) != EMPTY_VALUE)
      {
        if (last == null)
        {
          last = new ColorRange();
          last.start = i;
          last.setColor(values.get(i));
        }
      }
      else
      {
        if (last != null)
        {
          last.end = i;
          result.add(last);
          last = null;
        }
      }
      i++;
    }
    // Closes a run that is still open at the end of the text.
    if (last != null)
    {
      last.end = i;
      result.add(last);
    }

    ranges = result.toArray(new ColorRange[result.size()]);
  }

  public void resize(final int newLength)
  {
    resetLength(newLength);
    if (ranges != null)
    {
      // A range ending past newLength extends the list again through fillRange.
      for (final ColorRange range : ranges) fillRange(range.getColor(), range.start, range.end);
    }
  }

  public void setRange(final Integer color, final int start, final int end)
  {
    fillRange(color, start, end);
    rebuildRanges();
  }

  // Returns the color shared by every character in the range, or EMPTY_VALUE if they differ.
  public int getCommonValue(int start, int end)
  {
    if (start > end)
    {
      final int tmp = start;
      start = end;
      end = tmp;
    }
    // An out-of-bounds selection yields EMPTY_VALUE; otherwise every value is compared with the
    // first one. For example, [R,R,B] gives EMPTY_VALUE over 0..3 and R over 0..2.
    if (isInvalidRange(start, end)) return EMPTY_VALUE;
    final int initial = values.get(start++);
    while (start < end)
    {
      if (initial != values.get(start++)) return EMPTY_VALUE;
    }
    return initial;
  }

  public final void readFromParcel(final Parcel in)
  {
    setRanges(in.createTypedArray(ColorRange.CREATOR));
    // Ranges must be set before resize, because resize replays them into values.
    resize(in.readInt());
  }

  public boolean sameRangesAs(final Object o)
  {
    if (this == o) return true;
    if (o == null || ColorRangeList.class != o.getClass()) return false;
    final ColorRangeList colorRangeList = (ColorRangeList) o;
    // Compares only the derived ranges, not values or defaultValue.
    return StringUtils.arraysEqual(ranges, colorRangeList.ranges);
  }

  public static final Parcelable.Creator<ColorRangeList> CREATOR = new Parcelable.Creator<ColorRangeList>()
  {
    @Override
    public ColorRangeList createFromParcel(final Parcel source)
    {
      return new ColorRangeList(source);
    }

    @Override
    public ColorRangeList[] newArray(final int size)
    {
      return new ColorRangeList[size];
    }
  };
}
