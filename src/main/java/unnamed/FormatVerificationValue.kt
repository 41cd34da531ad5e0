package unnamed

/** What a way of confirmation asks for, as shown and looked for: the record, the file's path, the tag. */
fun formatVerificationValue(type: ContentType): String = when (type) {
    is ContentType.Dns -> type.content.orEmpty()
    is ContentType.FileHtml -> type.content?.file.orEmpty()
    is ContentType.Meta -> type.content.orEmpty()
    is ContentType.TgBot -> type.content.orEmpty()
}
