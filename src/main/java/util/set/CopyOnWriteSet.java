/*
 * Keeps unique elements in insertion order and swaps in a freshly built list, under a lock, on
 * each successful add or remove. Membership checks go through matches, which uses equals or ==
 * according to the CompareMethod chosen at construction; null matches only null. iterator() walks
 * whichever list is current when it is called.
 */
package util.set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Set that replaces its backing list on every change, so iterators never see later modifications.
 * Elements are compared by equality or by identity.
 */
public final class CopyOnWriteSet<T> implements Iterable<T> {

    /**
     * Replaced rather than mutated by add and remove; starts as an empty list.
     */
    private List<? extends T> items;
    private final Object lock;
    private final CompareMethod compareMethod;

    public static enum CompareMethod {
        EQUALITY,
        IDENTITY
    }

    public CopyOnWriteSet() {
        this(CompareMethod.EQUALITY);
    }

    public CopyOnWriteSet(CompareMethod compareMethod) {
        this.compareMethod = compareMethod;
        this.lock = new Object();
        this.items = CollectionsKt.emptyList();
    }

    /**
     * Stops at the first element that matches; an empty or exhausted iterator leaves found false.
     */
    private final boolean containsElement(Iterable<? extends T> iterable, T other) {
        T it;
        boolean found = true;
        Iterator<? extends T> iterator = iterable.iterator();
        do {
            if (!iterator.hasNext()) {
                found = false;
                break;
            }
            it = iterator.next();
        } while (!matches(it, other));
        return found;
    }

    /**
     * Null is handled the same whichever argument it is in; only non-null pairs reach the compare
     * method.
     */
    private final boolean matches(T other, T it) {
        boolean matched;
        if (other == null) {
            return it == null;
        }
        if (it == null) {
            return false;
        }
        switch (this.compareMethod) {
            case EQUALITY:
                matched = Intrinsics.areEqual(other, it);
                break;
            case IDENTITY:
                matched = other == it;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return matched;
    }

    public final boolean add(T t) {
        synchronized (this.lock) {
            if (!containsElement(this.items, t)) {
                // Copies, then appends at the end, so iterators already handed out keep walking
                // the old list.
                LinkedList<T> list = new LinkedList<T>(this.items);
                list.add(t);
                this.items = list;
                return true;
            }
            return false;
        }
    }

    @Override
    public Iterator<T> iterator() {
        synchronized (this.lock) {
            // The lock keeps the read of items consistent with writers; the returned iterator
            // itself is not synchronized afterwards.
            return (Iterator<T>) this.items.iterator();
        }
    }

    public final boolean remove(T element) {
        synchronized (this.lock) {
            // Rebuilds the list without every element that matches; returns false without copying
            // when nothing matches.
            if (containsElement(this.items, element)) {
                LinkedList<T> list = new LinkedList<T>();
                ArrayList<T> kept = new ArrayList<T>();
                for (T candidate : this.items) {
                    if (!matches(candidate, element))
                        kept.add(candidate);
                }
                Iterator<T> iterator = kept.iterator();
                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
                this.items = list;
                return true;
            }
            return false;
        }
    }
}
