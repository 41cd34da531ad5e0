/*
 * Protocol buffer lite message with an optional int version (default 6), repeated nested items
 * (field 2), repeated ints (field 31), repeated message items (field 32), extensions and preserved
 * unknown-field bytes. The parsing constructor reads fields tag by tag, while the Builder collects
 * values and merges messages until build freezes them into a message. Lists in a finished message
 * are shared empty lists or unmodifiable wrappers, so a builder copies a list before adding to it,
 * and bit masks record which lists it already owns as mutable copies. Serialized size and
 * initialization state are computed once and memoized.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContainerMessage extends LiteMessage.ExtendableMessage<ContainerMessage> {
    /**
     * Parses by running the streaming constructor; a parse error carries the partly built message.
     */
    public static final MessageParser PARSER = new MessageParser() {
        @Override
        public final Object parsePartialFrom(CodedInput input, ExtensionLookup extensions) throws InvalidProtoException {
            return new ContainerMessage(input, extensions);
        }
    };
    /**
     * Shared default holding version 6 and empty lists; merging it into a builder is skipped
     * outright.
     */
    public static final ContainerMessage DEFAULT_INSTANCE;
    /**
     * Bit 1 records that version was set explicitly; only then is version written or counted in
     * the size.
     */
    public int bitField;
    /**
     * -1 means not yet checked, 0 not initialized, 1 initialized.
     */
    public byte memoizedInitialized;
    /**
     * Stays -1 until getSerializedSize first computes and stores the size.
     */
    public int memoizedSize;
    public List<MessageItem> messageItems;
    public List<NestedItem> nestedItems;
    public List<Integer> numericItems;
    public ByteData unknownFields;
    public int version;

    public static final class Builder extends LiteMessage.ExtendableBuilder {
        /**
         * Bit 1 marks version as set; bits 2, 4 and 8 mark that nestedItems, numericItems and
         * messageItems are mutable lists owned by this builder.
         */
        public int bitField;
        public int version = 6;
        public List<NestedItem> nestedItems = Collections.emptyList();
        public List<Integer> numericItems = Collections.emptyList();
        public List<MessageItem> messageItems = Collections.emptyList();

        @Override // unnamed.ProtoMessage.MessageBuilder
        public final ProtoMessage build() {
            ContainerMessage message = buildPartial();
            if (message.isInitialized()) {
                return message;
            }
            throw new UninitializedException();
        }

        public final ContainerMessage buildPartial() {
            ContainerMessage messageContainer = new ContainerMessage(this);
            int fromBits = this.bitField;
            // Only the version presence bit is carried into the message; the list ownership bits
            // stay with the builder.
            int toBits = 1;
            if ((fromBits & 1) != 1) {
                toBits = 0;
            }
            messageContainer.version = this.version;
            // Owned lists are wrapped as unmodifiable and their bit cleared, so message and
            // builder share them and the next builder addition copies first instead of changing
            // the built message.
            if ((fromBits & 2) == 2) {
                this.nestedItems = Collections.unmodifiableList(this.nestedItems);
                this.bitField &= -3;
            }
            messageContainer.nestedItems = this.nestedItems;
            if ((this.bitField & 4) == 4) {
                this.numericItems = Collections.unmodifiableList(this.numericItems);
                this.bitField &= -5;
            }
            messageContainer.numericItems = this.numericItems;
            if ((this.bitField & 8) == 8) {
                this.messageItems = Collections.unmodifiableList(this.messageItems);
                this.bitField &= -9;
            }
            messageContainer.messageItems = this.messageItems;
            messageContainer.bitField = toBits;
            return messageContainer;
        }

        public final void mergeFromMessage(ContainerMessage other) {
            if (other != ContainerMessage.DEFAULT_INSTANCE) {
                if ((other.bitField & 1) == 1) {
                    int otherVersion = other.version;
                    this.bitField |= 1;
                    this.version = otherVersion;
                }
                // An empty builder list takes the other message's list and clears the owned bit,
                // since that list must not be changed; otherwise the builder's list is copied once
                // into an ArrayList and the other items appended, e.g. [a] merged with [b, c]
                // gives [a, b, c].
                if (!other.nestedItems.isEmpty()) {
                    if (this.nestedItems.isEmpty()) {
                        this.nestedItems = other.nestedItems;
                        this.bitField &= -3;
                    } else {
                        if ((this.bitField & 2) != 2) {
                            this.nestedItems = new ArrayList<>(this.nestedItems);
                            this.bitField |= 2;
                        }
                        this.nestedItems.addAll(other.nestedItems);
                    }
                }
                if (!other.numericItems.isEmpty()) {
                    if (this.numericItems.isEmpty()) {
                        this.numericItems = other.numericItems;
                        this.bitField &= -5;
                    } else {
                        if ((this.bitField & 4) != 4) {
                            this.numericItems = new ArrayList<>(this.numericItems);
                            this.bitField |= 4;
                        }
                        this.numericItems.addAll(other.numericItems);
                    }
                }
                if (!other.messageItems.isEmpty()) {
                    if (this.messageItems.isEmpty()) {
                        this.messageItems = other.messageItems;
                        this.bitField &= -9;
                    } else {
                        if ((this.bitField & 8) != 8) {
                            this.messageItems = new ArrayList<>(this.messageItems);
                            this.bitField |= 8;
                        }
                        this.messageItems.addAll(other.messageItems);
                    }
                }
                super.mergeExtensionFields(other);
                // Unknown-field bytes accumulate in merge order, with this builder's bytes first.
                this.unknownFields = this.unknownFields.concat(other.unknownFields);
            }
        }

        @Override // unnamed.AbstractProtoMessage.AbstractBuilder
        public final AbstractProtoMessage.AbstractBuilder readFrom(CodedInput input, ExtensionLookup extensions) throws IOException {
            parsePartialFrom(input, extensions);
            return this;
        }

        /**
         * Parses a whole message from the stream and merges it in; on failure, whatever was read
         * before the error is merged before the exception is rethrown, so the builder keeps the
         * partial data.
         */
        public final void parsePartialFrom(CodedInput input, ExtensionLookup extensions) throws IOException {
            ContainerMessage parsedMessage = null;
            ContainerMessage containerMe;
            try {
                try {
                    ContainerMessage.PARSER.getClass();
                    containerMe = new ContainerMessage(input, extensions);
                } catch (InvalidProtoException ex) {
                    parsedMessage = (ContainerMessage) ex.unfinishedMessage;
                    throw ex;
                }
            } catch (Throwable th2) {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
                throw th2;
            }
            mergeFromMessage(containerMe);
        }

        @Override // unnamed.LiteMessage.BaseBuilder
        public final LiteMessage.BaseBuilder mergeFrom(LiteMessage message) {
            mergeFromMessage((ContainerMessage) message);
            return this;
        }

        @Override // unnamed.ProtoMessage.MessageBuilder
        public final ProtoMessage.MessageBuilder mergeFromStream(CodedInput input, ExtensionLookup extensions) throws IOException {
            parsePartialFrom(input, extensions);
            return this;
        }

        /**
         * Building freezes this builder's owned lists and clears their bits, so both builders
         * share those lists and copy them before any later addition.
         */
        @Override
        public final Object clone() throws CloneNotSupportedException {
            Builder copy = new Builder();
            copy.mergeFromMessage(buildPartial());
            return copy;
        }

        @Override // unnamed.LiteMessage.BaseBuilder
        public final LiteMessage.BaseBuilder copy() {
            Builder copy = new Builder();
            copy.mergeFromMessage(buildPartial());
            return copy;
        }
    }

    static {
        // The int argument only selects the constructor that starts with empty unknown fields.
        ContainerMessage messageContainer = new ContainerMessage(0);
        DEFAULT_INSTANCE = messageContainer;
        messageContainer.version = 6;
        messageContainer.nestedItems = Collections.emptyList();
        messageContainer.numericItems = Collections.emptyList();
        messageContainer.messageItems = Collections.emptyList();
    }

    /**
     * Takes the builder's unknown fields; the memo fields start at -1 so size and initialization
     * are computed on first use.
     */
    public ContainerMessage(Builder builder) {
        super(builder);
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    public ContainerMessage(int unused) {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteData.EMPTY;
    }

    @Override // unnamed.ProtoMessage
    public final ProtoMessage.MessageBuilder newBuilderForType() {
        return new Builder();
    }

    @Override // unnamed.ProtoMessage
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.ProtoMessage
    public final ProtoMessage.MessageBuilder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFromMessage(this);
        return builder;
    }

    @Override // unnamed.ProtoMessage
    public final void writeTo(CodedOutput output) throws IOException {
        // The size is computed before writing so it is memoized; the returned value is not used
        // here.
        getSerializedSize();
        LiteMessage.ExtendableMessage.ExtensionWriter extensionWriter = new LiteMessage.ExtendableMessage.ExtensionWriter();
        if ((this.bitField & 1) == 1) {
            // Fields go out in field-number order: version 1, nested items 2, integers 31 unpacked
            // with one tag each, message items 32.
            output.writeInt32(1, this.version);
        }
        for (int i13 = 0; i13 < this.nestedItems.size(); i13++) {
            output.writeMessage(2, this.nestedItems.get(i13));
        }
        for (int i14 = 0; i14 < this.numericItems.size(); i14++) {
            output.writeInt32(31, this.numericItems.get(i14).intValue());
        }
        for (int i15 = 0; i15 < this.messageItems.size(); i15++) {
            output.writeMessage(32, this.messageItems.get(i15));
        }
        // Extension fields are handed to the writer up to field number 19000, then the raw
        // unknown-field bytes are appended unchanged.
        extensionWriter.writeUntil(19000, output);
        output.writeRawBytes(this.unknownFields);
    }

    @Override // unnamed.ProtoMessage
    public final boolean isInitialized() {
        byte b = this.memoizedInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Integer items have nothing to check; only nested items, message items and extensions can
        // make the message uninitialized, and the first failure is memoized as 0.
        for (int i13 = 0; i13 < this.nestedItems.size(); i13++) {
            if (!this.nestedItems.get(i13).isInitialized()) {
                this.memoizedInitialized = 0;
                return false;
            }
        }
        for (int i14 = 0; i14 < this.messageItems.size(); i14++) {
            if (!this.messageItems.get(i14).isInitialized()) {
                this.memoizedInitialized = 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            this.memoizedInitialized = 0;
            return false;
        }
        this.memoizedInitialized = 1;
        return true;
    }

    @Override // unnamed.ProtoMessage
    public final int getSerializedSize() {
        int i13 = this.memoizedSize;
        if (i13 != -1) {
            return i13;
        }
        int i14 = 0;
        if ((this.bitField & 1) == 1) {
            // Version is counted only when explicitly set, matching writeTo.
            i14 = CodedOutput.computeInt32Size(1, this.version);
        }
        for (int i15 = 0; i15 < this.nestedItems.size(); i15++) {
            i14 += CodedOutput.computeMessageSize(2, this.nestedItems.get(i15));
        }
        int i16 = 0;
        for (int i17 = 0; i17 < this.numericItems.size(); i17++) {
            i16 += CodedOutput.computeInt32SizeNoTag(this.numericItems.get(i17).intValue());
        }
        // Each integer adds its varint bytes plus a 2-byte tag, since tag 248 needs two varint
        // bytes; e.g. items 1, 2 and 300 cost 1+1+2 plus 6, so 10 bytes.
        int size = this.numericItems.size() * 2 + i14 + i16;
        for (int i18 = 0; i18 < this.messageItems.size(); i18++) {
            size += CodedOutput.computeMessageSize(32, this.messageItems.get(i18));
        }
        // Extensions and unknown bytes are added last, and the sum is memoized.
        int totalSize = extensionsSerializedSize() + size + this.unknownFields.size();
        this.memoizedSize = totalSize;
        return totalSize;
    }

    /**
     * Parses fields until tag 0 or until parseUnknownField signals an end. Tags are field number
     * shifted left by 3 plus wire type: 8 is field 1 varint, 18 field 2 length-delimited, 248
     * field 31 varint, 250 field 31 packed, 258 field 32 length-delimited. mutableBits marks lists
     * created fresh during this parse.
     */
    public ContainerMessage(CodedInput input, ExtensionLookup extensions) throws InvalidProtoException {
        this.memoizedInitialized = -1;
        this.memoizedSize = -1;
        this.version = 6;
        this.nestedItems = Collections.emptyList();
        this.numericItems = Collections.emptyList();
        this.messageItems = Collections.emptyList();
        // Unknown fields are copied into this buffer through a CodedOutput and become
        // unknownFields when parsing ends.
        ByteData.Output unknownFieldsOutput = new ByteData.Output();
        CodedOutput output = CodedOutput.newInstance(1, unknownFieldsOutput);
        boolean done = false;
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            this.bitField |= 1;
                            this.version = input.readInt32();
                            continue;
                        }
                        if (tag == 18) {
                            // The shared empty list is replaced by a new ArrayList only on the
                            // first item.
                            if ((mutableBits & 2) != 2) {
                                this.nestedItems = new ArrayList<>();
                                mutableBits |= 2;
                            }
                            this.nestedItems.add(input.readMessage(NestedItem.PARSER, extensions));
                            continue;
                        }
                        if (tag == 248) {
                            if ((mutableBits & 4) != 4) {
                                this.numericItems = new ArrayList<>();
                                mutableBits |= 4;
                            }
                            this.numericItems.add(Integer.valueOf(input.readInt32()));
                            continue;
                        }
                        if (tag == 250) {
                            // packed repeated numeric items
                            int limit = input.pushLimit(input.readInt32());
                            // The payload is a length prefix followed by varints; the pushed limit
                            // stops reading at its end, and a new list is made only when the
                            // payload is not empty, e.g. length 3 holding 1, 2, 3 adds three
                            // items.
                            if ((mutableBits & 4) != 4 && input.getBytesUntilLimit() > 0) {
                                this.numericItems = new ArrayList<>();
                                mutableBits |= 4;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.numericItems.add(Integer.valueOf(input.readInt32()));
                            }
                            // Restoring the previous limit lets parsing continue past the packed
                            // payload.
                            input.popLimit(limit);
                            continue;
                        }
                        if (tag == 258) {
                            if ((mutableBits & 8) != 8) {
                                this.messageItems = new ArrayList<>();
                                mutableBits |= 8;
                            }
                            this.messageItems.add(input.readMessage(MessageItem.PARSER, extensions));
                            continue;
                        }
                        // Unrecognized tags are copied to the unknown-field output; a false result
                        // ends parsing like tag 0.
                        if (parseUnknownField(input, output, extensions, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtoException e13) {
                    // The partly filled message is attached so callers such as
                    // Builder.parsePartialFrom can merge what was read; plain IOExceptions are
                    // wrapped and tagged the same way.
                    e13.unfinishedMessage = this;
                    throw e13;
                } catch (IOException e14) {
                    InvalidProtoException invalidProtoException = new InvalidProtoException(e14.getMessage());
                    invalidProtoException.unfinishedMessage = this;
                    throw invalidProtoException;
                }
            } catch (Throwable th2) {
                // On failure the same finishing steps run as after success: lists frozen, unknown
                // bytes captured and extensions made immutable, so the attached partial message is
                // in the same frozen state as a finished one.
                if ((mutableBits & 2) == 2) {
                    this.nestedItems = Collections.unmodifiableList(this.nestedItems);
                }
                if ((mutableBits & 4) == 4) {
                    this.numericItems = Collections.unmodifiableList(this.numericItems);
                }
                if ((mutableBits & 8) == 8) {
                    this.messageItems = Collections.unmodifiableList(this.messageItems);
                }
                try {
                    // A flush failure is ignored; the bytes already in the buffer still become
                    // unknownFields.
                    output.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteData();
                }
                makeExtensionsImmutable();
                throw th2;
            }
        }
        if ((mutableBits & 2) == 2) {
            this.nestedItems = Collections.unmodifiableList(this.nestedItems);
        }
        if ((mutableBits & 4) == 4) {
            this.numericItems = Collections.unmodifiableList(this.numericItems);
        }
        if ((mutableBits & 8) == 8) {
            this.messageItems = Collections.unmodifiableList(this.messageItems);
        }
        try {
            output.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = unknownFieldsOutput.toByteData();
        }
        makeExtensionsImmutable();
    }
}
