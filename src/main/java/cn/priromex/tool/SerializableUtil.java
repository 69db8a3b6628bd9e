/*
 * Turns a Serializable object into one line of Base64 text and back.
 */
package cn.priromex.tool;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Java-serialized objects as Base64 text, for keeping them in preferences. */
public class SerializableUtil {

    private SerializableUtil() {
    }

    public static String serialize(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // NO_WRAP keeps the text on one line; deSerialization decodes with the same flag.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // An object that is not Serializable fails here as an IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    /** The object, or null for empty or unreadable text. */
    public static Object deSerialization(String text) {
        if (text == null || text.isEmpty()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
