/*
 * Builds a 10-byte block of seconds, millisecond remainder, sequence and process id, and renders
 * it as hex. The first 20 characters of that hex are joined with the first 12 of a hex hash of the
 * hardware identifier, then upper-cased. The three writers fill disjoint slots, 0–5, 6–7 and 8–9,
 * so their order does not matter.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Generates an id from the current time, a sequence number, the process id and the device data.
 */
public class UuidGenerator
{
    /**
     * Shared by all instances; incrementAndGet makes the first id use 1, and only its low 16 bits
     * reach the id.
     */
    public static final AtomicLong sequence = new AtomicLong( 0 );
    /**
     * Static, so each new instance overwrites it; toString returns the instance's own id.
     */
    public static String uuid;
    
    private final String id;
    
    public UuidGenerator( HardwareInfo hardwareData )
    {
        byte[] bytes = new byte[ 10 ];
        writeTimestamp( bytes );
        writeSequence( bytes );
        writeProcessId( bytes );
        
        String deviceId = ByteFormatter.hashToHexString( hardwareData.getIdentifier() );
        String timestampToUuid = ByteFormatter.toHexString( bytes );
        // The three substrings are contiguous, so together they are just characters 0 to 20; the
        // hex strings must be at least 20 and 12 long or substring throws.
        id = String.format( Locale.US, "%s%s%s%s",
                timestampToUuid.substring( 0, 12 ),
                timestampToUuid.substring( 12, 16 ),
                timestampToUuid.subSequence( 16, 20 ),
                deviceId.substring( 0, 12 ) ).toUpperCase( Locale.US );
        uuid = id;
    }
    
    public static byte[] toBigEndianInt( long s )
    {
        // ByteBuffer writes big-endian by default, so putInt already yields the bytes high first;
        // only the low 32 bits of s survive the cast.
        ByteBuffer buf = ByteBuffer.allocate( 4 ); //bytes
        buf.putInt( (int)s );
        buf.order( ByteOrder.BIG_ENDIAN );
        ( (Buffer)buf ).position( 0 );
        return buf.array();
    }
    
    public static byte[] toBigEndianShort( long s )
    {
        ByteBuffer buf = ByteBuffer.allocate( 2 ); //bytes
        // Keeps the low 16 bits: 70000 becomes 4464, written as 0x11 0x70.
        buf.putShort( (short)s );
        buf.order( ByteOrder.BIG_ENDIAN );
        ( (Buffer)buf ).position( 0 );
        return buf.array();
    }
    
    public final void writeProcessId( byte[] buffer )
    {
        // The pid is cut to its low 16 bits.
        int pid = android.os.Process.myPid();
        byte[] endianPid = toBigEndianShort( pid );
        buffer[ 8 ] = endianPid[ 0 ];
        buffer[ 9 ] = endianPid[ 1 ];
    }
    
    public final void writeSequence( byte[] buffer )
    {
        long sequenceNumber = sequence.incrementAndGet();
        byte[] endianSeq = toBigEndianShort( sequenceNumber );
        buffer[ 6 ] = endianSeq[ 0 ];
        buffer[ 7 ] = endianSeq[ 1 ];
    }
    
    public final void writeTimestamp( byte[] buffer )
    {
        Date now = new Date();
        long time = now.getTime();
        // Splits epoch milliseconds: 5123 gives 5 seconds in bytes 0–3 (00 00 00 05) and 123 in
        // bytes 4–5 (00 7B).
        long timestamp = time / 1000;
        long millis = time % 1000;
        
        byte[] endianTimestamp = toBigEndianInt( timestamp );
        buffer[ 0 ] = endianTimestamp[ 0 ];
        buffer[ 1 ] = endianTimestamp[ 1 ];
        buffer[ 2 ] = endianTimestamp[ 2 ];
        buffer[ 3 ] = endianTimestamp[ 3 ];
        
        byte[] endianMillis = toBigEndianShort( millis );
        buffer[ 4 ] = endianMillis[ 0 ];
        buffer[ 5 ] = endianMillis[ 1 ];
    }
    
    @Override
    public String toString()
    {
        return id;
    }
}
