package com.bralatro.mcc.avroevent;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

public class CellNeighbourRecord extends SpecificRecordBase {
  /**
   * Java serialization compares this value when reading a serialized instance. Changing it makes
   * streams written before the change fail to read with InvalidClassException.
   */
  private static final long serialVersionUID = 71798984086583356L;
  /**
   * Field order in this schema fixes every index used below. In get, put, fields()[i] and
   * fieldSetFlags()[i], position 0 is arfcn and position 14 is cid. Adding, removing or reordering
   * a field means the same change in both switches, both newBuilder copies, the Builder accessors
   * and build. Every field is a union of null and int with a null default, so any of them may be
   * absent.
   */
  public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"CellNeighbourRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"arfcn\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"signal\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ecno\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ecio\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"snr\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rsrq\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"psc\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rxqual\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rnc\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"tac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"bsic\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"pci\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"cid\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
  /**
   * Returns the same instance that getSchema returns on any record of this class.
   */
  public static Schema getClassSchema() { return SCHEMA$; }
  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

  /**
   * Java initializes static fields in textual order, so SCHEMA$ and MODEL$ have to stay declared
   * above this encoder and the decoder below, which are built from them.
   */
  public static final org.apache.avro.message.BinaryMessageEncoder ENCODER =
    new org.apache.avro.message.BinaryMessageEncoder(MODEL$, SCHEMA$);

  public static final org.apache.avro.message.BinaryMessageDecoder DECODER =
    new org.apache.avro.message.BinaryMessageDecoder(MODEL$, SCHEMA$);

  /**
   * Returns the shared org.apache.avro.message.BinaryMessageDecoder of this class.
   * @return the decoder
   */
  public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
    // Every caller gets the same DECODER instance; createDecoder returns a separate one.
    return DECODER;
  }

  /**
   * Creates a new org.apache.avro.message.BinaryMessageDecoder instance for this class.
   * The given resolver is not used.
   * @param resolver ignored
   * @return a new org.apache.avro.message.BinaryMessageDecoder instance for this class
   */
  public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore resolver) {
    // The resolver argument is never read. Each call returns a new decoder built from MODEL$ and
    // SCHEMA$, the same way DECODER is built, so passing a different org.apache.avro.message.SchemaStore changes nothing.
    return new org.apache.avro.message.BinaryMessageDecoder(MODEL$, SCHEMA$);
  }

  /**
   * Serializes this CellNeighbourRecord to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws IOException if this instance could not be serialized
   */
  public ByteBuffer toByteBuffer() throws IOException {
    // Encodes the current field values, nulls included, with the shared ENCODER built from
    // SCHEMA$.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a CellNeighbourRecord from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a CellNeighbourRecord instance decoded from the given buffer
   * @throws IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static CellNeighbourRecord fromByteBuffer(
    ByteBuffer b) throws IOException {
    // The cast throws ClassCastException if the decoder returns anything other than a
    // CellNeighbourRecord.
    return (CellNeighbourRecord) DECODER.decode(b);
  }

  /**
   * These fields are public and also reachable by index through get and put. Each may be null.
   * Assigning them directly, or through the setters on this class, runs no validation, unlike the
   * Builder setters.
   */
  @Deprecated public Integer arfcn;
  @Deprecated public Integer signal;
  @Deprecated public Integer ecno;
  @Deprecated public Integer ecio;
  @Deprecated public Integer snr;
  @Deprecated public Integer rsrq;
  @Deprecated public Integer psc;
  @Deprecated public Integer rxqual;
  @Deprecated public Integer rac;
  @Deprecated public Integer rnc;
  @Deprecated public Integer tac;
  @Deprecated public Integer bsic;
  @Deprecated public Integer pci;
  @Deprecated public Integer lac;
  @Deprecated public Integer cid;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public CellNeighbourRecord() {}

  /**
   * All-args constructor.
   * @param arfcn The new value for arfcn
   * @param signal The new value for signal
   * @param ecno The new value for ecno
   * @param ecio The new value for ecio
   * @param snr The new value for snr
   * @param rsrq The new value for rsrq
   * @param psc The new value for psc
   * @param rxqual The new value for rxqual
   * @param rac The new value for rac
   * @param rnc The new value for rnc
   * @param tac The new value for tac
   * @param bsic The new value for bsic
   * @param pci The new value for pci
   * @param lac The new value for lac
   * @param cid The new value for cid
   */
  public CellNeighbourRecord(Integer arfcn, Integer signal, Integer ecno, Integer ecio, Integer snr, Integer rsrq, Integer psc, Integer rxqual, Integer rac, Integer rnc, Integer tac, Integer bsic, Integer pci, Integer lac, Integer cid) {
    this.arfcn = arfcn;
    this.signal = signal;
    this.ecno = ecno;
    this.ecio = ecio;
    this.snr = snr;
    this.rsrq = rsrq;
    this.psc = psc;
    this.rxqual = rxqual;
    this.rac = rac;
    this.rnc = rnc;
    this.tac = tac;
    this.bsic = bsic;
    this.pci = pci;
    this.lac = lac;
    this.cid = cid;
  }

  @Override
  public Schema getSchema() { return SCHEMA$; }

  @Override
  public Object get(int field$) {
    // Indices follow the schema field order, 0 to 14. Any other index throws AvroRuntimeException
    // instead of returning null.
    switch (field$) {
    case 0: return arfcn;
    case 1: return signal;
    case 2: return ecno;
    case 3: return ecio;
    case 4: return snr;
    case 5: return rsrq;
    case 6: return psc;
    case 7: return rxqual;
    case 8: return rac;
    case 9: return rnc;
    case 10: return tac;
    case 11: return bsic;
    case 12: return pci;
    case 13: return lac;
    case 14: return cid;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * A non-null value that is not an Integer throws ClassCastException. A null is accepted and
   * leaves the field empty. Any index outside 0 to 14 throws AvroRuntimeException.
   */
  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, Object value$) {
    switch (field$) {
    case 0: arfcn = (Integer)value$; break;
    case 1: signal = (Integer)value$; break;
    case 2: ecno = (Integer)value$; break;
    case 3: ecio = (Integer)value$; break;
    case 4: snr = (Integer)value$; break;
    case 5: rsrq = (Integer)value$; break;
    case 6: psc = (Integer)value$; break;
    case 7: rxqual = (Integer)value$; break;
    case 8: rac = (Integer)value$; break;
    case 9: rnc = (Integer)value$; break;
    case 10: tac = (Integer)value$; break;
    case 11: bsic = (Integer)value$; break;
    case 12: pci = (Integer)value$; break;
    case 13: lac = (Integer)value$; break;
    case 14: cid = (Integer)value$; break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'arfcn' field.
   * @return The value of the 'arfcn' field.
   */
  public Integer getArfcn() {
    return arfcn;
  }


  /**
   * Sets the value of the 'arfcn' field.
   * @param value the value to set.
   */
  public void setArfcn(Integer value) {
    this.arfcn = value;
  }

  /**
   * Gets the value of the 'signal' field.
   * @return The value of the 'signal' field.
   */
  public Integer getSignal() {
    return signal;
  }


  /**
   * Sets the value of the 'signal' field.
   * @param value the value to set.
   */
  public void setSignal(Integer value) {
    this.signal = value;
  }

  /**
   * Gets the value of the 'ecno' field.
   * @return The value of the 'ecno' field.
   */
  public Integer getEcno() {
    return ecno;
  }


  /**
   * Sets the value of the 'ecno' field.
   * @param value the value to set.
   */
  public void setEcno(Integer value) {
    this.ecno = value;
  }

  /**
   * Gets the value of the 'ecio' field.
   * @return The value of the 'ecio' field.
   */
  public Integer getEcio() {
    return ecio;
  }


  /**
   * Sets the value of the 'ecio' field.
   * @param value the value to set.
   */
  public void setEcio(Integer value) {
    this.ecio = value;
  }

  /**
   * Gets the value of the 'snr' field.
   * @return The value of the 'snr' field.
   */
  public Integer getSnr() {
    return snr;
  }


  /**
   * Sets the value of the 'snr' field.
   * @param value the value to set.
   */
  public void setSnr(Integer value) {
    this.snr = value;
  }

  /**
   * Gets the value of the 'rsrq' field.
   * @return The value of the 'rsrq' field.
   */
  public Integer getRsrq() {
    return rsrq;
  }


  /**
   * Sets the value of the 'rsrq' field.
   * @param value the value to set.
   */
  public void setRsrq(Integer value) {
    this.rsrq = value;
  }

  /**
   * Gets the value of the 'psc' field.
   * @return The value of the 'psc' field.
   */
  public Integer getPsc() {
    return psc;
  }


  /**
   * Sets the value of the 'psc' field.
   * @param value the value to set.
   */
  public void setPsc(Integer value) {
    this.psc = value;
  }

  /**
   * Gets the value of the 'rxqual' field.
   * @return The value of the 'rxqual' field.
   */
  public Integer getRxqual() {
    return rxqual;
  }


  /**
   * Sets the value of the 'rxqual' field.
   * @param value the value to set.
   */
  public void setRxqual(Integer value) {
    this.rxqual = value;
  }

  /**
   * Gets the value of the 'rac' field.
   * @return The value of the 'rac' field.
   */
  public Integer getRac() {
    return rac;
  }


  /**
   * Sets the value of the 'rac' field.
   * @param value the value to set.
   */
  public void setRac(Integer value) {
    this.rac = value;
  }

  /**
   * Gets the value of the 'rnc' field.
   * @return The value of the 'rnc' field.
   */
  public Integer getRnc() {
    return rnc;
  }


  /**
   * Sets the value of the 'rnc' field.
   * @param value the value to set.
   */
  public void setRnc(Integer value) {
    this.rnc = value;
  }

  /**
   * Gets the value of the 'tac' field.
   * @return The value of the 'tac' field.
   */
  public Integer getTac() {
    return tac;
  }


  /**
   * Sets the value of the 'tac' field.
   * @param value the value to set.
   */
  public void setTac(Integer value) {
    this.tac = value;
  }

  /**
   * Gets the value of the 'bsic' field.
   * @return The value of the 'bsic' field.
   */
  public Integer getBsic() {
    return bsic;
  }


  /**
   * Sets the value of the 'bsic' field.
   * @param value the value to set.
   */
  public void setBsic(Integer value) {
    this.bsic = value;
  }

  /**
   * Gets the value of the 'pci' field.
   * @return The value of the 'pci' field.
   */
  public Integer getPci() {
    return pci;
  }


  /**
   * Sets the value of the 'pci' field.
   * @param value the value to set.
   */
  public void setPci(Integer value) {
    this.pci = value;
  }

  /**
   * Gets the value of the 'lac' field.
   * @return The value of the 'lac' field.
   */
  public Integer getLac() {
    return lac;
  }


  /**
   * Sets the value of the 'lac' field.
   * @param value the value to set.
   */
  public void setLac(Integer value) {
    this.lac = value;
  }

  /**
   * Gets the value of the 'cid' field.
   * @return The value of the 'cid' field.
   */
  public Integer getCid() {
    return cid;
  }


  /**
   * Sets the value of the 'cid' field.
   * @param value the value to set.
   */
  public void setCid(Integer value) {
    this.cid = value;
  }

  /**
   * Creates a new CellNeighbourRecord RecordBuilder.
   * @return A new CellNeighbourRecord RecordBuilder
   */
  public static Builder newBuilder() {
    // No field is flagged on a new builder, so a build with no setters called gives every field
    // its schema default, which is null.
    return new Builder(SCHEMA$);
  }

  /**
   * Creates a new CellNeighbourRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new CellNeighbourRecord RecordBuilder
   */
  public static Builder newBuilder(Builder other) {
    return Builder.copy(other);
  }

  /**
   * Creates a new CellNeighbourRecord RecordBuilder by copying an existing CellNeighbourRecord instance.
   * @param other The existing instance to copy.
   * @return A new CellNeighbourRecord RecordBuilder
   */
  public static Builder newBuilder(CellNeighbourRecord other) {
    return Builder.copy(other);
  }

  /**
   * RecordBuilder for CellNeighbourRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<CellNeighbourRecord> {
    static Builder copy(Builder other) {
    // Starts from a copy of the other builder, then copies each field only when
    // ValueValidator.isValidValue accepts the other builder's value, marking it as set. A rejected
    // field keeps whatever new Builder(other) gave it. A null other fails with
    // NullPointerException once its fields are read.
    Builder builder = new Builder(other);
    if (isValidValue(builder.fields()[0], other.arfcn)) {
      builder.arfcn = (Integer) builder.data().deepCopy(builder.fields()[0].schema(), other.arfcn);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.signal)) {
      builder.signal = (Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.signal);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.ecno)) {
      builder.ecno = (Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.ecno);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.ecio)) {
      builder.ecio = (Integer) builder.data().deepCopy(builder.fields()[3].schema(), other.ecio);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.snr)) {
      builder.snr = (Integer) builder.data().deepCopy(builder.fields()[4].schema(), other.snr);
      builder.fieldSetFlags()[4] = true;
    }
    if (isValidValue(builder.fields()[5], other.rsrq)) {
      builder.rsrq = (Integer) builder.data().deepCopy(builder.fields()[5].schema(), other.rsrq);
      builder.fieldSetFlags()[5] = true;
    }
    if (isValidValue(builder.fields()[6], other.psc)) {
      builder.psc = (Integer) builder.data().deepCopy(builder.fields()[6].schema(), other.psc);
      builder.fieldSetFlags()[6] = true;
    }
    if (isValidValue(builder.fields()[7], other.rxqual)) {
      builder.rxqual = (Integer) builder.data().deepCopy(builder.fields()[7].schema(), other.rxqual);
      builder.fieldSetFlags()[7] = true;
    }
    if (isValidValue(builder.fields()[8], other.rac)) {
      builder.rac = (Integer) builder.data().deepCopy(builder.fields()[8].schema(), other.rac);
      builder.fieldSetFlags()[8] = true;
    }
    if (isValidValue(builder.fields()[9], other.rnc)) {
      builder.rnc = (Integer) builder.data().deepCopy(builder.fields()[9].schema(), other.rnc);
      builder.fieldSetFlags()[9] = true;
    }
    if (isValidValue(builder.fields()[10], other.tac)) {
      builder.tac = (Integer) builder.data().deepCopy(builder.fields()[10].schema(), other.tac);
      builder.fieldSetFlags()[10] = true;
    }
    if (isValidValue(builder.fields()[11], other.bsic)) {
      builder.bsic = (Integer) builder.data().deepCopy(builder.fields()[11].schema(), other.bsic);
      builder.fieldSetFlags()[11] = true;
    }
    if (isValidValue(builder.fields()[12], other.pci)) {
      builder.pci = (Integer) builder.data().deepCopy(builder.fields()[12].schema(), other.pci);
      builder.fieldSetFlags()[12] = true;
    }
    if (isValidValue(builder.fields()[13], other.lac)) {
      builder.lac = (Integer) builder.data().deepCopy(builder.fields()[13].schema(), other.lac);
      builder.fieldSetFlags()[13] = true;
    }
    if (isValidValue(builder.fields()[14], other.cid)) {
      builder.cid = (Integer) builder.data().deepCopy(builder.fields()[14].schema(), other.cid);
      builder.fieldSetFlags()[14] = true;
    }
    return builder;
  }

    static Builder copy(CellNeighbourRecord other) {
    // Starts from a fresh builder on SCHEMA$ rather than from any builder state. Only values
    // accepted by ValueValidator.isValidValue are copied and flagged, so a rejected field stays
    // unflagged and build gives it the schema default. A null other throws NullPointerException on
    // the first field access.
    Builder builder = new Builder(SCHEMA$);
    if (isValidValue(builder.fields()[0], other.arfcn)) {
      builder.arfcn = (Integer) builder.data().deepCopy(builder.fields()[0].schema(), other.arfcn);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.signal)) {
      builder.signal = (Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.signal);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.ecno)) {
      builder.ecno = (Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.ecno);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.ecio)) {
      builder.ecio = (Integer) builder.data().deepCopy(builder.fields()[3].schema(), other.ecio);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.snr)) {
      builder.snr = (Integer) builder.data().deepCopy(builder.fields()[4].schema(), other.snr);
      builder.fieldSetFlags()[4] = true;
    }
    if (isValidValue(builder.fields()[5], other.rsrq)) {
      builder.rsrq = (Integer) builder.data().deepCopy(builder.fields()[5].schema(), other.rsrq);
      builder.fieldSetFlags()[5] = true;
    }
    if (isValidValue(builder.fields()[6], other.psc)) {
      builder.psc = (Integer) builder.data().deepCopy(builder.fields()[6].schema(), other.psc);
      builder.fieldSetFlags()[6] = true;
    }
    if (isValidValue(builder.fields()[7], other.rxqual)) {
      builder.rxqual = (Integer) builder.data().deepCopy(builder.fields()[7].schema(), other.rxqual);
      builder.fieldSetFlags()[7] = true;
    }
    if (isValidValue(builder.fields()[8], other.rac)) {
      builder.rac = (Integer) builder.data().deepCopy(builder.fields()[8].schema(), other.rac);
      builder.fieldSetFlags()[8] = true;
    }
    if (isValidValue(builder.fields()[9], other.rnc)) {
      builder.rnc = (Integer) builder.data().deepCopy(builder.fields()[9].schema(), other.rnc);
      builder.fieldSetFlags()[9] = true;
    }
    if (isValidValue(builder.fields()[10], other.tac)) {
      builder.tac = (Integer) builder.data().deepCopy(builder.fields()[10].schema(), other.tac);
      builder.fieldSetFlags()[10] = true;
    }
    if (isValidValue(builder.fields()[11], other.bsic)) {
      builder.bsic = (Integer) builder.data().deepCopy(builder.fields()[11].schema(), other.bsic);
      builder.fieldSetFlags()[11] = true;
    }
    if (isValidValue(builder.fields()[12], other.pci)) {
      builder.pci = (Integer) builder.data().deepCopy(builder.fields()[12].schema(), other.pci);
      builder.fieldSetFlags()[12] = true;
    }
    if (isValidValue(builder.fields()[13], other.lac)) {
      builder.lac = (Integer) builder.data().deepCopy(builder.fields()[13].schema(), other.lac);
      builder.fieldSetFlags()[13] = true;
    }
    if (isValidValue(builder.fields()[14], other.cid)) {
      builder.cid = (Integer) builder.data().deepCopy(builder.fields()[14].schema(), other.cid);
      builder.fieldSetFlags()[14] = true;
    }
    return builder;
  }


    /**
     * Builder fields mirror the record fields at the same indices. A value here counts for build
     * only when its flag in fieldSetFlags() is set.
     */
    public Integer arfcn;
    public Integer signal;
    public Integer ecno;
    public Integer ecio;
    public Integer snr;
    public Integer rsrq;
    public Integer psc;
    public Integer rxqual;
    public Integer rac;
    public Integer rnc;
    public Integer tac;
    public Integer bsic;
    public Integer pci;
    public Integer lac;
    public Integer cid;

    /**
     * Creates a new Builder for the given schema.
     * @param schema The record schema.
     */
    public Builder(Schema schema) {
      super(schema);
    }

    /**
     * Creates a Builder from an existing builder.
     * @param other The existing builder.
     */
    public Builder(org.apache.avro.specific.SpecificRecordBuilderBase<CellNeighbourRecord> other) {
      // Only the base state of the other builder is carried over here. The fifteen Integer fields
      // are copied afterwards by newBuilder(Builder).
      super(other);
    }

    /**
      * Gets the value of the 'arfcn' field.
      * @return The value.
      */
    public Integer getArfcn() {
      return arfcn;
    }


    /**
      * Sets the value of the 'arfcn' field.
      * @param value The value of 'arfcn'.
      * @return This builder.
      */
    public Builder setArfcn(Integer value) {
      // validate runs before the assignment. If it throws, the field and its flag keep their
      // previous values. Every setter below uses its own index in the same way.
      validate(fields()[0], value);
      this.arfcn = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'arfcn' field has been set.
      * @return True if the 'arfcn' field has been set, false otherwise.
      */
    public boolean hasArfcn() {
      // Reports the flag, not the value. The flag is true after setArfcn(null) and false after
      // clearArfcn, even though arfcn is null in both cases.
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'arfcn' field.
      * @return This builder.
      */
    public Builder clearArfcn() {
      // Clearing resets the flag as well as the value, so build falls back to the schema default.
      // Calling setArfcn(null) instead marks the field as set and build uses the null directly.
      // Every clear method below follows the same pattern at its own index.
      arfcn = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'signal' field.
      * @return The value.
      */
    public Integer getSignal() {
      return signal;
    }


    /**
      * Sets the value of the 'signal' field.
      * @param value The value of 'signal'.
      * @return This builder.
      */
    public Builder setSignal(Integer value) {
      validate(fields()[1], value);
      this.signal = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'signal' field has been set.
      * @return True if the 'signal' field has been set, false otherwise.
      */
    public boolean hasSignal() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'signal' field.
      * @return This builder.
      */
    public Builder clearSignal() {
      signal = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
      * Gets the value of the 'ecno' field.
      * @return The value.
      */
    public Integer getEcno() {
      return ecno;
    }


    /**
      * Sets the value of the 'ecno' field.
      * @param value The value of 'ecno'.
      * @return This builder.
      */
    public Builder setEcno(Integer value) {
      validate(fields()[2], value);
      this.ecno = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'ecno' field has been set.
      * @return True if the 'ecno' field has been set, false otherwise.
      */
    public boolean hasEcno() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'ecno' field.
      * @return This builder.
      */
    public Builder clearEcno() {
      ecno = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'ecio' field.
      * @return The value.
      */
    public Integer getEcio() {
      return ecio;
    }


    /**
      * Sets the value of the 'ecio' field.
      * @param value The value of 'ecio'.
      * @return This builder.
      */
    public Builder setEcio(Integer value) {
      validate(fields()[3], value);
      this.ecio = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
      * Checks whether the 'ecio' field has been set.
      * @return True if the 'ecio' field has been set, false otherwise.
      */
    public boolean hasEcio() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'ecio' field.
      * @return This builder.
      */
    public Builder clearEcio() {
      ecio = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'snr' field.
      * @return The value.
      */
    public Integer getSnr() {
      return snr;
    }


    /**
      * Sets the value of the 'snr' field.
      * @param value The value of 'snr'.
      * @return This builder.
      */
    public Builder setSnr(Integer value) {
      validate(fields()[4], value);
      this.snr = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
      * Checks whether the 'snr' field has been set.
      * @return True if the 'snr' field has been set, false otherwise.
      */
    public boolean hasSnr() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'snr' field.
      * @return This builder.
      */
    public Builder clearSnr() {
      snr = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
      * Gets the value of the 'rsrq' field.
      * @return The value.
      */
    public Integer getRsrq() {
      return rsrq;
    }


    /**
      * Sets the value of the 'rsrq' field.
      * @param value The value of 'rsrq'.
      * @return This builder.
      */
    public Builder setRsrq(Integer value) {
      validate(fields()[5], value);
      this.rsrq = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    /**
      * Checks whether the 'rsrq' field has been set.
      * @return True if the 'rsrq' field has been set, false otherwise.
      */
    public boolean hasRsrq() {
      return fieldSetFlags()[5];
    }


    /**
      * Clears the value of the 'rsrq' field.
      * @return This builder.
      */
    public Builder clearRsrq() {
      rsrq = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    /**
      * Gets the value of the 'psc' field.
      * @return The value.
      */
    public Integer getPsc() {
      return psc;
    }


    /**
      * Sets the value of the 'psc' field.
      * @param value The value of 'psc'.
      * @return This builder.
      */
    public Builder setPsc(Integer value) {
      validate(fields()[6], value);
      this.psc = value;
      fieldSetFlags()[6] = true;
      return this;
    }

    /**
      * Checks whether the 'psc' field has been set.
      * @return True if the 'psc' field has been set, false otherwise.
      */
    public boolean hasPsc() {
      return fieldSetFlags()[6];
    }


    /**
      * Clears the value of the 'psc' field.
      * @return This builder.
      */
    public Builder clearPsc() {
      psc = null;
      fieldSetFlags()[6] = false;
      return this;
    }

    /**
      * Gets the value of the 'rxqual' field.
      * @return The value.
      */
    public Integer getRxqual() {
      return rxqual;
    }


    /**
      * Sets the value of the 'rxqual' field.
      * @param value The value of 'rxqual'.
      * @return This builder.
      */
    public Builder setRxqual(Integer value) {
      validate(fields()[7], value);
      this.rxqual = value;
      fieldSetFlags()[7] = true;
      return this;
    }

    /**
      * Checks whether the 'rxqual' field has been set.
      * @return True if the 'rxqual' field has been set, false otherwise.
      */
    public boolean hasRxqual() {
      return fieldSetFlags()[7];
    }


    /**
      * Clears the value of the 'rxqual' field.
      * @return This builder.
      */
    public Builder clearRxqual() {
      rxqual = null;
      fieldSetFlags()[7] = false;
      return this;
    }

    /**
      * Gets the value of the 'rac' field.
      * @return The value.
      */
    public Integer getRac() {
      return rac;
    }


    /**
      * Sets the value of the 'rac' field.
      * @param value The value of 'rac'.
      * @return This builder.
      */
    public Builder setRac(Integer value) {
      validate(fields()[8], value);
      this.rac = value;
      fieldSetFlags()[8] = true;
      return this;
    }

    /**
      * Checks whether the 'rac' field has been set.
      * @return True if the 'rac' field has been set, false otherwise.
      */
    public boolean hasRac() {
      return fieldSetFlags()[8];
    }


    /**
      * Clears the value of the 'rac' field.
      * @return This builder.
      */
    public Builder clearRac() {
      rac = null;
      fieldSetFlags()[8] = false;
      return this;
    }

    /**
      * Gets the value of the 'rnc' field.
      * @return The value.
      */
    public Integer getRnc() {
      return rnc;
    }


    /**
      * Sets the value of the 'rnc' field.
      * @param value The value of 'rnc'.
      * @return This builder.
      */
    public Builder setRnc(Integer value) {
      validate(fields()[9], value);
      this.rnc = value;
      fieldSetFlags()[9] = true;
      return this;
    }

    /**
      * Checks whether the 'rnc' field has been set.
      * @return True if the 'rnc' field has been set, false otherwise.
      */
    public boolean hasRnc() {
      return fieldSetFlags()[9];
    }


    /**
      * Clears the value of the 'rnc' field.
      * @return This builder.
      */
    public Builder clearRnc() {
      rnc = null;
      fieldSetFlags()[9] = false;
      return this;
    }

    /**
      * Gets the value of the 'tac' field.
      * @return The value.
      */
    public Integer getTac() {
      return tac;
    }


    /**
      * Sets the value of the 'tac' field.
      * @param value The value of 'tac'.
      * @return This builder.
      */
    public Builder setTac(Integer value) {
      validate(fields()[10], value);
      this.tac = value;
      fieldSetFlags()[10] = true;
      return this;
    }

    /**
      * Checks whether the 'tac' field has been set.
      * @return True if the 'tac' field has been set, false otherwise.
      */
    public boolean hasTac() {
      return fieldSetFlags()[10];
    }


    /**
      * Clears the value of the 'tac' field.
      * @return This builder.
      */
    public Builder clearTac() {
      tac = null;
      fieldSetFlags()[10] = false;
      return this;
    }

    /**
      * Gets the value of the 'bsic' field.
      * @return The value.
      */
    public Integer getBsic() {
      return bsic;
    }


    /**
      * Sets the value of the 'bsic' field.
      * @param value The value of 'bsic'.
      * @return This builder.
      */
    public Builder setBsic(Integer value) {
      validate(fields()[11], value);
      this.bsic = value;
      fieldSetFlags()[11] = true;
      return this;
    }

    /**
      * Checks whether the 'bsic' field has been set.
      * @return True if the 'bsic' field has been set, false otherwise.
      */
    public boolean hasBsic() {
      return fieldSetFlags()[11];
    }


    /**
      * Clears the value of the 'bsic' field.
      * @return This builder.
      */
    public Builder clearBsic() {
      bsic = null;
      fieldSetFlags()[11] = false;
      return this;
    }

    /**
      * Gets the value of the 'pci' field.
      * @return The value.
      */
    public Integer getPci() {
      return pci;
    }


    /**
      * Sets the value of the 'pci' field.
      * @param value The value of 'pci'.
      * @return This builder.
      */
    public Builder setPci(Integer value) {
      validate(fields()[12], value);
      this.pci = value;
      fieldSetFlags()[12] = true;
      return this;
    }

    /**
      * Checks whether the 'pci' field has been set.
      * @return True if the 'pci' field has been set, false otherwise.
      */
    public boolean hasPci() {
      return fieldSetFlags()[12];
    }


    /**
      * Clears the value of the 'pci' field.
      * @return This builder.
      */
    public Builder clearPci() {
      pci = null;
      fieldSetFlags()[12] = false;
      return this;
    }

    /**
      * Gets the value of the 'lac' field.
      * @return The value.
      */
    public Integer getLac() {
      return lac;
    }


    /**
      * Sets the value of the 'lac' field.
      * @param value The value of 'lac'.
      * @return This builder.
      */
    public Builder setLac(Integer value) {
      validate(fields()[13], value);
      this.lac = value;
      fieldSetFlags()[13] = true;
      return this;
    }

    /**
      * Checks whether the 'lac' field has been set.
      * @return True if the 'lac' field has been set, false otherwise.
      */
    public boolean hasLac() {
      return fieldSetFlags()[13];
    }


    /**
      * Clears the value of the 'lac' field.
      * @return This builder.
      */
    public Builder clearLac() {
      lac = null;
      fieldSetFlags()[13] = false;
      return this;
    }

    /**
      * Gets the value of the 'cid' field.
      * @return The value.
      */
    public Integer getCid() {
      return cid;
    }


    /**
      * Sets the value of the 'cid' field.
      * @param value The value of 'cid'.
      * @return This builder.
      */
    public Builder setCid(Integer value) {
      validate(fields()[14], value);
      this.cid = value;
      fieldSetFlags()[14] = true;
      return this;
    }

    /**
      * Checks whether the 'cid' field has been set.
      * @return True if the 'cid' field has been set, false otherwise.
      */
    public boolean hasCid() {
      return fieldSetFlags()[14];
    }


    /**
      * Clears the value of the 'cid' field.
      * @return This builder.
      */
    public Builder clearCid() {
      cid = null;
      fieldSetFlags()[14] = false;
      return this;
    }

    @SuppressWarnings("unchecked")
    public CellNeighbourRecord build() {
      // Any exception raised while filling the record, including a failed cast of a default value,
      // is rethrown as the unchecked AvroRuntimeException. Callers therefore see no checked
      // exception from build.
      try {
        CellNeighbourRecord record = new CellNeighbourRecord();
        // A field whose flag is set keeps the builder's value, even an explicit null. Otherwise
        // the field takes defaultValue for its schema field, which the schema declares as null.
        // The casts assume each default comes back as an Integer or null.
        record.arfcn = fieldSetFlags()[0] ? this.arfcn : (Integer) defaultValue(fields()[0]);
        record.signal = fieldSetFlags()[1] ? this.signal : (Integer) defaultValue(fields()[1]);
        record.ecno = fieldSetFlags()[2] ? this.ecno : (Integer) defaultValue(fields()[2]);
        record.ecio = fieldSetFlags()[3] ? this.ecio : (Integer) defaultValue(fields()[3]);
        record.snr = fieldSetFlags()[4] ? this.snr : (Integer) defaultValue(fields()[4]);
        record.rsrq = fieldSetFlags()[5] ? this.rsrq : (Integer) defaultValue(fields()[5]);
        record.psc = fieldSetFlags()[6] ? this.psc : (Integer) defaultValue(fields()[6]);
        record.rxqual = fieldSetFlags()[7] ? this.rxqual : (Integer) defaultValue(fields()[7]);
        record.rac = fieldSetFlags()[8] ? this.rac : (Integer) defaultValue(fields()[8]);
        record.rnc = fieldSetFlags()[9] ? this.rnc : (Integer) defaultValue(fields()[9]);
        record.tac = fieldSetFlags()[10] ? this.tac : (Integer) defaultValue(fields()[10]);
        record.bsic = fieldSetFlags()[11] ? this.bsic : (Integer) defaultValue(fields()[11]);
        record.pci = fieldSetFlags()[12] ? this.pci : (Integer) defaultValue(fields()[12]);
        record.lac = fieldSetFlags()[13] ? this.lac : (Integer) defaultValue(fields()[13]);
        record.cid = fieldSetFlags()[14] ? this.cid : (Integer) defaultValue(fields()[14]);
        return record;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }

  /**
   * The shared writer used by writeExternal, built from the same SCHEMA$ and MODEL$ as the encoder
   * and decoder above.
   */
  @SuppressWarnings("unchecked")
  public static final org.apache.avro.specific.SpecificDatumWriter WRITER$ =
    new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, MODEL$);

  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Writes the record through WRITER$ in SCHEMA$ field order. The stream is only readable by
    // readExternal while both sides use the same schema.
    WRITER$.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

  /**
   * Both schema arguments are SCHEMA$. readExternal therefore expects a stream laid out exactly as
   * writeExternal writes it with the same schema.
   */
  @SuppressWarnings("unchecked")
  public static final org.apache.avro.specific.SpecificDatumReader READER$ =
    new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, MODEL$);

  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Reads straight into this instance, overwriting all fifteen fields with the decoded values.
    READER$.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

}
