/*
 * Base for Gson-style adapters that read from an Ep and write to an Lp, with a null-tolerant
 * wrapper and conversion to a tree.
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.io.IOException;

public abstract class JsonAdapter {

    public abstract Object read(Ep reader) throws IOException;

    public abstract void write(Lp writer, Object obj) throws IOException;

    public final JsonAdapter nullSafe() {
        return new JsonAdapter() {

            @Override
            public Object read(Ep reader) throws IOException {
                // A null token is consumed here, so the wrapped adapter never receives one and the
                // reader moves on to the next value.
                if (reader.f0() == Hp.NULL) {
                    reader.Y();
                    return null;
                }
                return JsonAdapter.this.read(reader);
            }

            @Override
            public void write(Lp writer, Object obj) throws IOException {
                if (obj == null) {
                    writer.J();
                } else {
                    JsonAdapter.this.write(writer, obj);
                }
            }
        };
    }

    public final zp toJsonTree(Object t) {
        try {
            Jp treeWriter = new Jp();
            write(treeWriter, t);
            return treeWriter.m0();
        } catch (IOException e) {
            // An IOException from the tree writer is rethrown unchecked as JsonIOException.
            throw new JsonIOException(e);
        }
    }
}
