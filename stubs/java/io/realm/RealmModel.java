/*
 * Stand-in for Realm's io.realm.RealmModel (see Realm.java): the type of the objects a Realm stores.
 */
package io.realm;

public interface RealmModel {
}
