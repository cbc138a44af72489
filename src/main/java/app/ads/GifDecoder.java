/*
 * Holds a GIF byte array and the state for reading through it: a read cursor (dataOffset), a
 * scratch buffer that each read fills with unsigned byte values, and the global and local color
 * tables. The constructor takes the logical screen size from bytes 6 to 9, so input shorter than
 * 10 bytes throws. readBlockLength and readColorTable both pull their bytes through readBytes,
 * which advances the cursor only when the whole request fits.
 */
package app.ads;

public final class GifDecoder {
    private int screenWidth;
    private int screenHeight;
    public int maxColors;
    public int currentFrame;
    public int frameX;
    public int frameY;
    public int frameWidth;
    public int frameHeight;
    public int[] pixelBuffer;
    public int currentBlock;
    public int blockIndex;
    public boolean isInterlaced;
    public int[] localColorTable;
    public int packedFlags;
    public int codeSize;
    public int clearCode;
    public int dataOffset;
    public int dataLength;
    public boolean hasTransparency;
    public long delayMs;
    public int disposalMethod;
    public int frameCount;
    public boolean isTransparent;
    public boolean isAnimated;
    public byte[] data;
    public int[] globalColorTable;
    public int bitPosition;
    public int bitOffset;
    public int bitCount;
    /**
     * Row step and first row for the four GIF interlace passes: the first pass covers rows 0, 8,
     * 16 and so on, the second rows 4, 12, the third rows 2, 6, 10, and the last all odd rows.
     */
    public static final int[] interlaceSteps = new int[4];
    public static final int[] interlaceStarts = new int[4];

    static {
        interlaceSteps[0] = 8;
        interlaceSteps[1] = 8;
        interlaceSteps[2] = 4;
        interlaceSteps[3] = 2;
        interlaceStarts[0] = 0;
        interlaceStarts[1] = 4;
        interlaceStarts[2] = 2;
        interlaceStarts[3] = 1;
    }

    public GifDecoder(byte[] gifData) {
        this.screenWidth = 0;
        this.screenHeight = 0;
        this.maxColors = 100;
        this.currentFrame = -1;
        // readBytes writes into this buffer from index 0, so one read can take at most 280 bytes;
        // a sub-block length byte is at most 255, which fits.
        this.pixelBuffer = new int[280];
        this.currentBlock = -1;
        this.blockIndex = 0;
        this.isInterlaced = false;
        this.localColorTable = null;
        this.packedFlags = 0;
        this.codeSize = 0;
        this.clearCode = 0;
        this.isTransparent = false;
        this.isAnimated = false;
        this.globalColorTable = null;
        this.bitPosition = 0;
        this.bitOffset = 0;
        this.bitCount = 0;
        this.data = gifData;
        this.dataLength = this.data.length;
        this.dataOffset = 0;
        // Width and height are stored low byte first, so the bytes 0x40 and 0x01 give 0x0140,
        // which is 320.
        this.screenWidth = makeShort(this.data[6], this.data[7]);
        this.screenHeight = makeShort(this.data[8], this.data[9]);
    }

    public static final int unsignedByte(int b) {
        // For example, -1 becomes 255 and 100 stays 100.
        return b < 0 ? b + 256 : b;
    }

    public static final boolean hasFlag(int flags, int mask) {
        return (flags & mask) == mask;
    }

    // Only the low byte is taken as unsigned; the high byte is shifted as given.
    public static final int makeShort(int lowByte, int highByte) {
        int result = (byte)lowByte;
        return highByte << 8 | (result < 0 ? 256 + result : result);
    }

    public static int getScreenHeight(GifDecoder decoder) {
        return decoder.screenHeight;
    }

    public static int getScreenWidth(GifDecoder decoder) {
        return decoder.screenWidth;
    }

    /**
     * Reads one length byte, then that many bytes into pixelBuffer. Returns the length, 0 for an
     * empty terminator block, or -1 if either read would run past the end.
     */
    public final int readBlockLength() {
        if (!this.readBytes(1)) {
            return -1;
        } else {
            int length = this.pixelBuffer[0];
            return length != 0 && !this.readBytes(length) ? -1 : length;
        }
    }

    public final boolean readBytes(int count) {
        // When the request would pass the end, nothing is copied and the cursor stays put.
        if (this.dataOffset + count > this.dataLength) {
            return false;
        } else {
            for(int i = 0; i < count; ++i) {
                byte value = this.data[this.dataOffset + i];
                this.pixelBuffer[i] = value < 0 ? value + 256 : value;
            }

            this.dataOffset += count;
            return true;
        }
    }

    /**
     * Reads size RGB triples and packs each as opaque ARGB, so 0x10 0x20 0x30 becomes 0xFF102030.
     * If the data runs out partway, it returns false and leaves both tables unchanged.
     */
    public final boolean readColorTable(int size, boolean isLocal) {
        int[] colorTable = new int[size];

        for(int i = 0; i < size; ++i) {
            if (!this.readBytes(3)) {
                return false;
            }

            int r = this.pixelBuffer[0];
            int g = this.pixelBuffer[1];
            int b = this.pixelBuffer[2];
            int a = 255;
            colorTable[i] = a << 24 | r << 16 | g << 8 | b;
        }

        if (isLocal) {
            this.localColorTable = colorTable;
        } else {
            this.globalColorTable = colorTable;
        }

        return true;
    }
}
