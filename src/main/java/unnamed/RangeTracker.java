/*
 * Tracks one Integer value per text character in values and compresses runs of equal non-EMPTY
 * values into SizeRange entries with an exclusive end. Edits go through fill or onTextChanged,
 * which change values and then call rebuildRanges. values and lastValue are transient and
 * writeToParcel stores only ranges and the value count, so readFromParcel and restoreRanges
 * rebuild values by filling the ranges over an EMPTY list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.solsavex.addtext.overlay.SizeRange;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RangeTracker implements Parcelable {

  public static final Integer EMPTY = 0;

  @SerializedName("ranges")
  private SizeRange[] ranges;

  public transient List values = new ArrayList<>();
  public transient Integer lastValue = EMPTY;

  public RangeTracker() {
  }

  public RangeTracker(Parcel in) {
    readFromParcel(in);
  }

  public static final Creator<RangeTracker> CREATOR = new Creator<RangeTracker>() {
    public RangeTracker createFromParcel(Parcel in) {
      return new RangeTracker(in);
    }

    public RangeTracker[] newArray(int size) {
      return new RangeTracker[size];
    }
  };

  /**
   * For example fill(12, 2, 4) on four EMPTY entries sets indexes 2 and 3 and yields one range
   * from 2 to 4 with value 12.
   */
  public void fill(Integer value, int start, int end) {
    fillRange(value, start, end);
    rebuildRanges();
  }

  public final void fillRange(Integer value, int start, int end) {

    if (end > values.size()) {
      ensureSize(end);
    }

    for (int i = start; i < end; i++) {
      values.set(i, value);
    }
  }

  public RangeTracker copy() {
    RangeTracker copy = new RangeTracker();

    copy.values = new ArrayList<>(values);

    if (ranges != null) {
      copy.ranges = new SizeRange[ranges.length];
      for (int i = 0; i < ranges.length; i++) {
        copy.ranges[i] = ranges[i].copy();
      }
    }

    return copy;
  }

  /**
   * Compares only ranges, so trackers with different value counts can still match.
   */
  public boolean sameRanges(Object o) {
    if (this == o)
      return true;

    if (o == null || getClass() != o.getClass())
      return false;

    RangeTracker that = (RangeTracker) o;

    return StringUtils.arraysEqual(ranges, that.ranges);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void restoreRanges(int totalLength) {

    resetValues(totalLength);

    if (ranges != null) {
      for (SizeRange range : ranges) {
        fillRange(range.getSize(), range.start, range.end);
      }
    }
  }

  public final void rebuildRanges() {

    List<SizeRange> rangeList = new ArrayList<>();
    SizeRange currentRange = null;
    int i = 0;

    // Trace for values [5, 5, 0, 7]: a range opens at 0, the EMPTY at 2 closes it as 0 to 2, a
    // range opens at 3, and the step after the loop ends it at 4.
    for (; i < values.size(); i++) {

      // Closing on any change keeps adjacent different values, such as [5, 7], in separate ranges.
      if (currentRange != null && !StringUtils.objectsEqual(currentRange.getSize(), values.get(i))) {
        currentRange.end = i;
        rangeList.add(currentRange);
        currentRange = null;
      }

      if (values.get(i) != EMPTY) {

        if (currentRange == null) {
          currentRange = new SizeRange();
          currentRange.start = i;
          currentRange.setSize((Integer) values.get(i));
        }

      } else {

        if (currentRange != null) {
          currentRange.end = i;
          rangeList.add(currentRange);
          currentRange = null;
        }
      }
    }

    if (currentRange != null) {
      currentRange.end = i;
      rangeList.add(currentRange);
    }

    ranges = rangeList.toArray(new SizeRange[rangeList.size()]);
  }

  public int averageValue() {

    if (StringUtils.isEmpty(ranges)) {
      return 0;
    }

    int average = 0;

    for (SizeRange range : ranges) {
      average += range.getSize();
    }

    // Unweighted by range length and truncated; sizes 10 and 15 give 12.
    return average / ranges.length;
  }

  public SizeRange[] getRanges() {
    return ranges;
  }

  public int valueAt(int index) {

    // The index is one-based: valueAt(1) reads values[0], and out-of-range indexes return EMPTY.
    index--;

    if (index < values.size() && index >= 0) {
      return (Integer) values.get(index);
    }

    return EMPTY;
  }

  public final void ensureSize(int size) {

    size -= values.size();

    for (int i = 0; i < size; i++) {
      values.add(EMPTY);
    }
  }

  public final void readFromParcel(Parcel in) {
    setRanges(in.createTypedArray(SizeRange.CREATOR));
    // Reads in the order writeToParcel writes: ranges, then the value count.
    restoreRanges(in.readInt());
  }

  public final void resetValues(int size) {

    values.clear();

    for (int i = 0; i < size; i++) {
      values.add(EMPTY);
    }
  }

  public void setRanges(SizeRange[] ranges) {
    this.ranges = ranges;
  }

  public final void updateLastValue() {
    if(!values.isEmpty()) {
      lastValue = (Integer) values.get(values.size() - 1);
    }
  }

  public void onTextChanged(String last, String now) {

    if(last == null) {
      int count = now.length() - values.size();
      for(int i = 0; i < count; i++) {
        values.add(lastValue);
      }
    } else {

      // Only lengths are compared, so a same-length replacement leaves values and ranges
      // unchanged.
      if(last.length() == now.length()) {
        return;
      }

      if(now.length() < last.length()) {

        // Taken before removal, so lastValue keeps the old last character's value if every entry
        // is removed.
        updateLastValue();

        if(!values.isEmpty()) {
          // Trims from the end: going from "abcd" to "ab" with four values removes indexes 3 and
          // 2.
          for (int i = Math.min(last.length(), values.size()) - 1; i > now.length() - 1; i--) {
            values.remove(i);
          }
        }

      } else {
        updateLastValue();

        int count = now.length() - values.size();
        for(int i = 0; i < count; i++) {
          values.add(lastValue);
        }
      }
    }

    rebuildRanges();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedArray(ranges, flags);
    dest.writeInt(values.size());
  }
}
