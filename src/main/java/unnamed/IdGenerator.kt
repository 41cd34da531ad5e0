package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * The one counter that view models draw their request and job ids from, so no two ids are equal
 * while the process lives. RequestIds, JobIds, IdCounter, ViewModelIds, JobKeys and
 * InstanceCounter are the same counter.
 */
object IdGenerator {
    val counter = AtomicLong()
}

typealias RequestIds = IdGenerator
typealias JobIds = IdGenerator
typealias IdCounter = IdGenerator
typealias ViewModelIds = IdGenerator
typealias JobKeys = IdGenerator
typealias InstanceCounter = IdGenerator
