// Stand-in for an internal type of the AppMetrica (Yandex Metrica) SDK that RequestResultJsonMapper
// compiles against: ki.a.b, the result of a request (ki.a.a), with its status enum ki.a.b.a.
// Like ki.a.a it lives in the top-level package ki.a, because Java source cannot nest a class in
// one of the same name (the SDK's com.yandex.metrica.impl.ob.ki.a.b).
package ki.a;

import com.yandex.metrica.impl.av;

import java.util.List;
import java.util.Map;

public final class b {
    public enum a {
        COMPLETE, ERROR, OFFLINE, INCOMPATIBLE_NETWORK_TYPE
    }

    private final ki.a.a mRequest;
    private final a mStatus;
    private final av.a mNetworkType;
    private final Integer mCode;
    private final byte[] mBody;
    private final Map<String, List<String>> mHeaders;
    private final Exception mError;
    private final byte[] mOtherBody;

    /** Any value but the request may be null (not set); the arguments follow the accessors a() to h(). */
    public b(ki.a.a request, a status, av.a networkType, Integer code, byte[] body,
             Map<String, List<String>> headers, Exception error, byte[] otherBody) {
        mRequest = request;
        mStatus = status;
        mNetworkType = networkType;
        mCode = code;
        mBody = body;
        mHeaders = headers;
        mError = error;
        mOtherBody = otherBody;
    }

    /** The request this is the result of. */
    public ki.a.a a() {
        return mRequest;
    }

    public a b() {
        return mStatus;
    }

    public av.a c() {
        return mNetworkType;
    }

    /** The response code. */
    public Integer d() {
        return mCode;
    }

    /** The response body. */
    public byte[] e() {
        return mBody;
    }

    public Map<String, List<String>> f() {
        return mHeaders;
    }

    /** The exception the request failed with. */
    public Exception g() {
        return mError;
    }

    /** A second form of the body, used where e() holds none. */
    public byte[] h() {
        return mOtherBody;
    }
}
