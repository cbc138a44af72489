/*
 * ContentProducer that writes one fixed string as UTF-8 to the HTTP entity's output stream; the
 * helper argument is not kept.
 */
package app.ads;

import com.adsmogo.controller.AdsMogoNetWorkHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.http.entity.ContentProducer;

public final class HtmlContentProducer
  implements ContentProducer
{
  private final String content;

  public HtmlContentProducer(AdsMogoNetWorkHelper helper, String text)
  {
    this.content = text;
  }

  public final void writeTo(OutputStream outputStream) throws IOException
  {
    Writer writer = new OutputStreamWriter(outputStream, "UTF-8");
    writer.write(this.content);
    writer.flush();
    // Closing the writer also closes the output stream passed in.
    writer.close();
  }
}
