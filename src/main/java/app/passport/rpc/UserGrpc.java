/*
 * Declares the client side of a gRPC service whose wire name is "com.six.passport.User": one
 * lazily built unary method descriptor per RPC, plus an asynchronous stub that invokes some of
 * them over a Channel. Each descriptor sits in a public volatile static field and is filled on
 * first use by its getter, using double-checked locking on UserGrpc.class, so later reads need no
 * lock. A caller gets a UserStub from newStub(channel). Each stub method then fetches its
 * descriptor, opens a new ClientCall with the stub's CallOptions, and passes the request and a
 * StreamObserver to ClientCalls.asyncUnaryCall. Messages are encoded with protobuf-lite
 * marshallers built from each type's default instance, and results reach the caller only through
 * the observer.
 */
package app.passport.rpc;

import com.google.protobuf.Empty;
import com.six.passport.UserOuterClass;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.StreamObserver;

/**
 * Every member is static except the nested UserStub, so nothing here depends on a UserGrpc
 * instance. The static getters are the single source of descriptors for both the stub methods
 * below and any other code that needs a method descriptor for this service.
 */
public final class UserGrpc {

    /**
     * Cache for the Balance descriptor; it is null until getBalanceMethod() first runs. It is
     * volatile so that a thread reading it outside the lock sees either null or a fully built
     * descriptor, never a partly published object. Without volatile, the double-checked locking in
     * the getter would not be sound under the Java memory model.
     */
    public static volatile MethodDescriptor<BalanceReq,
            BalanceRes> getBalanceMethod;

    /**
     * Returns the Balance descriptor, building it on the first call. Two checks of the field
     * surround a synchronized block: the outer one keeps every later call lock-free, and the inner
     * one stops a thread that waited on the lock from building a duplicate.
     */
    public static io.grpc.MethodDescriptor<BalanceReq,
            BalanceRes> getBalanceMethod() {
        // A local copy lets the fast path read the volatile field only once and return that same
        // reference. It shadows the static field, so the code writes UserGrpc.getBalanceMethod
        // whenever it means the field.
        io.grpc.MethodDescriptor<BalanceReq, BalanceRes> getBalanceMethod;
        // Fast path: once the field is set, this single read returns it without taking any lock.
        if ((getBalanceMethod = UserGrpc.getBalanceMethod) == null) {
            // Every descriptor getter locks this same class object. Building one descriptor
            // therefore briefly blocks the first-time builds of others, but not calls that already
            // take the fast path.
            synchronized (UserGrpc.class) {
                // Re-read under the lock. Trace: threads A and B both see null at the outer check;
                // A enters first, builds and stores; B then enters, finds A's value here, and
                // returns it instead of building a second descriptor.
                if ((getBalanceMethod = UserGrpc.getBalanceMethod) == null) {
                    // The chained assignment stores the new descriptor in both the field and the
                    // local, so the return yields exactly what the field now holds.
                    // generateFullMethodName joins its two arguments with a slash:
                    // "com.six.passport.User" and "Balance" give "com.six.passport.User/Balance",
                    // the path the server routes on. The Java package app.passport.rpc plays no
                    // part in it. UNARY means one request message and one response message.
                    UserGrpc.getBalanceMethod = getBalanceMethod =
                            io.grpc.MethodDescriptor.<BalanceReq, BalanceRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "Balance"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            BalanceReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            BalanceRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        // If anything in the builder chain throws, the assignment never happens and the field
        // stays null, so the next caller simply retries the build.
        return getBalanceMethod;
    }

    /**
     * Cache for the ModifyUserInfo descriptor, starting as null. It is volatile so that the
     * lock-free read in its getter only ever sees null or a finished descriptor.
     */
    public static volatile MethodDescriptor<ModifyUserInfoReq,
            Empty> getModifyUserInfoMethod;

    /**
     * Same lazy, once-only build as getBalanceMethod(). The full name is
     * "com.six.passport.User/ModifyUserInfo", with request ModifyUserInfoReq and response
     * Empty.
     */
    public static io.grpc.MethodDescriptor<ModifyUserInfoReq,
            Empty> getModifyUserInfoMethod() {
        io.grpc.MethodDescriptor<ModifyUserInfoReq, Empty> getModifyUserInfoMethod;
        if ((getModifyUserInfoMethod = UserGrpc.getModifyUserInfoMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getModifyUserInfoMethod = UserGrpc.getModifyUserInfoMethod) == null) {
                    // The response marshaller parses replies as Empty. A caller of modifyUserInfo
                    // therefore learns of success only from an Empty onNext followed by
                    // onCompleted, and of failure from onError.
                    UserGrpc.getModifyUserInfoMethod =
                            getModifyUserInfoMethod =
                                    io.grpc.MethodDescriptor.<ModifyUserInfoReq, Empty>newBuilder()
                                            .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                            .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                                    "com.six.passport.User", "ModifyUserInfo"))
                                            .setSampledToLocalTracing(true)
                                            .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                                    ModifyUserInfoReq.getDefaultInstance()))
                                            .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                                    Empty.getDefaultInstance()))
                                            .build();
                }
            }
        }
        return getModifyUserInfoMethod;
    }

    /**
     * Holds the Block descriptor once built. Code that needs Block can pass getBlockMethod() with
     * CallOptions to Channel.newCall and then to a ClientCalls helper, the same two steps the stub
     * methods below perform.
     */
    public static volatile MethodDescriptor<BlockReq,
            Empty> getBlockMethod;

    /**
     * Same lazy, once-only build. The full name is "com.six.passport.User/Block", with request
     * BlockReq and response Empty.
     */
    public static io.grpc.MethodDescriptor<BlockReq,
            Empty> getBlockMethod() {
        io.grpc.MethodDescriptor<BlockReq, Empty> getBlockMethod;
        if ((getBlockMethod = UserGrpc.getBlockMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getBlockMethod = UserGrpc.getBlockMethod) == null) {
                    // "com.six.passport.User" plus "Block" yields "com.six.passport.User/Block". A
                    // typo in either string still compiles, and only shows up at call time, when
                    // the server answers with an UNIMPLEMENTED status.
                    UserGrpc.getBlockMethod = getBlockMethod =
                            io.grpc.MethodDescriptor.<BlockReq, Empty>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "Block"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            BlockReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            Empty.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getBlockMethod;
    }

    /**
     * Unlike most descriptors here, the request type is the nested
     * UserOuterClass.BusyStatusDot.Req from the imported com.six.passport package. The response
     * BusyStatusDotRes is not imported, so it resolves in this file's own package.
     */
    public static volatile MethodDescriptor<UserOuterClass.BusyStatusDot.Req,
            BusyStatusDotRes> getBusyStatusDotMethod;

    /**
     * Same double-checked build as getBalanceMethod(). To change the request type, edit the field,
     * this signature, the builder type arguments and the marshaller together; otherwise the
     * generic types no longer line up and compilation fails.
     */
    public static io.grpc.MethodDescriptor<UserOuterClass.BusyStatusDot.Req,
            BusyStatusDotRes> getBusyStatusDotMethod() {
        io.grpc.MethodDescriptor<UserOuterClass.BusyStatusDot.Req, BusyStatusDotRes> getBusyStatusDotMethod;
        if ((getBusyStatusDotMethod = UserGrpc.getBusyStatusDotMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getBusyStatusDotMethod = UserGrpc.getBusyStatusDotMethod) == null) {
                    // The method name "BusyStatusDot" yields the full name
                    // "com.six.passport.User/BusyStatusDot". The request marshaller parses with
                    // BusyStatusDot.Req's default instance as its prototype.
                    UserGrpc.getBusyStatusDotMethod = getBusyStatusDotMethod =
                            io.grpc.MethodDescriptor.<UserOuterClass.BusyStatusDot.Req, BusyStatusDotRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "BusyStatusDot"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            UserOuterClass.BusyStatusDot.Req.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            BusyStatusDotRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getBusyStatusDotMethod;
    }

    /**
     * This field and the fields for SyncLocation and Unsubscribe use Empty as both request and
     * response type. The same type also appears as the response of ModifyUserInfo, Block and
     * StartChatAndSetInfo, and as the request of GetRandomNickname, GetCertifyInfo and
     * GetConsistentInfo. Changing it touches all of these descriptors and their stub methods.
     */
    public static volatile MethodDescriptor<Empty,
            Empty> getCancelDisuseMethod;

    /**
     * Same lazy, once-only build. The full name is "com.six.passport.User/CancelDisuse", with
     * Empty on both sides.
     */
    public static io.grpc.MethodDescriptor<Empty,
            Empty> getCancelDisuseMethod() {
        io.grpc.MethodDescriptor<Empty, Empty> getCancelDisuseMethod;
        if ((getCancelDisuseMethod = UserGrpc.getCancelDisuseMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getCancelDisuseMethod = UserGrpc.getCancelDisuseMethod) == null) {
                    // Both marshallers wrap Empty, a message with no fields, so the request and
                    // the response each encode to zero bytes on the wire.
                    UserGrpc.getCancelDisuseMethod = getCancelDisuseMethod =
                            io.grpc.MethodDescriptor.<Empty, Empty>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "CancelDisuse"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            Empty.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            Empty.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getCancelDisuseMethod;
    }

    /**
     * Cache for the ConnectionStatusReport descriptor. The stub method connectionStatusReport
     * reads it through the getter rather than the field, so the first stub call always triggers
     * the build.
     */
    public static volatile MethodDescriptor<ConnectionStatusReportReq,
            ConnectionStatusReportRes> getConnectionStatusReportMethod;

    /**
     * Returns the ConnectionStatusReport descriptor, building it under the shared class lock only
     * if no thread has stored it yet.
     */
    public static io.grpc.MethodDescriptor<ConnectionStatusReportReq,
            ConnectionStatusReportRes> getConnectionStatusReportMethod() {
        io.grpc.MethodDescriptor<ConnectionStatusReportReq, ConnectionStatusReportRes> getConnectionStatusReportMethod;
        if ((getConnectionStatusReportMethod = UserGrpc.getConnectionStatusReportMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getConnectionStatusReportMethod = UserGrpc.getConnectionStatusReportMethod) == null) {
                    // The full name becomes "com.six.passport.User/ConnectionStatusReport". The
                    // request is marshalled as ConnectionStatusReportReq and the reply is parsed
                    // as ConnectionStatusReportRes.
                    UserGrpc.getConnectionStatusReportMethod = getConnectionStatusReportMethod =
                            io.grpc.MethodDescriptor.<ConnectionStatusReportReq, ConnectionStatusReportRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "ConnectionStatusReport"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            ConnectionStatusReportReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            ConnectionStatusReportRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getConnectionStatusReportMethod;
    }

    /**
     * Cache for GetBlockList; it is null until first requested. The field is public and static,
     * but only the getter guarantees it has been built, so read it through
     * getGetBlockListMethod().
     */
    public static volatile MethodDescriptor<GetBlockListReq,
            GetBlockListRes> getGetBlockListMethod;

    /**
     * Builds the GetBlockList descriptor on the first call, pairing GetBlockListReq with
     * GetBlockListRes. Once it is stored, later calls from any thread return that same object.
     */
    public static io.grpc.MethodDescriptor<GetBlockListReq,
            GetBlockListRes> getGetBlockListMethod() {
        io.grpc.MethodDescriptor<GetBlockListReq, GetBlockListRes> getGetBlockListMethod;
        if ((getGetBlockListMethod = UserGrpc.getGetBlockListMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getGetBlockListMethod = UserGrpc.getGetBlockListMethod) == null) {
                    // ProtoLiteUtils.marshaller returns a marshaller typed by its argument. The
                    // two default instances must therefore name the same types as the builder's
                    // type arguments, or this assignment does not compile.
                    UserGrpc.getGetBlockListMethod = getGetBlockListMethod =
                            io.grpc.MethodDescriptor.<GetBlockListReq, GetBlockListRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "GetBlockList"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            GetBlockListReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            GetBlockListRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetBlockListMethod;
    }

    /**
     * Cache for SyncLocation, one of the descriptors with Empty on both sides. It stays null until
     * getSyncLocationMethod() or syncLocation() first runs.
     */
    public static volatile MethodDescriptor<Empty,
            Empty> getSyncLocationMethod;

    /**
     * Same lazy, once-only build. The full name is "com.six.passport.User/SyncLocation", with
     * Empty on both sides.
     */
    public static io.grpc.MethodDescriptor<Empty,
            Empty> getSyncLocationMethod() {
        io.grpc.MethodDescriptor<Empty, Empty> getSyncLocationMethod;
        if ((getSyncLocationMethod = UserGrpc.getSyncLocationMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getSyncLocationMethod = UserGrpc.getSyncLocationMethod) == null) {
                    // This build matches those for CancelDisuse and Unsubscribe except for the
                    // method name string. That string alone decides which server handler receives
                    // the call, giving "com.six.passport.User/SyncLocation" here.
                    UserGrpc.getSyncLocationMethod = getSyncLocationMethod =
                            io.grpc.MethodDescriptor.<Empty, Empty>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "SyncLocation"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            Empty.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            Empty.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getSyncLocationMethod;
    }

    /**
     * Cache for PersonalPageDot, pairing PersonalPageDotReq with PersonalPageDotRes; it is null
     * until built.
     */
    public static volatile MethodDescriptor<PersonalPageDotReq,
            PersonalPageDotRes> getPersonalPageDotMethod;

    /**
     * Lazily builds and returns the PersonalPageDot descriptor. To start this call, pass the
     * returned descriptor and CallOptions to Channel.newCall, then hand the call to a ClientCalls
     * helper.
     */
    public static io.grpc.MethodDescriptor<PersonalPageDotReq,
            PersonalPageDotRes> getPersonalPageDotMethod() {
        io.grpc.MethodDescriptor<PersonalPageDotReq, PersonalPageDotRes> getPersonalPageDotMethod;
        if ((getPersonalPageDotMethod = UserGrpc.getPersonalPageDotMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getPersonalPageDotMethod = UserGrpc.getPersonalPageDotMethod) == null) {
                    // setSampledToLocalTracing(true) only marks calls of this method as eligible
                    // for gRPC's local trace sampling; it does not change how requests are sent or
                    // encoded.
                    UserGrpc.getPersonalPageDotMethod = getPersonalPageDotMethod =
                            io.grpc.MethodDescriptor.<PersonalPageDotReq, PersonalPageDotRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "PersonalPageDot"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            PersonalPageDotReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            PersonalPageDotRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getPersonalPageDotMethod;
    }

    /**
     * Cache for StartChatAndSetInfo, whose request is StartChatAndSetInfoReq and whose response is
     * Empty; it is null until the getter runs.
     */
    public static volatile MethodDescriptor<StartChatAndSetInfoReq,
            Empty> getStartChatAndSetInfoMethod;

    /**
     * Same lazy, once-only build. The full name is "com.six.passport.User/StartChatAndSetInfo",
     * with request StartChatAndSetInfoReq and response Empty.
     */
    public static io.grpc.MethodDescriptor<StartChatAndSetInfoReq,
            Empty> getStartChatAndSetInfoMethod() {
        io.grpc.MethodDescriptor<StartChatAndSetInfoReq, Empty> getStartChatAndSetInfoMethod;
        if ((getStartChatAndSetInfoMethod = UserGrpc.getStartChatAndSetInfoMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getStartChatAndSetInfoMethod = UserGrpc.getStartChatAndSetInfoMethod) == null) {
                    // The full name is "com.six.passport.User/StartChatAndSetInfo". Whatever the
                    // server returns is decoded with Empty's parser.
                    UserGrpc.getStartChatAndSetInfoMethod = getStartChatAndSetInfoMethod =
                            io.grpc.MethodDescriptor.<StartChatAndSetInfoReq, Empty>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "StartChatAndSetInfo"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            StartChatAndSetInfoReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            Empty.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getStartChatAndSetInfoMethod;
    }

    /**
     * Cache for VerifyBegin, pairing VerifyBeginReq with VerifyBeginRes. It is filled at most once
     * per successful build and then reused by every verifyBegin call.
     */
    public static volatile MethodDescriptor<VerifyBeginReq,
            VerifyBeginRes> getVerifyBeginMethod;

    /**
     * Returns the VerifyBegin descriptor. The first caller, whether the stub or other code, pays
     * for the build under the class lock, and everyone after reads the volatile field.
     */
    public static io.grpc.MethodDescriptor<VerifyBeginReq,
            VerifyBeginRes> getVerifyBeginMethod() {
        io.grpc.MethodDescriptor<VerifyBeginReq, VerifyBeginRes> getVerifyBeginMethod;
        if ((getVerifyBeginMethod = UserGrpc.getVerifyBeginMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getVerifyBeginMethod = UserGrpc.getVerifyBeginMethod) == null) {
                    // The method name "VerifyBegin" gives "com.six.passport.User/VerifyBegin". Its
                    // response marshaller is prototyped on VerifyBeginRes.
                    UserGrpc.getVerifyBeginMethod = getVerifyBeginMethod =
                            io.grpc.MethodDescriptor.<VerifyBeginReq, VerifyBeginRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "VerifyBegin"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            VerifyBeginReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            VerifyBeginRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getVerifyBeginMethod;
    }

    /**
     * Cache for VerifyRet, pairing VerifyRetReq with VerifyRetRes; it is null until first built.
     */
    public static volatile MethodDescriptor<VerifyRetReq,
            VerifyRetRes> getVerifyRetMethod;

    /**
     * Builds the VerifyRet descriptor once, under the same lock and with the same two-check
     * pattern as every other getter in this class.
     */
    public static io.grpc.MethodDescriptor<VerifyRetReq,
            VerifyRetRes> getVerifyRetMethod() {
        io.grpc.MethodDescriptor<VerifyRetReq, VerifyRetRes> getVerifyRetMethod;
        if ((getVerifyRetMethod = UserGrpc.getVerifyRetMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getVerifyRetMethod = UserGrpc.getVerifyRetMethod) == null) {
                    // The full name is "com.six.passport.User/VerifyRet". Renaming the string here
                    // without the server side moving with it breaks only this RPC.
                    UserGrpc.getVerifyRetMethod = getVerifyRetMethod =
                            io.grpc.MethodDescriptor.<VerifyRetReq, VerifyRetRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "VerifyRet"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            VerifyRetReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            VerifyRetRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getVerifyRetMethod;
    }

    /**
     * Cache for GetQuestion, pairing GetQuestionReq with GetQuestionRes.
     */
    public static volatile MethodDescriptor<GetQuestionReq,
            GetQuestionRes> getGetQuestionMethod;

    /**
     * Returns the GetQuestion descriptor. The getter is static, so interceptors or tests can
     * compare a call's descriptor against this same object or its full method name.
     */
    public static io.grpc.MethodDescriptor<GetQuestionReq,
            GetQuestionRes> getGetQuestionMethod() {
        io.grpc.MethodDescriptor<GetQuestionReq, GetQuestionRes> getGetQuestionMethod;
        if ((getGetQuestionMethod = UserGrpc.getGetQuestionMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getGetQuestionMethod = UserGrpc.getGetQuestionMethod) == null) {
                    // The full name is "com.six.passport.User/GetQuestion", and the call type is
                    // UNARY.
                    UserGrpc.getGetQuestionMethod = getGetQuestionMethod =
                            io.grpc.MethodDescriptor.<GetQuestionReq, GetQuestionRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "GetQuestion"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            GetQuestionReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            GetQuestionRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetQuestionMethod;
    }

    /**
     * Cache for GetRandomNicknameByGender, pairing GetRandomNicknameByGenderReq with
     * GetRandomNicknameByGenderRes.
     */
    public static volatile MethodDescriptor<GetRandomNicknameByGenderReq,
            GetRandomNicknameByGenderRes> getGetRandomNicknameByGenderMethod;

    /**
     * Lazily builds the GetRandomNicknameByGender descriptor. This method differs from
     * GetRandomNickname, which takes Empty, in that its request type carries fields.
     */
    public static io.grpc.MethodDescriptor<GetRandomNicknameByGenderReq,
            GetRandomNicknameByGenderRes> getGetRandomNicknameByGenderMethod() {
        io.grpc.MethodDescriptor<GetRandomNicknameByGenderReq, GetRandomNicknameByGenderRes> getGetRandomNicknameByGenderMethod;
        if ((getGetRandomNicknameByGenderMethod = UserGrpc.getGetRandomNicknameByGenderMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getGetRandomNicknameByGenderMethod = UserGrpc.getGetRandomNicknameByGenderMethod) == null) {
                    // The full name is "com.six.passport.User/GetRandomNicknameByGender".
                    // Marshallers come from the request and response default instances.
                    UserGrpc.getGetRandomNicknameByGenderMethod = getGetRandomNicknameByGenderMethod =
                            io.grpc.MethodDescriptor.<GetRandomNicknameByGenderReq, GetRandomNicknameByGenderRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "GetRandomNicknameByGender"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            GetRandomNicknameByGenderReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            GetRandomNicknameByGenderRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetRandomNicknameByGenderMethod;
    }

    /**
     * Cache for GetRandomNickname. Its request is Empty, so the call sends no message fields and
     * the reply is parsed as GetRandomNicknameRes.
     */
    public static volatile MethodDescriptor<Empty,
            GetRandomNicknameRes> getGetRandomNicknameMethod;

    /**
     * Same lazy, once-only build. The full name is "com.six.passport.User/GetRandomNickname", with
     * request Empty and response GetRandomNicknameRes.
     */
    public static io.grpc.MethodDescriptor<Empty,
            GetRandomNicknameRes> getGetRandomNicknameMethod() {
        io.grpc.MethodDescriptor<Empty, GetRandomNicknameRes> getGetRandomNicknameMethod;
        if ((getGetRandomNicknameMethod = UserGrpc.getGetRandomNicknameMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getGetRandomNicknameMethod = UserGrpc.getGetRandomNicknameMethod) == null) {
                    // "com.six.passport.User" plus "GetRandomNickname" gives the full name. Only
                    // the response marshaller differs from the Empty-to-Empty builds.
                    UserGrpc.getGetRandomNicknameMethod = getGetRandomNicknameMethod =
                            io.grpc.MethodDescriptor.<Empty, GetRandomNicknameRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "GetRandomNickname"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            Empty.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            GetRandomNicknameRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetRandomNicknameMethod;
    }

    /**
     * The response type is qualified as UserOuterClass.GetUserCardInfoRes from com.six.passport,
     * while the request GetUserCardInfoReq is an unqualified type from this package. Both must
     * keep those exact types for the marshallers to match the field.
     */
    public static volatile MethodDescriptor<GetUserCardInfoReq,
            UserOuterClass.GetUserCardInfoRes> getGetUserCardInfoMethod;

    /**
     * Returns the GetUserCardInfo descriptor, building it once under the class lock.
     */
    public static io.grpc.MethodDescriptor<GetUserCardInfoReq,
            UserOuterClass.GetUserCardInfoRes> getGetUserCardInfoMethod() {
        io.grpc.MethodDescriptor<GetUserCardInfoReq, UserOuterClass.GetUserCardInfoRes> getGetUserCardInfoMethod;
        if ((getGetUserCardInfoMethod = UserGrpc.getGetUserCardInfoMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getGetUserCardInfoMethod = UserGrpc.getGetUserCardInfoMethod) == null) {
                    // The full name is "com.six.passport.User/GetUserCardInfo". The response
                    // marshaller uses UserOuterClass.GetUserCardInfoRes's default instance as its
                    // parsing prototype.
                    UserGrpc.getGetUserCardInfoMethod = getGetUserCardInfoMethod =
                            io.grpc.MethodDescriptor.<GetUserCardInfoReq, UserOuterClass.GetUserCardInfoRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "GetUserCardInfo"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            GetUserCardInfoReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            UserOuterClass.GetUserCardInfoRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetUserCardInfoMethod;
    }

    /**
     * Cache for GetUserInfo, pairing GetUserInfoReq with GetUserInfoRes; it is read through the
     * getter by the stub's getUserInfo.
     */
    public static volatile MethodDescriptor<GetUserInfoReq,
            GetUserInfoRes> getGetUserInfoMethod;

    /**
     * Builds and returns the GetUserInfo descriptor. Like the others, it is the only intended
     * writer of its field.
     */
    public static io.grpc.MethodDescriptor<GetUserInfoReq,
            GetUserInfoRes> getGetUserInfoMethod() {
        io.grpc.MethodDescriptor<GetUserInfoReq, GetUserInfoRes> getGetUserInfoMethod;
        if ((getGetUserInfoMethod = UserGrpc.getGetUserInfoMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getGetUserInfoMethod = UserGrpc.getGetUserInfoMethod) == null) {
                    // The full name is "com.six.passport.User/GetUserInfo".
                    UserGrpc.getGetUserInfoMethod = getGetUserInfoMethod =
                            io.grpc.MethodDescriptor.<GetUserInfoReq, GetUserInfoRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "GetUserInfo"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            GetUserInfoReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            GetUserInfoRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetUserInfoMethod;
    }

    /**
     * Cache for Unsubscribe, with Empty as both request and response; it is null until first
     * requested.
     */
    public static volatile MethodDescriptor<Empty,
            Empty> getUnsubscribeMethod;

    /**
     * Same lazy, once-only build. The full name is "com.six.passport.User/Unsubscribe", with
     * Empty on both sides.
     */
    public static io.grpc.MethodDescriptor<Empty,
            Empty> getUnsubscribeMethod() {
        io.grpc.MethodDescriptor<Empty, Empty> getUnsubscribeMethod;
        if ((getUnsubscribeMethod = UserGrpc.getUnsubscribeMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getUnsubscribeMethod = UserGrpc.getUnsubscribeMethod) == null) {
                    // The full name is "com.six.passport.User/Unsubscribe". Neither direction
                    // carries any fields, so a call's only observable outcome is completion or an
                    // error status.
                    UserGrpc.getUnsubscribeMethod = getUnsubscribeMethod =
                            io.grpc.MethodDescriptor.<Empty, Empty>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "Unsubscribe"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            Empty.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            Empty.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getUnsubscribeMethod;
    }

    /**
     * Cache for UpLoadQuestion, pairing UpLoadQuestionReq with UpLoadQuestionRes. The capital L in
     * the name is carried unchanged into the wire method name.
     */
    public static volatile MethodDescriptor<UpLoadQuestionReq,
            UpLoadQuestionRes> getUpLoadQuestionMethod;

    /**
     * Returns the UpLoadQuestion descriptor, building it on first use.
     */
    public static io.grpc.MethodDescriptor<UpLoadQuestionReq,
            UpLoadQuestionRes> getUpLoadQuestionMethod() {
        io.grpc.MethodDescriptor<UpLoadQuestionReq, UpLoadQuestionRes> getUpLoadQuestionMethod;
        if ((getUpLoadQuestionMethod = UserGrpc.getUpLoadQuestionMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getUpLoadQuestionMethod = UserGrpc.getUpLoadQuestionMethod) == null) {
                    // The full name is "com.six.passport.User/UpLoadQuestion". The case must match
                    // exactly, because gRPC method names are compared as plain strings.
                    UserGrpc.getUpLoadQuestionMethod = getUpLoadQuestionMethod =
                            io.grpc.MethodDescriptor.<UpLoadQuestionReq, UpLoadQuestionRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "UpLoadQuestion"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            UpLoadQuestionReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            UpLoadQuestionRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getUpLoadQuestionMethod;
    }

    /**
     * Cache for GetUserOnlineStatus, pairing GetUserOnlineStatusReq with GetUserOnlineStatusRes.
     */
    public static volatile MethodDescriptor<GetUserOnlineStatusReq,
            GetUserOnlineStatusRes> getGetUserOnlineStatusMethod;

    /**
     * Lazily builds the GetUserOnlineStatus descriptor. Any code can start this call by passing
     * the result to Channel.newCall.
     */
    public static io.grpc.MethodDescriptor<GetUserOnlineStatusReq,
            GetUserOnlineStatusRes> getGetUserOnlineStatusMethod() {
        io.grpc.MethodDescriptor<GetUserOnlineStatusReq, GetUserOnlineStatusRes> getGetUserOnlineStatusMethod;
        if ((getGetUserOnlineStatusMethod = UserGrpc.getGetUserOnlineStatusMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getGetUserOnlineStatusMethod = UserGrpc.getGetUserOnlineStatusMethod) == null) {
                    // The full name is "com.six.passport.User/GetUserOnlineStatus".
                    UserGrpc.getGetUserOnlineStatusMethod = getGetUserOnlineStatusMethod =
                            io.grpc.MethodDescriptor.<GetUserOnlineStatusReq, GetUserOnlineStatusRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "GetUserOnlineStatus"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            GetUserOnlineStatusReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            GetUserOnlineStatusRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetUserOnlineStatusMethod;
    }

    /**
     * Cache for UserLoginTimSync, pairing UserLoginTimSyncReq with UserLoginTimSyncRes; the stub's
     * userLoginTimSync reads it through the getter.
     */
    public static volatile MethodDescriptor<UserLoginTimSyncReq,
            UserLoginTimSyncRes> getUserLoginTimSyncMethod;

    /**
     * Returns the UserLoginTimSync descriptor, built once under the class lock.
     */
    public static io.grpc.MethodDescriptor<UserLoginTimSyncReq,
            UserLoginTimSyncRes> getUserLoginTimSyncMethod() {
        io.grpc.MethodDescriptor<UserLoginTimSyncReq, UserLoginTimSyncRes> getUserLoginTimSyncMethod;
        if ((getUserLoginTimSyncMethod = UserGrpc.getUserLoginTimSyncMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getUserLoginTimSyncMethod = UserGrpc.getUserLoginTimSyncMethod) == null) {
                    // The full name is "com.six.passport.User/UserLoginTimSync".
                    UserGrpc.getUserLoginTimSyncMethod = getUserLoginTimSyncMethod =
                            io.grpc.MethodDescriptor.<UserLoginTimSyncReq, UserLoginTimSyncRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "UserLoginTimSync"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            UserLoginTimSyncReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            UserLoginTimSyncRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getUserLoginTimSyncMethod;
    }

    /**
     * Cache for HeatUpFree, pairing HeatUpFreeReq with HeatUpFreeRes; the last stub method,
     * heatUpFree, depends on it.
     */
    public static volatile MethodDescriptor<HeatUpFreeReq,
            HeatUpFreeRes> getHeatUpFreeMethod;

    /**
     * Builds the HeatUpFree descriptor on first use, with the same double-checked locking as
     * getBalanceMethod().
     */
    public static io.grpc.MethodDescriptor<HeatUpFreeReq,
            HeatUpFreeRes> getHeatUpFreeMethod() {
        io.grpc.MethodDescriptor<HeatUpFreeReq, HeatUpFreeRes> getHeatUpFreeMethod;
        if ((getHeatUpFreeMethod = UserGrpc.getHeatUpFreeMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getHeatUpFreeMethod = UserGrpc.getHeatUpFreeMethod) == null) {
                    // The full name is "com.six.passport.User/HeatUpFree".
                    UserGrpc.getHeatUpFreeMethod = getHeatUpFreeMethod =
                            io.grpc.MethodDescriptor.<HeatUpFreeReq, HeatUpFreeRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "HeatUpFree"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            HeatUpFreeReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            HeatUpFreeRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getHeatUpFreeMethod;
    }

    /**
     * Cache for GetIntimacyList, pairing GetIntimacyListReq with GetIntimacyListRes.
     */
    public static volatile MethodDescriptor<GetIntimacyListReq,
            GetIntimacyListRes> getGetIntimacyListMethod;

    /**
     * Returns the GetIntimacyList descriptor for callers that build the ClientCall themselves.
     */
    public static io.grpc.MethodDescriptor<GetIntimacyListReq,
            GetIntimacyListRes> getGetIntimacyListMethod() {
        io.grpc.MethodDescriptor<GetIntimacyListReq, GetIntimacyListRes> getGetIntimacyListMethod;
        if ((getGetIntimacyListMethod = UserGrpc.getGetIntimacyListMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getGetIntimacyListMethod = UserGrpc.getGetIntimacyListMethod) == null) {
                    // The full name is "com.six.passport.User/GetIntimacyList". It is distinct
                    // from GetIntimacy, and the two must not be swapped, since each has its own
                    // message types.
                    UserGrpc.getGetIntimacyListMethod = getGetIntimacyListMethod =
                            io.grpc.MethodDescriptor.<GetIntimacyListReq, GetIntimacyListRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "GetIntimacyList"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            GetIntimacyListReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            GetIntimacyListRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetIntimacyListMethod;
    }

    /**
     * Cache for BatchGetLeastHeatUpRecord, pairing BatchGetLeastHeatUpRecordReq with
     * BatchGetLeastHeatUpRecordRes.
     */
    public static volatile MethodDescriptor<BatchGetLeastHeatUpRecordReq,
            BatchGetLeastHeatUpRecordRes> getBatchGetLeastHeatUpRecordMethod;

    /**
     * Lazily builds the BatchGetLeastHeatUpRecord descriptor under the shared class lock.
     */
    public static io.grpc.MethodDescriptor<BatchGetLeastHeatUpRecordReq,
            BatchGetLeastHeatUpRecordRes> getBatchGetLeastHeatUpRecordMethod() {
        io.grpc.MethodDescriptor<BatchGetLeastHeatUpRecordReq, BatchGetLeastHeatUpRecordRes> getBatchGetLeastHeatUpRecordMethod;
        if ((getBatchGetLeastHeatUpRecordMethod = UserGrpc.getBatchGetLeastHeatUpRecordMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getBatchGetLeastHeatUpRecordMethod = UserGrpc.getBatchGetLeastHeatUpRecordMethod) == null) {
                    // The full name is "com.six.passport.User/BatchGetLeastHeatUpRecord". The call
                    // is still UNARY: any batch is carried inside a single request and a single
                    // response message.
                    UserGrpc.getBatchGetLeastHeatUpRecordMethod = getBatchGetLeastHeatUpRecordMethod =
                            io.grpc.MethodDescriptor.<BatchGetLeastHeatUpRecordReq, BatchGetLeastHeatUpRecordRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "BatchGetLeastHeatUpRecord"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            BatchGetLeastHeatUpRecordReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            BatchGetLeastHeatUpRecordRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getBatchGetLeastHeatUpRecordMethod;
    }

    /**
     * Cache for GetIntimacy, pairing GetIntimacyReq with GetIntimacyRes.
     */
    public static volatile MethodDescriptor<GetIntimacyReq,
            GetIntimacyRes> getGetIntimacyMethod;

    /**
     * Returns the GetIntimacy descriptor, built at most once per successful build.
     */
    public static io.grpc.MethodDescriptor<GetIntimacyReq,
            GetIntimacyRes> getGetIntimacyMethod() {
        io.grpc.MethodDescriptor<GetIntimacyReq, GetIntimacyRes> getGetIntimacyMethod;
        if ((getGetIntimacyMethod = UserGrpc.getGetIntimacyMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getGetIntimacyMethod = UserGrpc.getGetIntimacyMethod) == null) {
                    // The full name is "com.six.passport.User/GetIntimacy".
                    UserGrpc.getGetIntimacyMethod = getGetIntimacyMethod =
                            io.grpc.MethodDescriptor.<GetIntimacyReq, GetIntimacyRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "GetIntimacy"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            GetIntimacyReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            GetIntimacyRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetIntimacyMethod;
    }

    /**
     * Cache for GetCertifyInfo. Its request is Empty, so the reply GetCertifyInfoRes is produced
     * without any request fields.
     */
    public static volatile MethodDescriptor<Empty,
            GetCertifyInfoRes> getGetCertifyInfoMethod;

    /**
     * Same lazy, once-only build. The full name is "com.six.passport.User/GetCertifyInfo", with
     * request Empty and response GetCertifyInfoRes.
     */
    public static io.grpc.MethodDescriptor<Empty,
            GetCertifyInfoRes> getGetCertifyInfoMethod() {
        io.grpc.MethodDescriptor<Empty, GetCertifyInfoRes> getGetCertifyInfoMethod;
        if ((getGetCertifyInfoMethod = UserGrpc.getGetCertifyInfoMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getGetCertifyInfoMethod = UserGrpc.getGetCertifyInfoMethod) == null) {
                    // The request marshaller wraps Empty, and the response marshaller is
                    // prototyped on GetCertifyInfoRes.
                    UserGrpc.getGetCertifyInfoMethod = getGetCertifyInfoMethod =
                            io.grpc.MethodDescriptor.<Empty, GetCertifyInfoRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "GetCertifyInfo"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            Empty.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            GetCertifyInfoRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetCertifyInfoMethod;
    }

    /**
     * Cache for GetConsistentInfo, taking Empty and returning GetConsistentInfoRes.
     */
    public static volatile MethodDescriptor<Empty,
            GetConsistentInfoRes> getGetConsistentInfoMethod;

    /**
     * Same lazy, once-only build. The full name is "com.six.passport.User/GetConsistentInfo", with
     * request Empty and response GetConsistentInfoRes.
     */
    public static io.grpc.MethodDescriptor<Empty,
            GetConsistentInfoRes> getGetConsistentInfoMethod() {
        io.grpc.MethodDescriptor<Empty, GetConsistentInfoRes> getGetConsistentInfoMethod;
        if ((getGetConsistentInfoMethod = UserGrpc.getGetConsistentInfoMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getGetConsistentInfoMethod = UserGrpc.getGetConsistentInfoMethod) == null) {
                    // The full name is "com.six.passport.User/GetConsistentInfo". It has the same
                    // Empty-request shape as GetCertifyInfo and GetRandomNickname.
                    UserGrpc.getGetConsistentInfoMethod = getGetConsistentInfoMethod =
                            io.grpc.MethodDescriptor.<Empty, GetConsistentInfoRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "GetConsistentInfo"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            Empty.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            GetConsistentInfoRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetConsistentInfoMethod;
    }

    /**
     * Cache for IsBlocked, pairing IsBlockedReq with IsBlockedRes.
     */
    public static volatile MethodDescriptor<IsBlockedReq,
            IsBlockedRes> getIsBlockedMethod;

    /**
     * Builds and returns the IsBlocked descriptor, using the fast unlocked read once it is set.
     */
    public static io.grpc.MethodDescriptor<IsBlockedReq,
            IsBlockedRes> getIsBlockedMethod() {
        io.grpc.MethodDescriptor<IsBlockedReq, IsBlockedRes> getIsBlockedMethod;
        if ((getIsBlockedMethod = UserGrpc.getIsBlockedMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getIsBlockedMethod = UserGrpc.getIsBlockedMethod) == null) {
                    // The full name is "com.six.passport.User/IsBlocked".
                    UserGrpc.getIsBlockedMethod = getIsBlockedMethod =
                            io.grpc.MethodDescriptor.<IsBlockedReq, IsBlockedRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "IsBlocked"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            IsBlockedReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            IsBlockedRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getIsBlockedMethod;
    }

    /**
     * Cache for MarkMsgSessionRead, pairing MarkMsgSessionReadReq with MarkMsgSessionReadRes.
     */
    public static volatile MethodDescriptor<MarkMsgSessionReadReq,
            MarkMsgSessionReadRes> getMarkMsgSessionReadMethod;

    /**
     * Returns the MarkMsgSessionRead descriptor, building it under the class lock on first use.
     */
    public static io.grpc.MethodDescriptor<MarkMsgSessionReadReq,
            MarkMsgSessionReadRes> getMarkMsgSessionReadMethod() {
        io.grpc.MethodDescriptor<MarkMsgSessionReadReq, MarkMsgSessionReadRes> getMarkMsgSessionReadMethod;
        if ((getMarkMsgSessionReadMethod = UserGrpc.getMarkMsgSessionReadMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getMarkMsgSessionReadMethod = UserGrpc.getMarkMsgSessionReadMethod) == null) {
                    // The full name is "com.six.passport.User/MarkMsgSessionRead".
                    UserGrpc.getMarkMsgSessionReadMethod = getMarkMsgSessionReadMethod =
                            io.grpc.MethodDescriptor.<MarkMsgSessionReadReq, MarkMsgSessionReadRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "MarkMsgSessionRead"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            MarkMsgSessionReadReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            MarkMsgSessionReadRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getMarkMsgSessionReadMethod;
    }

    /**
     * Cache for RandomGetSayHelloText, pairing RandomGetSayHelloTextReq with
     * RandomGetSayHelloTextRes.
     */
    public static volatile MethodDescriptor<RandomGetSayHelloTextReq,
            RandomGetSayHelloTextRes> getRandomGetSayHelloTextMethod;

    /**
     * Lazily builds the RandomGetSayHelloText descriptor.
     */
    public static io.grpc.MethodDescriptor<RandomGetSayHelloTextReq,
            RandomGetSayHelloTextRes> getRandomGetSayHelloTextMethod() {
        io.grpc.MethodDescriptor<RandomGetSayHelloTextReq, RandomGetSayHelloTextRes> getRandomGetSayHelloTextMethod;
        if ((getRandomGetSayHelloTextMethod = UserGrpc.getRandomGetSayHelloTextMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getRandomGetSayHelloTextMethod = UserGrpc.getRandomGetSayHelloTextMethod) == null) {
                    // The full name is "com.six.passport.User/RandomGetSayHelloText".
                    UserGrpc.getRandomGetSayHelloTextMethod = getRandomGetSayHelloTextMethod =
                            io.grpc.MethodDescriptor.<RandomGetSayHelloTextReq, RandomGetSayHelloTextRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "RandomGetSayHelloText"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            RandomGetSayHelloTextReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            RandomGetSayHelloTextRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getRandomGetSayHelloTextMethod;
    }

    /**
     * Cache for SayHelloMark, pairing SayHelloMarkReq with SayHelloMarkRes; it is the last
     * descriptor field in the class.
     */
    public static volatile MethodDescriptor<SayHelloMarkReq,
            SayHelloMarkRes> getSayHelloMarkMethod;

    /**
     * Returns the SayHelloMark descriptor, building it once with the same double-checked locking
     * as every getter above.
     */
    public static io.grpc.MethodDescriptor<SayHelloMarkReq,
            SayHelloMarkRes> getSayHelloMarkMethod() {
        io.grpc.MethodDescriptor<SayHelloMarkReq, SayHelloMarkRes> getSayHelloMarkMethod;
        if ((getSayHelloMarkMethod = UserGrpc.getSayHelloMarkMethod) == null) {
            synchronized (UserGrpc.class) {
                if ((getSayHelloMarkMethod = UserGrpc.getSayHelloMarkMethod) == null) {
                    // The full name is "com.six.passport.User/SayHelloMark".
                    UserGrpc.getSayHelloMarkMethod = getSayHelloMarkMethod =
                            io.grpc.MethodDescriptor.<SayHelloMarkReq, SayHelloMarkRes>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "com.six.passport.User", "SayHelloMark"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            SayHelloMarkReq.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            SayHelloMarkRes.getDefaultInstance()))
                                    .build();
                }
            }
        }
        // Returns the descriptor now stored in the field, whether it was read on the fast path or
        // just built.
        return getSayHelloMarkMethod;
    }

    /**
     * Builds a UserStub on the given channel. The anonymous factory is the only code outside
     * UserStub that calls its private constructor, so stubs are obtained only through here. The
     * factory and the channel are both passed to AbstractAsyncStub.newStub.
     */
    public static UserStub newStub(io.grpc.Channel channel) {
        // AbstractStub uses this factory to create stub instances, so it simply forwards whatever
        // channel and CallOptions it receives to the private constructor.
        AbstractStub.StubFactory<UserStub> factory =
                new AbstractStub.StubFactory<UserStub>() {
                    @Override
                    public UserStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        // A new UserStub is made each time; stubs are never pooled or reused here.
                        return new UserStub(channel, callOptions);
                    }
                };
        // AbstractAsyncStub.newStub supplies default CallOptions and records the stub as
        // asynchronous. A stub from here therefore has no deadline until a caller derives one, for
        // example with withDeadlineAfter.
        return AbstractAsyncStub.newStub(factory, channel);
    }

    /**
     * Asynchronous client for the User service. It holds only the channel and CallOptions kept by
     * AbstractStub. The with... methods inherited from AbstractStub return new instances through
     * build() and leave this one unchanged.
     */
    public static final class UserStub extends AbstractAsyncStub<UserStub> {
        /**
         * Private, so that instances come only from newStub's factory or from build().
         */
        private UserStub(io.grpc.Channel channel,
                         io.grpc.CallOptions callOptions) {
            // AbstractStub stores both values; getChannel() and getCallOptions() in the methods
            // below read them back.
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls this when a caller derives a variant, for example
         * withDeadlineAfter(5, SECONDS) or withCompression("gzip"). The result is a new UserStub
         * with the changed CallOptions on the same channel.
         */
        @Override
        protected UserStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new UserStub(channel, callOptions);
        }

        /**
         * Starts the Balance call. The method returns void, so any response can only reach the
         * caller through responseObserver. The descriptor comes from getBalanceMethod(), so the
         * first call on any stub triggers the one-time build. getChannel().newCall(...) is evaluated again on
         * every invocation, and nothing from a previous call is kept on the stub.
         */
        public void balance(BalanceReq request,
                            StreamObserver<BalanceRes> responseObserver) {
            // asyncUnaryCall sends the request, half-closes the call and returns at once. On
            // success the observer receives one onNext carrying BalanceRes and then onCompleted;
            // on failure it receives a single onError carrying the status.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getBalanceMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts ModifyUserInfo. The response, typed Empty, can only come back through
         * responseObserver.
         */
        public void modifyUserInfo(ModifyUserInfoReq request,
                                   StreamObserver<Empty> responseObserver) {
            // A deadline set through withDeadlineAfter is fixed when that derived stub is created,
            // not when newCall runs here. Reusing such a stub later therefore leaves the call less
            // time than the duration that was passed.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getModifyUserInfoMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a UserOuterClass.BusyStatusDot.Req. The observer is typed to BusyStatusDotRes, so
         * the compiler checks it against the descriptor's response type.
         */
        public void busyStatusDot(UserOuterClass.BusyStatusDot.Req request,
                                  StreamObserver<BusyStatusDotRes> responseObserver) {
            // The descriptor getter runs before newCall, so the first busyStatusDot call on any
            // stub also builds the shared descriptor.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getBusyStatusDotMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts CancelDisuse. Both the request and the observed response are Empty.
         */
        public void cancelDisuse(Empty request,
                                 StreamObserver<Empty> responseObserver) {
            // The request Empty has no fields, so any instance, such as
            // Empty.getDefaultInstance(), sends the same zero-byte message.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getCancelDisuseMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Reports through the ConnectionStatusReport RPC. The ConnectionStatusReportRes reply, or
         * an error, arrives later on responseObserver, usually on a gRPC thread rather than the
         * caller's thread.
         */
        public void connectionStatusReport(ConnectionStatusReportReq request,
                                           StreamObserver<ConnectionStatusReportRes> responseObserver) {
            // Uses this stub's own CallOptions, so deadlines or compression set on a derived stub
            // apply only to calls made through that stub.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getConnectionStatusReportMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts SyncLocation. Both the request and the observed response are Empty.
         */
        public void syncLocation(Empty request,
                                 StreamObserver<Empty> responseObserver) {
            // With Empty on both sides, completion or an onError status is the only outcome a
            // caller of syncLocation can observe.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSyncLocationMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts StartChatAndSetInfo. The response, typed Empty, is observed.
         */
        public void startChatAndSetInfo(StartChatAndSetInfoReq request,
                                        StreamObserver<Empty> responseObserver) {
            // The Empty response is delivered as one onNext followed by onCompleted, so the
            // observer can treat onCompleted alone as the success signal.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getStartChatAndSetInfoMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts VerifyBegin. The stub keeps nothing between calls, so any value that links this
         * call to a later verifyRet must travel inside the request and response messages.
         */
        public void verifyBegin(VerifyBeginReq request,
                                StreamObserver<VerifyBeginRes> responseObserver) {
            // A new ClientCall is created on every invocation. Calling verifyBegin twice therefore
            // makes two independent calls, each answered on its own observer.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getVerifyBeginMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts VerifyRet with a VerifyRetReq; the VerifyRetRes reply, or an error, arrives on
         * responseObserver.
         */
        public void verifyRet(VerifyRetReq request,
                              StreamObserver<VerifyRetRes> responseObserver) {
            // The descriptor comes from getVerifyRetMethod(), which builds it on first use and
            // reuses it afterwards.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getVerifyRetMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a GetQuestionReq and delivers the GetQuestionRes, or an error status, to
         * responseObserver.
         */
        public void getQuestion(GetQuestionReq request,
                                StreamObserver<GetQuestionRes> responseObserver) {
            // The call returns before any reply arrives, so the caller must not expect the
            // observer to have run by the time this method returns.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetQuestionMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Requests a nickname using a GetRandomNicknameByGenderReq. It is the field-carrying
         * variant of getRandomNickname, which sends Empty.
         */
        public void getRandomNicknameByGender(GetRandomNicknameByGenderReq request,
                                              StreamObserver<GetRandomNicknameByGenderRes> responseObserver) {
            // The descriptor and CallOptions are combined into a fresh ClientCall for each
            // invocation.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetRandomNicknameByGenderMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts GetRandomNickname. The request type is Empty, and GetRandomNicknameRes is
         * observed.
         */
        public void getRandomNickname(Empty request,
                                      StreamObserver<GetRandomNicknameRes> responseObserver) {
            // The request Empty has no fields, so every call sends the same empty message and only
            // the reply varies.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetRandomNicknameMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Fetches user information by sending a GetUserInfoReq; the GetUserInfoRes reply arrives
         * only through responseObserver.
         */
        public void getUserInfo(GetUserInfoReq request,
                                StreamObserver<GetUserInfoRes> responseObserver) {
            // Exactly one of onNext followed by onCompleted, or onError, reaches the observer for
            // each call.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetUserInfoMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts Unsubscribe. Both the request and the observed response are Empty.
         */
        public void unsubscribe(Empty request,
                                StreamObserver<Empty> responseObserver) {
            // Like syncLocation and cancelDisuse, this sends and receives Empty. The method name
            // in the descriptor is the only thing that sets it apart.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getUnsubscribeMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends an UpLoadQuestionReq; the UpLoadQuestionRes reply, or an error, arrives on
         * responseObserver.
         */
        public void upLoadQuestion(UpLoadQuestionReq request,
                                   StreamObserver<UpLoadQuestionRes> responseObserver) {
            // Builds a new call from getUpLoadQuestionMethod() and this stub's CallOptions, then
            // starts it asynchronously.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getUpLoadQuestionMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a UserLoginTimSyncReq; the UserLoginTimSyncRes reply, or an error, reaches
         * responseObserver.
         */
        public void userLoginTimSync(UserLoginTimSyncReq request,
                                     StreamObserver<UserLoginTimSyncRes> responseObserver) {
            // Uses the descriptor getter, not the field, so the call works even if no other code
            // has built the descriptor yet.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getUserLoginTimSyncMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Sends a HeatUpFreeReq; the HeatUpFreeRes reply, or an error status, arrives through
         * responseObserver.
         */
        public void heatUpFree(HeatUpFreeReq request,
                               StreamObserver<HeatUpFreeRes> responseObserver) {
            // As with every stub method, the call starts immediately and returns void.
            // Cancellation and results are handled only through the call and its observer.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getHeatUpFreeMethod(), getCallOptions()), request, responseObserver);
        }

    }
}
