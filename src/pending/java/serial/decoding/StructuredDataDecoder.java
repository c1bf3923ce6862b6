/*
 * Reads the elements of one structured value. decodeElementIndex reports which element comes next,
 * the typed methods read that element by descriptor and index, and endStructure closes the
 * structure once reading is done. getSerializersModule exposes the module used for lookups.
 */
package serial.decoding;

import modules.SerialModule;

import kotlinx.serialization.descriptors.g_2;
import kotlinx.serialization.internal.L_2;
import kotlinx.serialization.internal.N_2;

public interface StructuredDataDecoder {
    boolean decodeBooleanElement(N_2 descriptor, int index);

    byte decodeByteElement(N_2 descriptor, int index);

    char decodeCharElement(N_2 descriptor, int index);

    double decodeDoubleElement(N_2 descriptor, int index);

    /**
     * Called before each element read to learn which index to read next.
     */
    int decodeElementIndex(g_2 descriptor);

    float decodeFloatElement(N_2 descriptor, int index);

    int decodeIntElement(N_2 descriptor, int index);

    long decodeLongElement(N_2 descriptor, int index);

    short decodeShortElement(N_2 descriptor, int index);

    String decodeStringElement(g_2 descriptor, int index);

    /**
     * previousValue carries any value already held for this element, so the decoder can reuse it.
     */
    Object decodeTypedElement(L_2 descriptor, int index, Object previousValue);

    Object decodeSerializableElement(g_2 descriptor, int index, kotlinx.serialization.a_2 deserializer, Object previousValue);

    void endStructure(g_2 descriptor);

    SerialModule getSerializersModule();
}
