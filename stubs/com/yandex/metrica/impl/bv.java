// Stand-in for an internal helper of the AppMetrica (Yandex Metrica) SDK that
// RequestResultJsonMapper compiles against: the emptiness checks and the list cut it calls.
package com.yandex.metrica.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class bv {
    private bv() {
    }

    /** True when the array is null or empty. */
    public static boolean a(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    /** True when the collection is null or empty. */
    public static boolean a(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** True when the map is null or empty. */
    public static boolean a(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /** The first maxSize items of the list (all of them when it is shorter), as a new list. */
    public static <T> List<T> a(List<T> list, int maxSize) {
        return new ArrayList<>(list.subList(0, Math.min(maxSize, list.size())));
    }
}
