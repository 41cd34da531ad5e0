package unnamed

/** A file type an upload can carry: its MIME type and the file name suffix it is written with. */
interface FileFormat {
    val mimeType: String
    val suffix: String
}
