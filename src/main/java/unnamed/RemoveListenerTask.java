/*
 * A runnable that removes one completer from its fetcher's set of pending completers, so that
 * completer is no longer tracked.
 */
package unnamed;

public final class RemoveListenerTask implements Runnable {
    public final FutureAdapter.Completer listener;
    public final DataFetcher owner;

    public RemoveListenerTask(DataFetcher fetcher, FutureAdapter.Completer completer) {
        this.owner = fetcher;
        this.listener = completer;
    }

    @Override
    public final void run() {
        this.owner.pendingCompleters.remove(this.listener);
    }
}
