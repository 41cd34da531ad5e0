/*
 * Pairs a content capture session with its host view and groups thin static wrappers that forward
 * directly to ContentCaptureSession and ViewStructure platform methods. Each wrapper only
 * delegates, so its behaviour, and the platform version it needs, are those of the call it makes.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;

public final class ContentCaptureHolder {
    /**
     * Stored as Object rather than ContentCaptureSession, so callers must cast it back before
     * passing it to the wrappers below.
     */
    public final Object session;
    public final View view;

    public ContentCaptureHolder(ContentCaptureSession contentCaptureSession, View view) {
        this.session = contentCaptureSession;
        this.view = view;
    }

    public static final class ContentCaptureBatch {
        /**
         * Reports a whole list of structures in one call instead of one notifyViewAppeared per
         * structure.
         */
        public static void notifyViewsAppeared(ContentCaptureSession session, List<ViewStructure> structures) {
            session.notifyViewsAppeared(structures);
        }
    }

    public static final class ContentCaptureExtras {
        public static Bundle extrasOf(ViewStructure viewStructure) {
            return viewStructure.getExtras();
        }
    }

    public static final class ContentCaptureSessionOps {
        /**
         * Derives the id of a virtual child from the host's AutofillId and a caller-chosen virtual
         * id.
         */
        public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId hostId, long virtualId) {
            return session.newAutofillId(hostId, virtualId);
        }

        public static ViewStructure newViewStructure(ContentCaptureSession session, View view) {
            return session.newViewStructure(view);
        }

        /**
         * Creates the structure for a virtual child under parentId; the session learns of it only
         * when it is passed to notifyViewAppeared.
         */
        public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId parentId, long virtualId) {
            return session.newVirtualViewStructure(parentId, virtualId);
        }

        public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
            session.notifyViewAppeared(structure);
        }

        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId autofillId, CharSequence text) {
            session.notifyViewTextChanged(autofillId, text);
        }

        /**
         * Removes several virtual children of parentId at once, each named by its virtual id in
         * the array.
         */
        public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId parentId, long[] virtualIds) {
            session.notifyViewsDisappeared(parentId, virtualIds);
        }
    }
}
