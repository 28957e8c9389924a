/*
 * Checks two classes in the kotlin.jvm.internal package: ArrayIterator over a two-element array,
 * and PackageReference's accessors, equality and text.
 */
package kotlin.jvm.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.NoSuchElementException;

import org.junit.Test;

public class ArrayIteratorTest {

    @Test
    public void iteratesTheArrayAndStaysAtTheEnd() {
        ArrayIterator<String> it = new ArrayIterator<>(new String[]{"a", "b"});
        assertEquals("a", it.next());
        assertEquals("b", it.next());
        // A call to next past the end throws, and hasNext is still false afterwards; remove is
        // refused with UnsupportedOperationException.
        assertThrows(NoSuchElementException.class, it::next);
        assertFalse(it.hasNext());
        assertThrows(UnsupportedOperationException.class, it::remove);
    }

    @Test
    public void classReferenceEqualityIgnoresTheModule() {
        PackageReference ref = new PackageReference(String.class, "app");
        assertEquals(String.class, ref.getJClass());
        // Equality and hash code depend on the class alone, so two String references with
        // different module names are equal.
        assertEquals(ref, new PackageReference(String.class, "other"));
        assertEquals(ref.hashCode(), new PackageReference(String.class, "other").hashCode());
        assertNotEquals(ref, new PackageReference(Integer.class, "app"));
        // toString carries a note that Kotlin reflection is not available.
        assertTrue(ref.toString().contains("Kotlin reflection is not available"));
    }
}
