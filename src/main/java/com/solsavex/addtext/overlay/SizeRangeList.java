/*
 * Tracks one text size per character and derives a compact array of SizeRange runs from it, with 0
 * (EMPTY_VALUE) meaning no size is set. Mutators change values and then call rebuildRanges. Only
 * ranges and the text length are persisted, so resize must restore values after JSON or parcel
 * loading. averageSize and getPreviousValue answer queries without changing any state.
 */
package com.solsavex.addtext.overlay;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ObjectUtils;

public class SizeRangeList implements Parcelable
{

  /**
   * 0 doubles as the unset marker, so a size of 0 is never kept as a run; boxed 0 comes from
   * Integer's cache, so it is the same object as EMPTY_VALUE when compared by reference.
   */
  public static final Integer EMPTY_VALUE = 0;

  public transient List<Integer> values = new ArrayList<>();

  public transient Integer defaultValue = EMPTY_VALUE;

  @SerializedName("ranges")
  public SizeRange[] ranges;

  public SizeRangeList()
  {
  }

  public SizeRangeList copy()
  {
    final SizeRangeList result = new SizeRangeList();
    result.values = new ArrayList<>(values);
    if (ranges != null)
    {
      result.ranges = new SizeRange[ranges.length];
      for (int i = 0; i < ranges.length; i++)
      {
        result.ranges[i] = ranges[i].copy();
      }
    }
    return result;
  }

  public final void fillRange(final Integer size, int start, final int end)
  {
    // Pads with zero slots so that indices up to end - 1 exist before writing.
    if (end > values.size())
    {
      growTo(end);
    }
    while (start < end)
    {
      values.set(start++, size);
    }
  }

  public final void growTo(final int end)
  {
    final int currentEnd = values.size();
    final int delta = end - currentEnd;
    for (int i = 0; i < delta; i++) values.add(EMPTY_VALUE);
  }

  public final void resetLength(final int length)
  {
    values.clear();
    for (int i = 0; i < length; i++) values.add(EMPTY_VALUE);
  }

  public int averageSize()
  {
    // Returns 0 for an empty ranges array, before the division below.
    if (ObjectUtils.isEmpty(ranges))
    {
      return 0;
    }
    int total = 0;
    for (final SizeRange range : ranges)
    {
      total += range.getSize();
    }
    // Averages per run, not per character, using integer division: sizes 10, 20 and 25 give 55 / 3
    // = 18.
    return total / ranges.length;
  }

  public SizeRange[] getRanges()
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
    dest.writeTypedArray(ranges, flags);
    dest.writeInt(values.size());
  }

  public int getPreviousValue(final int position)
  {
    final int previous = position - 1;
    // Position 0, or one past the list end and beyond, yields EMPTY_VALUE (0); position 3 returns
    // the size at index 2.
    if (previous < values.size() && previous >= 0)
    {
      return values.get(previous);
    }
    else
    {
      return EMPTY_VALUE;
    }
  }

  public SizeRangeList(final Parcel in)
  {
    readFromParcel(in);
  }

  public void setRanges(final SizeRange[] ranges)
  {
    this.ranges = ranges;
  }

  public void onTextChanged(final String from, final String to)
  {
    // A null from means the first text: values is padded to the new length with defaultValue.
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
      // Shrink case: the old last size is kept, then trailing entries down to index to.length()
      // are removed; values must be at least as long as the old text.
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
      // Grow case: appended characters take the size of the current last character.
      updateDefaultValue();
      final int delta = to.length() - values.size();
      for (int i = 0; i < delta; i++) values.add(defaultValue);
    }
    rebuildRanges();
  }

  // Collapses the per-character values into contiguous ranges of equal size.
  public final void rebuildRanges()
  {
    // Example: values [12,12,0,18] give the runs [0,2) size 12 and [3,4) size 18.
    final List<SizeRange> result = new ArrayList<>();
    final int length = values.size();
    SizeRange last = null;
    int i = 0;
    while (i < length)
    {
      // A size change closes the open run at i; equality is checked through ObjectUtils.equal.
      if (last != null && !ObjectUtils.equal(last.getSize(), values.get(i)))
      {
        last.end = i;
        result.add(last);
        last = null;
      }
      if (values.get(i) != EMPTY_VALUE)
      {
        if (last == null)
        {
          last = new SizeRange();
          last.start = i;
          last.setSize(values.get(i));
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

    ranges = result.toArray(new SizeRange[result.size()]);
  }

  public void resize(final int newLength)
  {
    resetLength(newLength);
    if (ranges != null)
    {
      for (final SizeRange range : ranges)
      {
        // A range ending past newLength extends the list through fillRange.
        fillRange(range.getSize(), range.start, range.end);
      }
    }
  }

  public void setRange(final Integer size, final int start, final int end)
  {
    fillRange(size, start, end);
    rebuildRanges();
  }

  public final void readFromParcel(final Parcel in)
  {
    // Ranges must be set before resize replays them into values.
    setRanges(in.createTypedArray(SizeRange.CREATOR));
    resize(in.readInt());
  }

  public boolean sameRangesAs(final Object o)
  {
    if (this == o) return true;
    if (o == null || SizeRangeList.class != o.getClass()) return false;
    final SizeRangeList sizeRangeList = (SizeRangeList) o;
    return ObjectUtils.equal(ranges, sizeRangeList.ranges);
  }

  public static final Parcelable.Creator<SizeRangeList> CREATOR = new Parcelable.Creator<SizeRangeList>()
  {
    @Override
    public SizeRangeList createFromParcel(final Parcel source)
    {
      return new SizeRangeList(source);
    }

    @Override
    public SizeRangeList[] newArray(final int size)
    {
      return new SizeRangeList[size];
    }
  };
}
