/*
 * One stateless class fills several callback roles. It reads a file entry from a JSON object and
 * passes extractor creation, sniffing and bundle restoring on to helper calls. It also offers two
 * static StringBuilder helpers. The four static fields are separate instances of this same class.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.mediation.adapters.ByteDanceMediationAdapter;

import java.io.IOException;
import java.util.Map;

public final class FileEntryParser implements g_2.a, com.applovin.exoplayer2.l.h, com.applovin.exoplayer2.e.l, JsonHelper.ObjectParser {
	public static final FileEntryParser INSTANCE = new FileEntryParser();
	public static final FileEntryParser ARRAY_CREATOR = new FileEntryParser();
	public static final FileEntryParser DECODER = new FileEntryParser();
	public static final FileEntryParser FACTORY = new FileEntryParser();

	@Override
	public void accept(Object listener) {
		((com.applovin.exoplayer2.d.g.a) listener).a();
	}

	@Override
	public h_2[] createExtractors() {
		return com.applovin.exoplayer2.e.i.c.b();
	}

	@Override
	public Object readFileEntry(JsonReader reader) throws IOException {
		JsonDataEncoder encoder = JsonHelper.ENCODER;
		FileEntry.FileEntryBuilder builder = new FileEntry.FileEntryBuilder();
		reader.beginObject();

		while (reader.hasNext()) {
			String name = reader.nextName();
			switch (name) {
				case "filename":
					builder.setFilename(reader.nextString());
					break;
				case "contents":
					builder.setContents(Base64.decode(reader.nextString(), 2));
					break;
				default:
					reader.skipValue();
					break;
			}
		}

		reader.endObject();
		return builder.build();
	}

	@Override
	public h_2[] a(Uri uri, Map map) {
		return ExtractorSniffer.sniff(this, uri, map);
	}

	/**
	 * Appends tag, value and suffix with nothing between them, so ("t=", 5, "ms") adds "t=5ms".
	 */
	public static void appendLong(StringBuilder builder, String tag, long value, String suffix) {
		builder.append(tag);
		builder.append(value);
		builder.append(suffix);
	}

	/**
	 * Appends key, then logs everything the builder holds so far, not just the key.
	 */
	public static void appendAndLog(StringBuilder stringBuilder, String key, ByteDanceMediationAdapter adapter) {
		stringBuilder.append(key);
		adapter.log(stringBuilder.toString());
	}

	@Override
	public g_2 fromBundle(Bundle bundle) {
		return com.applovin.exoplayer2.aj.c(bundle);
	}
}
