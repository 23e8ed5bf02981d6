/*
 * Passes rotate, x, y and step unchanged to ProtoEncoder.encode and returns its int.
 */
package com.b.w.ep.model.proto;

import encoding.ProtoEncoder;

public final class ProtoCodec
{
    public static int encode(int rotate, int x, int y, int step)
    {
        return ProtoEncoder.encode(rotate, x, y, step);
    }
}
