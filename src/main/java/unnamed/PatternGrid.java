/*
 * Fixed-size stack of PatternRow blocks plus a cursor index. toByteMatrix expands the stack into a
 * scaled byte matrix, repeating each cell horizontally and each block vertically. Because index
 * starts at -1, current() can only be used after the caller has moved index onto a valid block.
 */
package unnamed;

public final class PatternGrid {
    public final int width;
    public final PatternRow[] blocks;
    public final int blockCount;
    public int index;

    public PatternGrid(int numBlocks, int widthByBlocks) {
        blocks = new PatternRow[numBlocks];
        for (int i = 0, length = blocks.length; i < length; i++) {
            // Each row gets (widthByBlocks + 4) * 17 + 1 cells; for example, widthByBlocks 2 gives
            // 103.
            blocks[i] = new PatternRow((widthByBlocks + 4) * 17 + 1);
        }
        // The logical width excludes the extra padding cells; for widthByBlocks 2 it is 34.
        this.width = widthByBlocks * 17;
        this.blockCount = numBlocks;
        index = -1;
    }

    public final PatternRow current() {
        // Throws ArrayIndexOutOfBoundsException while index is still -1 or past the last block.
        return blocks[index];
    }

    public final byte[][] toByteMatrix(int blockWidth, int blockHeight) {
        int pixelWidth = width * blockWidth;
        byte[][] matrixOut = new byte[blockCount * blockHeight][pixelWidth];
        int matrixOutHeight = blockCount * blockHeight;
        for (int i = 0; i < matrixOutHeight; i++) {
            // i / blockHeight repeats each block blockHeight times; with blockHeight 3, output
            // rows 0 to 2 come from block 0.
            byte[] blockRow = blocks[i / blockHeight].cells;
            // Row length comes from the stored cell count times blockWidth, so the padding cells
            // are included too.
            int rowLength = blockRow.length * blockWidth;
            byte[] row = new byte[rowLength];
            for (int j = 0; j < rowLength; j++) {
                // j / blockWidth repeats each cell; with blockWidth 2, row bytes 0 and 1 both copy
                // cell 0.
                row[j] = blockRow[j / blockWidth];
            }
            // rows are stored bottom-up
            matrixOut[matrixOutHeight - i - 1] = row;
        }
        return matrixOut;
    }
}
