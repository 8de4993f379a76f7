/*
 * A Set type built on AbstractSet whose three constructors and every overridden set operation
 * throw RuntimeException when entered. Because each constructor throws, neither new nor a subclass
 * constructor, which must call one of them, can finish. Inherited methods that rely on the
 * overridden ones, such as toString and hashCode going through iterator(), throw as well. The
 * message joins the class name with the result of getClassLoader().
 */
package com.ali.unit.rule.util.lang;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * The type parameter E only shapes the signatures; no element is ever stored.
 */
public class ConcurrentHashSet<E> extends AbstractSet<E> implements Set<E>, Serializable {

    public ConcurrentHashSet() {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.ConcurrentHashSet was loaded by " + ConcurrentHashSet.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * initialCapacity is not checked, so zero or a negative value fails the same way as a valid
     * one.
     */
    public ConcurrentHashSet(int initialCapacity) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.ConcurrentHashSet was loaded by " + ConcurrentHashSet.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * c is never iterated, so a null or empty collection throws the same message as a full one.
     */
    public ConcurrentHashSet(Collection<? extends E> c) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.ConcurrentHashSet was loaded by " + ConcurrentHashSet.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * Iteration, including a for-each loop over the set, fails here before any element is
     * produced.
     */
    public Iterator<E> iterator() {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.ConcurrentHashSet was loaded by " + ConcurrentHashSet.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    public int size() {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.ConcurrentHashSet was loaded by " + ConcurrentHashSet.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    public boolean isEmpty() {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.ConcurrentHashSet was loaded by " + ConcurrentHashSet.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    public boolean contains(Object o) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.ConcurrentHashSet was loaded by " + ConcurrentHashSet.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * add reports nothing about membership: it throws whether or not the element would be new, and
     * a null element is treated the same.
     */
    public boolean add(E e) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.ConcurrentHashSet was loaded by " + ConcurrentHashSet.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * remove likewise throws whether or not o is present, so it cannot be used to test membership
     * either.
     */
    public boolean remove(Object o) {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.ConcurrentHashSet was loaded by " + ConcurrentHashSet.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

    /**
     * clear throws too, and the inherited removeAll and retainAll, which go through size() or
     * iterator(), also end in an exception.
     */
    public void clear() {
        throw new RuntimeException(
            "com.ali.unit.rule.util.lang.ConcurrentHashSet was loaded by " + ConcurrentHashSet.class.getClassLoader() + ", it should be loaded by Pandora Container. Can not load this fake sdk class. please refer to http://git.corp.example/middleware-container/pandora-boot/wikis/faq for the solution."
        );
    }

}
