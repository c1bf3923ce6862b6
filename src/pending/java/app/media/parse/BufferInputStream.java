package app.media.parse;

import java.io.InputStream;

/**
 * Input stream over the bytes exposed by a {@link PageReader}.
 */
public final class BufferInputStream extends InputStream {

  /** datasource */
  public PageReader reader;

  /** byte array reference */
  public byte[] data;

  /** position of the cursor */
  public int position;

  /**
   * limit of the stream the max capacity of the stream.
   * A EOF will be detect if position >= limit and it will end the read
   */
  public int limit;

  public boolean closed;

  /**
   * Read available bytes
   *
   * @return available bytes
   */
  @Override
  public int available() {
    // Bytes left between the cursor (getLength) and the end (getPosition) of whatever the reader
    // currently exposes.
    return this.reader.getPosition() - this.reader.getLength();
  }

  /**
   * Move to new position
   * @param len steps to walk in stream
   * @return number of steps actually walked
   */
  public long advance(long len) {
    // The fields are reloaded on every call because other callers may move the reader between
    // reads.
    this.limit = this.reader.getPosition();
    this.position = this.reader.getLength();

    // The step is clamped to what remains: 10 bytes left and len 25 moves 10 and returns 10.
    if ((long) this.limit - this.position < len) {
      var diff = this.limit - this.position;
      this.reader.setPosition(this.position += diff);
      return diff;
    }

    this.reader.setPosition(this.position += len);
    return len;
  }


  /** {@inheritDoc} */
  @Override
  public void close() {
    // Moving the cursor to the end marks the remaining bytes as consumed, so later reads return
    // -1.
    this.reader.setPosition(this.reader.getPosition());
  }

  /** {@inheritDoc} */
  @Override
  public int read() {
    this.limit = this.reader.getPosition();
    this.position = this.reader.getLength();

    if (this.position >= this.limit) {
      return -1;
    } else {
      final PageReader reader = this.reader;
      // The backing array depends on the reader's mode, the same choice its position accessors
      // make.
      final byte[] buf = reader.continued ? (byte[]) reader.buffer : ((ByteSpan) reader.source).data;
      final int r = buf[this.position++] & 255;
      this.reader.setPosition(this.position);
      return r;
    }
  }


  /** {@inheritDoc} */
  @Override
  public long skip(long n) {
    final int max = this.reader.getPosition();
    final int cursor = this.reader.getLength();

    final long amount = max - cursor;

    if (amount > n) {
      int next = (int) (cursor + n);

      this.reader.setPosition(next);
      return n;
    }

    this.reader.setPosition(max);
    // With the cursor already at the end, advance finds nothing left, so skip never reports more
    // than was available.
    return amount + advance((n - amount));
  }

  /** {@inheritDoc} */
  @Override
  public int read(final byte[] output, int off, int len) {
    final int limit = this.reader.getPosition();
    final int position = this.reader.getLength();

    final PageReader reader = this.reader;
    final byte[] buffer = reader.continued ? (byte[]) reader.buffer : ((ByteSpan) reader.source).data;

    final long until;
    if ((until = limit - position) >= len) {
      System.arraycopy(buffer, position, output, off, len);
      this.reader.setPosition(position + len);
      return len;
    } else {
      System.arraycopy(buffer, position, output, off, (int) until);
      this.reader.setPosition(position + (int) until);
      // -1 only when nothing is left and len is positive. len 0 takes the branch above and returns
      // 0.
      return  until == 0 ? -1 : (int) until;
    }
  }
}
