/*
 * Reads single values: primitives, strings, enum indices and a null marker. beginStructure opens a
 * StructuredDataDecoder for composite values, and decodeSerializableValue hands a whole value to a
 * deserializer.
 */
package serial.decoding;

import kotlinx.serialization.descriptors.g_2;
import kotlinx.serialization.descriptors.h;

public interface ValueDecoder {
    boolean decodeBoolean();

    byte decodeByte();

    char decodeChar();

    double decodeDouble();

    int decodeEnum(h enumDescriptor);

    float decodeFloat();

    int decodeInt();

    long decodeLong();

    /**
     * Checked before a nullable value, so the caller knows whether a value follows.
     */
    boolean decodeNotNullMark();

    short decodeShort();

    String decodeString();

    StructuredDataDecoder beginStructure(g_2 descriptor);

    Object decodeSerializableValue(kotlinx.serialization.b_2 deserializer);
}
