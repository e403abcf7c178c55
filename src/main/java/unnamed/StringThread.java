/*
 * Thread that pings the given URL once, off the calling thread, using a UrlPinger created with
 * null.
 */
package unnamed;

public final class StringThread extends Thread {
   public final String content;

   public StringThread(String url) {
      super();
      content = url;
   }

   @Override
   public final void run() {
      new UrlPinger(null).ping(content);
   }
}
