/*
 * Collects ints into a growable array and sorts them as triples. The add methods append three or
 * four values and double the array when it is full. sortRange quicksorts the triples between two
 * start indexes, and swapTriples swaps two triples in place.
 */
package unnamed

class IntTripleSorter(inputSize: Int) {
    var data = IntArray(inputSize)
    var size = 0

    fun addTriangle(x1: Int, y1: Int, z: Int) {
        var newSize = size
        newSize += 3

        // Growth uses >=, so one slot stays free; for example, a length of 4 and size 3 give
        // newSize 6 and a new length of max(8, 7) = 8.
        if (newSize >= data.size) {
            data = data.copyOf(maxOf(data.size * 2, newSize + 1))
        }

        // The first two stored values are offset by z, so the sort compares x1+z and then y1+z.
        data[size] = x1 + z
        data[size + 1] = y1 + z
        data[size + 2] = z
        size = newSize
    }

    fun addQuad(x1: Int, y1: Int, x2: Int, y2: Int) {
        var newSize = size
        newSize += 4
        if (newSize >= data.size) {
            data = data.copyOf(maxOf(data.size * 2, newSize + 1))
        }
        data[size] = x1
        data[size + 1] = y1
        data[size + 2] = x2
        data[size + 3] = y2
        size = newSize
    }

    // Quicksort over triples, ordered by first then second value, with the triple at j as pivot
    fun sortRange(i: Int, j: Int) {
        if (i < j) {
            // p is the start of the last triple found at or below the pivot, so it starts one
            // triple before i; j is inclusive and must be the start of a triple.
            var p = i - 3
            val pivot_x = data[j]
            val pivot_y = data[j + 1]
            var index = i

            while (index < j) {
                val x = data[index]
                val y = data[index + 1]

                if (x < pivot_x || (x == pivot_x && y <= pivot_y)) {
                    swapTriples(p + 3, index)
                    p += 3
                }

                index += 3
            }

            // The pivot moves to just after the last smaller triple, so it is in its final place;
            // the two recursive calls skip it.
            swapTriples(p + 3, j)
            sortRange(i, p)
            sortRange(p + 6, j)
        }
    }

    fun swapTriples(i: Int, j: Int) {
        var temp = data[i]
        data[i] = data[j]
        data[j] = temp

        temp = data[i + 1]
        data[i + 1] = data[j + 1]
        data[j + 1] = temp

        temp = data[i + 2]
        data[i + 2] = data[j + 2]
        data[j + 2] = temp
    }
}
