// Stand-in for an internal type of the AppMetrica (Yandex Metrica) SDK that RequestResultJsonMapper
// compiles against: ki.a.a, a request, with its id (a) and url (b).
// The SDK nests it as com.yandex.metrica.impl.ob.ki.a.a, a class inside a class of the same name,
// which Java source cannot declare. It lives in the top-level package ki.a instead: with no type
// ki in scope, the mapper's name ki.a.a names this class.
package ki.a;

public final class a {
    public final String a;
    public final String b;

    public a(String id, String url) {
        a = id;
        b = url;
    }
}
