/*
 * Protocol buffer style message with one optional int32 field, number 1, plus extensions and
 * preserved unknown bytes. The stream constructor does all parsing, and both Parser and the
 * Builder's stream merge call it. The Builder copies the field with its presence bit, merges
 * extensions and unknown bytes, and build rejects an uninitialized result. Presence lives in bit 0
 * of bitField0, and the size and initialization results are cached after their first computation.
 */
package unnamed;

import java.io.IOException;

public final class ProtoMessage extends MessageBase.Extendable<ProtoMessage> {
    /**
     * Shared empty message; merging it into a builder changes nothing, and
     * getDefaultInstanceForType returns it.
     */
    public static final ProtoMessage DEFAULT_INSTANCE;
    public static final MessageParser PARSER = new Parser();
    /**
     * Bit 0 set means value was present in the input or set on the builder; value alone cannot
     * tell an explicit 0 from an absent field.
     */
    public int bitField0;
    /**
     * -1 means not yet computed, 1 means initialized, 0 means not initialized.
     */
    public byte memoizedIsInitialized;
    /**
     * Stays -1 until getSerializedSize first runs; after that the cached total is returned.
     */
    public int memoizedSize;
    public ByteData unknownFields;
    public int value;

    static {
        // value and bitField0 stay 0, so the default instance has no field set.
        ProtoMessage defaultInstance = new ProtoMessage(0);
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.value = 0;
    }

    public static final class Builder extends MessageBase.ExtensionBuilder {
        public int bitField0;
        public int value;

        @Override
        public final Object clone() throws CloneNotSupportedException {
            Builder builder = new Builder();
            ProtoMessage protoMessage = new ProtoMessage(this);
            // Only bit 0 of the builder's presence bits is carried over; e.g. bitField0 3 gives 1
            // and 2 gives 0.
            int i = (this.bitField0 & 1) != 1 ? 0 : 1;
            protoMessage.value = this.value;
            protoMessage.bitField0 = i;
            // The copy is made by merging a message built from this builder, so it follows the
            // same rules as mergeFromMessage.
            builder.mergeFromMessage(protoMessage);
            return builder;
        }

        @Override // unnamed.MessageBase.Builder
        public final MessageBase.Builder copyBuilder() {
            Builder builder = new Builder();
            ProtoMessage protoMessage = new ProtoMessage(this);
            int i = (this.bitField0 & 1) != 1 ? 0 : 1;
            protoMessage.value = this.value;
            protoMessage.bitField0 = i;
            builder.mergeFromMessage(protoMessage);
            return builder;
        }

        @Override // unnamed.MessageContract.Builder
        public final MessageContract build() {
            ProtoMessage protoMessage = new ProtoMessage(this);
            int i = (this.bitField0 & 1) != 1 ? 0 : 1;
            protoMessage.value = this.value;
            protoMessage.bitField0 = i;
            // Only extensions can make this fail, and then MissingFieldsException is thrown; the
            // plain field never blocks build.
            if (protoMessage.isInitialized()) {
                return protoMessage;
            }
            throw new MissingFieldsException();
        }

        public final void mergeFromMessage(ProtoMessage protoMessage) {
            // Identity check: the shared default carries nothing, so merging it is skipped.
            if (protoMessage == ProtoMessage.DEFAULT_INSTANCE) {
                return;
            }
            // Only a present field overwrites: a builder holding 5 keeps 5 when the incoming field
            // is absent and becomes 7 when it is present with 7.
            if ((protoMessage.bitField0 & 1) == 1) {
                int i = protoMessage.value;
                this.bitField0 = 1 | this.bitField0;
                this.value = i;
            }
            mergeExtensions(protoMessage);
            // Unknown bytes accumulate, with the incoming ones appended after the builder's own.
            this.unknownFields = this.unknownFields.concat(protoMessage.unknownFields);
        }

        @Override // unnamed.MessageSkeleton.Builder
        public final MessageSkeleton.Builder mergeFrom(CodedInput xu, ExtensionLookup hd0) throws IOException {
            mergeFromStream(xu, hd0);
            return this;
        }

        @Override // unnamed.MessageContract.Builder
        public final MessageContract.Builder mergePartialFrom(CodedInput xu, ExtensionLookup hd0) throws IOException {
            mergeFromStream(xu, hd0);
            return this;
        }

        @Override // unnamed.MessageBase.Builder
        public final MessageBase.Builder mergeFrom(MessageBase message) {
            mergeFromMessage((ProtoMessage) message);
            return this;
        }

        public final void mergeFromStream(CodedInput xu, ExtensionLookup hd0) throws IOException {
            ProtoMessage protoMessage = null;
            try {
                try {
                    ProtoMessage.PARSER.getClass();
                    ProtoMessage protoMessage2 = new ProtoMessage(xu, hd0);
                    mergeFromMessage(protoMessage2);
                } catch (ProtoParseException e) {
                    // On a parse error the partly read message is kept, so whatever was read
                    // before the failure is still merged before the error propagates.
                    protoMessage = (ProtoMessage) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable th) {
                if (protoMessage != null) {
                    mergeFromMessage(protoMessage);
                }
                throw th;
            }
        }
    }

    public static class Parser extends MessageParser {
        @Override // unnamed.MessageParser
        public final Object parsePartialFrom(CodedInput xu, ExtensionLookup hd0) throws ProtoParseException {
            // No isInitialized check is made, so a message with uninitialized extensions is still
            // returned.
            return new ProtoMessage(xu, hd0);
        }
    }

    public ProtoMessage(int i) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteData.EMPTY;
    }

    @Override // unnamed.MessageContract
    public final int getSerializedSize() {
        int fieldSize;
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // A present field is sized with its tag, so value 0 still adds bytes when bit 0 is set,
        // while an absent field adds none.
        if ((this.bitField0 & 1) == 1) {
            fieldSize = CodedOutput.int32Size(1, this.value);
        } else {
            fieldSize = 0;
        }
        int withExtensions = extensionsSize() + fieldSize;
        int size = this.unknownFields.size() + withExtensions;
        // The cache is never cleared, so the message must not change after the first size call.
        this.memoizedSize = size;
        return size;
    }

    @Override // unnamed.MessageContract
    public final MessageContract.Builder newBuilderForType() {
        return new Builder();
    }

    @Override // unnamed.MessageContract
    public final MessageContract getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.MessageContract
    public final MessageContract.Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFromMessage(this);
        return builder;
    }

    @Override // unnamed.MessageContract
    public final void writeTo(CodedOutput output) throws IOException {
        getSerializedSize();
        MessageBase.Extendable.ExtensionOutput extensionOutput = new MessageBase.Extendable.ExtensionOutput();
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(1, this.value);
        }
        // Output order is field 1, then extensions with numbers below 200, then the preserved
        // unknown bytes.
        extensionOutput.writeUntil(200, output);
        output.writeRawBytes(this.unknownFields);
    }

    @Override // unnamed.MessageContract
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Only extensions decide initialization, and the answer is cached as 0 or 1 so later calls
        // skip the check.
        if (!extensionsInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public ProtoMessage(CodedInput xu, ExtensionLookup hd0) throws ProtoParseException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        boolean z = false;
        this.value = 0;
        ByteData.Output output = new ByteData.Output();
        // Unknown fields are copied through this CodedOutput into a byte buffer, so they survive a
        // parse and a rewrite.
        CodedOutput codedOutput = CodedOutput.newInstance(1, output);
        while (!z) {
            try {
                try {
                    int tag = xu.readTag();
                    if (tag != 0) {
                        // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), the varint encoding of
                        // value; tag 0 marks the end of input.
                        if (tag == 8) {
                            this.bitField0 |= 1;
                            this.value = xu.readInt32();
                            continue;
                        }
                        // Any other tag goes to parseUnknownField; when it returns false, parsing
                        // stops just as it does at tag 0.
                        if (parseUnknownField(xu, codedOutput, hd0, tag)) {
                            continue;
                        }
                    }
                    z = true;
                } catch (ProtoParseException e) {
                    // Both failures record this half-built message as unfinishedMessage so a
                    // builder can merge what was read; an IOException is wrapped in a
                    // ProtoParseException with the same message.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e2) {
                    ProtoParseException parseException = new ProtoParseException(e2.getMessage());
                    parseException.unfinishedMessage = this;
                    throw parseException;
                }
            } catch (Throwable th) {
                // Even on failure the buffered unknown bytes are flushed and stored, and
                // extensions frozen, before the error is rethrown; an IOException from the flush
                // is ignored.
                try {
                    codedOutput.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = output.toByteData();
                }
                freezeExtensions();
                throw th;
            }
        }
        try {
            codedOutput.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = output.toByteData();
        }
        freezeExtensions();
    }

    public ProtoMessage(Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        // Only the builder's unknown bytes are taken here; callers set value and bitField0 after
        // construction.
        this.unknownFields = builder.unknownFields;
    }
}
