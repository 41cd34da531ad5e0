/*
 * Wraps an output stream and counts the bytes of each write after the wrapped write succeeds. Each
 * count feeds the selected per-key counter, which reports when its progress passes its last report
 * by its threshold or reaches its maximum. The count also feeds a running total that notifies
 * observers. Closing reports every counter and notifies once more.
 */
package unnamed

import java.io.FilterOutputStream
import java.util.HashMap

class ThresholdOutputStream(
  out: FilterOutputStream,
  private val observers: ThresholdObservers,
  private val counters: HashMap<CounterKey, ByteCounter>,
  private val threshold: Long
) : FilterOutputStream(out), ByteCountListener {

  private val windowBytes: Long

  private var bytesWritten: Long = 0L
  private var lastNotified: Long = 0L

  private var activeCounter: ByteCounter? = null

  init {
    ThreadChecks.checkInitialized()
    windowBytes = ContextProvider.handlerHolder.get()
  }

  override fun selectCounter(key: CounterKey?) {
    activeCounter = key?.let(counters::get)
  }

  override fun close() {
    super.close()

    counters.values.forEach(ByteCounter::reportProgress)
    notifyObservers()
  }

  fun countBytes(amount: Long) {
    val counter = activeCounter
    if (counter != null) {
      counter.progress += amount
      if (counter.progress >= counter.threshold + counter.lastReportedProgress
        || counter.progress >= counter.maxProgress) {
        counter.reportProgress()
      }
    }

    bytesWritten += amount
    // Notifies when the total has grown by windowBytes since the last notification, and on every
    // write once it reaches threshold. Example: window 8192, last notified 0, writes of 5000 and
    // 4000 notify after the second, at 9000.
    val limit = lastNotified + windowBytes
    if (bytesWritten >= limit
      || bytesWritten >= threshold) notifyObservers()
  }

  fun notifyObservers() {
    if (bytesWritten > lastNotified) {
      observers.entries.forEach { entry ->
        if (entry is ThresholdObservers.NotifiableEntry) {
          val handler = observers.handler
          val accepted = handler?.post(ObserverRunnable(entry, this))
          // Without a handler, the entry is called on the current thread.
          if (accepted == null) entry.onProgress()
        }
      }
      lastNotified = bytesWritten
    }
  }

  override fun write(buffer: ByteArray) {
    out.write(buffer)
    countBytes(buffer.size.toLong())
  }

  override fun write(buffer: ByteArray, offset: Int, count: Int) {
    out.write(buffer, offset, count)
    countBytes(count.toLong())
  }

  override fun write(oneByte: Int) {
    out.write(oneByte)
    countBytes(1L)
  }
}
