/*
 * Holds an immutable application event of a session report: an execution, custom attributes,
 * internal keys, a background flag, current and per-process details, and a UI orientation. The
 * constructor sets the values once and the overridden getters read them back. toBuilder copies
 * them into a mutable ApplicationSessionBuilder so derived copies can be made. equals and hashCode
 * cover all seven fields in the same order, guard every nullable field, and call execution
 * directly, so it must be non-null.
 */
package unnamed;

import java.util.List;

public final class ApplicationSession extends Report.Session.Event.Application {
    public final Report.Session.Event.Application.Execution execution;
    public final List<Report.Attribute> customAttributes;
    public final List<Report.Attribute> internalKeys;
    /**
     * Boxed, so it can be null; equals, hashCode and toString each handle that case, and hashCode
     * counts null as 0.
     */
    public final Boolean background;
    public final Report.Session.Event.Application.ProcessDetails currentProcessDetails;
    public final List<Report.Session.Event.Application.ProcessDetails> appProcessDetails;
    public final int uiOrientation;

    /**
     * Mutable counterpart filled by toBuilder; its fields are public and nothing validates them
     * here.
     */
    public static final class ApplicationSessionBuilder extends Report.Session.Event.Application.Builder {
        public Report.Session.Event.Application.Execution execution;
        public Boolean background;
        public List<Report.Attribute> customAttributes;
        public List<Report.Attribute> internalKeys;
        public Report.Session.Event.Application.ProcessDetails currentProcessDetails;
        public int uiOrientation;
        public List<Report.Session.Event.Application.ProcessDetails> appProcessDetails;
        public byte initBits;
    }

    /**
     * Stores every argument as given, with no null checks or copying, so lists passed in stay
     * shared with the caller; the parameter order matches the field order that equals, hashCode
     * and toString use.
     */
    public ApplicationSession(Report.Session.Event.Application.Execution execution, List<Report.Attribute> list,
                              List<Report.Attribute> list2, Boolean boolean1,
                              Report.Session.Event.Application.ProcessDetails processDetails,
                              List<Report.Session.Event.Application.ProcessDetails> list3, int n) {
        this.execution = execution;
        this.customAttributes = list;
        this.internalKeys = list2;
        this.background = boolean1;
        this.currentProcessDetails = processDetails;
        this.appProcessDetails = list3;
        this.uiOrientation = n;
    }

    @Override
    public final List<Report.Session.Event.Application.ProcessDetails> getAppProcessDetails() {
        return this.appProcessDetails;
    }

    @Override
    public final Boolean getBackground() {
        return this.background;
    }

    @Override
    public final Report.Session.Event.Application.ProcessDetails getCurrentProcessDetails() {
        return this.currentProcessDetails;
    }

    @Override
    public final List<Report.Attribute> getCustomAttributes() {
        return this.customAttributes;
    }

    @Override
    public final Report.Session.Event.Application.Execution getExecution() {
        return this.execution;
    }

    /**
     * Compares against any Report.Session.Event.Application through its getters, not only this
     * class, so another implementation holding equal values also matches; nullable fields match
     * when both sides are null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Report.Session.Event.Application) {
            Report.Session.Event.Application other = (Report.Session.Event.Application) o;
            // Execution is compared first and without a null guard, so this.execution must be
            // non-null; each later field is null-checked on this side before equals is called, and
            // the chain stops at the first difference.
            if (this.execution.equals(other.getExecution()) && ((this.customAttributes == null
                    ? other.getCustomAttributes() == null
                    : this.customAttributes.equals(other.getCustomAttributes())) && ((this.internalKeys == null
                    ? other.getInternalKeys() == null
                    : this.internalKeys.equals(other.getInternalKeys())) && ((this.background == null
                    ? other.getBackground() == null
                    : this.background.equals(other.getBackground())) && ((this.currentProcessDetails == null
                    ? other.getCurrentProcessDetails() == null
                    : this.currentProcessDetails.equals(other.getCurrentProcessDetails())) && ((this.appProcessDetails == null
                    ? other.getAppProcessDetails() == null
                    : this.appProcessDetails.equals(other.getAppProcessDetails())) && this.uiOrientation == other.getUiOrientation())))))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final List<Report.Attribute> getInternalKeys() {
        return this.internalKeys;
    }

    @Override
    public final int getUiOrientation() {
        return this.uiOrientation;
    }

    /**
     * Copies each field reference into a new builder, so the lists are shared with this object
     * rather than duplicated, and sets initBits to 1 before returning.
     */
    @Override
    public final ApplicationSessionBuilder toBuilder() {
        ApplicationSessionBuilder applicationSessionBuilder =
                new ApplicationSessionBuilder();
        applicationSessionBuilder.execution = this.execution;
        applicationSessionBuilder.customAttributes = this.customAttributes;
        applicationSessionBuilder.internalKeys = this.internalKeys;
        applicationSessionBuilder.background = this.background;
        applicationSessionBuilder.currentProcessDetails = this.currentProcessDetails;
        applicationSessionBuilder.appProcessDetails = this.appProcessDetails;
        applicationSessionBuilder.uiOrientation = this.uiOrientation;
        applicationSessionBuilder.initBits = (byte) 1;
        return applicationSessionBuilder;
    }

    /**
     * Combines the fields in the same order as equals: each step multiplies the running value by
     * 1000003 and XORs in the next field's hash, with a null field adding 0. For example, if
     * internalKeys is null, hashCode3 is 0 and that XOR leaves the running value unchanged before
     * the next multiply.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.execution.hashCode();
        int i = 0;
        int hashCode2 = this.customAttributes == null ? 0 : this.customAttributes.hashCode();
        int hashCode3 = this.internalKeys == null ? 0 : this.internalKeys.hashCode();
        int hashCode4 = this.background == null ? 0 : this.background.hashCode();
        int hashCode5 = this.currentProcessDetails == null ? 0 : this.currentProcessDetails.hashCode();
        if (this.appProcessDetails != null) {
            i = this.appProcessDetails.hashCode();
        }
        // Products overflow and wrap as Java int arithmetic does; a hash only has to agree with
        // equals, so the wrapping does not matter.
        return ((((((((((((1 * 1000003) ^ hashCode) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3)
                * 1000003) ^ hashCode4) * 1000003) ^ hashCode5) * 1000003) ^ i) * 1000003
                ^ this.uiOrientation;
    }

    @Override
    public final String toString() {
        // Labels the text Application rather than with the class name, and hands the last value
        // and the closing brace to IntAppender.appendAndClose together with the builder.
        return IntAppender.appendAndClose(new StringBuilder("Application{execution=").append(this.execution)
                .append(", customAttributes=").append(this.customAttributes)
                .append(", internalKeys=").append(this.internalKeys)
                .append(", background=").append(this.background)
                .append(", currentProcessDetails=").append(this.currentProcessDetails)
                .append(", appProcessDetails=").append(this.appProcessDetails)
                .append(", uiOrientation="), this.uiOrientation, "}");
    }

    // Not meant to be called; always fails.
    public ApplicationSession() {
        throw null;
    }
}
