/*
 * Tracks one FontInfo per character of an edited text and derives a compact array of FontInfoRange
 * runs from it, with null marking a character that has no font. Each mutator changes values and
 * then calls rebuildRanges. Gson skips the transient values and defaultValue, and the parcel holds
 * only ranges plus the length, so resize must rebuild values from ranges before editing.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import com.solsavex.addtext.ui.editor.font.FontInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectUtils;

public class FontInfoRangeList implements Parcelable
{

  /**
   * A null slot in values means that character has no font and is never part of a run.
   */
  public static final FontInfo EMPTY_VALUE = null;

  public transient List<FontInfo> values = new ArrayList<>();

  /**
   * The font given to characters appended by onTextChanged; it is updated from the last character
   * before each length change.
   */
  public transient FontInfo defaultValue = EMPTY_VALUE;

  @SerializedName("ranges")
  public FontInfoRange[] ranges;

  public FontInfoRangeList()
  {
  }

  public FontInfoRangeList copy()
  {
    final FontInfoRangeList result = new FontInfoRangeList();
    result.values = new ArrayList<>(values);
    if (ranges != null)
    {
      result.ranges = new FontInfoRange[ranges.length];
      for (int i = 0; i < ranges.length; i++)
      {
        result.ranges[i] = ranges[i].copy();
      }
    }
    return result;
  }

  public final void fillRange(final FontInfo fontInfo, int start, final int end)
  {
    // Pads with null slots so that indices up to end - 1 exist before writing.
    if (end > values.size())
    {
      growTo(end);
    }
    while (start < end)
    {
      values.set(start++, fontInfo);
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

  public final boolean isInvalidRange(final int start, final int end)
  {
    // Valid only when 0 <= start < size and 1 <= end <= size; callers must order the bounds
    // themselves.
    return start < 0 || start >= values.size() || end > values.size() || end < 1;
  }

  public FontInfoRange[] getRanges()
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
    // Writes ranges and then the length; readFromParcel reads them in this order.
    dest.writeTypedArray(ranges, flags);
    dest.writeInt(values.size());
  }

  public FontInfoRangeList(final Parcel in)
  {
    readFromParcel(in);
  }

  public final void growTo(final int end)
  {
    final int currentEnd = values.size();
    final int delta = end - currentEnd;
    for (int i = 0; i < delta; i++)
    {
      values.add(EMPTY_VALUE);
    }
  }

  public void setRanges(final FontInfoRange[] ranges)
  {
    this.ranges = ranges;
  }

  public void onTextChanged(final String from, final String to)
  {
    if (from == null)
    {
      // A null from means the first text: values is padded to the new length with defaultValue.
      final int delta = to.length() - values.size();
      for (int i = 0; i < delta; i++) values.add(defaultValue);
    }
    else if (from.length() == to.length())
    {
      return;
    }
    else if (to.length() < from.length())
    {
      // Shrink case: the old last font is kept, then trailing entries from index from.length() - 1
      // down to to.length() are removed. The start index isn't clamped, so values must be at least
      // as long as the old text.
      updateDefaultValue();
      if (!values.isEmpty())
      {
        for (int i = from.length() - 1; i > to.length() - 1; i--)
        {
          values.remove(i);
        }
      }
    }
    else
    {
      // Grow case: appended characters take the font of the current last character.
      updateDefaultValue();
      final int delta = to.length() - values.size();
      for (int i = 0; i < delta; i++) values.add(defaultValue);
    }
    rebuildRanges();
  }

  // Collapses the per-character values into contiguous ranges of equal font.
  public final void rebuildRanges()
  {
    // Example: values [A,A,null,B] give the runs [0,2) A and [3,4) B.
    final List<FontInfoRange> result = new ArrayList<>();
    final int length = values.size();
    FontInfoRange last = null;
    int i = 0;
    while (i < length)
    {
      // last always holds a non-null font here, because runs are only opened on non-null values;
      // the comparison uses FontInfo.equals.
      if (last != null && !last.getFontInfo().equals(values.get(i)))
      {
        last.end = i;
        result.add(last);
        last = null;
      }
      if (values.get(i) != EMPTY_VALUE)
      {
        if (last == null)
        {
          last = new FontInfoRange();
          last.start = i;
          last.setFontInfo(values.get(i));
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
    if (last != null)
    {
      last.end = i;
      result.add(last);
    }

    ranges = result.toArray(new FontInfoRange[result.size()]);
  }

  public void resize(final int newLength)
  {
    resetLength(newLength);
    if (ranges != null)
    {
      for (final FontInfoRange range : ranges)
      {
        // A range ending past newLength extends the list through fillRange.
        fillRange(range.getFontInfo(), range.start, range.end);
      }
    }
  }

  public void setRange(final FontInfo fontInfo, final int start, final int end)
  {
    fillRange(fontInfo, start, end);
    rebuildRanges();
  }

  // Returns the font shared by every character in the range, or EMPTY_VALUE if they differ.
  public FontInfo getCommonValue(int start, int end)
  {
    if (start > end)
    {
      final int tmp = start;
      start = end;
      end = tmp;
    }
    // A null result means either an invalid selection or mixed fonts.
    if (isInvalidRange(start, end)) return EMPTY_VALUE;
    final FontInfo initial = values.get(start++);
    while (start < end)
    {
      // Compares by reference, so equal but distinct FontInfo objects count as different and give
      // null.
      if (initial != values.get(start++)) return EMPTY_VALUE;
    }
    return initial;
  }

  public final void readFromParcel(final Parcel in)
  {
    // Ranges must be set before resize replays them into values.
    setRanges(in.createTypedArray(FontInfoRange.CREATOR));
    resize(in.readInt());
  }

  public boolean sameRangesAs(final Object o)
  {
    if (this == o) return true;
    if (o == null || FontInfoRangeList.class != o.getClass()) return false;
    final FontInfoRangeList fontInfoRangeList = (FontInfoRangeList) o;
    // Compares only the ranges arrays, through ObjectUtils.equal.
    return ObjectUtils.equal(ranges, fontInfoRangeList.ranges);
  }

  public static final Parcelable.Creator<FontInfoRangeList> CREATOR = new Parcelable.Creator<FontInfoRangeList>()
  {
    @Override
    public FontInfoRangeList createFromParcel(final Parcel source)
    {
      return new FontInfoRangeList(source);
    }

    @Override
    public FontInfoRangeList[] newArray(final int size)
    {
      return new FontInfoRangeList[size];
    }
  };
}
