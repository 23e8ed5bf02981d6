package encoding;

public final class ProtoEncoder
{
    private ProtoEncoder()
    {
    }

    /** Packs the four values into one int, a byte each: rotate in the top byte, then x, y and step. */
    public static int encode(int rotate, int x, int y, int step)
    {
        return (rotate & 0xFF) << 24 | (x & 0xFF) << 16 | (y & 0xFF) << 8 | step & 0xFF;
    }
}
