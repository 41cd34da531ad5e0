/*
 * Combines three callbacks: a component factory for the sessions registrar, a listener that copies
 * an enabled flag into SessionSettings, and a key creator that parses XChaCha20-Poly1305 key
 * entries. A static helper appends a long to a string. The callbacks share no instance state.
 */
package unnamed;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.security.GeneralSecurityException;

public final class XChaCha20KeyFactory implements ComponentSource.Factory,
        SessionListener, ConfigSource.Listener {
    private final static String keyType = "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";

    /**
     * For example, concatWithLong(42, "id=") returns "id=42".
     */
    public static String concatWithLong(long l, String str) {
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.append(l);
        String string = stringBuilder.toString();
        return string;
    }

    @Override
    public Object create(ComponentLookup container) {
        return FirebaseSessionsRegistrar.b(container);
    }

    @Override
    public void onStateChanged(boolean enabled) {
        // Both branches write the flag unless SessionSettings is listed as disabled; any failure
        // is reported instead of thrown.
        if (enabled) {
            SessionSettings settings = SessionSettings.INSTANCE;
            boolean reLocked = ErrorReporter.disabledClasses.contains(SessionSettings.class);
            if (!reLocked) {
                try {
                    SessionSettings.enabled.set(true);
                } catch (Throwable t) {
                    ErrorReporter.report(SessionSettings.class, t);
                }
            }
        } else {
            SessionSettings settings = SessionSettings.INSTANCE;
            boolean reLocked = ErrorReporter.disabledClasses.contains(SessionSettings.class);
            if (!reLocked) {
                try {
                    SessionSettings.enabled.set(false);
                } catch (Throwable t) {
                    ErrorReporter.report(SessionSettings.class, t);
                }
            }
        }
    }

    @Override
    public BaseItem createKey(KeyEntry entry) throws GeneralSecurityException {
        StateFlowFactory access = StateFlowFactory.DEFAULT;
        // A wrong type URL throws IllegalArgumentException, not GeneralSecurityException.
        if (!entry.typeUrl.equals(keyType)) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            // Parameters are parsed with the registry from RegistryProvider.
            ChaChaKeyProto keyProto = ChaChaKeyProto.parseFrom(entry.parameters, RegistryProvider.get());
            // Any version other than 0 is rejected.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            KeyPrefixType outputPrefixType = entry.outputPrefixType;
            Integer idRequirement = entry.idRequirement;
            // The output prefix type becomes prefix bytes, the raw key bytes are wrapped with the
            // default access token, and the id requirement passes through unchanged.
            return KeyCreator.create(OutputPrefixUtil.toBytes(outputPrefixType),
                    Secrets.fromBytes(keyProto.getKey().getValue(), access), idRequirement);
        } catch (ProtoParseException parseproblem) {
            // Parse errors are converted to GeneralSecurityException, so callers see one checked
            // exception type.
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
        }
    }
}
