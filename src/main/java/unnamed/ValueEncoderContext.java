package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Context that accepts a single value and forwards it to the object encoder.
 * Encoding a second value before a reset is an error.
 */
public class ValueEncoderContext implements ValueSink {
    public Bg currentDescriptor;
    public boolean alreadyEncoded = false;
    public boolean nullable = false;
    public final FieldEncoder objectEncoder;

    public ValueEncoderContext(FieldEncoder objectEncoder) {
        this.objectEncoder = objectEncoder;
    }

    /**
     * This enforces one value per reset. The flag is set before the value is forwarded, so a value
     * whose encoding throws still counts as encoded until the next reset.
     */
    public final void markEncoded() {
        if (alreadyEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        alreadyEncoded = true;
    }

    @Override
    public ValueSink add(String value) throws IOException {
        markEncoded();
        objectEncoder.encodeValue(currentDescriptor, value, nullable);
        return this;
    }

    @Override
    public ValueSink add(boolean value) throws IOException {
        markEncoded();
        objectEncoder.encodeBoolean(currentDescriptor, value, nullable);
        return this;
    }

    /**
     * Resets the context so that the next value can be encoded.
     *
     * @param currentDescriptor descriptor of the next value.
     * @param nullable Whether the next value can be encoded as null or not.
     */
    public void reset(Bg currentDescriptor, boolean nullable) {
        // Clearing the flag is the only thing that allows another add. The descriptor and nullable
        // flag apply to that next value only.
        this.alreadyEncoded = false;
        this.currentDescriptor = currentDescriptor;
        this.nullable = nullable;
    }
}
