/*
 * Immutable process record holding a description, importance, pid and flags, each returned
 * unchanged by its getter.
 */
package unnamed;

public final class ProcessDescription extends ProcessRecord {
    public final int importance;
    public final int pid;

    public final int flags;

    public final String description;

    public ProcessDescription(String description, int importance, int pid, int flags) {
        this.importance = importance;
        this.pid = pid;
        this.flags = flags;
        // The description is required: a null throws NullPointerException with the message "Null
        // description". The numeric fields accept any value.
        if (description == null) {
            throw new NullPointerException("Null description");
        } else {
            this.description = description;
        }

    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final int getImportance() {
        return importance;
    }

    @Override
    public final int getPid() {
        return pid;
    }

    @Override
    public final int getFlags() {
        return flags;
    }
}
