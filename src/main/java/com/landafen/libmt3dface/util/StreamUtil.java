/*
 * Drains an input stream into a byte array in 512-byte chunks and returns it, or returns null when
 * a read throws.
 */
package com.landafen.libmt3dface.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil
{
    private static final String	TAG="a";

    public static byte[] readBytes(InputStream input)
    {
        ByteArrayOutputStream bos=new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        try
        {
            while (true)
            {
                // Only len bytes are copied, because the last chunk may fill the buffer only
                // partly; -1 marks the end of the stream.
                int len = input.read(buffer);
                if(-1 != len){
                    bos.write(buffer, 0, len);
                } else {
                    break;
                }
            }
            return bos.toByteArray();
        }
        catch (IOException e)
        {
            // A failed read is logged and control falls through to the null return, so callers get
            // null rather than partial data.
            Log.w(TAG, e);
        }
        finally {
            try {
                // Runs on both the success and the failure path; only the in-memory buffer is
                // closed, and the input stream is left open for the caller.
                bos.close();
            } catch (IOException e) {
                Log.w(TAG, e);
            }
        }
        return null;
    }
}
