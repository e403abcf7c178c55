package unnamed;

import android.util.Log;

import com.google.android.gms.ads.internal.util.zze;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public class ConfigHelper implements Encoder, RequestExecutor, NativeLoader.LibraryNameMapper, SessionEndHandler, JsonParser, ValueSupplier6 {
    public static Segment sPool;
    public static long sPoolSize;
    public static final ConfigHelper DEFAULT_INSTANCE = new ConfigHelper();
    public static final ConfigHelper SECOND_INSTANCE = new ConfigHelper();

    public ConfigHelper() {
    }

    public ConfigHelper(SessionContext context) {
    }

    public String getLibraryFileName(String libName) {
        return libName.startsWith("lib") && libName.endsWith(".so") ? libName : System.mapLibraryName(libName);
    }

    public static Segment obtainPoolItem() {
        synchronized (ConfigHelper.class) {
            Segment result;
            if (sPool != null) {
                result = sPool;
                sPool = sPool.next;
                result.next = null;
                sPoolSize -= 8192L;
            } else {
                result = new Segment();
            }

            return result;
        }
    }

    public static void recyclePoolItem(Segment item) {
        if (item.next == null && item.prev == null) {
            if (item.shared) {
                return;
            }

            synchronized (ConfigHelper.class) {
                if (sPoolSize + 8192L > 65536L) {
                    return;
                }

                sPoolSize += 8192L;
                item.next = sPool;
                item.limit = 0;
                item.pos = item.limit;
                sPool = item;
            }

        } else {
            throw new IllegalArgumentException();
        }
    }

    public static final ObjectFactory2 bufferPool = new ObjectFactory2(4);
    public int getBlockSize() {
        return 1;
    }

    @Override
    public void encode(EncoderContext buffer) {
        StringBuilder tuple = new StringBuilder();

        while (buffer.hasMoreCharacters()) {
            char c = buffer.getCurrentChar();
            buffer.pos++;
            int lastCharSize = this.encodeChar(c, tuple);
            int unwritten = tuple.length() / 3 << 1;
            int index = buffer.getCodewordCount() + unwritten;
            buffer.updateSymbolInfo(index);
            int heapRemaining = buffer.symbolInfo.dataCapacity - index;
            if (!buffer.hasMoreCharacters()) {
                StringBuilder next = new StringBuilder();
                if (tuple.length() % 3 == 2 && (heapRemaining < 2 || heapRemaining > 2)) {
                    lastCharSize = this.rewind(buffer, tuple, next, lastCharSize);
                }

                while (tuple.length() % 3 == 1 && (lastCharSize <= 3 && heapRemaining != 1 || lastCharSize > 3)) {
                    lastCharSize = this.rewind(buffer, tuple, next, lastCharSize);
                }
                break;
            }

            if (tuple.length() % 3 == 0) {
                int si = MiscUtils.computeBreakIndex(buffer.message, buffer.pos, this.getBlockSize());
                if (si != this.getBlockSize()) {
                    buffer.newEncoding = 0;
                    break;
                }
            }
        }

        this.flushEncoding(buffer, tuple);
    }

    public int rewind(EncoderContext heapBuffer, StringBuilder tuple, StringBuilder next, int lastCharEncodingLen) {
        tuple.delete(tuple.length() - lastCharEncodingLen, tuple.length());
        --heapBuffer.pos;
        char c = heapBuffer.getCurrentChar();
        lastCharEncodingLen = this.encodeChar(c, next);
        heapBuffer.symbolInfo = null;
        return lastCharEncodingLen;
    }

    public int encodeChar(char c, StringBuilder buffer) {
        if (c == 32) {
            buffer.append('\u0003');
            return 1;
        } else if (c >= 48 && c <= 57) {
            buffer.append((char) (c - 48 + 4));
            return 1;
        } else if (c >= 65 && c <= 90) {
            buffer.append((char) (c - 65 + 14));
            return 1;
        } else if (c < 32) {
            buffer.append('\u0000');
            buffer.append(c);
            return 2;
        } else if (c >= '!' && c <= '/') {
            buffer.append('\u0001');
            buffer.append((char) (c - 33));
            return 2;
        } else if (c >= ':' && c <= '@') {
            buffer.append('\u0001');
            buffer.append((char) (c - 58 + 15));
            return 2;
        } else if (c >= '[' && c <= '_') {
            buffer.append('\u0001');
            buffer.append((char) (c - 91 + 22));
            return 2;
        } else if (c >= '`' && c <= '\u007f') {
            buffer.append('\u0002');
            buffer.append((char) (c - 96));
            return 2;
        } else {
            buffer.append("\u0001\u001e");
            int count = 2;
            count += this.encodeChar((char) (c - 128), buffer);
            return count;
        }
    }

    public void flushEncoding(EncoderContext heapBuffer, StringBuilder tuple) {
        int index = heapBuffer.getCodewordCount();
        int unwritten = tuple.length() / 3 << 1;
        int tuplesRemaining = tuple.length() % 3;
        int limit = index + unwritten;
        heapBuffer.updateSymbolInfo(limit);
        int heapRemaining = heapBuffer.symbolInfo.dataCapacity - limit;
        if (tuplesRemaining == 2) {
            tuple.append('\u0000');

            while (tuple.length() >= 3) {
                writeTriplet(heapBuffer, tuple);
            }

            if (heapBuffer.hasMoreCharacters()) {
                heapBuffer.writeCodeword('\u00fe');
            }
        } else if (heapRemaining == 1 && tuplesRemaining == 1) {
            while (tuple.length() >= 3) {
                writeTriplet(heapBuffer, tuple);
            }

            if (heapBuffer.hasMoreCharacters()) {
                heapBuffer.writeCodeword('\u00fe');
            }

            --heapBuffer.pos;
        } else if (tuplesRemaining == 0) {
            while (tuple.length() >= 3) {
                writeTriplet(heapBuffer, tuple);
            }

            if (heapRemaining > 0 || heapBuffer.hasMoreCharacters()) {
                heapBuffer.writeCodeword('\u00fe');
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }

        heapBuffer.newEncoding = 0;
    }

    public static void writeTriplet(EncoderContext heapBuffer, StringBuilder tuple) {
        int value = tuple.charAt(0) * 1600 + tuple.charAt(1) * 40 + tuple.charAt(2) + 1;
        char high = (char) (value / 256);
        char low = (char) (value % 256);
        heapBuffer.writeCodewords(String.valueOf(new char[]{high, low}));
        tuple.delete(0, 3);
    }

    @Override
    public Object parse(JSONObject jsonObject) {
        Charset charset = CharsetHolder.CHARSET;
        return new ByteArrayInputStream(jsonObject.toString().getBytes(CharsetHolder.CHARSET));
    }

    @Override
    public Object getValue() {
        ApiClient client = ApiInstances.DEFAULT;
        return SharedSupplier.INSTANCE.get().provide();
    }

    @Override
    public void accept(Object obj) {
        JavascriptSession javascriptSession = (JavascriptSession) obj;
        zze.zza("Ending javascript session.");
        DefaultJavascriptSession session = (DefaultJavascriptSession) javascriptSession;
        for (AbstractMap.SimpleEntry entry : (HashSet<AbstractMap.SimpleEntry>) session.handlers) {
            zze.zza("Unregistering eventhandler: " + ((JsEventHandler) entry.getValue()).toString());
            session.engine.removeHandler((String) entry.getKey(), (JsEventHandler) entry.getValue());
        }

        session.handlers.clear();
    }

    @Override
    public HttpResponse execute(HttpRequest request) {
        String msg = null;
        byte[] response;
        int responseCode = 0;
        response = null;
        boolean success = true;
        ByteArrayOutputStream resultOutput = null;
        InputStream input = null;
        try {
            URL url = new URL(((UrlRequest) request).url);
            HttpURLConnection httpClient = (HttpURLConnection) url.openConnection();
            httpClient.setRequestMethod("GET");
            httpClient.setConnectTimeout(5000);
            httpClient.setReadTimeout(5000);
            httpClient.connect();
            input = httpClient.getInputStream();
            int len = 0;
            byte[] buffer = new byte[1024];
            resultOutput = new ByteArrayOutputStream();
            while((len = input.read(buffer)) != -1) {
                resultOutput.write(buffer, 0, len);
            }
            response = resultOutput.toByteArray();
            responseCode = 200;
        } catch (MalformedURLException e) {
            success = false;
            Log.w("InternalHttpClient", "MalformedURLException:" + e.getMessage());
            msg = e.getMessage();
        } catch (IOException e2) {
            success = false;
            Log.w("InternalHttpClient", "IOException:" + e2.getMessage());
            msg = e2.getMessage();
        } finally {
            MakeupUtils2.closeQuietly(input);
            MakeupUtils2.closeQuietly(resultOutput);
        }

        if(success) {
            msg = "success";
        } else {
            responseCode = 0;
        }

        return new HttpResult<>(responseCode, response, msg, null);
    }
}
