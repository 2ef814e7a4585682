// Stand-in for Realm's marker interface (Realm's native engine does not load on the JVM).
package io.realm;

public interface RealmModel {
}
