package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IntimacyInfo extends GeneratedMessageLite<IntimacyInfo, IntimacyInfo.Builder> {
    public static final int ANCHOR_ID_FIELD_NUMBER = 3;
    private static final IntimacyInfo DEFAULT_INSTANCE;
    public static final int INTIMACY_FIELD_NUMBER = 1;
    private static volatile Parser<IntimacyInfo> PARSER = null;
    public static final int UID_FIELD_NUMBER = 2;
    private long anchorId_;
    private long intimacy_;
    private long uid_;

    public static final class Builder extends GeneratedMessageLite.Builder<IntimacyInfo, Builder> {
        private Builder() {
            super(IntimacyInfo.DEFAULT_INSTANCE);
        }

        public Builder clearAnchorId() {
            copyOnWrite();
            instance.clearAnchorId();
            return this;
        }

        public Builder clearIntimacy() {
            copyOnWrite();
            instance.clearIntimacy();
            return this;
        }

        public Builder clearUid() {
            copyOnWrite();
            instance.clearUid();
            return this;
        }

        public long getAnchorId() {
            return instance.getAnchorId();
        }

        public long getIntimacy() {
            return instance.getIntimacy();
        }

        public long getUid() {
            return instance.getUid();
        }

        public Builder setAnchorId(long value) {
            copyOnWrite();
            instance.setAnchorId(value);
            return this;
        }

        public Builder setIntimacy(long value) {
            copyOnWrite();
            instance.setIntimacy(value);
            return this;
        }

        public Builder setUid(long value) {
            copyOnWrite();
            instance.setUid(value);
            return this;
        }
    }

    static {
        IntimacyInfo defaultInstance = new IntimacyInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(IntimacyInfo.class, defaultInstance);
    }

    private IntimacyInfo() {
    }

    private void clearAnchorId() {
        this.anchorId_ = 0;
    }

    private void clearIntimacy() {
        this.intimacy_ = 0;
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    public static IntimacyInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static IntimacyInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IntimacyInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<IntimacyInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAnchorId(long value) {
        this.anchorId_ = value;
    }

    private void setIntimacy(long value) {
        this.intimacy_ = value;
    }

    private void setUid(long value) {
        this.uid_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IntimacyInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003\u0002\u0003\u0003\u0003", new Object[]{"intimacy_", "uid_", "anchorId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IntimacyInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (IntimacyInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public long getAnchorId() {
        return this.anchorId_;
    }

    public long getIntimacy() {
        return this.intimacy_;
    }

    public long getUid() {
        return this.uid_;
    }

    public static Builder newBuilder(IntimacyInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IntimacyInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IntimacyInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IntimacyInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IntimacyInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IntimacyInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IntimacyInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IntimacyInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IntimacyInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IntimacyInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IntimacyInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
