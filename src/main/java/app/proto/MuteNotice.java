package app.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class MuteNotice extends GeneratedMessageLite<MuteNotice, MuteNotice.Builder> {
    private static final MuteNotice DEFAULT_INSTANCE;
    public static final int LIMIT_DAY_FIELD_NUMBER = 3;
    public static final int LIMIT_HOUR_FIELD_NUMBER = 2;
    public static final int NOTICE_TEXT_FIELD_NUMBER = 4;
    private static volatile Parser<MuteNotice> PARSER = null;
    public static final int UID_FIELD_NUMBER = 1;
    private int limitDay_;
    private int limitHour_;
    private String noticeText_ = "";
    private long uid_;

    public static final class Builder extends GeneratedMessageLite.Builder<MuteNotice, Builder> {
        private Builder() {
            super(MuteNotice.DEFAULT_INSTANCE);
        }

        public Builder clearLimitDay() {
            copyOnWrite();
            instance.clearLimitDay();
            return this;
        }

        public Builder clearLimitHour() {
            copyOnWrite();
            instance.clearLimitHour();
            return this;
        }

        public Builder clearNoticeText() {
            copyOnWrite();
            instance.clearNoticeText();
            return this;
        }

        public Builder clearUid() {
            copyOnWrite();
            instance.clearUid();
            return this;
        }

        public int getLimitDay() {
            return instance.getLimitDay();
        }

        public int getLimitHour() {
            return instance.getLimitHour();
        }

        public String getNoticeText() {
            return instance.getNoticeText();
        }

        public ByteString getNoticeTextBytes() {
            return instance.getNoticeTextBytes();
        }

        public long getUid() {
            return instance.getUid();
        }

        public Builder setLimitDay(int value) {
            copyOnWrite();
            instance.setLimitDay(value);
            return this;
        }

        public Builder setLimitHour(int value) {
            copyOnWrite();
            instance.setLimitHour(value);
            return this;
        }

        public Builder setNoticeText(String value) {
            copyOnWrite();
            instance.setNoticeText(value);
            return this;
        }

        public Builder setNoticeTextBytes(ByteString value) {
            copyOnWrite();
            instance.setNoticeTextBytes(value);
            return this;
        }

        public Builder setUid(long value) {
            copyOnWrite();
            instance.setUid(value);
            return this;
        }
    }

    static {
        MuteNotice defaultInstance = new MuteNotice();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MuteNotice.class, defaultInstance);
    }

    private MuteNotice() {
    }

    private void clearLimitDay() {
        this.limitDay_ = 0;
    }

    private void clearLimitHour() {
        this.limitHour_ = 0;
    }

    private void clearNoticeText() {
        this.noticeText_ = getDefaultInstance().getNoticeText();
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    public static MuteNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MuteNotice parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MuteNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<MuteNotice> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setLimitDay(int value) {
        this.limitDay_ = value;
    }

    private void setLimitHour(int value) {
        this.limitHour_ = value;
    }

    private void setNoticeText(String value) {
        Objects.requireNonNull(value);
        this.noticeText_ = value;
    }

    private void setNoticeTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.noticeText_ = value.toStringUtf8();
    }

    private void setUid(long value) {
        this.uid_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MuteNotice();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0003\u0002\u000b\u0003\u000b\u0004Ȉ", new Object[]{"uid_", "limitHour_", "limitDay_", "noticeText_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MuteNotice> parser = PARSER;
                if (parser == null) {
                    synchronized (MuteNotice.class) {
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

    public int getLimitDay() {
        return this.limitDay_;
    }

    public int getLimitHour() {
        return this.limitHour_;
    }

    public String getNoticeText() {
        return this.noticeText_;
    }

    public ByteString getNoticeTextBytes() {
        return ByteString.copyFromUtf8(this.noticeText_);
    }

    public long getUid() {
        return this.uid_;
    }

    public static Builder newBuilder(MuteNotice prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MuteNotice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MuteNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MuteNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MuteNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MuteNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MuteNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MuteNotice parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MuteNotice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MuteNotice parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MuteNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
