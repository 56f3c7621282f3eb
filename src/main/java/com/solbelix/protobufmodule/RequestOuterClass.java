/*
 * Defines a protocol buffer message with five string fields (domain, method, content, timeStamp,
 * sign), each marked present by its own bit, and all five must be present for isInitialized() to
 * pass. Bytes come in through PARSER, which calls the private stream constructor: it reads tags in
 * a loop, keeps known fields as raw ByteString and collects anything else into unknownFields.
 * Getters turn bytes into String only on demand and cache the result. Builder collects values and
 * presence bits, and buildPartial() copies them into a new Request. A static block builds the
 * descriptor and reflection table that both classes read, so it must run before either of them is
 * used through reflection.
 */
package com.solbelix.protobufmodule;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the shared descriptor state that the static block at the bottom assigns once, when the
 * class is initialized.
 */
public final class RequestOuterClass {
    /**
     * Descriptor of the Request message. Both Request.getDescriptor() and
     * Builder.getDescriptorForType() return it.
     */
    private static final Descriptors.Descriptor messageDescriptor;
    /**
     * Reflection table used by the generic field API. Each caller runs
     * ensureFieldAccessorsInitialized before using it.
     */
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    /**
     * Message object with five string fields. Its presence bits and values are set only by the
     * parsing constructor or by Builder.buildPartial().
     */
    public static final class Request extends GeneratedMessageV3 implements MessageOrBuilder {
        /**
         * Field numbers as they appear on the wire. The parser's tag constants are (number << 3) |
         * 2, the length-delimited wire type, so field 3 gives tag 26.
         */
        public static final int CONTENT_FIELD_NUMBER = 3;
        public static final int DOMAIN_FIELD_NUMBER = 1;
        public static final int METHOD_FIELD_NUMBER = 2;
        public static final int SIGN_FIELD_NUMBER = 5;
        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        /**
         * Shared empty message with all fields "" and no presence bits. newBuilder() and
         * mergeRequest treat it specially.
         */
        private static final Request DEFAULT_INSTANCE = new Request();
        @Deprecated
        public static final Parser<Request> PARSER = new AbstractParser<Request>() {
            @Override
            public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Request(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        /**
         * Presence bits: 1 domain, 2 method, 4 content, 8 timeStamp, 16 sign. For example, a
         * message with only domain and sign set has the value 17.
         */
        private int bitField0_;
        /**
         * Each value field holds either a String or a ByteString. The getters swap one form for
         * the other and cache it, and volatile makes that swap visible across threads.
         */
        private volatile Object content_;
        private volatile Object domain_;
        /**
         * Cached result of isInitialized(): -1 means not yet computed, 0 means false and 1 means
         * true.
         */
        private byte memoizedIsInitialized = -1;
        private volatile Object method_;
        private volatile Object sign_;
        private volatile Object timeStamp_;

        /**
         * Reads fields until end of input or an end-group tag. If the same field appears twice,
         * the later value replaces the earlier one and the bit stays set.
         */
        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Starts from the "" defaults, so any field missing from the input still reads as an
            // empty string.
            this();
            UnknownFieldSet.Builder unknownBuilder = UnknownFieldSet.newBuilder();
            int done = 0;
            while (done == 0) {
                try {
                    try {
                        // readTag() returns 0 at end of input, which ends the loop through the
                        // branch at the bottom.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // The nested checks map tag 10 to domain, 18 to method, 26 to content,
                            // 34 to timeStamp and 42 to sign. Any other tag goes to
                            // parseUnknownField.
                            if (tag != 10) {
                                if (tag != 18) {
                                    if (tag != 26) {
                                        if (tag != 34) {
                                            if (tag != 42) {
                                                // parseUnknownField returns false for an end-group
                                                // tag, so parsing stops there. Other unknown tags
                                                // are kept in unknownBuilder.
                                                if (!parseUnknownField(input, unknownBuilder, extensionRegistry, tag)) {
                                                    done = 1;
                                                }
                                            } else {
                                                // Kept as raw bytes with no UTF-8 check. getSign()
                                                // decodes them later, and writeTo() can send them
                                                // back unchanged.
                                                ByteString bs = input.readBytes();
                                                this.bitField0_ = 16 | this.bitField0_;
                                                this.sign_ = bs;
                                            }
                                        } else {
                                            ByteString bs2 = input.readBytes();
                                            this.bitField0_ = 8 | this.bitField0_;
                                            this.timeStamp_ = bs2;
                                        }
                                    } else {
                                        ByteString bs3 = input.readBytes();
                                        this.bitField0_ = 4 | this.bitField0_;
                                        this.content_ = bs3;
                                    }
                                } else {
                                    ByteString bs4 = input.readBytes();
                                    this.bitField0_ = 2 | this.bitField0_;
                                    this.method_ = bs4;
                                }
                            } else {
                                ByteString bs5 = input.readBytes();
                                this.bitField0_ = 1 | this.bitField0_;
                                this.domain_ = bs5;
                            }
                        } else {
                            done = 1;
                        }
                    } catch (InvalidProtocolBufferException protocolException) {
                        // Attaches the partly filled message, so Builder.mergeFrom can still merge
                        // the fields read before the error.
                        throw protocolException.setUnfinishedMessage(this);
                    } catch (IOException ioException) {
                        // Wraps any other I/O failure in the protocol exception type, so callers
                        // of the parser handle a single exception type.
                        throw new InvalidProtocolBufferException(ioException).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Seals the unknown fields even on failure, because the partial message
                    // attached to the exception must have them set.
                    this.unknownFields = unknownBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Normal exit: unknownFields must be assigned here, because writeTo, getSerializedSize
            // and equals all read it.
            this.unknownFields = unknownBuilder.build();
            makeExtensionsImmutable();
        }

        /**
         * Used only by buildPartial(), which fills in the values and presence bits after this
         * call.
         */
        private Request(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * The empty values that unset fields report. Presence is tracked only in bitField0_, never
         * by comparing with "".
         */
        private Request() {
            this.domain_ = "";
            this.method_ = "";
            this.content_ = "";
            this.timeStamp_ = "";
            this.sign_ = "";
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RequestOuterClass.messageDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = RequestOuterClass.fieldAccessorTable;
            // Fills in the accessor table lazily on first use; repeated calls find it already set
            // up.
            table.ensureFieldAccessorsInitialized(Request.class, Builder.class);
            return table;
        }

        public boolean hasDomain() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns the cached String, or decodes the ByteString as UTF-8. Invalid bytes are
         * replaced in the returned String.
         */
        public String getDomain() {
            Object ref = this.domain_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // The decoded String is cached only when the bytes are valid UTF-8. Otherwise the
            // original bytes stay in place, so getDomainBytes() and writeTo() keep them exactly.
            if (bs.isValidUtf8()) {
                this.domain_ = s;
            }
            return s;
        }

        /**
         * The reverse of getDomain(): it encodes a String to UTF-8 once and caches the ByteString
         * in place of the String.
         */
        public ByteString getDomainBytes() {
            Object ref = this.domain_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.domain_ = b;
            return b;
        }

        public boolean hasMethod() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Same lazy decoding and caching as getDomain(), applied to method_.
         */
        public String getMethod() {
            Object ref = this.method_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.method_ = s;
            }
            return s;
        }

        /**
         * Same encode-and-cache as getDomainBytes(), applied to method_.
         */
        public ByteString getMethodBytes() {
            Object ref = this.method_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.method_ = b;
            return b;
        }

        public boolean hasContent() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Same lazy decoding and caching as getDomain(), applied to content_.
         */
        public String getContent() {
            Object ref = this.content_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.content_ = s;
            }
            return s;
        }

        /**
         * Same encode-and-cache as getDomainBytes(), applied to content_.
         */
        public ByteString getContentBytes() {
            Object ref = this.content_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.content_ = b;
            return b;
        }

        public boolean hasTimeStamp() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Same lazy decoding and caching as getDomain(), applied to timeStamp_.
         */
        public String getTimeStamp() {
            Object ref = this.timeStamp_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.timeStamp_ = s;
            }
            return s;
        }

        /**
         * Same encode-and-cache as getDomainBytes(), applied to timeStamp_.
         */
        public ByteString getTimeStampBytes() {
            Object ref = this.timeStamp_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.timeStamp_ = b;
            return b;
        }

        public boolean hasSign() {
            return (this.bitField0_ & 16) == 16;
        }

        /**
         * Same lazy decoding and caching as getDomain(), applied to sign_.
         */
        public String getSign() {
            Object ref = this.sign_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.sign_ = s;
            }
            return s;
        }

        /**
         * Same encode-and-cache as getDomainBytes(), applied to sign_.
         */
        public ByteString getSignBytes() {
            Object ref = this.sign_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sign_ = b;
            return b;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            // Stops at the first missing field in field-number order and caches false.
            if (!hasDomain()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasMethod()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasContent()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasTimeStamp()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasSign()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                GeneratedMessageV3.writeString(output, 1, this.domain_);
            }
            if ((this.bitField0_ & 2) == 2) {
                GeneratedMessageV3.writeString(output, 2, this.method_);
            }
            if ((this.bitField0_ & 4) == 4) {
                GeneratedMessageV3.writeString(output, 3, this.content_);
            }
            if ((this.bitField0_ & 8) == 8) {
                GeneratedMessageV3.writeString(output, 4, this.timeStamp_);
            }
            if ((this.bitField0_ & 16) == 16) {
                GeneratedMessageV3.writeString(output, 5, this.sign_);
            }
            // Unknown fields are written last, so fields this message does not know about survive
            // a parse-and-write round trip.
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Each term is tag size, plus length varint, plus UTF-8 bytes. For example, domain
                // "ab" costs 1 + 1 + 2 = 4 bytes.
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.domain_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.method_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.content_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.timeStamp_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += GeneratedMessageV3.computeStringSize(5, this.sign_);
            }
            // Unknown fields add their encoded size, which matches what writeTo emits after the
            // known fields.
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Request)) {
                // A non-Request argument falls through to the superclass comparison.
                return super.equals(obj);
            }
            Request other = (Request) obj;
            // Presence must match first. A value is compared only when this message has the field,
            // so unset fields never affect the result.
            boolean result = hasDomain() == other.hasDomain();
            if (hasDomain()) {
                result = result && getDomain().equals(other.getDomain());
            }
            boolean result2 = result && hasMethod() == other.hasMethod();
            if (hasMethod()) {
                result2 = result2 && getMethod().equals(other.getMethod());
            }
            boolean result3 = result2 && hasContent() == other.hasContent();
            if (hasContent()) {
                result3 = result3 && getContent().equals(other.getContent());
            }
            boolean result4 = result3 && hasTimeStamp() == other.hasTimeStamp();
            if (hasTimeStamp()) {
                result4 = result4 && getTimeStamp().equals(other.getTimeStamp());
            }
            boolean result5 = result4 && hasSign() == other.hasSign();
            if (hasSign()) {
                result5 = result5 && getSign().equals(other.getSign());
            }
            // A message that differs only in unknown fields is still unequal.
            if (!result5 || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Mixing in the descriptor hash keeps messages of different types from colliding when
            // their field values match.
            int hash = 779 + getDescriptorForType().hashCode();
            if (hasDomain()) {
                // Each present field mixes in its number and its value. For domain, h becomes
                // ((h*37)+1)*53 + domain.hashCode(), so absent fields add nothing.
                hash = (((hash * 37) + 1) * 53) + getDomain().hashCode();
            }
            if (hasMethod()) {
                hash = (((hash * 37) + 2) * 53) + getMethod().hashCode();
            }
            if (hasContent()) {
                hash = (((hash * 37) + 3) * 53) + getContent().hashCode();
            }
            if (hasTimeStamp()) {
                hash = (((hash * 37) + 4) * 53) + getTimeStamp().hashCode();
            }
            if (hasSign()) {
                hash = (((hash * 37) + 5) * 53) + getSign().hashCode();
            }
            // Unknown fields go in last, which keeps hashCode consistent with equals.
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        /**
         * These parseFrom overloads go through AbstractParser, which throws
         * InvalidProtocolBufferException if any of the five required fields is missing.
         */
        public static Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream parsing reports plain I/O failures as IOException rather than wrapping them in
         * the protocol exception.
         */
        public static Request parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then parses exactly that many bytes as one Request.
         */
        public static Request parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Request parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns an empty Builder, since toBuilder() on the default instance skips the merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts empty and copies only the fields marked present in prototype, along with its
         * unknown fields.
         */
        public static Builder newBuilder(Request prototype) {
            Builder builder = DEFAULT_INSTANCE.toBuilder();
            builder.mergeRequest(prototype);
            return builder;
        }

        @Override
        public Builder toBuilder() {
            // Anything other than the default instance is copied through mergeRequest, so the
            // builder also gets its presence bits.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeRequest(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            // Creates a builder attached to a parent, so changes are reported upward through
            // onChanged().
            return new Builder(parent);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Request> parser() {
            return PARSER;
        }

        @Override
        public Parser<Request> getParserForType() {
            return PARSER;
        }

        @Override
        public Request getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable form of Request. The setters mark fields present, and build() refuses to return
         * a message that lacks any of the five.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            /**
             * Same bit layout as Request.bitField0_: 1 domain, 2 method, 4 content, 8 timeStamp,
             * 16 sign.
             */
            private int bitField0;
            /**
             * Builder values default to "" and, like the message, may hold a String or, after a
             * merge, a ByteString.
             */
            private Object content = "";
            private Object domain = "";
            private Object method = "";
            private Object sign = "";
            private Object timeStamp = "";

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = RequestOuterClass.fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(Request.class, Builder.class);
                return table;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // Only reads the flag; this message has no nested field builders to create.
                boolean forceBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return RequestOuterClass.messageDescriptor;
            }

            @Override
            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            @Override
            public Request build() {
                Request result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public Request buildPartial() {
                Request result = new Request(this);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                // Hands over the same String or ByteString object, with no copy, so the message
                // and the builder share it.
                result.domain_ = this.domain;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.method_ = this.method;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.content_ = this.content;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.timeStamp_ = this.timeStamp;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.sign_ = this.sign;
                // The mask is assigned after all values, so the has-methods of the new message
                // reflect exactly the builder's bits.
                result.bitField0_ = to_bitField0_;
                // Tells the superclass the builder has been built, so later changes can be
                // reported afresh.
                onBuilt();
                return result;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                super.setField(field, value);
                return this;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                super.addRepeatedField(field, value);
                return this;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * Routes Request arguments to the typed merge. Other message types go through the
             * superclass's generic merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof Request) {
                    return mergeRequest((Request) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Overwrites only the fields that other has marked present and leaves the rest of this
             * builder as it was.
             */
            public Builder mergeRequest(Request other) {
                // Merging the default instance would change nothing, so it returns early.
                if (other == Request.getDefaultInstance()) {
                    return this;
                }
                if (other.hasDomain()) {
                    this.bitField0 |= 1;
                    // Takes other's value as stored, either String or ByteString, without decoding
                    // it.
                    this.domain = other.domain_;
                    onChanged();
                }
                if (other.hasMethod()) {
                    this.bitField0 |= 2;
                    this.method = other.method_;
                    onChanged();
                }
                if (other.hasContent()) {
                    this.bitField0 |= 4;
                    this.content = other.content_;
                    onChanged();
                }
                if (other.hasTimeStamp()) {
                    this.bitField0 |= 8;
                    this.timeStamp = other.timeStamp_;
                    onChanged();
                }
                if (other.hasSign()) {
                    this.bitField0 |= 16;
                    this.sign = other.sign_;
                    onChanged();
                }
                // Combines other's unknown fields with those already in the builder.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasDomain()) {
                    return false;
                }
                if (!hasMethod()) {
                    return false;
                }
                if (!hasContent()) {
                    return false;
                }
                if (!hasTimeStamp()) {
                    return false;
                }
                if (!hasSign()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Request parsedMessage = null;
                try {
                    parsedMessage = Request.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException protocolException) {
                    // Keep whatever was parsed before the failure.
                    parsedMessage = (Request) protocolException.getUnfinishedMessage();
                    // unwrapIOException rethrows a wrapped I/O failure as the plain IOException it
                    // started as.
                    throw protocolException.unwrapIOException();
                } finally {
                    // parsedMessage is still null only if the error carried no unfinished message.
                    // In that case nothing is merged.
                    if (parsedMessage != null) {
                        mergeRequest(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Rejects null with NullPointerException. An empty string is accepted and still marks
             * the field present.
             */
            public Builder setDomain(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 1;
                // Stored as a String. It is encoded to bytes only when the built message asks for
                // them.
                this.domain = value;
                onChanged();
                return this;
            }

            /**
             * Same null check and presence marking as setDomain(), using bit 2.
             */
            public Builder setMethod(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 2;
                this.method = value;
                onChanged();
                return this;
            }

            /**
             * Same null check and presence marking as setDomain(), using bit 4.
             */
            public Builder setContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 4;
                this.content = value;
                onChanged();
                return this;
            }

            /**
             * Same null check and presence marking as setDomain(), using bit 8.
             */
            public Builder setTimeStamp(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 8;
                this.timeStamp = value;
                onChanged();
                return this;
            }

            /**
             * Same null check and presence marking as setDomain(), using bit 16.
             */
            public Builder setSign(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 16;
                this.sign = value;
                onChanged();
                return this;
            }

            /**
             * Reads the builder's own bits, which setters and merges set and nothing in the
             * builder clears.
             */
            public boolean hasDomain() {
                return (this.bitField0 & 1) == 1;
            }

            public boolean hasMethod() {
                return (this.bitField0 & 2) == 2;
            }

            public boolean hasContent() {
                return (this.bitField0 & 4) == 4;
            }

            public boolean hasTimeStamp() {
                return (this.bitField0 & 8) == 8;
            }

            public boolean hasSign() {
                return (this.bitField0 & 16) == 16;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Valid only after the static block below has run its callback.
     */
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * Set through the callback in the static block. It has no initializer, so that assignment is
     * not overwritten later.
     */
    private static Descriptors.FileDescriptor fileDescriptor;

    static {
        // Serialized descriptor of the schema, which the protobuf runtime parses below.
        String[] descriptorData = {"\012\015Request.proto\"[\012\007Request\022\016\012\006domain\030\001 \002(\011\022\016\012\006method\030\002 \002(\011\022\017\012\007content\030\003 \002(\011\022\021\012\011timeStamp\030\004 \002(\011\022\014\012\004sign\030\005 \002(\011B\035\012\033com.solbelix.protobufmodule"};
        // The runtime calls this with the built descriptor, and the code below reads
        // fileDescriptor only after that call.
        Descriptors.FileDescriptor.InternalDescriptorAssigner callback = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                RequestOuterClass.fileDescriptor = root;
                // Returning null means there are no extensions to register.
                return null;
            }
        };
        // The empty array means the schema depends on no other descriptor files.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], callback);
        // Takes the first message type as Request's descriptor, which getDescriptor() and the
        // builder return from then on.
        Descriptors.Descriptor requestDescriptor = getFileDescriptor().getMessageTypes().get(0);
        messageDescriptor = requestDescriptor;
        // The names are the field suffixes that the accessor table uses to look up getter, setter
        // and has-methods by reflection.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(requestDescriptor, new String[]{"Domain", "Method", "Content", "TimeStamp", "Sign"});
    }
}
