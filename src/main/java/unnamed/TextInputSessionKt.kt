package unnamed

/**
 * The [ElementAmbient] holding the current [SessionProvider]; null by default.
 */
private val sessionProvider: ElementAmbient<SessionProvider?> = ElementAmbient {
    null
}

/**
 * Establishes a text input session for the given [TextInputMarkerNode].
 */
internal suspend fun establishTextInputSession(
    modifierNode: TextInputMarkerNode,
    block: suspend InputSessionScope.() -> Nothing
): Nothing {
    // Fails with IllegalArgumentException before any owner or layout lookup on a detached node.
    require(modifierNode.node.isAttached) {
        "establishTextInputSession called from an unattached node"
    }

    val owner = NodeHelper.ownerOf(modifierNode)
    val layoutNode = NodeHelper.layoutNodeOf(modifierNode)
    // Null unless some ancestor supplied a provider.
    val provider = layoutNode.locals.get(sessionProvider)
    // Returns Nothing, so this call never completes normally.
    runInputSession(owner, provider, block)
}

private suspend fun runInputSession(
    owner: InputSessionScope,
    sessionProvider: SessionProvider?,
    block: suspend InputSessionScope.() -> Nothing
): Nothing {
    // Without a provider, the owner starts the input session itself.
    sessionProvider?.establish(owner, block) ?: owner.startInput(block)
}
