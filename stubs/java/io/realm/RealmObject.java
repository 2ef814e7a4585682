// Stand-in for Realm's base class (Realm's native engine does not load on the JVM). It has no
// instance fields, so Gson still parses the DTOs that extend it.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
