/*
 * Wraps one MediaCodec input slot, found by index, for a single fill-and-queue cycle. The caller
 * writes into getBuffer, may set a timestamp and the end-of-stream mark, then calls submit or
 * cancel. The submitted flag lets only the first of those two calls reach the codec, and after it
 * every getter or setter throws. The completion future completes when queueInputBuffer succeeds
 * and fails with its IllegalStateException otherwise.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.camera.core.impl.utils.futures.Futures;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecInputBuffer implements CodecBuffer {
   public final AtomicBoolean submitted = new AtomicBoolean(false);
   public long timestampUs = 0L;
   public boolean endOfStream = false;
   public final MediaCodec codec;
   public final int index;
   public final ByteBuffer buffer;
   public final FutureCompleter.CompleterFuture completionFuture;
   public final FutureCompleter.Completer<Void> completer;

   public CodecInputBuffer(MediaCodec codec, int index) throws MediaCodec.CodecException {
      Objects.requireNonNull(codec);
      this.codec = codec;
      Checks.requireNonNegative(index);
      this.index = index;
      this.buffer = codec.getInputBuffer(index);
      // FutureCompleter.create must hand the completer to the resolver before it returns, because
      // the reference is read right after and requireNonNull throws if it is still empty.
      AtomicReference reference = new AtomicReference<>();
      this.completionFuture = FutureCompleter.create(new CompleterResolver(reference, 3));
      FutureCompleter.Completer completer = (FutureCompleter.Completer)reference.get();
      Objects.requireNonNull(completer);
      this.completer = completer;
   }

   @Override
   public final void markEndOfStream() {
      if (!this.submitted.get()) {
         this.endOfStream = true;
      } else {
         throw new IllegalStateException("The buffer is submitted or canceled.");
      }
   }

   @Override
   public final ListenableResult<Void> getCompletionFuture() {
      // Cancelling the returned wrapper does not cancel the internal future, so only submit or
      // cancel settle it.
      return Futures.nonCancellationPropagating(this.completionFuture);
   }

   @Override
   public final boolean submit() {
      FutureCompleter.Completer<Void> completer = this.completer;
      Buffer buffer = this.buffer;
      // getAndSet claims the slot atomically, so a second submit, or a submit after cancel,
      // returns false without touching the codec.
      if (this.submitted.getAndSet(true)) {
         return false;
      } else {
         try {
            // Flag 4 marks the end of the stream.
            this.codec.queueInputBuffer(this.index, buffer.position(), buffer.limit(), this.timestampUs, this.endOfStream ? 4 : 0);
            completer.set(null);
            return true;
         } catch (IllegalStateException e) {
            completer.setException(e);
            return false;
         }
      }
   }

   @Override
   public final boolean cancel() {
      FutureCompleter.Completer<Void> completer = this.completer;
      if (this.submitted.getAndSet(true)) {
         return false;
      } else {
         try {
            // Queues an empty buffer with no flags so the slot goes back to the codec without
            // data; true is returned even when queueing failed, and the failure goes only to the
            // future.
            this.codec.queueInputBuffer(this.index, 0, 0, 0L, 0);
            completer.set(null);
         } catch (IllegalStateException e) {
            completer.setException(e);
         }

         return true;
      }
   }

   @Override
   public final void setTimestampUs(long timestampUs) {
      if (!this.submitted.get()) {
         // Timestamps must be zero or more; the value stays 0 when this is never called.
         Checks.requireTrue(timestampUs >= 0L);
         this.timestampUs = timestampUs;
      } else {
         throw new IllegalStateException("The buffer is submitted or canceled.");
      }
   }

   @Override
   public final ByteBuffer getBuffer() {
      if (!this.submitted.get()) {
         return this.buffer;
      } else {
         throw new IllegalStateException("The buffer is submitted or canceled.");
      }
   }
}
