/*
 * Reassembles Ogg packets from pages into the packet buffer. readPage first finds and parses the
 * next page header when segmentIndex is -1, then skips that header. It then appends lace runs to
 * the buffer until a run ends with a lace below 255. segmentIndex carries the position within the
 * current page across loop passes and calls. In span mode, the position getters and setter map to
 * the span's limit and position instead, and BufferInputStream reads through them.
 */
package app.media.parse;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource.AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource.ContentDataSourceException;
import androidx.media3.datasource.FileDataSource.FileDataSourceException;
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource.RawResourceDataSourceException;
import androidx.media3.datasource.UdpDataSource.UdpDataSourceException;

import extractor.MediaInput;

import io.antmedia.rtmp_client.RtmpClient.RtmpIOException;

import java.io.EOFException;
import java.io.InterruptedIOException;

import ogg.PageHeader;
import util.ContextAvailableListener2;

/**
 * Reads Ogg packets page by page. When built around a {@link ByteSpan} it only exposes
 * that span's position and limit to {@link BufferInputStream}.
 */
public final class PageReader {

  /** {@link PageHeader}, or a {@link ByteSpan} for the span constructor. */
  public final Object source;
  /** {@link ContextAvailableListener2}; read as {@code byte[]} by {@link BufferInputStream} when continued. */
  public Object buffer;
  /**
   * Index of the next unread lace in the current page; -1 makes readPage fetch and parse a new
   * page header first.
   */
  public int segmentIndex;
  /**
   * Number of laces consumed by the latest readSegmentLength call.
   */
  public int lacingIndex;
  /**
   * Set when readPage has completed a packet; the next readPage clears it and resets the packet to
   * empty before reading on.
   */
  public boolean continued = false;

  public PageReader() {
    this.source = new PageHeader();
    buffer = new ContextAvailableListener2(new byte[65025], 0);
    segmentIndex = -1;
  }

  public PageReader(ByteSpan source) {
    continued = false;
    this.source = source;
  }


  public int getPosition() {
    return this.continued ? this.lacingIndex : ((ByteSpan) this.source).limit;
  }

  public int getLength() {
    return this.continued ? this.segmentIndex : ((ByteSpan) this.source).position;
  }

  public void setPosition(final int pos) {
    if (this.continued) {
      this.segmentIndex = pos;
    } else {
      ((ByteSpan) this.source).position = pos;
    }
  }


  /**
   * Sums laces from index to while each is 255, so laces 255, 255, 10 give 520 with lacingIndex 3;
   * a run cut off by the page end stops early.
   */
  public int readSegmentLength(int to) {
    int len = 0;
    this.lacingIndex = 0;

    int n;
    do {
      final PageHeader header = (PageHeader) this.source;
      // Stops at the page's lace count, so a run of 255s ending the page returns a partial length.
      if (this.lacingIndex + to >= header.pageSegmentCount) {
        break;
      }

      n = header.laces[this.lacingIndex + to];
      this.lacingIndex ++;
      len += n;
    } while (n == 255);

    return len;
  }

  /**
   * Reads the header of the next page or continuation packet (if available).
   *
   * @param stream The {@link MediaInput} to read from.
   * @return Whether the next ogg page or continuation packet was read; {@code false} if the
   *     stream ends early.
   */
  public boolean readPage(final MediaInput stream) throws
    ParserException,
    AssetDataSourceException,
    ContentDataSourceException,
    FileDataSourceException,
    HttpDataSourceException,
    RawResourceDataSourceException,
    UdpDataSourceException,
    RtmpIOException,
    EOFException,
    InterruptedIOException {
    final ContextAvailableListener2 packet = (ContextAvailableListener2) this.buffer;
    if (this.continued) {
      this.continued = false;
      packet.reset(0);
    }

    while (!this.continued) {
      final PageHeader header = (PageHeader) this.source;
      if (this.segmentIndex < 0) {
        // Failing to find or parse the next page ends the read with false.
        if (!header.skipToNextPage(stream, -1L) || !header.populate(stream, true)) {
          return false;
        }

        int segmentIndex = 0;
        int pageSegmentCount = header.headerSize;
        // A continuation page reached with an empty packet starts with the tail of a packet whose
        // start was never read, so those laces' bytes are skipped together with the header.
        if ((header.type & 1) == 1 && packet.limit == 0) {
          int alreadyReadBytes = this.readSegmentLength(segmentIndex);
          segmentIndex += this.lacingIndex;
          pageSegmentCount += alreadyReadBytes;
        }

        try {
          stream.skipFully(pageSegmentCount);
        } catch (EOFException e) {
          return false;
        }

        this.segmentIndex = segmentIndex;
      }

      int size = this.readSegmentLength(this.segmentIndex);
      int segmentIndex = this.segmentIndex + this.lacingIndex;
      if (size > 0) {
        // Grows the buffer first so readFully can write size bytes at the current limit.
        packet.ensureCapacity(packet.limit + size);

        try {
          stream.readFully(packet.data, packet.limit, size, false);
        } catch (EOFException e) {
          return false;
        }

        packet.setLimit(packet.limit + size);
        boolean packetComplete;
        // A final lace below 255 ends the packet; 255 means the packet goes on in the next run or
        // page.
        if (header.laces[segmentIndex - 1] != 255) {
          packetComplete = true;
        } else {
          packetComplete = false;
        }

        this.continued = packetComplete;
      }

      // Once every lace of the page is used, -1 makes the next pass read a new page.
      if (segmentIndex != header.pageSegmentCount) {
        this.segmentIndex = segmentIndex;
      } else {
        this.segmentIndex = -1;
      }
    }

    return true;
  }
}
