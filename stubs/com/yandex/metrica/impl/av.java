// Stand-in for an internal type of the AppMetrica (Yandex Metrica) SDK that RequestResultJsonMapper
// compiles against: av.a, the kind of network a request went over.
package com.yandex.metrica.impl;

public final class av {
    private av() {
    }

    public enum a {
        WIFI, CELL, OFFLINE, UNDEFINED
    }
}
