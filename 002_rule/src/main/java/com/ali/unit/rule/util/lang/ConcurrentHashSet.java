/*
 * A Set stored as the keys of a ConcurrentHashMap with Boolean.TRUE values. Add, remove and
 * contains are thread-safe, and iteration is weakly consistent, so it never throws
 * ConcurrentModificationException. AbstractSet builds addAll and the other bulk operations on
 * these methods, and null elements are rejected because the map refuses null keys.
 */
package com.ali.unit.rule.util.lang;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 线程安全的Set，元素存放在ConcurrentHashMap的key中
 */
public class ConcurrentHashSet<E> extends AbstractSet<E> implements Set<E>, Serializable {

    private static final long serialVersionUID = 1L;

    private final ConcurrentHashMap<E, Boolean> map;

    public ConcurrentHashSet() {
        map = new ConcurrentHashMap<E, Boolean>();
    }

    public ConcurrentHashSet(int initialCapacity) {
        map = new ConcurrentHashMap<E, Boolean>(initialCapacity);
    }

    public ConcurrentHashSet(Collection<? extends E> c) {
        // Twice the source size, at least 16, so copying the collection in does not resize the map
        // at once.
        map = new ConcurrentHashMap<E, Boolean>(Math.max(16, c.size() * 2));
        addAll(c);
    }

    @Override
    public Iterator<E> iterator() {
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override
    public boolean add(E e) {
        // put returns the previous value, which is null only when the element was new, giving
        // Set's true-if-added result.
        return map.put(e, Boolean.TRUE) == null;
    }

    @Override
    public boolean remove(Object o) {
        return map.remove(o) != null;
    }

    @Override
    public void clear() {
        map.clear();
    }
}
