/*
 * Protocol-buffer message holding one repeated bytes field, number 1, plus unknown fields kept
 * verbatim. The parsing constructor reads the wire data directly. The Builder gathers lists from
 * parsed or merged messages with copy-on-write sharing, and buildPartial freezes the list into a
 * new message. The serialized size is memoized after the first computation, and writeTo emits each
 * element as field 1 followed by the raw unknown fields.
 */
package unnamed;

import java.io.IOException;

public final class RepeatedBytesMessage extends GeneratedMessageBase implements ExpirableResult {
    /**
     * PARSER builds a message straight from the stream. A parse failure carries the partly read
     * message on the exception.
     */
    public static final MessageParserBase PARSER = new MessageParserBase() {
        @Override
        public final Object parsePartialFrom(CodedInput input, ExtensionLookup extensionLookup) throws InvalidMessageException {
            return new RepeatedBytesMessage(input);
        }
    };
    public static final RepeatedBytesMessage DEFAULT_INSTANCE;
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final ByteSequence unknownFields;
    public ItemList bytes_;

    static {
        RepeatedBytesMessage defaultInstance = new RepeatedBytesMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // The shared default starts with the empty list and no unknown fields; mergeFrom skips it
        // by identity.
        defaultInstance.bytes_ = ItemArrayList.EMPTY;
    }

    public static final class Builder extends GeneratedMessageBase.Builder implements ExpirableResult {
        /**
         * Bit 0 set means bytes is this builder's own mutable copy. Bit 0 clear means the list may
         * be shared with a message and must be copied before anything is added.
         */
        public int bitField0;
        public ItemList bytes = ItemArrayList.EMPTY;

        @Override
        public final LiteMessage.Builder mergeFrom(CodedInput input, ExtensionLookup extensionLookup) throws IOException {
            parseMergeFrom(input, extensionLookup);
            return this;
        }

        @Override
        public final LiteMessage build() {
            // build returns the partial result only if its isExpired check passes; otherwise it
            // throws MessageNotInitializedException.
            RepeatedBytesMessage result = buildPartial();
            if (result.isExpired()) {
                return result;
            }
            throw new MessageNotInitializedException();
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            // Cloning goes through buildPartial, which freezes this builder's list. The clone then
            // shares that list and copies it before any later addition.
            RepeatedBytesMessage.Builder builder = new RepeatedBytesMessage.Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final AbstractLiteMessage.Builder mergeFromStream(CodedInput input, ExtensionLookup extensionLookup) throws IOException {
            parseMergeFrom(input, extensionLookup);
            return this;
        }

        @Override
        public final GeneratedMessageBase.Builder cloneBuilder() {
            RepeatedBytesMessage.Builder builder = new RepeatedBytesMessage.Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final GeneratedMessageBase.Builder mergeFromMessage(GeneratedMessageBase message) {
            mergeFrom((RepeatedBytesMessage) message);
            return this;
        }

        public final RepeatedBytesMessage buildPartial() {
            RepeatedBytesMessage result = new RepeatedBytesMessage(this);
            // Freezing the list and clearing bit 0 lets the message and the builder share it. The
            // builder copies it again before its next merge adds elements.
            if ((this.bitField0 & 1) == 1) {
                this.bytes = this.bytes.makeImmutable();
                this.bitField0 &= -2;
            }
            result.bytes_ = this.bytes;
            return result;
        }

        public final void mergeFrom(RepeatedBytesMessage other) {
            if (other != RepeatedBytesMessage.DEFAULT_INSTANCE) {
                if (!other.bytes_.isEmpty()) {
                    // Worked case: merging [x] into an empty builder just shares that list.
                    // Merging [y] next copies it to a new ItemArrayList, sets bit 0 and appends,
                    // giving [x, y].
                    if (this.bytes.isEmpty()) {
                        this.bytes = other.bytes_;
                        this.bitField0 &= -2;
                    } else {
                        if ((this.bitField0 & 1) != 1) {
                            this.bytes = new ItemArrayList(this.bytes);
                            this.bitField0 |= 1;
                        }
                        this.bytes.addAll(other.bytes_);
                    }
                }
                this.unknownFields = this.unknownFields.concat(other.unknownFields);
            }
        }

        public final void parseMergeFrom(CodedInput codedInput, ExtensionLookup extensionLookup) throws IOException {
            RepeatedBytesMessage repeatedBytesMessage = null;
            RepeatedBytesMessage parsed;
            try {
                try {
                    RepeatedBytesMessage.PARSER.getClass();
                    parsed = new RepeatedBytesMessage(codedInput);
                } catch (InvalidMessageException e) {
                    repeatedBytesMessage = (RepeatedBytesMessage) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was read before the failure.
                if (repeatedBytesMessage != null) {
                    mergeFrom(repeatedBytesMessage);
                }
                throw th;
            }
            // Reached only after a complete parse. A failure with no attached partial message
            // leaves the builder unchanged.
            mergeFrom(parsed);
        }
    }

    @Override
    public final LiteMessage.Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int dataSize = 0;
        for (int i = 0; i < this.bytes_.size(); i++) {
            ByteSequence element = this.bytes_.getBytes(i);
            dataSize += CodedWriter.computeVarintSize(element.size()) + element.size();
        }
        // Each element costs its varint length prefix, its bytes, and one byte for tag 10.
        // Elements of 3 and 200 bytes give (1+3)+(2+200)+2 = 208, plus the unknown fields.
        int size2 = dataSize + (this.bytes_.size() * 1) + this.unknownFields.size();
        this.memoizedSize = size2;
        return size2;
    }

    @Override
    public final LiteMessage.Builder newBuilderForType() {
        return new Builder();
    }

    public RepeatedBytesMessage(CodedInput input) throws InvalidMessageException {
        this.bytes_ = ItemArrayList.EMPTY;
        ByteSequence.Builder unknownFieldsOutput = new ByteSequence.Builder();
        CodedWriter codedOutput = CodedWriter.newInstance(1, unknownFieldsOutput);
        boolean done = false;
        boolean mutable_bytes_ = false;
        while (!done) {
            try {
                try {
                    // A tag of 0 marks the end of input, and any tag that skipField rejects also
                    // ends the loop.
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Tag 10 is field 1, length-delimited.
                        if (tag == 10) {
                            Item bytes = input.readBytes();
                            // The list starts as the shared empty instance and is replaced by a
                            // fresh ItemArrayList only when the first element arrives.
                            if (!mutable_bytes_) {
                                this.bytes_ = new ItemArrayList();
                                mutable_bytes_ = true;
                            }
                            this.bytes_.addBytes(bytes);
                            continue;
                        }
                        if (input.skipField(tag, codedOutput)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidMessageException e) {
                    // Exceptions carry this half-built message, so parseMergeFrom can keep what
                    // was read.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e2) {
                    InvalidMessageException e3 = new InvalidMessageException(e2.getMessage());
                    e3.unfinishedMessage = this;
                    throw e3;
                }
            } catch (Throwable th) {
                // Even on failure the list is frozen and the unknown fields are collected, so the
                // attached partial message is complete up to the error.
                if (mutable_bytes_) {
                    this.bytes_ = this.bytes_.makeImmutable();
                }
                try {
                    codedOutput.flush();
                } catch (IOException e4) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.build();
                }
                throw th;
            }
        }
        if (mutable_bytes_) {
            this.bytes_ = this.bytes_.makeImmutable();
        }
        try {
            codedOutput.flush();
        } catch (IOException e5) {
        } finally {
            this.unknownFields = unknownFieldsOutput.build();
        }
    }

    @Override
    public final void writeTo(CodedWriter codedOutput) throws IOException {
        getSerializedSize();
        for (int i = 0; i < this.bytes_.size(); i++) {
            ByteSequence element = this.bytes_.getBytes(i);
            // Field 1 with wire type 2 encodes as tag byte 10, matching what the parsing
            // constructor reads.
            codedOutput.writeTag(1, 2);
            codedOutput.writeVarint(element.size());
            codedOutput.writeBytes(element);
        }
        codedOutput.writeBytes(this.unknownFields);
    }

    @Override
    public final boolean isExpired() {
        // Returns true unless the memo holds 0; the first call records 1.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public RepeatedBytesMessage(Builder builder) {
        // bytes_ is left for buildPartial to assign after this constructor returns.
        super(0);
        this.unknownFields = builder.unknownFields;
    }

    public RepeatedBytesMessage() {
        this.unknownFields = ByteSequence.EMPTY;
    }
}
