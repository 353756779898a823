/*
 * Lazily built, cached descriptors for nine unary methods of the Resource service, covering
 * checks, additions, lists and operations on photos, text and audio. A caller fetches a descriptor
 * from its getter before making the call. Each getter builds its descriptor at most once, using
 * double-checked locking on its own volatile field under the shared class lock. The descriptors
 * are built through the private unary helper, which pairs this service name with the method name
 * and the request and response default instances.
 */
package app.rpc.resource;

import com.google.protobuf.Empty;
import com.google.protobuf.MessageLite;
import com.six.passport.resource.ResourceOuterClass.AddPhotoReq;
import com.six.passport.resource.ResourceOuterClass.OpePhotoReq;
import com.six.passport.resource.ResourceOuterClass.OpeTextOrAudioReq;
import io.grpc.MethodDescriptor;

/** Method descriptors of the service "com.six.passport.resource.Resource", built once on first use. */
public final class ResourceGrpc {
    public static final String SERVICE_NAME = "com.six.passport.resource.Resource";

    private ResourceGrpc() {}

    /**
     * Null until first use. It is volatile so that a thread reading a set value also sees the
     * descriptor built.
     */
    private static volatile MethodDescriptor<CheckHaveReq, CheckHaveRes> getCheckHaveTextOrAudioResourceMethod;

    public static MethodDescriptor<CheckHaveReq, CheckHaveRes> getCheckHaveTextOrAudioResourceMethod() {
        MethodDescriptor<CheckHaveReq, CheckHaveRes> m;
        // The first read is unlocked. After the class lock is taken the field is read again, so
        // threads racing on first use build one descriptor and all return the same instance.
        if ((m = getCheckHaveTextOrAudioResourceMethod) == null) {
            // All nine getters share this one lock, so the first build of one method can briefly
            // block the first builds of the others. Once a field is set, its getter never takes
            // the lock again.
            synchronized (ResourceGrpc.class) {
                if ((m = getCheckHaveTextOrAudioResourceMethod) == null) {
                    // Assigning m in the same expression makes the return value the descriptor
                    // just stored.
                    getCheckHaveTextOrAudioResourceMethod = m = unary("CheckHaveTextOrAudioResource", CheckHaveReq.getDefaultInstance(), CheckHaveRes.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<AddPhotoReq, AddPhotoRes> getAddPhotoMethod;

    public static MethodDescriptor<AddPhotoReq, AddPhotoRes> getAddPhotoMethod() {
        MethodDescriptor<AddPhotoReq, AddPhotoRes> m;
        if ((m = getAddPhotoMethod) == null) {
            synchronized (ResourceGrpc.class) {
                if ((m = getAddPhotoMethod) == null) {
                    getAddPhotoMethod = m = unary("AddPhoto", AddPhotoReq.getDefaultInstance(), AddPhotoRes.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<AddTextReq, AddTextRes> getAddTextMethod;

    public static MethodDescriptor<AddTextReq, AddTextRes> getAddTextMethod() {
        MethodDescriptor<AddTextReq, AddTextRes> m;
        if ((m = getAddTextMethod) == null) {
            synchronized (ResourceGrpc.class) {
                if ((m = getAddTextMethod) == null) {
                    getAddTextMethod = m = unary("AddText", AddTextReq.getDefaultInstance(), AddTextRes.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<AddAudioReq, AddAudioRes> getAddAudioMethod;

    public static MethodDescriptor<AddAudioReq, AddAudioRes> getAddAudioMethod() {
        MethodDescriptor<AddAudioReq, AddAudioRes> m;
        if ((m = getAddAudioMethod) == null) {
            synchronized (ResourceGrpc.class) {
                if ((m = getAddAudioMethod) == null) {
                    getAddAudioMethod = m = unary("AddAudio", AddAudioReq.getDefaultInstance(), AddAudioRes.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<GetPhotoListReq, GetPhotoListRes> getGetPhotoListMethod;

    public static MethodDescriptor<GetPhotoListReq, GetPhotoListRes> getGetPhotoListMethod() {
        MethodDescriptor<GetPhotoListReq, GetPhotoListRes> m;
        if ((m = getGetPhotoListMethod) == null) {
            synchronized (ResourceGrpc.class) {
                if ((m = getGetPhotoListMethod) == null) {
                    getGetPhotoListMethod = m = unary("GetPhotoList", GetPhotoListReq.getDefaultInstance(), GetPhotoListRes.getDefaultInstance());
                }
            }
        }
        return m;
    }

    /**
     * Like OpeTextOrAudio, this method answers with Empty. A caller gets no data back, only
     * success or a failed call.
     */
    private static volatile MethodDescriptor<OpePhotoReq, Empty> getOpePhotoMethod;

    public static MethodDescriptor<OpePhotoReq, Empty> getOpePhotoMethod() {
        MethodDescriptor<OpePhotoReq, Empty> m;
        if ((m = getOpePhotoMethod) == null) {
            synchronized (ResourceGrpc.class) {
                if ((m = getOpePhotoMethod) == null) {
                    getOpePhotoMethod = m = unary("OpePhoto", OpePhotoReq.getDefaultInstance(), Empty.getDefaultInstance());
                }
            }
        }
        return m;
    }

    /**
     * GetTextList and GetTextAndAudioList take Empty, so their requests carry no fields. The
     * default Empty instance only fixes the request type.
     */
    private static volatile MethodDescriptor<Empty, GetTextListRes> getGetTextListMethod;

    public static MethodDescriptor<Empty, GetTextListRes> getGetTextListMethod() {
        MethodDescriptor<Empty, GetTextListRes> m;
        if ((m = getGetTextListMethod) == null) {
            synchronized (ResourceGrpc.class) {
                if ((m = getGetTextListMethod) == null) {
                    getGetTextListMethod = m = unary("GetTextList", Empty.getDefaultInstance(), GetTextListRes.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<Empty, GetTextAndAudioListRes> getGetTextAndAudioListMethod;

    public static MethodDescriptor<Empty, GetTextAndAudioListRes> getGetTextAndAudioListMethod() {
        MethodDescriptor<Empty, GetTextAndAudioListRes> m;
        if ((m = getGetTextAndAudioListMethod) == null) {
            synchronized (ResourceGrpc.class) {
                if ((m = getGetTextAndAudioListMethod) == null) {
                    getGetTextAndAudioListMethod = m = unary("GetTextAndAudioList", Empty.getDefaultInstance(), GetTextAndAudioListRes.getDefaultInstance());
                }
            }
        }
        return m;
    }

    private static volatile MethodDescriptor<OpeTextOrAudioReq, Empty> getOpeTextOrAudioMethod;

    public static MethodDescriptor<OpeTextOrAudioReq, Empty> getOpeTextOrAudioMethod() {
        MethodDescriptor<OpeTextOrAudioReq, Empty> m;
        if ((m = getOpeTextOrAudioMethod) == null) {
            synchronized (ResourceGrpc.class) {
                if ((m = getOpeTextOrAudioMethod) == null) {
                    getOpeTextOrAudioMethod = m = unary("OpeTextOrAudio", OpeTextOrAudioReq.getDefaultInstance(), Empty.getDefaultInstance());
                }
            }
        }
        return m;
    }

    /**
     * This is the single place that builds descriptors for this class, so each one carries
     * SERVICE_NAME. The method name strings are passed through exactly as given, and nothing here
     * checks them.
     */
    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String method, Q req, R res) {
        return app.net.UnaryMethods.unary(SERVICE_NAME, method, req, res);
    }
}
