/*
 * Serializes a work spec record between begin and end: header, then priority field, then body.
 */
package unnamed;

public final class WorkSpecWriter
        implements Serializers.Writer<WorkSpecRecord> {
    @Override
    public void write(Output out, MessageRecord x) {
        WorkSpecRecord workSpec = (WorkSpecRecord) x;
        out.begin();
        // Captured before the header and priority are written, then passed to writeBody.
        int mark = out.mark();
        out.writeHeader(workSpec);
        WorkSpecFields.VALUE.write(out.buffer, workSpec.priority);
        out.writeBody(workSpec, mark);
        out.end(workSpec);
    }
}
