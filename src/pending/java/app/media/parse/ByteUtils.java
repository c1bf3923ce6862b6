package app.media.parse;

import codec.ByteConverter;

public abstract class ByteUtils {

  /**
   * Compare two byte-arrays as unsigned bytes
   * <p>
   * Returns the difference of the first pair of differing bytes, or {@code n - s}
   * when one range is a prefix of the other.
   *
   * @param b1 first array
   * @param n number of bytes of b1 to compare
   * @param b2 second array
   * @param s number of bytes of b2 to compare
   * @return negative, zero or positive ordering value
   */
  public static int compareBytes(byte[] b1, int n, byte[] b2, int s) {
    int i = 0;
    int j = 0;

    // Bytes are compared as unsigned: {0x80} against {0x01} gives 128 - 1 = 127, where a signed
    // compare would give a negative result.
    for (; i < n && j < s; i++, j++) {
      int n1 = b1[i] & 0xFF;
      int n2 = b2[j] & 0xFF;
      if (n1 != n2) {
        return n1 - n2;
      }
    }

    // Equal up to the shorter length, the longer range orders last: n = 3, s = 2 gives 1.
    return n - s;
  }

  public static final int ZERO = 0;

  // instances are created for their construction side effects only
  static {
    new ByteConverter(2);
    new ByteConverter(3);
  }

  /**
   * Write the raw bits of a double as 8 little-endian bytes starting at pos.
   *
   * @param value double
   * @param buffer buffer ref
   * @param pos init position
   */
  public static void writeDouble(
    final double value,
    final byte[] buffer,
    int pos) {
    // Raw bits keep the NaN payload. 1.0 becomes 0x3FF0000000000000 and is written as 00 00 00 00
    // 00 00 F0 3F.
    final long lv = Double.doubleToRawLongBits(value);
    final int w1 = (int) lv;
    final int w2 = (int) (lv >>> 32);
    // The order of the stores does not matter; each byte has a fixed offset from pos + 0 (lowest)
    // to pos + 7 (highest).
    buffer[pos] = (byte) (w1 & 0xff);
    buffer[pos + 4] = (byte) (w2 & 0xff);
    buffer[pos + 5] = (byte) (w2 >>> 8 & 0xff);
    buffer[pos + 1] = (byte) (w1 >>> 8 & 0xff);
    buffer[pos + 2] = (byte) (w1 >>> 16 & 0xff);
    buffer[pos + 6] = (byte) (w2 >>> 16 & 0xff);
    buffer[pos + 7] = (byte) (w2 >>> 24 & 0xff);
    buffer[pos + 3] = (byte) (w1 >>> 24 & 0xff);
  }


  /**
   * Write the raw bits of a float as 4 little-endian bytes starting at pos.
   *
   * @param value float
   * @param buffer buffer ref
   * @param pos init position
   */
  public static void writeFloat(
    final float value,
    final byte[] buffer,
    int pos) {
    final int w = Float.floatToRawIntBits(value);
    buffer[pos] = (byte) (w & 0xff);
    buffer[pos + 1] = (byte) (w >>> 8 & 0xff);
    buffer[pos + 2] = (byte) (w >>> 16 & 0xff);
    buffer[pos + 3] = (byte) (w >>> 24 & 0xff);
  }


  /**
   * write a value as ZigZag Encoding
   * ---
   * Where write a signed value, ZigZag encodes signed values into variables-length binary
   * whilst still retaining the small positive/negative number encoding efficiency of Varint:
   *
   * Using Zigzag, negative numbers are returned in a format, that has the sign bit in the least significant bit.
   * The actual value bits, excluding the sign bit, are left-shifted by one digit.
   * For positive numbers, the absolute value is left-shifted by one digit and zero is added to the least-significant bit.
   *
   * Here is a table mapping original to encoded values:
   *
   * ```
   * 0 -> ‭00000000
   * -1 -> ‭00000001
   * 1 -> ‭00000010
   * -2 -> ‭00000011
   * 2 -> ‭00000100
   * -3 -> ‭00000101
   * 3 -> ‭00000110
   * -4 -> ‭00000111
   * 4 -> ‭00001000
   * -5 -> ‭00001001
   * ```
   */
  public static int writeZigZagInt(byte[] bytes, int value, int pos) {
    // 64 maps to v = 128 and is written as 0x80 0x01, returning 2. The caller must leave room for
    // up to 5 bytes.
    int v = (value << 1) ^ (value >> 31);
    final int start = pos;
    // A mask is needed here because v may be negative, for example 0xFFFFFFFF for
    // Integer.MIN_VALUE, and then v > 0x7F would be false. After the first unsigned shift v is
    // non-negative, so the plain comparisons below are enough.
    if ((v & ~0x7F) != 0) {
      bytes[pos++] = (byte) ((v | 0x80) & 0xFF);
      v >>>= 7;

      if (v > 0x7F) {
        bytes[pos++] = (byte) ((v | 0x80) & 0xFF);
        v >>>= 7;

        if (v > 0x7F) {
          bytes[pos++] = (byte) ((v | 0x80) & 0xFF);
          v >>>= 7;

          if (v > 0x7F) {
            bytes[pos++] = (byte) ((v | 0x80) & 0xFF);
            v >>>= 7;
          }
        }
      }
    }
    bytes[pos++] = (byte) v;
    return pos - start;
  }


  /**
   * write a value as ZigZag Encoding
   * {ref writeZigZagInt}
   */
  public static int writeZigZagLong(long value, byte[] bytes, int pos) {
    // Same scheme on 64 bits. Up to 9 continuation bytes and a final byte, so the caller must
    // leave room for 10.
    long v = value << 1L ^ value >> 63L;
    final int start = pos;
    if ((v & ~0x7FL) != 0L) {
      bytes[pos++] = (byte) ((v | 0x80L) & 0xFF);
      v >>>= 7L;

      if (v > 0x7FL) {
        bytes[pos++] = (byte) ((v | 0x80L) & 0xFF);
        v >>>= 7L;

        if (v > 0x7FL) {
          bytes[pos++] = (byte) ((v | 0x80L) & 0xFF);
          v >>>= 7L;

          if (v > 0x7FL) {
            bytes[pos++] = (byte) ((v | 0x80L) & 0xFF);
            v >>>= 7L;

            if (v > 0x7FL) {
              bytes[pos++] = (byte) ((v | 0x80L) & 0xFF);
              v >>>= 7L;

              if (v > 0x7FL) {
                bytes[pos++] = (byte) ((v | 0x80L) & 0xFF);
                v >>>= 7L;

                if (v > 0x7FL) {
                  bytes[pos++] = (byte) ((v | 0x80L) & 0xFF);
                  v >>>= 7L;

                  if (v > 0x7FL) {
                    bytes[pos++] = (byte) ((v | 0x80L) & 0xFF);
                    v >>>= 7L;

                    if (v > 0x7FL) {
                      bytes[pos++] = (byte) ((v | 0x80L) & 0xFF);
                      v >>>= 7L;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    bytes[pos++] = (byte) v;
    return pos - start;
  }


}
