/*
 * Callable that performs one HTTP request through HttpHelper and returns the response bytes, so it
 * can be submitted to an executor.
 */
package app.ads;

import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.http.client.methods.HttpGet;

final class HttpRequestTask
  implements Callable<byte[]>
{
  private String url;
  private Map<String, Object> params;
  private Map<String, String> headers;

  /**
   * Arguments come as url, headers, then params, so callers must not swap the two maps.
   */
  public HttpRequestTask(String paramString, Map<String, String> paramMap, Map<String, Object> paramMap1)
  {
    this.url = paramString;
    this.params = paramMap1;
    this.headers = paramMap;
  }

  // Sends a GET when there are no parameters, otherwise a POST.
  @Override
  public final byte[] call()
  {
    // An empty params map still takes the POST path; only null selects GET. Only the GET path
    // escapes spaces, e.g. "a b" becomes "a%20b".
    if (this.params == null)
    {
      return HttpHelper.executeGet(new HttpGet(this.url.replaceAll(" ", "%20")), this.headers);
    }
    return HttpHelper.executePost(this.url, this.headers, this.params);
  }
}
