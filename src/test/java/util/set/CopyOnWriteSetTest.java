/*
 * Checks CopyOnWriteSet in both compare modes: by default equal elements count as one, while with
 * IDENTITY only the same object does. Order follows insertion, and an iterator taken before a
 * change still walks the old contents.
 */
package util.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CopyOnWriteSetTest {

    private static <T> List<T> list(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items)
            list.add(item);
        return list;
    }

    @Test
    public void equalityKeepsOneOfEqualElementsInOrder() {
        CopyOnWriteSet<String> set = new CopyOnWriteSet<>();
        assertTrue(set.add("a"));
        // An equal but distinct String is refused under the default equality.
        assertFalse(set.add(new String("a")));
        assertTrue(set.add("b"));
        Iterator<String> before = set.iterator();
        assertTrue(set.remove("a"));
        assertFalse(set.remove("a"));
        assertEquals(List.of("b"), list(set));
        // The iterator made before the removal still starts at a.
        assertEquals("a", before.next());
    }

    @Test
    public void identityKeepsEqualButDistinctElements() {
        CopyOnWriteSet<String> set = new CopyOnWriteSet<>(CopyOnWriteSet.CompareMethod.IDENTITY);
        String first = new String("a");
        String second = new String("a");
        assertTrue(set.add(first));
        assertTrue(set.add(second));
        assertFalse(set.add(first));
        // Removing second takes only that object; first, equal to it, stays.
        assertTrue(set.remove(second));
        assertEquals(1, list(set).size());
        assertTrue(list(set).get(0) == first);
    }
}
