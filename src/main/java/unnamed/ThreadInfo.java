/*
 * Value object for one thread in a crash report execution, holding a name, an importance and
 * frames. It compares equal to any Execution.Thread with those same three values.
 */
package unnamed;

import java.util.List;

import unnamed.CrashReport.Session.Event.Application.Execution;

public final class ThreadInfo extends Execution.Thread {
    public final String name;
    public final int importance;
    public final List<Execution.Thread.Frame> frames;

    public ThreadInfo(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    // Always fails.
    public ThreadInfo() {
        throw null;
    }

    @Override
    public final List<Execution.Thread.Frame> getFrames() {
        return frames;
    }

    @Override
    public final int getImportance() {
        return importance;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's getters, so any Execution.Thread implementation can
        // be equal, not only ThreadInfo.
        if (o instanceof Execution.Thread) {
            Execution.Thread other = (Execution.Thread) o;
            // Assumes name and frames are non-null, since they are dereferenced directly in equals
            // and hashCode.
            if (!name.equals(other.getName())) {
                return false;
            }
            if (importance != other.getImportance()) {
                return false;
            }
            if (!frames.equals(other.getFrames())) {
                return false;
            }
        }
        else {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the three fields with the multiplier 1000003 and XOR, in the same order as equals,
        // so equal threads hash alike.
        return ((((name.hashCode() ^ 1000003) * 1000003) ^ importance) * 1000003) ^ frames.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Thread{name=");
        builder.append(name);
        builder.append(", importance=");
        builder.append(importance);
        builder.append(", frames=");
        // The name and importance are appended here; the frames and the closing brace are handed
        // to StringHelper.finish.
        return StringHelper.finish(builder, frames, "}");
    }
}
