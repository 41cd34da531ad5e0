/*
 * A Runnable that performs one of two deferred actions chosen by kind. Kind 0 finishes stopping a
 * CodecEncoder, and any other kind passes a processor node, a surface edge and a map entry to
 * SurfaceProcessorNode.a.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import java.util.ArrayList;
import java.util.Map;

public final class EncoderStateRunnable implements Runnable {
	public final int kind;
	public final Object owner;
	public final Object buffers;
	public final Object callback;

	public EncoderStateRunnable(Object owner, Object buffers, Object callback, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.buffers = buffers;
		this.callback = callback;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				CodecEncoder owner = (CodecEncoder) this.owner;
				ArrayList buffers = (ArrayList) this.buffers;
				Runnable callback = (Runnable) this.callback;
				// An encoder in ERROR state skips the flush and stop but still runs the callback
				// and the state transition below.
				if (owner.state != CodecEncoder.State.ERROR) {
					if (!buffers.isEmpty()) {
						Logger.d(owner.tag, "encoded data and input buffers are returned");
					}

					final boolean surfaceInput = owner.input instanceof CodecEncoder.SurfaceSource;
					// Flushing keeps the codec configured. It is used only for surface input, when
					// no force stop was requested and
					// StopCodecAfterSurfaceRemovalCrashMediaServerQuirk is absent; otherwise the
					// codec is stopped.
					final boolean canFlush = surfaceInput && !owner.forceStop && QuirkRegistry.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null;

					if (canFlush) {
						owner.codec.flush();
						owner.flushed = true;
					} else {
						owner.codec.stop();
					}
				}
				callback.run();
				// The state is read after the callback runs, so a pending start or release
				// requested in the meantime is honored.
				CodecEncoder.State state = owner.state;
				if (state == CodecEncoder.State.PENDING_RELEASE) {
					owner.release();
				} else {
					// A flushed codec stays configured, so the reset is skipped for it.
					if (!owner.flushed) {
						owner.reset();
					}

					owner.setState(CodecEncoder.State.CONFIGURED);
					if (state == CodecEncoder.State.PENDING_START || state == CodecEncoder.State.PENDING_START_PAUSED) {
						owner.start();
						if (state == CodecEncoder.State.PENDING_START_PAUSED) {
							owner.pause();
						}
					}
				}
				return;
			}
			default: {
				Map.Entry callback = (Map.Entry) this.callback;
				SurfaceProcessorNode.a((SurfaceProcessorNode) this.owner, (SurfaceEdge) this.buffers, callback);
				return;
			}
		}
	}
}
