/*
 * Computes a CRC32 over a zip file's central directory. computeFileCrc opens the file read-only
 * and finds the end-of-central-directory record by scanning backward from the end. It then hashes
 * the directory bytes at the offset and size that record gives, closing the file on every path.
 * IOExceptions are rethrown without being declared.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public abstract class ZipChecksum {

    public static long computeFileCrc(File file) {
        try {
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            try {
                CentralDirectoryInfo cdi = findEndRecord(raf);
                return computeCrc(raf, cdi);
            } finally {
                raf.close();
            }
        } catch (IOException e) {
            // sneakyThrow never returns; the throw keyword here only meets Java's rule that the
            // method must end in a return or a throw.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class CentralDirectoryInfo {
        /**
         * offset of the first CD entry.
         */
        public long offset;
        /**
         * total size of the CD.
         */
        public long size;
    }

    public static CentralDirectoryInfo findEndRecord(RandomAccessFile raf) throws IOException {
        long fileLength = raf.length();
        // 22 is the size of the end record with an empty comment, so the scan starts at the last
        // offset where that record can begin.
        long index = fileLength - 22; // while reading backward
        long minIndex = 0;
        if (index < 0) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        }

        // lowest offset searched for the record
        long searchLimit = fileLength - 65558;
        // Bounds the backward scan. For a 100-byte file minIndex stays 0 and offsets 78 down to 0
        // are tried; for a 100000-byte file the scan covers 99978 down to 34442.
        if (searchLimit >= 0) {
            minIndex = searchLimit;
        }

        // The signature is stored little-endian, but readInt reads big-endian, so the constant is
        // byte-reversed before comparing.
        int reverseCheck = Integer.reverseBytes(0x06054b50);
        do {
            raf.seek(index);
            if (raf.readInt() == reverseCheck) {
                // Skips four 2-byte fields, the disk numbers and entry counts, to reach the
                // directory size and offset.
                raf.skipBytes(2);
                raf.skipBytes(2);
                raf.skipBytes(2);
                raf.skipBytes(2);

                CentralDirectoryInfo cdi = new CentralDirectoryInfo();
                // Both values are unsigned little-endian 32-bit numbers; masking after the
                // reversal keeps large values positive, so 0x80000000 becomes 2147483648 rather
                // than a negative number.
                cdi.size = 0xFFFFFFFFL & Integer.reverseBytes(raf.readInt());
                cdi.offset = 0xFFFFFFFFL & Integer.reverseBytes(raf.readInt());
                return cdi;
            }
            index--;
        } while (index >= minIndex);

        throw new ZipException("End Of Central Directory signature not found");
    }

    /**
     * Computes and returns the CRC of the block of data represented by the specified cdi
     */
    public static long computeCrc(RandomAccessFile raf, CentralDirectoryInfo cdi)
            throws IOException {
        CRC32 crc32 = new CRC32();
        long remaining = cdi.size;

        raf.seek(cdi.offset);
        // The directory is read in chunks of at most 16384 bytes, so a 40000-byte directory is
        // read as 16384, 16384 and 7232 bytes. A zero-size directory makes one zero-length read
        // and returns the empty CRC, 0.
        int bufferSize = (int) Math.min(16384, remaining);
        byte[] buffer = new byte[bufferSize];

        int read = raf.read(buffer, 0, bufferSize);
        // If the file ends before size bytes are read, the loop stops and returns the CRC of the
        // bytes read so far.
        while (read != -1) {
            crc32.update(buffer, 0, read);
            remaining -= read;
            if (remaining == 0) {
                break;
            }

            bufferSize = (int) Math.min(16384, remaining);
            read = raf.read(buffer, 0, bufferSize);
        }

        return crc32.getValue();
    }
}
