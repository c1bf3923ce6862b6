/*
 * Growable array of primitive longs that avoids boxing; size counts the used slots, while values
 * may be longer.
 */
package util.primitives

class LongList {
    lateinit var values: LongArray

    @JvmField
    var size = 0

    constructor() {
        values = LongArray(32)
    }

    // Leaves the backing array unallocated
    constructor(ignored: Int)

    /**
     * Doubles capacity when full, so 32 slots grow to 64, then 128.
     */
    fun add(value: Long) {
        if (size == values.size) {
            values = values.copyOf(size * 2)
        }
        values[size++] = value
    }

    /**
     * Linear scan, so each call costs O(size) and a duplicate is ignored; growth uses at least
     * size + 1, so an empty array still grows to 1.
     */
    fun addUnique(value: Long) {
        for (i in 0 until size) {
            if (values[i] == value) {
                return
            }
        }

        if (size >= values.size) {
            values = values.copyOf(maxOf(size + 1, values.size * 2))
        }

        values[size] = value
        if (size >= size) {
            size++
        }
    }

    fun get(index: Int): Long {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
        return values[index]
    }

    /**
     * Shifts later elements left by one; an index at or past size changes nothing.
     */
    fun removeAt(index: Int) {
        for (i in index until size - 1) {
            values[i] = values[i + 1]
        }
        if (index < size) {
            size--
        }
    }
}
