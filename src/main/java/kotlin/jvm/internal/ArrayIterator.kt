/*
 * Walks an array from front to back as a read-only Java iterator.
 */
package kotlin.jvm.internal

import java.util.Iterator
import java.util.NoSuchElementException
import kotlin.jvm.internal.markers.KMappedMarker

internal class ArrayIterator<T>(private val array: Array<T>) : Iterator<T>, KMappedMarker {
    private var index = 0

    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so a failed call leaves the position unchanged, then reports it
            // as NoSuchElementException.
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun remove(): Unit { throw UnsupportedOperationException("Operation is not supported for read-only collection") }
}
