/*
 * Array-backed map that keeps its entries ordered by key hash in hashes, with each key and its
 * value side by side in array at 2i and 2i+1. A lookup binary-searches the hash, then scans
 * neighbours with the same hash for an equal key. put either replaces a value in place or shifts
 * both arrays to insert, growing them when full. equals, hashCode and toString walk only the first
 * size entries.
 */
package app.util.map

import androidx.compose.ui.text.font.e_2
import androidx.compose.ui.text.font.f_2
import java.util.ConcurrentModificationException

class SimpleArrayMap {

	// Sorted key hashes; [array] holds each key followed by its value.
	var hashes: IntArray = IntArray(0)
	var array: Array<Any?> = emptyArray()
	/**
	 * Count of live entries; slots past it in both arrays are spare capacity.
	 */
	var size = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		try {
			if (other is SimpleArrayMap) {
				if (size != other.size) return false
				for (i in 0 until size) {
					val key = array[i shl 1]
					val firstValue = array[(i shl 1) + 1]
					val secondValue = other[key]
					if (firstValue == null) {
						if (secondValue != null) return false
						// A null value from other may also mean the key is missing, so the key's
						// presence is checked separately.
						if ((if (key == null) other.indexOfNull() else other.indexOf(key.hashCode(), key)) < 0) return false
					} else if (firstValue != secondValue) return false
				}
				return true
			} else if (other is Map<*, *>) {
				if (size != other.size) return false
				for (i in 0 until size) {
					val key = array[i shl 1]
					val firstValue = array[(i shl 1) + 1]
					val secondValue = other[key]

					if (firstValue == null) {
						if (secondValue != null) return false
						if (!other.contains(key)) return false
					} else if (firstValue != secondValue) return false
				}
				return true
			}
		} catch (ignored: NullPointerException) {
			return false
		} catch (ignored: ClassCastException) {
			return false
		}
		return false
	}

	override fun hashCode(): Int {
		val hashes = hashes
		val array = array
		var result = 0
		var i = 0
		var v = 1
		val s = size
		while (i < s) {
			val value = array[v]
			val hash = hashes[i]
			// Each entry adds its value hash XOR its key hash, so entry order does not matter;
			// e.g. value hash 5 with key hash 3 adds 6.
			result += (value?.hashCode() ?: 0) xor hash
			i++
			v += 2
		}
		return result
	}

	override fun toString(): String {
		if (size <= 0) {
			return "{}"
		}
		val buffer = StringBuilder(size * 28)
		buffer.append('{')
		for (i in 0 until size) {
			if (i > 0) {
				buffer.append(", ")
			}
			val key = array[i shl 1]
			if (key !== this) {
				buffer.append(key)
			} else {
				buffer.append("(this Map)")
			}
			buffer.append('=')
			val value = array[(i shl 1) + 1]
			if (value !== this) {
				buffer.append(value)
			} else {
				buffer.append("(this Map)")
			}
		}
		buffer.append('}')
		return buffer.toString()
	}

	operator fun get(q: Any?): Any? {
		val index = if (q == null) indexOfNull() else indexOf(q.hashCode(), q)
		return if (index >= 0) {
			array[(index shl 1) + 1]
		} else null
	}

	fun indexOf(k: Int, q: Any): Int {
		val s = size
		if (s == 0) return -1

		// A negative result passes straight through; put reads its bitwise inverse as the
		// insertion point.
		val index = SortedArrays.binarySearch(s, k, hashes)
		if (index < 0) return index

		if (q == array[(index shl 1)]) return index

		// On a hash collision, scan forward and then backward over the run of equal hashes. A miss
		// returns the inverse of the slot just past the run; e.g. a run at 2..4 gives -6, so put
		// inserts at 5.
		var end = index + 1
		while (end < s && hashes[end] == k) {
			if (q == array[end shl 1]) return end
			end++
		}

		var i = index - 1
		while (i >= 0 && hashes[i] == k) {
			if (q == array[i shl 1]) return i
			i--
		}

		return end.inv()
	}

	fun indexOfNull(): Int {
		val s = size
		if (s == 0) return -1

		// Null keys are stored with hash 0 (see put), so they are looked for in the run of 0
		// hashes.
		val index = SortedArrays.binarySearch(s, 0, hashes)
		if (index < 0) return index

		if (array[index shl 1] == null) return index

		var end = index + 1
		while (end < s && hashes[end] == 0) {
			if (array[end shl 1] == null) return end
			end++
		}

		var i = index - 1
		while (i >= 0 && hashes[i] == 0) {
			if (array[i shl 1] == null) return i
			i--
		}

		return end.inv()
	}

	fun put(k: f_2?, v: e_2?): Any? {
		val s = size
		var hash = 0
		val index: Int
		if (k == null) {
			index = indexOfNull()
		} else {
			hash = k.hashCode()
			index = indexOf(hash, k)
		}
		if (index >= 0) {
			val newIndex = (index shl 1) + 1
			val old = array[newIndex]
			array[newIndex] = v
			return old
		}

		val newIndex = index.inv()

		// Capacity goes from under 4 to 4, from 4–7 to 8, then grows by half; e.g. a full 8-slot
		// map grows to 12.
		if (s >= hashes.size) {
			val n = when {
				s >= BASE_SIZE * 2 -> s + (s shr 1)
				s >= BASE_SIZE -> BASE_SIZE * 2
				else -> BASE_SIZE
			}

			hashes = hashes.copyOf(n)
			array = array.copyOf((n shl 1))

			if (s != size) throw ConcurrentModificationException()
		}

		if (newIndex < s) {
			hashes.copyInto(hashes, newIndex + 1, newIndex, s)
			// Move entries from newIndex one slot right in both arrays to open a gap for the new
			// entry.
			array.copyInto(array, (newIndex + 1) shl 1, newIndex shl 1, size shl 1)
		}

		if (s == size && newIndex < hashes.size) {
			hashes[newIndex] = hash
			array[newIndex shl 1] = k
			array[newIndex shl 1 or 1] = v
			size++
			return null
		}

		throw ConcurrentModificationException()
	}
}

private const val BASE_SIZE = 4
