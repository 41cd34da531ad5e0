package unnamed

/**
 * One way to prove ownership of the merchant domain (meta tag, HTML file, DNS record, Telegram bot)
 * and what it asks for: the server's verification keys are VerificationType's.
 */
typealias DomainKey = VerificationType
