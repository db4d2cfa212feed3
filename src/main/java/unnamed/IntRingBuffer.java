/*
 * Growable FIFO queue of ints stored in a power-of-two array whose indexes wrap by masking.
 * addLast writes at tail and doubles storage as soon as tail meets head, so the queue is empty
 * exactly when head equals tail; removeFirst reads at head.
 */
package unnamed;

public final class IntRingBuffer {
   public int mask;
   public int[] elements;
   public int head;
   public int tail;

   public IntRingBuffer() {
      this(8);
   }

   /**
    * Non-powers of two round up, e.g. 5 becomes highestOneBit(4) << 1 = 8; 1 and 8 stay as they
    * are.
    */
   public IntRingBuffer(int capacity) {
      if (capacity < 1) {
         throw new IllegalArgumentException("capacity must be >= 1");
      } else if (capacity > 1073741824) {
         throw new IllegalArgumentException("capacity must be <= 2^30");
      } else {
         if (Integer.bitCount(capacity) != 1) {
            capacity = Integer.highestOneBit(capacity - 1) << 1;
         }

         this.mask = capacity - 1;
         this.elements = new int[capacity];
      }
   }

   public void addLast(int element) {
      this.elements[this.tail] = element;
      // Example: with capacity 8, the eighth add wraps tail onto head and triggers growth to 16.
      this.tail = this.tail + 1 & this.mask;
      if (this.tail == head) {
         this.grow();
      }

   }

   public void clear() {
      // Old values stay in the array and are overwritten by later adds.
      this.tail = head;
   }

   public final void grow() {
      int[] a = this.elements;
      // Unwraps the full buffer: head..end goes first, then 0..head, so the oldest element lands
      // at 0. Example: length 8, head 5 moves slots 5-7 to 0-2 and 0-4 to 3-7, and tail becomes 8.
      int headPortionLen = a.length - head;
      int newCapacity = a.length << 1;
      // Doubling 2^30 overflows to a negative number, which is caught here.
      if (newCapacity < 0) {
         throw new RuntimeException("Max array capacity exceeded");
      } else {
         int[] newElements = new int[newCapacity];
         System.arraycopy(a, head, newElements, 0, headPortionLen);
         System.arraycopy(this.elements, 0, newElements, headPortionLen, head);
         this.elements = newElements;
         head = 0;
         this.tail = a.length;
         this.mask = newCapacity - 1;
      }
   }

   public boolean isEmpty() {
      return head == this.tail;
   }

   public int removeFirst() {
      if (head == this.tail) {
         // Removing from an empty queue throws instead of returning a stale value.
         throw new ArrayIndexOutOfBoundsException();
      } else {
         int x = this.elements[head];
         head = head + 1 & this.mask;
         return x;
      }
   }
}
