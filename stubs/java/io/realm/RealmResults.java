/*
 * Stand-in for Realm's io.realm.RealmResults (see Realm.java): the rows a query found.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {
    RealmResults(List<E> rows) {
        super(rows);
    }

    /** The first row; throws IndexOutOfBoundsException when there is none, as Realm does. */
    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(0);
    }
}
