/*
 * Declares ConvertViewModelFactory, which hands both constructor arguments to CallContext.
 */
package unnamed

class ConvertViewModelFactory(
    args: ConvertFactoryArgs,
    lookup: ContextLookup,
) : CallContext(args, lookup)
