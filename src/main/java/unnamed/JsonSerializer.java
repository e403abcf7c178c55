package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class JsonSerializer
{
  public final EncoderConfig options;
  
  public JsonSerializer(EncoderConfig paramEncoderConfig)
  {
    options = paramEncoderConfig;
  }
  
  public final void write(Object paramObject, Writer paramWriter)
    throws IOException
  {
    EncoderConfig config = options;
    JsonWriter localJsonWriter = new JsonWriter(paramWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
    localJsonWriter.add(paramObject);
    localJsonWriter.close();
    localJsonWriter.jsonWriter.flush();
  }
}
