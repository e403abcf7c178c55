/*
 * Turns public mutable state into an OkHttp Request: a url, header and query maps, and four maps
 * of body content. Callers fill the maps and call buildRequest or buildBody; both first rewrite
 * the shared builder's URL and headers from current state, and buildRequest returns a bodyless
 * request when every body map is empty and otherwise hands off to buildBody. buildBody always sets
 * POST, choosing the body by which maps are non-empty: one kind alone gives a single raw body, a
 * form or a multipart form, and mixed kinds give one multipart form. The builder is never reset,
 * so a method set by one build remains on it for the next.
 */
package unnamed;

import android.content.Context;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestBuilder3 {
  /**
   * setUrl stores either a normalized URL or the empty string; builder.url throws
   * IllegalArgumentException for a string that is not an http or https URL, such as the empty one.
   */
  public String url = "";

  public ConcurrentHashMap<String, String> headers = new ConcurrentHashMap<>();
  /**
   * Appended to url only when it parses; ConcurrentHashMap iteration order, and so parameter
   * order, need not match insertion order.
   */
  public ConcurrentHashMap<String,String> queryParameters = new ConcurrentHashMap<>();

  public Request.Builder builder = new Request.Builder();
  public Context context;

  public ConcurrentHashMap<String, String> formFields = new ConcurrentHashMap<>();
  /**
   * Alone and with one entry, the key is the body's media type and the value its content;
   * otherwise each key is a multipart field name.
   */
  public ConcurrentHashMap<String, String> encodedFormFields = new ConcurrentHashMap<>();
  /**
   * Keyed by form field name; in multipart bodies the part's filename comes from the File itself.
   */
  public ConcurrentHashMap<String, File> files = new ConcurrentHashMap<>();
  public ConcurrentHashMap<String, byte[]> byteArrays = new ConcurrentHashMap<>();
  public Call cachedBody = null;



  public final Request buildRequest(){
    setUrlParameters();
    setHeaders();

    // If no form data is present, don't attempt to build the body
    if (hasNoFormData()) {
      return builder.build();
    }

    // Build the body only if form data is present
    return buildBody();
  }
  /**
   * Also callable directly; unlike buildRequest, it still sets POST with an empty octet-stream
   * body when no body map holds data.
   */
  public final Request buildBody() {
    setUrlParameters();
    setHeaders();
    if (hasNoFormData()) {
      builder.method("POST", RequestBody.create(MediaType.parse("application/octet-stream"), ""));
      return builder.build();
    }

    RequestBody body;

    // Only plain form fields are present, so they become one URL-encoded form body.
    if (!formFields.isEmpty() && encodedFormFields.isEmpty() && files.isEmpty() && byteArrays.isEmpty()) {
      FormBody.Builder form = new FormBody.Builder();
      for (Map.Entry<String, String> entry : formFields.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();
        Objects.requireNonNull(key, "name == null");
        Objects.requireNonNull(value, "value == null");
        form.add(key, value);
      }
      body = form.build();
      builder.method("POST", body);
    } else if (formFields.isEmpty() && !encodedFormFields.isEmpty() && files.isEmpty() && byteArrays.isEmpty()) {
      // The branch guarantees exactly one entry: key application/json and value {"a":1} give that
      // text typed application/json, while an unparseable key gives an untyped body because
      // MediaType.parse returns null.
      if (encodedFormFields.size() <= 1) {
        // The key is used as the content type of the single part
        for (Map.Entry<String, String> entry : encodedFormFields.entrySet()) {
          body = RequestBody.create(MediaType.parse(entry.getKey()), entry.getValue());
          builder.method("POST", body);
          break;
        }
      } else {
        // Two or more entries: each becomes a form-data part named by its key, with no filename
        // and no content type.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(); // Multipart handling
        multipartBuilder.setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : encodedFormFields.entrySet()) {
          MultipartBody.Part part = MultipartBody.Part.createFormData(entry.getKey(), null, RequestBody.create((MediaType) null, entry.getValue()));
          multipartBuilder.addPart(part);
        }
        body = multipartBuilder.build();
        builder.method("POST", body);
      }
    } else if (formFields.isEmpty() && encodedFormFields.isEmpty() && !files.isEmpty() && byteArrays.isEmpty()) {
      // A single file is sent as the whole body, typed application/octet-stream, and its map key
      // is then dropped.
      if (files.size() <= 1) {
        for (Map.Entry<String, File> entry : files.entrySet()) {
          body = RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue());
          builder.method("POST", body);
          break;
        }
      } else {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(); // Multipart handling
        multipartBuilder.setType(MultipartBody.FORM);
        for (Map.Entry<String, File> entry : files.entrySet()) {
          File value = entry.getValue();
          String filename = value.getName();
          multipartBuilder.addFormDataPart(entry.getKey(), filename, RequestBody.create(MediaType.parse("application/octet-stream"), value));
        }
        body = multipartBuilder.build();
        builder.method("POST", body);
      }
    } else if (formFields.isEmpty() && encodedFormFields.isEmpty() && files.isEmpty() && !byteArrays.isEmpty()) {
      // Same as files: one array becomes the raw body, several become multipart parts.
      if (byteArrays.size() <= 1) {
        for (Map.Entry<String, byte[]> entry : byteArrays.entrySet()) {
          body = RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue());
          builder.method("POST", body);
          break;
        }
      } else {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(); // Multipart handling
        multipartBuilder.setType(MultipartBody.FORM);
        for (Map.Entry<String, byte[]> entry : byteArrays.entrySet()) {
          String filename = entry.getKey();
          byte[] value = entry.getValue();
          multipartBuilder.addFormDataPart(entry.getKey(), filename, RequestBody.create(MediaType.parse("application/octet-stream"), value));
        }
        body = multipartBuilder.build();
        builder.method("POST", body);
      }
    } else {
      // Any mix of kinds ends here and yields one multipart/form-data body, filled in a fixed
      // order: forms, encoded fields, files, then byte arrays.
      MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(); // Multipart handling

      MediaType type = MultipartBody.FORM;
      if (type == null) {
        throw new NullPointerException("type == null");
      }
      if (!type.type().equals("multipart")) {
        throw new IllegalArgumentException("multipart != " + type);
      }
      multipartBuilder.setType(type);

      // All plain fields go into a single URL-encoded part with no headers, not one part per
      // field.
      if (!formFields.isEmpty()) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : formFields.entrySet()) {
          String key = entry.getKey();
          String value = entry.getValue();
          Objects.requireNonNull(key, "name == null");
          Objects.requireNonNull(value, "value == null");
          form.add(key, value);
        }
        MultipartBody.Part part = MultipartBody.Part.create(null, form.build());
        multipartBuilder.addPart(part);
      }

      if (!encodedFormFields.isEmpty()) {
        for (Map.Entry<String, String> entry : encodedFormFields.entrySet()) {
          MultipartBody.Part part = MultipartBody.Part.createFormData(entry.getKey(), null, RequestBody.create((MediaType) null, entry.getValue()));
          multipartBuilder.addPart(part);
        }
      }
      if (!files.isEmpty()) {
        for (Map.Entry<String, File> entry : files.entrySet()) {
          File value = entry.getValue();
          String filename = value.getName();
          multipartBuilder.addFormDataPart(entry.getKey(), filename, RequestBody.create(MediaType.parse("application/octet-stream"), value));
        }
      }
      if (!byteArrays.isEmpty()) {
        for (Map.Entry<String, byte[]> entry : byteArrays.entrySet()) {
          String filename = entry.getKey();
          byte[] value = entry.getValue();
          multipartBuilder.addFormDataPart(entry.getKey(), filename, RequestBody.create(MediaType.parse("application/octet-stream"), value));
        }
      }

      body = multipartBuilder.build();
      builder.method("POST", body);
    }
    return builder.build();
  }
  /**
   * Rebuilds the URL from the unchanged url field on every build, so parameters are never added
   * twice; a base already carrying x=1 with parameters {y=2} ends with ?x=1&y=2.
   */
  private void setUrlParameters(){
    String finalUrl = url; // Get the base URL

    // Construct query parameters if available
    if (queryParameters != null && !queryParameters.isEmpty()) {

      HttpUrl parsedUrl = null;
      try {
        parsedUrl = HttpUrl.get(url);
      } catch (IllegalArgumentException e) {
        // The base URL is not valid, so it is used unchanged
      }
      if (parsedUrl != null) {
        HttpUrl.Builder urlBuilder = parsedUrl.newBuilder(); // Start building from existing URL
        for (Map.Entry<String, String> entry : queryParameters.entrySet()) {
          String key = entry.getKey();
          String value = entry.getValue();
          Objects.requireNonNull(key, "name == null");
          urlBuilder.addQueryParameter(key, value);
        }
        finalUrl = urlBuilder.build().toString();
      } else {
        finalUrl = url;
      }
    }
    builder.url(finalUrl);
  }

  /**
   * Replaces the builder's whole header set, trimming names and values, so an entry " Accept " to
   * " text/plain " becomes Accept: text/plain; Headers.of throws on an invalid name or value.
   */
  private void setHeaders(){
    Request.Builder target = builder;
    Objects.requireNonNull(headers, "headers == null");
    String[] namesAndValues = new String[headers.size() * 2];
    int i = 0;
    for (Map.Entry<String, String> entry : headers.entrySet()) {
      if (entry.getKey() == null || entry.getValue() == null) {
        throw new IllegalArgumentException("Headers cannot be null");
      }
      String name = entry.getKey().trim();
      String value = entry.getValue().trim();
      namesAndValues[i] = name;
      namesAndValues[i + 1] = value;
      i += 2;
    }
    Objects.requireNonNull(target);
    target.headers(Headers.of(namesAndValues));

  }
  /**
   * True when all four body maps are empty; url, headers and query parameters are not considered.
   */
  public final boolean hasNoFormData() {
    return formFields.isEmpty() && encodedFormFields.isEmpty() && files.isEmpty() && byteArrays.isEmpty();
  }

  /**
   * Stores HttpUrl's normalized form, for example with the scheme and host lowercased, or the
   * empty string when the input does not parse; any other exception is printed and also yields the
   * empty string.
   */
  public final void setUrl(String url) {
    HttpUrl urlFormed = null;
    try {
      urlFormed = HttpUrl.get(url);
    } catch (IllegalArgumentException e) {
      // The 'url' passed was not a valid URL
    } catch (Exception e) {
      e.printStackTrace();
    }
    this.url = urlFormed == null ? "" : urlFormed.toString();
  }
}
