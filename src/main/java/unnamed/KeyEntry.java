/*
 * Key description holding a type URL with its precomputed hash, parameters, format, output prefix
 * type and optional id requirement. create enforces that an id requirement is present exactly when
 * the prefix type is not RAW.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyEntry {
    public final String typeUrl;
    public final TypeUrlHash typeUrlHash;
    public final KeyParameters parameters;
    public final KeyFormats.Format keyFormat;
    public final KeyPrefixType outputPrefixType;
    public final Integer idRequirement;

    public KeyEntry(String typeUrl, KeyParameters parameters,
                    KeyFormats.Format keyFormat,
                    KeyPrefixType outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        // Hashed once at construction rather than on each use.
        this.typeUrlHash = TypeUrlHashing.hashOf(typeUrl);
        this.parameters = parameters;
        this.keyFormat = keyFormat;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    public static KeyEntry create(String typeUrl, KeyParameters parameters,
                                  KeyFormats.Format keyFormat,
                                  KeyPrefixType outputPrefixType,
                                  Integer idRequirement)
            throws GeneralSecurityException {
        // RAW with id 5 throws here; RAW with null passes.
        if (outputPrefixType == KeyPrefixType.RAW) {
            if (idRequirement != null) {
                throw new GeneralSecurityException("Keys with output prefix "
                        + "type raw should not have an id requirement.");
            }
        } else if (idRequirement == null) {
            // A non-RAW prefix type with a null id throws here; with any non-null id it passes.
            throw new GeneralSecurityException("Keys with output prefix type "
                    + "different from raw should have an id requirement.");
        }
        // Reached only when the id requirement matches the prefix type.
        return new KeyEntry(
                typeUrl, parameters, keyFormat, outputPrefixType, idRequirement);
    }
}
