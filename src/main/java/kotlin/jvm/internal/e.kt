/*
 * Copies a collection's elements into an Object array by walking its iterator rather than trusting
 * its size. Because of this, a collection that yields fewer or more elements than it reported
 * still gives an exactly sized result. a builds a fresh array, while b follows the toArray(T[])
 * contract and fills the caller's array when it is large enough.
 */
@file:JvmName("e")

package kotlin.jvm.internal

import java.util.Arrays

/**
 * Shared empty result that a returns for empty collections.
 */
private val a: Array<Any?> = arrayOfNulls<Any>(0)

fun a(collection: Collection<*>): Array<Any?> {
    val size: Int = collection.size
    if (size != 0) {
        val iterator: Iterator<*> = collection.iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?> = arrayOfNulls<Any>(size)
            var i: Int = 0
            while (true) {
                val count: Int = i + 1
                result[i] = iterator.next()
                // When the array is full, the loop stops if nothing is left and otherwise grows
                // the array; for example, count 10 gives newSize (30 + 1) ushr 1 = 15.
                if (count >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // grow by about half, capped at Int.MAX_VALUE - 2
                    var newSize: Int = ((count * 3) + 1) ushr 1
                    // If count * 3 + 1 overflows, newSize falls to or below count and the cap is
                    // used instead, and once count is already at the cap no growth is possible.
                    if (newSize <= count) {
                        if (count >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator ended early, so the result is trimmed to the count actually
                    // read.
                    return Arrays.copyOf(result, count)
                }
                i = count
            }
        }
    }
    return a
}

fun b(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // a missing target array is rejected with a NullPointerException
    if (array == null) {
        throw NullPointerException()
    }
    val size: Int = collection.size
    if (size == 0) {
        if (array.size > 0) {
            array[0] = null
        }
    } else {
        val iterator: Iterator<*> = collection.iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                // A new array keeps the given array's component type, so the caller receives the
                // same array class.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i: Int = 0
            while (true) {
                val count: Int = i + 1
                result[i] = iterator.next()
                if (count >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // grow by about half, capped at Int.MAX_VALUE - 2
                    var newSize: Int = ((count * 3) + 1) ushr 1
                    if (newSize <= count) {
                        if (count >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // the given array is filled in place and marked with null after the last element
                    if (result === array) {
                        // This branch runs only when count < result.size, so the slot after the
                        // last element exists.
                        array[count] = null
                        return array
                    }
                    return Arrays.copyOf(result, count)
                }
                i = count
            }
        }
        // Reached when the reported size was nonzero but the iterator yielded nothing.
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
